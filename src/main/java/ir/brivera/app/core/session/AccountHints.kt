package ir.brivera.app.core.session

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import ir.brivera.app.data.model.Profile
import ir.brivera.app.data.model.TokenData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * What the sign-in answer told about the account (its name and roles), kept on disk to complete
 * a profile in which the server leaves them out.
 */
@Singleton
class AccountHints @Inject constructor(
    @ApplicationContext context: Context,
) {
    private val prefs = context.getSharedPreferences("account_hints", Context.MODE_PRIVATE)

    /** Synchronous write: call off the main thread. */
    fun remember(data: TokenData) {
        prefs.edit()
            .putString(KEY_NAME, data.name)
            .putBoolean(KEY_COMPANY, data.isCompany)
            .putLong(KEY_COMPANY_ID, data.companyId)
            .putBoolean(KEY_RESELLER, data.isReseller)
            .commit()
    }

    /** [profile] as the server sent it, with what it left out filled from the remembered hints. */
    fun overlay(profile: Profile): Profile = profile.copy(
        name = profile.name ?: prefs.getString(KEY_NAME, null),
        isCompany = profile.isCompany || prefs.getBoolean(KEY_COMPANY, false),
        companyId = profile.companyId.takeIf { it > 0 } ?: prefs.getLong(KEY_COMPANY_ID, 0),
        isReseller = profile.isReseller || prefs.getBoolean(KEY_RESELLER, false),
    )

    fun clear() {
        prefs.edit().clear().commit()
    }

    private companion object {
        const val KEY_NAME = "name"
        const val KEY_COMPANY = "is_company"
        const val KEY_COMPANY_ID = "company_id"
        const val KEY_RESELLER = "is_reseller"
    }
}
