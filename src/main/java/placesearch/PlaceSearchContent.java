/*
 * The screen builds its own PlaceSearchViewModel and one search header. It then redraws the list
 * from the view model's results, with the header first and then a row per store. Typing in the
 * header and taps on rows both go to the view model.
 */
package placesearch;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.store.StoreState;
import app.ui.base.ItemBase;
import app.ui.binding.FavoriteStoresSearchBinding;
import app.ui.list.ListAdapter;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;


import ui.BaseFragment;

/**
 * The store search: the search input, then a row per store found; a row's tap adds the store to
 * the favourites or removes it. Back returns to the favourite stores.
 */
public final class PlaceSearchContent extends BaseFragment<PlaceSearchViewModel, FavoriteStoresSearchBinding> {
    public PlaceSearchContent() {
        super(FavoriteStoresSearchBinding::inflate);
    }

    @Override
    public void onViewCreated(View view, Activity activity) {
        PlaceSearchViewModel viewModel = new PlaceSearchViewModel();
        setViewModel(viewModel);
        // Built once and put at the top of every update, so the adapter keeps the same header and
        // its input is not rebuilt as results change.
        SearchHeaderItem header = new SearchHeaderItem(viewModel);
        FavoriteStoresSearchBinding binding = getBinding();
        ListAdapter adapter = new ListAdapter();
        binding.searchList.setLayoutManager(new LinearLayoutManager(activity));
        binding.searchList.setAdapter(adapter);
        // searchTitle is the back button (storeSearchBack).
        binding.searchTitle.setOnClickListener(v -> closeScreen());
        // The results subject starts with an empty list, so the header shows at once; the
        // subscription ends at ON_DESTROY.
        viewModel.getResultsSubject()
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(stores -> {
                    List<ItemBase<?>> rows = new ArrayList<>();
                    rows.add(header);
                    for (StoreState store : stores) {
                        rows.add(new SearchStoreItem(viewModel, store));
                    }
                    adapter.update(rows);
                });
        super.onViewCreated(view, activity);
    }
}
