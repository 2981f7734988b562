package ir.brivera.app.domain

/**
 * Screen a payment return link leads back to, keyed by its slug ([screen]).
 */
enum class ReturnTarget(val screen: String) {
    Wallet("wallet"),

    CompanyWallet("company-wallet"),

    CompanyInvoices("company-invoices"),

    ResellerInvoices("reseller-invoices"),

    Scan("scan"),

    Orders("orders"),

    Announcements("announcements");

    companion object {
        /** The target whose [screen] equals [slug], or `null` for an unknown slug. */
        fun bySlug(slug: String): ReturnTarget? = entries.firstOrNull { it.screen == slug }
    }
}
