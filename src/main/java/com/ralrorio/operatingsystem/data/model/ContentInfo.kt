/*
 * Wraps one nullable name so it can pass through an Android Parcel. writeToParcel writes the name,
 * and the Parcel constructor reads it back through CREATOR, so both must keep the same field order
 * if fields are added.
 */
package com.ralrorio.operatingsystem.data.model

import android.os.Parcel
import android.os.Parcelable

data class ContentInfo(
    /*姓名*/
    val name: String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentInfo> {
        override fun createFromParcel(parcel: Parcel): ContentInfo {
            return ContentInfo(parcel)
        }

        override fun newArray(size: Int): Array<ContentInfo?> {
            return arrayOfNulls(size)
        }
    }

}
