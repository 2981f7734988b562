/*
 * Closed set of station dialogs: one for a menu row, one for a command string, or edit.
 */
package ir.brivera.app.ui.reseller

import ir.brivera.app.data.model.MenuRow

sealed interface StationDialog {
    data class Menu(val row: MenuRow) : StationDialog
    data class Command(val command: String) : StationDialog
    /**
     * Edit carries no data, so one shared instance serves every use.
     */
    data object Edit : StationDialog
}
