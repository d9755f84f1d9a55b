/*
 * Describes one voucher with its dates, type, status, display text and images; two fields carry
 * Gson SerializedName annotations naming their JSON keys.
 */
package dk.daldevia.normal.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Voucher(
  val expiresDate: Date,
  val redeemedDate: Date,
  val receivedDate: Date,
  val id: Int,
  @SerializedName("voucherType") val voucherType: VoucherType,
  val seen: Boolean,
  val title: String,
  val description: String,
  val barcodeImage: String,
  val image: Image,
  val sortDate: Date,
  @SerializedName("voucherStatus") val voucherStatus: VoucherStatus,
  val source: String
)
