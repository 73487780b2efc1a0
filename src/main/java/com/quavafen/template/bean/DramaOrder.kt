/*
 * A Parcelable holder of a single drama id. writeToParcel and CREATOR must stay in step, because
 * the id is the only value written and it is read back as one long.
 */
package com.quavafen.template.bean

import android.os.Parcel
import android.os.Parcelable

/** 榜单中的一部短剧：榜单按 dramaInfoList 的先后排序 */
data class DramaOrder(var dramaId: Long = 0) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(dramaId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DramaOrder> = object : Parcelable.Creator<DramaOrder> {
            override fun createFromParcel(parcel: Parcel) = DramaOrder(parcel.readLong())

            override fun newArray(size: Int) = arrayOfNulls<DramaOrder>(size)
        }
    }
}
