/*
 * Fragment that creates its own OverviewViewModel, lists a header row followed by one row per
 * favourite store, and shows the empty-state container when there are none. The view model's store
 * lists and reverted indices drive the adapter, and both subscriptions end at ON_DESTROY.
 * loadStores is called only after both streams are subscribed.
 */
package app.store.overview;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.store.StoreState;
import app.ui.base.ItemBase;
import app.ui.binding.FavoriteStoresBinding;
import app.ui.list.ListAdapter;
import app.util.ViewUtils;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;


import dk.daldevia.normal.managers.AnalyticsExtensionsKt;
import dk.daldevia.normal.managers.AppScreen;

import ui.BaseFragment;

/**
 * The favourite stores: the search header, then a row per favourite store (a tap opens the store,
 * the heart adds or removes it), or the empty state when there are none.
 */
public final class FavoriteStoresContent extends BaseFragment<OverviewViewModel, FavoriteStoresBinding> {
    public FavoriteStoresContent() {
        super(FavoriteStoresBinding::inflate);
    }

    @Override
    public void onViewCreated(View view, Activity activity) {
        AnalyticsExtensionsKt.trackScreen(AppScreen.FavoriteStoreOverviewScreen.INSTANCE);
        // A new view model is made each time the view is created.
        OverviewViewModel viewModel = new OverviewViewModel();
        setViewModel(viewModel);
        // Built once and reused as the first row of every update.
        StoresHeaderItem header = new StoresHeaderItem(viewModel);
        FavoriteStoresBinding binding = getBinding();
        ListAdapter adapter = new ListAdapter();
        binding.storesList.setLayoutManager(new LinearLayoutManager(activity));
        binding.storesList.setAdapter(adapter);
        binding.overviewBack.setOnClickListener(v -> closeScreen());
        viewModel.getStoresSubject()
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(stores -> {
                    // The whole row list is rebuilt for each emission. The header sits at position
                    // 0, so store i is row i + 1, which is why reverted indices are shifted by
                    // one.
                    List<ItemBase<?>> rows = new ArrayList<>();
                    rows.add(header);
                    for (StoreState store : stores) {
                        rows.add(new StoresOverviewItem(viewModel, store));
                    }
                    adapter.update(rows);
                    // The header stays visible even when the empty container shows.
                    ViewUtils.setVisible$default(binding.emptyContainer.getRoot(), stores.isEmpty(), false, 2, null);
                });
        // The row redraws its heart from the state the view model flipped back.
        viewModel.getRevertedSubject()
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(index -> adapter.notifyItemChanged(index + 1));
        // Loading starts only after the subscriptions exist; the BehaviorSubject would also replay
        // a list that arrived earlier.
        viewModel.loadStores();
        super.onViewCreated(view, activity);
    }
}
