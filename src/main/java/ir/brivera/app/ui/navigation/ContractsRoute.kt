package ir.brivera.app.ui.navigation

import kotlinx.serialization.Serializable

/** لیست قراردادها. */
@Serializable data object ContractsRoute
