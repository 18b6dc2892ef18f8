/*
 * Holds one animation's url and thumbnail, read from JSON through the SerializedName keys and
 * passed between Android components as a Parcelable. writeToParcel writes url then thumbnail, and
 * AnimationCreator reads them back in that order.
 */
package org.greenrobot.charginganimation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keeps the class and field names that the Gson mapping relies on through code shrinking.
 */
@Keep
data class Animation(
    @SerializedName("url") val url: String,
    @SerializedName("thumbnail") val thumbnail: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Animation> = AnimationCreator()
    }

    class AnimationCreator : Parcelable.Creator<Animation> {
        override fun createFromParcel(parcel: Parcel): Animation =
            Animation(parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int): Array<Animation?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(thumbnail)
    }
}
