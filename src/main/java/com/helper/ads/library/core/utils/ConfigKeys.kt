package com.helper.ads.library.core.utils

import android.os.Parcel
import android.os.Parcelable

/** The remote-config keys that switch a module's ads on, handed to the module in its intent. */
class ConfigKeys(
    val bannerEnableKey: String?,
    val nativeEnableKey: String?,
    val interstitialEnableKey: String?,
    val rewardedEnableKey: String? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bannerEnableKey)
        dest.writeString(nativeEnableKey)
        dest.writeString(interstitialEnableKey)
        dest.writeString(rewardedEnableKey)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ConfigKeys> {
        /** The intent extra the keys travel under. */
        fun extraKey(): String = "com.helper.ads.config_keys"

        override fun createFromParcel(source: Parcel) =
            ConfigKeys(source.readString(), source.readString(), source.readString(), source.readString())

        override fun newArray(size: Int): Array<ConfigKeys?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
