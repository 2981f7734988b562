package ir.brivera.app.core.session

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The token, kept on disk so a session survives a restart. Writes are synchronous, so call
 * [save] and [clear] off the main thread.
 */
@Singleton
class TokenStore @Inject constructor(
    @ApplicationContext context: Context,
) : TokenSource {

    private val prefs = context.getSharedPreferences("session", Context.MODE_PRIVATE)

    override val token: String?
        get() = prefs.getString(KEY_TOKEN, null)

    fun save(token: String) {
        prefs.edit().putString(KEY_TOKEN, token).commit()
    }

    fun clear() {
        prefs.edit().remove(KEY_TOKEN).commit()
    }

    private companion object {
        const val KEY_TOKEN = "token"
    }
}
