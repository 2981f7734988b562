/*
 * Empty marker class with no members or behaviour of its own.
 */
package ir.brivera.app;

public final class ModaamApplication_ComponentTreeDeps {
}
