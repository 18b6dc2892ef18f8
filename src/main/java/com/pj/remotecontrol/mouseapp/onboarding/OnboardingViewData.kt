/*
 * Carries a page's drawable id, title and description through a Bundle by implementing Parcelable
 * by hand.
 */
package com.pj.remotecontrol.mouseapp.onboarding

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class OnboardingViewData(
    @param:DrawableRes val imageResId: Int,
    val title: String,
    val description: String
) : Parcelable {
    override fun describeContents() = 0
    /**
     * The write order of int, string, string must match the read order in createFromParcel, or the
     * fields will be misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(imageResId)
            writeString(title)
            writeString(description)
        }
    }

    companion object CREATOR : Parcelable.Creator<OnboardingViewData> {
        override fun createFromParcel(parcel: Parcel): OnboardingViewData = with(parcel) {
            OnboardingViewData(
                imageResId = readInt(),
                title = readString()!!,
                description = readString()!!
            )
        }

        override fun newArray(size: Int): Array<out OnboardingViewData?> = arrayOfNulls(size)
    }
}
