/*
 * Shows the presenter's vouchers in a pager and sends voucher clicks through the presenter.
 * onViewCreated creates the presenter once, and subscribes to its navigation only at that point.
 * On every view creation it subscribes to the voucher list and the first start index, all until
 * ON_DESTROY. Each new list rebuilds the pager adapter but keeps the current page.
 */
package dk.daldevia.normal.screens.vouchers;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Lifecycle;

import app.navigation.destination.Destination;
import app.ui.binding.VoucherListBinding;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import dk.daldevia.normal.managers.AnalyticsExtensionsKt;
import dk.daldevia.normal.managers.AppScreen;
import dk.daldevia.normal.model.VoucherPretty;


import java.util.List;

import app.util.ViewUtils;
import ui.BaseFragment;
import util.RxHelper;
import voucher.detail.VoucherDetailFragment;
import voucher.ui.VoucherFragment;

/**
 * The vouchers, one page each, or the empty state when there are none. Home's gifts container shows
 * it through a ControllerDestination. A voucher's click comes back as a VoucherDestination, and the
 * list opens the voucher's detail with itself as target, so the detail can use the voucher here.
 */
public final class VoucherListView extends BaseFragment<VoucherListViewModel, VoucherListBinding> implements VoucherFragment.VoucherClickListener {

    public VoucherListView() {
        super(VoucherListBinding::inflate);
    }

    /**
     * Returns the presenter under its concrete type; it may be null before the first
     * onViewCreated.
     */
    public VoucherListViewModel getVoucherListViewModel() {
        return getPresenter();
    }

    @Override
    public void onViewCreated(View view, Activity activity) {
        // A kept presenter is reused when the view is recreated, so the navigation subscription is
        // made only once, together with the presenter that owns it.
        if (getPresenter() == null) {
            setPresenter(new VoucherListViewModel());
            RxHelper.prepareForSubscription(getPresenter().getNavigation().ofType(Destination.VoucherDestination.class))
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(destination -> openVoucher(destination.getVoucher()));
        }
        AnalyticsExtensionsKt.trackScreen(AppScreen.VoucherOverviewScreen.INSTANCE);
        getBinding().voucherListBack.setOnClickListener(v -> getPresenter().onBack());
        getBinding().voucherEmptyState.voucherListEmptyBack.setOnClickListener(v -> getPresenter().onBack());
        // This subscription is made again on every onViewCreated, and each one ends at ON_DESTROY.
        RxHelper.prepareForSubscription(getPresenter().vouchers())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(this::showVouchers);
        // take(1) applies only the first start index, so later emissions don't move the pager away
        // from the page being viewed.
        RxHelper.prepareForSubscription(getPresenter().startIndex().take(1))
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(index -> getBinding().voucherListPager.setCurrentItem(index));
        super.onViewCreated(view, activity);
    }

    private void showVouchers(List<VoucherPretty> vouchers) {
        // A list that arrives after the view is gone is ignored, because there is no binding to
        // update.
        if (getView() == null) {
            return;
        }
        VoucherListBinding binding = getBinding();
        ViewUtils.setGone(binding.voucherSpinner);
        ViewUtils.setVisible(binding.voucherEmptyState.getRoot(), vouchers.isEmpty(), true);
        ViewUtils.setVisible(binding.voucherListContainer, !vouchers.isEmpty(), true);
        // The page is read before the new adapter resets the pager and is set again afterwards. If
        // the list shrank, ViewPager clamps the index: page 4 of a new three-item list shows the
        // last page.
        int page = binding.voucherListPager.getCurrentItem();
        // The cast throws if the fragment is hosted by an activity that is not a FragmentActivity.
        FragmentManager fragmentManager = ((FragmentActivity) getActivity()).getSupportFragmentManager();
        binding.voucherListPager.setAdapter(new VoucherPagerAdapter(fragmentManager, vouchers, this));
        binding.voucherListPager.setCurrentItem(page);
    }

    private void openVoucher(VoucherPretty voucher) {
        // setTargetController gives the detail a reference back to this list before the
        // presenter's navigation shows it.
        VoucherDetailFragment detail = new VoucherDetailFragment(voucher);
        detail.setTargetController(this);
        getPresenter().getNavigation().onNext(new Destination.ControllerDestination(detail));
    }

    @Override
    public void onVoucherClicked(@NonNull VoucherPretty voucher) {
        // This only forwards the click. The VoucherDestination that results reaches openVoucher
        // through the subscription made with the presenter.
        getPresenter().onVoucherClicked(voucher);
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        // The pages are fragments of the activity: they go with the pager.
        getBinding().voucherListPager.setAdapter(null);
        super.onDestroyView(view);
    }

    private static final class VoucherPagerAdapter extends FragmentStatePagerAdapter {
        private final List<VoucherPretty> vouchers;
        private final VoucherFragment.VoucherClickListener callback;

        VoucherPagerAdapter(FragmentManager fragmentManager, List<VoucherPretty> vouchers, VoucherFragment.VoucherClickListener callback) {
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED,
            // while the other pages stay STARTED.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.vouchers = vouchers;
            this.callback = callback;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // The state adapter calls this only when no live or saved fragment exists for the
            // position.
            return VoucherFragment.Companion.newInstance(vouchers.get(position));
        }

        /** Each page gets the callback, also one that the fragment manager restored after a rotation. */
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            VoucherFragment fragment = (VoucherFragment) super.instantiateItem(container, position);
            fragment.setCallback(callback);
            return fragment;
        }

        @Override
        public int getCount() {
            // The count comes from the list given at construction, so a new list needs a new
            // adapter, which is what showVouchers builds.
            return vouchers.size();
        }
    }
}
