package ir.brivera.app.ui.navigation

import kotlinx.serialization.Serializable

/** لیست کارمندان. */
@Serializable data object EmployeesRoute
