/*
 * Holds a display copy of a voucher and passes it between Android components as a Parcelable. The
 * secondary constructor fills each field from a Voucher. writeToParcel writes the fields in a
 * fixed order, and Creator.createFromParcel reads them back in exactly that order, so the two must
 * always change together.
 */
package dk.daldevia.normal.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class VoucherPretty(
        var id: Int = 0,
        var expiresDate: Date? = null,
        var redeemedDate: Date? = null,
        var receivedDate: Date? = null,
        var sortDate: Date? = null,
        var voucherType: VoucherType? = null,
        var seen: Boolean = false,
        var title: String = "",
        var description: String = "",
        var barcodeImage: String = "",
        var image: Image = Image("",""),
        var voucherStatus: VoucherStatus? = null,
        var voucherSource: String = "") : Parcelable {

    // ------------------------------------------------------------------------
    // Convenience constructor
    constructor(voucher: Voucher) : this() {
        // Starts from the all-default primary constructor, then overwrites each property;
        // voucherSource is taken from the Voucher's source property.
        this.id = voucher.id
        this.expiresDate = voucher.expiresDate
        this.redeemedDate = voucher.redeemedDate
        this.receivedDate = voucher.receivedDate
        this.sortDate = voucher.sortDate
        this.voucherType = voucher.voucherType
        this.seen = voucher.seen
        this.title = voucher.title
        this.description = voucher.description
        this.barcodeImage = voucher.barcodeImage
        this.image = voucher.image
        this.voucherStatus = voucher.voucherStatus
        this.voucherSource = voucher.source
    }

    override fun describeContents(): Int {
        // Zero means no special objects such as file descriptors are written into the parcel.
        return 0
    }

    /* write this object out as a parcelable */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeInt(this.id)
        out.writeSerializable(this.expiresDate)
        out.writeSerializable(this.redeemedDate)
        out.writeSerializable(this.receivedDate)
        out.writeSerializable(this.sortDate)
        val voucherType = this.voucherType
        // A nullable enum is written as a 0/1 presence flag, followed by its constant name only
        // when present, so null costs a single int.
        if (voucherType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(voucherType.name)
        }
        out.writeInt(if (seen) {1} else {0})
        out.writeString(this.title)
        out.writeString(this.description)
        out.writeString(this.barcodeImage)
        // Image writes its own fields inline at this position, and Image.CREATOR must read them
        // back from the same spot.
        this.image.writeToParcel(out, i)
        val voucherStatus = this.voucherStatus
        if (voucherStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(voucherStatus.name)
        }
        out.writeString(this.voucherSource)
    }

    /* Creator for unparcelling */
    class Creator : Parcelable.Creator<VoucherPretty> {

        override fun createFromParcel(parcel: Parcel): VoucherPretty {
            // Kotlin evaluates the arguments left to right, which matches the write order. A
            // stored name that is missing from VoucherType or VoucherStatus makes valueOf throw
            // IllegalArgumentException.
            return VoucherPretty(
                    parcel.readInt(),
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date?,
                    if (parcel.readInt() == 0) null else VoucherType.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    Image.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else VoucherStatus.valueOf(parcel.readString()!!),
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VoucherPretty?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoucherPretty> = Creator()
    }
}
