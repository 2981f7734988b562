package ir.brivera.app.ui.navigation

import kotlinx.serialization.Serializable

/**
 * شارژ کیف پول کارمند.
 */
@Serializable data class EmployeeChargeRoute(
    val userId: Long,
    val name: String? = null
)
