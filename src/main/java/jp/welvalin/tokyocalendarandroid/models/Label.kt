/*
 * Holds a product tag's id and name and makes it Parcelable so it can be passed through Intents or
 * Bundles; writeToParcel and the Parcel constructor must keep the same field order.
 */
package jp.welvalin.tokyocalendarandroid.models

import android.os.Parcel
import android.os.Parcelable

data class Label (
    val productTagId: Int,
    val productTagName: String
) : Parcelable {
    /**
     * A null string read back becomes an empty name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(productTagId)
        dest.writeString(productTagName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Label> {
        override fun createFromParcel(parcel: Parcel): Label {
            return Label(parcel)
        }

        override fun newArray(size: Int): Array<Label?> {
            return arrayOfNulls(size)
        }
    }
}
