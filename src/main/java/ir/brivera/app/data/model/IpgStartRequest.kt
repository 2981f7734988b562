package ir.brivera.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Request body for starting a payment gateway transaction. */
@Serializable
data class IpgStartRequest(
    @SerialName("users_charges_package_id") val packageId: Long,
    val source: String,
    val gateway: String? = null,
) {
    companion object {
        /**
         * Value for source, which has no default, so every request must pass one.
         */
        const val SOURCE_ANDROID = "android"
    }
}
