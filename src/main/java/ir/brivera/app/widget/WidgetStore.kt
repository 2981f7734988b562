package ir.brivera.app.widget

import android.content.Context
import androidx.core.content.edit

/**
 * Tiny key/value publisher the app uses to hand the balance widget
 * whatever it needs to render.
 *
 * Storage is a private SharedPreferences file. No auth material here —
 * only the balance, a "signed-in" flag and the time of the last update
 * are persisted.
 */
internal class WidgetStore(context: Context) {

    private val prefs = context.getSharedPreferences("widget", Context.MODE_PRIVATE)

    /**
     * Before any write or after clear these read false, 0 and 0; signedIn tells a cleared store
     * from a zero balance.
     */
    val signedIn: Boolean get() = prefs.getBoolean(KEY_SIGNED_IN, false)
    val balance: Long get() = prefs.getLong(KEY_BALANCE, 0L)
    val updatedAt: Long get() = prefs.getLong(KEY_UPDATED_AT, 0L)

    /** Publish a fresh balance and mark the user as signed in. */
    fun write(balance: Long) {
        // All three keys go in one edit, so a balance is never stored without its flag and
        // timestamp.
        prefs.edit {
            putBoolean(KEY_SIGNED_IN, true)
            putLong(KEY_BALANCE, balance)
            putLong(KEY_UPDATED_AT, System.currentTimeMillis())
        }
    }

    /** Clear the store, e.g. after sign-out. */
    fun clear() {
        prefs.edit { clear() }
    }

    private companion object {
        const val KEY_SIGNED_IN = "signed_in"
        const val KEY_BALANCE = "balance"
        const val KEY_UPDATED_AT = "updated_at"
    }
}
