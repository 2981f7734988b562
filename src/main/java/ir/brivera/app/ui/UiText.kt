package ir.brivera.app.ui

import android.content.res.Resources

/**
 * A UI message that is either a string resource id with arguments, resolved when it is displayed,
 * or a raw string.
 */
sealed interface UiText {
    /**
     * args are passed to getString as format arguments, in list order.
     */
    data class Res(val id: Int, val args: List<String> = emptyList()) : UiText
    /**
     * Resolves to value as is; resources are not consulted.
     */
    data class Plain(val value: String) : UiText

    /** Resolves the text against [resources]. */
    fun resolve(resources: Resources): String = when (this) {
        is Plain -> value
        is Res -> resources.getString(id, *args.toTypedArray())
    }
}
