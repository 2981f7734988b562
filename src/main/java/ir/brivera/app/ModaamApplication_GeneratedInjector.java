/*
 * Declares the one method that injects fields into a ModaamApplication instance.
 */
package ir.brivera.app;

public interface ModaamApplication_GeneratedInjector {
  void injectModaamApplication(ModaamApplication modaamApplication);
}
