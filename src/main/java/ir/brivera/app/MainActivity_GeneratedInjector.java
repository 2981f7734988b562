/*
 * Declares the one method that injects fields into a MainActivity instance.
 */
package ir.brivera.app;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
