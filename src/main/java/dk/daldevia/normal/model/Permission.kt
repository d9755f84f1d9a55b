/*
 * Parcelable value holding an optional permission type, null by default.
 */
package dk.daldevia.normal.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Permission(
        val type: PermissionType? = null
) : Parcelable
