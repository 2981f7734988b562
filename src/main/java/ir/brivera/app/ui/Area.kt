/*
 * Names three app areas; Unknown comes first, at ordinal zero.
 */
package ir.brivera.app.ui

internal enum class Area { Unknown, SignIn, Main }
