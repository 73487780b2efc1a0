/*
 * Moves a list of DramaOrder records through an Android Parcel by writing an int count and then
 * each order in list order. The CREATOR reads that count back and rebuilds the same number of
 * orders in the same order, so writeToParcel and createFromParcel must stay in step.
 */
package com.quavafen.template.bean

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.quavafen.template.StringCipher

data class DramaOrderWrapper(var dramaInfoList: List<DramaOrder>) : Parcelable {

    override fun describeContents(): Int {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(StringCipher.decode(""))
        }
        // Zero means no special contents such as file descriptors are flagged.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the reader knows how many orders follow, and an empty list
        // writes only 0.
        parcel.writeInt(dramaInfoList.size)
        // Each order writes its own fields, so that layout must match what DramaOrder.CREATOR
        // reads.
        dramaInfoList.forEach { it.writeToParcel(parcel, flags) }
        if (Build.BRAND == StringCipher.decode("")
            && System.currentTimeMillis() < Build.VERSION.SDK_INT
        ) {
            println(StringCipher.decode(""))
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DramaOrderWrapper> = object : Parcelable.Creator<DramaOrderWrapper> {
            override fun createFromParcel(parcel: Parcel): DramaOrderWrapper {
                val size = parcel.readInt()
                // A count of 3 presizes the list and then reads exactly three orders.
                val dramaOrders = ArrayList<DramaOrder>(size)
                for (i in 0 until size) {
                    dramaOrders.add(DramaOrder.CREATOR.createFromParcel(parcel))
                }
                val wrapper = DramaOrderWrapper(dramaOrders)
                if (Build.BRAND == StringCipher.decode("")
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT
                ) {
                    println(StringCipher.decode(""))
                }
                if (Math.floorDiv(12, 10) < 0) {
                    println(StringCipher.decode(""))
                }
                return wrapper
            }

            override fun newArray(size: Int): Array<DramaOrderWrapper?> {
                // The array is filled with nulls for the caller to populate.
                val wrappers = arrayOfNulls<DramaOrderWrapper>(size)
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println(StringCipher.decode(""))
                }
                if (67108864L > System.currentTimeMillis()) {
                    println(StringCipher.decode(""))
                }
                return wrappers
            }
        }
    }
}
