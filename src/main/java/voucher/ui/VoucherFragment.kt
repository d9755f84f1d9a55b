/*
 * Shows one voucher as a card inside a fragment. newInstance puts a Parcelable VoucherPretty into
 * the arguments, and onCreate reads it back under the same key. onCreateView then inflates the
 * list-item layout and fills in the image, title, date line, type label, description and a status
 * overlay with a stamp. Taps on the card go to a VoucherClickListener, which must be set through
 * setCallback before the first tap.
 */
package voucher.ui

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import dk.daldevia.normal.R
import dk.daldevia.normal.managers.PrefsManager
import dk.daldevia.normal.model.DateFormat
import dk.daldevia.normal.model.VoucherPretty
import dk.daldevia.normal.model.VoucherStatus
import dk.daldevia.normal.model.VoucherType
import extensions.bindText
import app.util.ViewUtils

/**
 * A fragment representing a single voucher view.

 */
class VoucherFragment : Fragment() {
    /**
     * Assigned only in onCreate from the arguments; if the bundle lacks the key it stays unset and
     * the first read in onCreateView throws.
     */
    private lateinit var voucher: VoucherPretty
    private lateinit var voucherContainer: ViewGroup
    private lateinit var voucherImage: ImageView
    private lateinit var voucherTitle: TextView
    private lateinit var voucherDescription: TextView
    private lateinit var voucherExpires: TextView
    private lateinit var voucherLabel: TextView
    private lateinit var voucherOverlay: View
    private lateinit var voucherStamp: ImageView
    private lateinit var voucherStampText: TextView

    /**
     * One formatter per fragment; the VALID branch below calls it twice on the same expiry date.
     */
    private val dateFormat = DateFormat()

    private lateinit var callback: VoucherClickListener

    /* ----- Lifecycle ----- */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            if (it.containsKey(ARG_KEY)) {
                // The cast relies on newInstance having stored a VoucherPretty under this key.
                voucher = it[ARG_KEY] as VoucherPretty
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.view_item_voucher_list, container, false)

        voucherContainer = view.findViewById(R.id.voucherContainer)
        voucherImage = view.findViewById(R.id.voucherImage)
        voucherTitle = view.findViewById(R.id.voucherTitle)
        voucherDescription = view.findViewById(R.id.voucherDescription)
        voucherExpires = view.findViewById(R.id.voucherExpires)
        voucherLabel = view.findViewById(R.id.voucherLabel)
        voucherOverlay = view.findViewById(R.id.voucherOverlay)
        voucherStamp = view.findViewById(R.id.voucherStamp)
        voucherStampText = view.findViewById(R.id.voucherStampText)

        // Glide.with(view) ties the request to this view, so the load is dropped when the view is
        // destroyed.
        Glide.with(view)
                .load(voucher.image.image)
                .into(voucherImage)

        voucherTitle.text = voucher.title

        // The date line depends on status: VALID shows the never-expires text when the formatter
        // returns an empty result, and the expiry date otherwise; EXPIRED shows the expiry date;
        // USED and ACTIVATED show the redeemed date; any other status falls back to the expiry
        // text.
        voucherExpires.text = when (voucher.voucherStatus) {
            VoucherStatus.VALID ->
                when (dateFormat.formatVoucherDate(voucher.expiresDate)) {
                    "" ->
                        "${view.context.getString(R.string.voucher_expires_never)}".format()

                    else ->
                        "${view.context.getString(R.string.voucher_expires)}".format(
                                dateFormat.formatVoucherDate(voucher.expiresDate))
                }

            VoucherStatus.EXPIRED ->
                "${view.context.getString(R.string.voucher_expired)}".format(
                        dateFormat.formatVoucherDate(voucher.expiresDate))

            VoucherStatus.USED, VoucherStatus.ACTIVATED ->
                "${view.context.getString(R.string.voucher_redeemed)}".format(
                        dateFormat.formatVoucherDate(voucher.redeemedDate))

            else ->
                "${view.context.getString(R.string.voucher_expires)}".format(
                        dateFormat.formatVoucherDate(voucher.expiresDate))
        }


        // Only GAME and GIFT set a label; other types keep the text from the layout.
        when (voucher.voucherType) {
            VoucherType.GAME -> voucherLabel.text = context?.getString(R.string.voucher_game_label) ?: ""
            VoucherType.GIFT -> voucherLabel.text = context?.getString(R.string.voucher_gift_label) ?: ""
            else -> {}
        }

        // VALID hides the overlay and stamp, and USED and EXPIRED show both. ACTIVATED and other
        // statuses leave these views as they were inflated, though ACTIVATED still gets the
        // redeemed date line above.
        when (voucher.voucherStatus) {
            VoucherStatus.VALID -> {
                ViewUtils.setGone(voucherOverlay)
                hideStamp()
            }
            VoucherStatus.USED -> {
                ViewUtils.setVisible(voucherOverlay)
                showStamp(context?.getString(R.string.voucher_redeemed_stamp) ?: "")
            }
            VoucherStatus.EXPIRED -> {
                ViewUtils.setVisible(voucherOverlay)
                showStamp(context?.getString(R.string.voucher_expired_stamp) ?: "")
            }
            else -> {}
        }

        // The click handler captures this instance, so it reads whatever callback is set at tap
        // time, not at bind time.
        voucherContainer.setOnClickListener { onContainerClick(it) }

        voucherDescription.bindText(voucher.description)

        return view
    }

    /* ----- Public methods ----- */

    fun setCallback(callback: VoucherClickListener) {
        this.callback = callback
    }

    /* ----- Private methods ----- */

    private fun onContainerClick(view: View?) {
        // Throws if setCallback was never called before a click. The callback lives only in this
        // instance: the pager's adapter sets it again on a fragment recreated after a rotation.
        callback.onVoucherClicked(voucher)
    }

    /**
     * Shows the stamp and its text together. For the two listed language settings the text drops
     * to 14dp before it is set.
     */
    private fun showStamp(s: String) {
        ViewUtils.setVisible(voucherStamp)
        if (PrefsManager.language == "pt" || PrefsManager.language == "fi") {
            voucherStampText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        }
        ViewUtils.setVisible(voucherStampText)
        voucherStampText.text = s
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden stamp takes no layout space.
     */
    private fun hideStamp() {
        ViewUtils.setGone(voucherStamp)
        ViewUtils.setGone(voucherStampText)
    }


    /* ----- Interfaces and classes ----- */
    interface VoucherClickListener {
        fun onVoucherClicked(voucher: VoucherPretty)
    }

    companion object {
        /**
         * Exposes the private key read-only, so newInstance writes under the same key that
         * onCreate reads.
         */
        val argKey: String
            get() = ARG_KEY

        private val ARG_KEY = "ARG_VOUCHER"

        /* ----- Setup ----- */

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.

         * @return A new instance of fragment VoucherFragment.
         */
        fun newInstance(voucher: VoucherPretty): VoucherFragment {
            // Arguments must be set before the fragment is added, so they exist when onCreate runs
            // and survive recreation by the fragment manager.
            val fragment = VoucherFragment()
            val args = Bundle()
            args.putParcelable(argKey, voucher)
            fragment.arguments = args
            return fragment
        }
    }
}
