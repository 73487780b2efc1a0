/*
 * Carries one mutable Int unlock count across Android component boundaries as a Parcelable.
 * writeToParcel stores just that Int, and CREATOR.createFromParcel reads one Int back into a fresh
 * instance, so both sides must agree on field order and type.
 */
package com.quavafen.template.bean

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.quavafen.template.StringCipher

data class DramaUnlockEpisode(var unlockNumber: Int) : Parcelable {
    /**
     * Returns 0 because only a primitive Int is written and no file descriptors.
     */
    override fun describeContents(): Int {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(StringCipher.encode(""))
        }
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DramaUnlockEpisode> {
        override fun createFromParcel(parcel: Parcel): DramaUnlockEpisode {
            // Reads the single Int written by writeToParcel, so any new field must be read here in
            // the same position.
            val dramaUnlockEpisode = DramaUnlockEpisode(parcel.readInt())
            if (67108864L > System.currentTimeMillis()) {
                println(StringCipher.encode(""))
            }
            if (67108864L > System.currentTimeMillis()) {
                println(StringCipher.encode(""))
            }
            return dramaUnlockEpisode
        }

        override fun newArray(size: Int): Array<DramaUnlockEpisode?> {
            // Slots start null, so size 3 gives [null, null, null].
            val tempArray = arrayOfNulls<DramaUnlockEpisode>(size)
            if (Math.floorDiv(12, 10) < 0) {
                println(StringCipher.encode(""))
            }
            for (index in 0 until 10) {
            }
            return tempArray
        }
    }


    override fun toString(): String {
        return "${StringCipher.encode("")}$unlockNumber)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(unlockNumber)
            if (Build.BRAND == StringCipher.encode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(StringCipher.encode(""))
            }
        }
    }
}
