package ir.brivera.app.domain

import ir.brivera.app.data.model.VersionInfo

/** Whether (and how) the app should show an update prompt for a fetched [VersionInfo]. */
sealed interface UpdateDecision {
    data object UpToDate : UpdateDecision
    data class Available(
        val latest: String,            // displayed version, for the dialog title
        val link: String?,             // download URL, or null
        val forced: Boolean,           // can't be dismissed
        val notes: String?,
    ) : UpdateDecision

    companion object {
        /**
         * @param installedName the running build's `versionName` (e.g. `"1.0.20"`)
         * @param installedCode the running build's `versionCode`
         *
         * A newer latest yields [Available]; otherwise [UpToDate]. Newer means the displayed
         * versions are both parsable and the server's is strictly newer, OR the server's build
         * code is positive and greater than the installed one. The update is forced when the
         * server says so or the installed version is below the server's minimum version.
         */
        fun of(info: VersionInfo, installedName: String, installedCode: Long): UpdateDecision {
            val latestV = AppVersion.parse(info.version)
            val installedV = AppVersion.parse(installedName)
            val newerByVersion = latestV != null && installedV != null && latestV > installedV

            val newerByCode = info.versionCode > 0 && info.versionCode > installedCode

            if (!newerByVersion && !newerByCode) return UpdateDecision.UpToDate

            val minV = AppVersion.parse(info.minVersion)
            val belowFloor = minV != null && installedV != null && installedV < minV

            return UpdateDecision.Available(
                latest = info.version?.takeIf { it.isNotBlank() } ?: info.versionCode.toString(),
                link = info.link.takeUnless { it.isNullOrBlank() },
                forced = info.force || belowFloor,
                notes = info.notes.takeUnless { it.isNullOrBlank() },
            )
        }
    }
}
