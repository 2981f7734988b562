/*
 * Serves the employees key module's constant true through Dagger's Factory interface, with create
 * returning one shared factory.
 */
package ir.brivera.app.ui.company;

import dagger.internal.Factory;

public final class EmployeesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EmployeesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EmployeesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created once, when the holder class is first initialized.
     */
    static final EmployeesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmployeesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
