/*
 * Shows one voucher's detail screen and swaps its lower state panel to match the voucher's status.
 * onViewCreated builds the view model from the voucher argument, draws the parts that never
 * change, subscribes to the status stream and fetches the list view model from the target
 * controller. Each status emission inflates one of four state layouts into stateContainer,
 * replacing the previous one, and shows or hides the overlay, stamp and valid-information views.
 * It then re-measures the container to set the information text's bottom margin. Subscriptions end
 * at ON_DESTROY.
 */
package voucher.detail

import android.app.Activity
import android.os.Bundle
import android.util.Base64
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import app.delegates.ArgumentDelegate
import timber.log.Timber
import app.util.ResourceUtils
import app.util.ViewUtils
import app.util.toDp
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.bumptech.glide.Glide
import dk.daldevia.normal.R
import app.ui.binding.ItemVoucherRedeemedBinding
import app.ui.binding.ItemVoucherValidBinding
import app.ui.binding.VoucherDetailBinding
import app.ui.binding.VoucherActivatedItemBinding
import app.ui.binding.VoucherExpiredBinding
import dk.daldevia.normal.managers.AnalyticsEvent
import dk.daldevia.normal.managers.AppScreen
import dk.daldevia.normal.managers.PrefsManager
import dk.daldevia.normal.managers.AnalyticsExtensionsKt.trackEvent
import dk.daldevia.normal.managers.AnalyticsExtensionsKt.trackScreen
import dk.daldevia.normal.model.DateFormat
import dk.daldevia.normal.model.VoucherPretty
import dk.daldevia.normal.model.VoucherStatus
import dk.daldevia.normal.model.VoucherType
import dk.daldevia.normal.screens.vouchers.VoucherListView
import dk.daldevia.normal.screens.vouchers.VoucherListViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import ui.BaseFragment

class VoucherDetailFragment() : BaseFragment<VoucherDetailViewModel, VoucherDetailBinding>(VoucherDetailBinding::inflate) {

    private val dateFormat = DateFormat()
    /**
     * Read and written through ArgumentDelegate. The secondary constructor sets it, and every
     * render method and onUseClicked read it.
     */
    private var voucher by ArgumentDelegate<VoucherPretty>()

    internal val binding: VoucherDetailBinding get() = getBinding()
    internal val viewModel: VoucherDetailViewModel get() = getPresenter()
    /**
     * Assigned at the end of onViewCreated. Reading it earlier throws
     * UninitializedPropertyAccessException; onUseClicked reads it only from a click handler.
     */
    private lateinit var voucherListViewModel: VoucherListViewModel

    /**
     * The primary constructor leaves voucher unset, so this constructor is the one that supplies
     * the voucher before the view is created.
     */
    constructor(voucher: VoucherPretty) : this() {
        this.voucher = voucher
    }

    /**
     * Each emitted status replaces the whole state panel. Any status other than the four handled
     * falls back to the valid layout.
     */
    private fun subscribeVoucherStatus() {
        viewModel.voucherStatus()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { it ->
                if (Timber.treeCount > 0) {
                    Timber.d(it, "Voucher detail viewmodel state error")
                }
            }
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe { it ->
                when (it) {
                    VoucherStatus.VALID -> renderValid()
                    VoucherStatus.ACTIVATED -> renderActivated()
                    VoucherStatus.EXPIRED -> renderExpired()
                    VoucherStatus.USED -> renderRedeemed()
                    else -> renderValid()
                }
                // Runs after every render because each state layout can give stateContainer a
                // different height.
                applyInfoMargin()
            }
    }

    /**
     * The image string must contain a comma: only the text after the first comma is
     * base64-decoded. A string with no comma makes index 1 throw IndexOutOfBoundsException.
     */
    private fun loadBarcode(activity: Activity, image: String, container: ImageView) {
        // Decode the base64 part that follows the comma
        val data = image.split(',')[1]
        // Glide receives the decoded bytes rather than a URL and decodes them as a bitmap into the
        // given ImageView.
        Glide.with(activity)
            .asBitmap()
            .load(Base64.decode(data, Base64.DEFAULT))
            .into(container)
    }

    /**
     * Draws the parts that stay the same in every status, so it runs once from onViewCreated
     * rather than on each status change.
     */
    private fun renderVoucher(activity: Activity) {
        Glide.with(activity)
            .load(voucher.image.image)
            .into(binding.image)

        binding.title.text = voucher.title
        binding.description.text = voucher.description

        binding.closeButton.setOnClickListener { onCloseClicked(it) }
    }

    private fun onCloseClicked(v: View) {
        viewModel.onClose()
    }

    private fun renderActivated() {
        trackScreen(AppScreen.VoucherTitleUse(voucher.title))
        trackEvent(AnalyticsEvent.VouchersUseVouchers(voucher.title))

        activity?.let { it ->
            val inflater = LayoutInflater.from(it.applicationContext)
            val activated = VoucherActivatedItemBinding.inflate(inflater)

            binding.stateContainer.removeAllViews()
            binding.stateContainer.addView(activated.root)

            // The countdown starts at 300 and goes down by one on every tick. After 301 ticks it
            // reaches -1, and the text turns amaranth. Later ticks keep counting below -1 with the
            // colour unchanged.
            var countDown = 300

            // Each call of renderActivated starts its own tick subscription, and that subscription
            // ends only at ON_DESTROY. doOnSubscribe shows 300 before the first tick arrives.
            viewModel.countDown()
                .doOnError { error ->
                    if (Timber.treeCount > 0) {
                        Timber.d("Failed setting count down $error")
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { activated.countDown.text = viewModel.formatCount(countDown) }
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe { _ ->
                    countDown--
                    if (countDown == -1) {
                        activated.countDown.setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.amaranth
                            )
                        )
                    }

                    activated.countDown.text = viewModel.formatCount(countDown)
                }

            // Only GAME and GIFT set the label; any other type leaves whatever text the label
            // already had.
            when (voucher.voucherType) {
                VoucherType.GAME -> binding.label.text = it.getString(R.string.voucher_game_label)
                VoucherType.GIFT-> binding.label.text = it.getString(R.string.voucher_gift_label)
                else -> {}
            }

            // The activated state hides the overlay, which the expired and redeemed states show.
            ViewUtils.setGone(binding.overlay.root)

            val barcodeImage = voucher.barcodeImage
            loadBarcode(it, barcodeImage, activated.barcode)

            // Uses invisible rather than gone, so these views keep their space in the layout.
            ViewUtils.setInvisible(binding.validDivider)
            ViewUtils.setInvisible(binding.validInformation)
        }
    }

    private fun renderExpired() {
        activity?.let {
            val inflater = LayoutInflater.from(it.applicationContext)
            val expired = VoucherExpiredBinding.inflate(inflater)

            binding.stateContainer.removeAllViews()
            binding.stateContainer.addView(expired.root)

            // Fills the string resource's format placeholder with the formatted expiry date.
            expired.expiredMessage.text = String.format(
                it.getString(R.string.voucher_expired_date),
                dateFormat.formatVoucherDate(voucher.expiresDate)
            )

            ViewUtils.setVisible(binding.overlay.root)
            ViewUtils.setVisible(binding.stamp)
            ViewUtils.setVisible(binding.stampText)
            binding.stampText.text = ResourceUtils.getString(this, R.string.voucher_expired_stamp)

            ViewUtils.setInvisible(binding.validDivider)
            ViewUtils.setInvisible(binding.validInformation)
        }
    }

    private fun renderRedeemed() {
        activity?.let {
            val inflater = LayoutInflater.from(it.applicationContext)
            val redeemed = ItemVoucherRedeemedBinding.inflate(inflater)

            binding.stateContainer.removeAllViews()
            binding.stateContainer.addView(redeemed.root)

            redeemed.voucherRedeemedMessage.text = String.format(
                it.getString(R.string.voucher_redeemed_date),
                dateFormat.formatVoucherDate(voucher.redeemedDate)
            )

            ViewUtils.setVisible(binding.overlay.root)
            ViewUtils.setVisible(binding.stamp)
            // For "fi" or "pt" the stamp text is shrunk to 14 dp; for any other language its size
            // is left as it is.
            if (PrefsManager.language == "fi" || PrefsManager.language == "pt") {
                binding.stampText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            }
            binding.stampText.text = ResourceUtils.getString(this, R.string.voucher_redeemed_stamp)
            ViewUtils.setVisible(binding.stampText)
            ViewUtils.setVisible(binding.overlay.root)

            ViewUtils.setInvisible(binding.validDivider)
            ViewUtils.setInvisible(binding.validInformation)
        }
    }

    private fun renderValid() {
        activity?.let {
            val inflater = LayoutInflater.from(it.applicationContext)
            val valid = ItemVoucherValidBinding.inflate(inflater)

            binding.stateContainer.removeAllViews()
            binding.stateContainer.addView(valid.root)

            // The never-expires text is chosen only when the formatted date is an empty string. A
            // null result also takes the first branch, because null != true. For example, "" leads
            // to voucher_expires_never.
            if (dateFormat.formatVoucherDate(voucher.expiresDate)?.isEmpty() != true) {
                valid.voucherValidExpires.text = it.getString(R.string.voucher_expires, dateFormat.formatVoucherDate(voucher.expiresDate))
            }
            else {
                valid.voucherValidExpires.setText(R.string.voucher_expires_never)
            }
            // Inside this lambda, it is the clicked view, not the activity.
            valid.voucherValidRedeem.setOnClickListener { onUseClicked(it) }

            when (voucher.voucherType) {
                VoucherType.GAME -> binding.label.text = it.getString(R.string.voucher_game_label)
                VoucherType.GIFT-> binding.label.text = it.getString(R.string.voucher_gift_label)
                else -> {}
            }


            ViewUtils.setVisible(binding.validDivider)
            ViewUtils.setVisible(binding.validInformation)
            // The stamp hides here, but the overlay's visibility is left as it is.
            ViewUtils.setGone(binding.stamp)
            ViewUtils.setGone(binding.stampText)
        }
    }

    private fun onUseClicked(v: View) {
        viewModel.onUse()
        // Pushes a one-element list holding this voucher into the list view model's subject.
        voucherListViewModel.useVoucherSubject().onNext(listOf(voucher))
    }

    // Keeps the information text clear of the state container
    private fun applyInfoMargin() {
        // The lambda waits until stateContainer is laid out, so its height is measured. The bottom
        // margin is the container height plus 12 converted with toDp. For example, a height of 300
        // plus a converted 24 gives a margin of 324.
        ViewUtils.doOnLayout(binding.stateContainer) {
            val infoBottomHeight = binding.stateContainer.height
            val infoMargin = 12.toDp(applicationContext).toInt()
            ViewUtils.setMargins(binding.validInformation, bottom = infoBottomHeight + infoMargin)
        }
    }

    /**
     * The presenter must be set before renderVoucher and subscribeVoucherStatus, because both
     * reach it through getPresenter. The cast throws ClassCastException unless targetController is
     * a VoucherListView.
     */
    override fun onViewCreated(view: View, activity: Activity) {
        trackScreen(AppScreen.VoucherTitleView(voucher.title))
        setPresenter(VoucherDetailViewModel(voucher))
        renderVoucher(activity)
        subscribeVoucherStatus()
        voucherListViewModel = (targetController as VoucherListView).getVoucherListViewModel()
        super.onViewCreated(view, activity)
    }
}
