/*
 * Immutable snapshot of the profile form, with flags for fields that failed validation and an
 * in-flight save.
 */
package ir.brivera.app.ui.profile

data class ProfileUiState(
    val name: String = "",
    val email: String = "",
    val gender: Int = 0,
    val mobile: String = "",
    val company: String? = null,
    val saving: Boolean = false,
    val nameInvalid: Boolean = false,
    val emailInvalid: Boolean = false,
)
