/*
 * Declares a serializable singleton without properties; every use refers to one instance.
 */
package ir.brivera.app.ui.navigation

import kotlinx.serialization.Serializable

@Serializable data object CompanyDetailsRoute
