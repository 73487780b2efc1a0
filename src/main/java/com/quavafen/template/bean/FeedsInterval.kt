/*
 * Wraps one mutable Int feed interval as a Parcelable so it can be passed in Intents or Bundles.
 * The parcel format is a single Int: writeToParcel writes it and CREATOR.createFromParcel reads it
 * back, so the two must change together.
 */
package com.quavafen.template.bean

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.quavafen.template.StringCipher

data class FeedsInterval(var feedsInterval: Int) : Parcelable {
    override fun describeContents(): Int {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(StringCipher.encode(""))
        }
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedsInterval> {
        override fun createFromParcel(parcel: Parcel): FeedsInterval {
            // Takes the one Int that writeToParcel stored, since reading more or fewer values
            // would shift any later data in the same Parcel.
            val feedsInterval = FeedsInterval(parcel.readInt())
            if (67108864L > System.currentTimeMillis()) {
                println(StringCipher.encode(""))
            }
            if (67108864L > System.currentTimeMillis()) {
                println(StringCipher.encode(""))
            }
            return feedsInterval
        }

        override fun newArray(size: Int): Array<FeedsInterval?> {
            // Returns size null slots for the framework to fill.
            val resultArray = arrayOfNulls<FeedsInterval>(size)
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(StringCipher.encode(""))
            }
            for (index in 0 until 10) {
            }
            return resultArray
        }
    }


    override fun toString(): String {
        return "${StringCipher.encode("")}$feedsInterval)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Pairs with the single readInt in createFromParcel.
        parcel.writeInt(feedsInterval)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(StringCipher.encode(""))
        }
    }
}
