/*
 * Describes one theme background as parsed by Gson from the SerializedName keys, and implements
 * Parcelable by hand so it can travel in a Bundle or Intent. writeToParcel and CREATOR must keep
 * the same field order.
 */
package org.greenrobot.callscreenthemes.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Background(
    @SerializedName("category") val category: String,
    @SerializedName("url") val url: String,
    @SerializedName("thumbnail") val thumbnail: String,
    @SerializedName("type") val type: String,
    @SerializedName("o") val o: Int,
    @SerializedName("rewarded") val rewarded: Boolean,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(category)
        dest.writeString(url)
        dest.writeString(thumbnail)
        dest.writeString(type)
        dest.writeInt(o)
        // The Boolean is written as 1 or 0; reading treats any non-zero value as true.
        dest.writeInt(if (rewarded) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Background> =
            object : Parcelable.Creator<Background> {
                override fun createFromParcel(source: Parcel): Background {
                    // Fields are read in the order they were written. The !! makes a null string
                    // in the parcel throw NullPointerException.
                    return Background(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt(),
                        source.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<Background?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
