package dk.daldevia.normal.model

import f7.c_2
import java.util.Date

/**
 * Every field is non-null with no default, so callers must supply all thirteen values.
 */
data class Voucher(
  val expiresDate: Date,
  val redeemedDate: Date,
  val receivedDate: Date,
  val id: Int,
  @c_2("voucherType") val voucherType: VoucherType,
  val seen: Boolean,
  val title: String,
  val description: String,
  val barcodeImage: String,
  val image: Image,
  val sortDate: Date,
  @c_2("voucherStatus") val voucherStatus: VoucherStatus,
  val source: String
)
