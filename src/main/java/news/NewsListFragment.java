/*
 * Lists news rows in a recycler view fed by NewsListViewModel's news stream, and tracks the
 * overview screen each time the view is created. Each emitted list becomes rows that share the
 * view model, so a row tap and the back button both end up as navigation from it.
 */
package news;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.NewsBinding;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.xwray.groupie.GroupieAdapter;

import dk.daldevia.normal.managers.AnalyticsExtensionsKt;
import dk.daldevia.normal.managers.AppScreen;
import dk.daldevia.normal.model.NewsPretty;


import java.util.ArrayList;
import java.util.List;

import ui.BaseFragment;
import util.RxHelper;

/**
 * The news list. Home's news container shows it through a ControllerDestination; a row opens the
 * news through a NewsDestination.
 */
public final class NewsListFragment extends BaseFragment<NewsListViewModel, NewsBinding> {
    private final GroupieAdapter adapter = new GroupieAdapter();

    public NewsListFragment() {
        super(NewsBinding::inflate);
    }

    @Override
    public void onViewCreated(View view, Activity activity) {
        // An existing view model is kept, so a recreated view subscribes again to news already
        // loaded instead of starting new requests.
        if (getPresenter() == null) {
            setPresenter(new NewsListViewModel());
        }
        AnalyticsExtensionsKt.trackScreen(AppScreen.NewsOverviewScreen.INSTANCE);
        getBinding().newsList.setLayoutManager(new LinearLayoutManager(activity));
        getBinding().newsList.setAdapter(adapter);
        getBinding().backButton.setOnClickListener(v -> getPresenter().onBack());
        // The subscription ends at this screen's ON_DESTROY.
        RxHelper.prepareForSubscription(getPresenter().news())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(this::showNews);
        super.onViewCreated(view, activity);
    }

    /**
     * Rebuilds every row on each emission; adapter.update diffs them against the rows already
     * shown, and an empty list clears the list.
     */
    private void showNews(List<NewsPretty> news) {
        List<NewsListItem> items = new ArrayList<>();
        for (NewsPretty newsPretty : news) {
            items.add(new NewsListItem(newsPretty, getPresenter()));
        }
        adapter.update(items);
    }
}
