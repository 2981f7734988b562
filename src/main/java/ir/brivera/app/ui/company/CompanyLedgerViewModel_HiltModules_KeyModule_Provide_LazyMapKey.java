/*
 * Holds the ledger view model's fully qualified name as a lazy map key.
 */
package ir.brivera.app.ui.company;

public final class CompanyLedgerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "ir.brivera.app.ui.company.CompanyLedgerViewModel";

  static CompanyLedgerViewModel keepFieldType;
}
