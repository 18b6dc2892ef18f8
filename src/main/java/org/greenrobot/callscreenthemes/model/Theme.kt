/*
 * Pairs a Background with a profile button index and an optional contact id.
 */
package org.greenrobot.callscreenthemes.model

import androidx.annotation.Keep

@Keep
data class Theme(
    val background: Background,
    val btnProfileIndex: Int,
    val contactId: String?,
)
