/*
 * Lists the user's receipts, or an empty state when there are none. onViewCreated keeps one
 * ReceiptsOverviewViewModel per screen, loads the empty-state HTML from the stored app text, and
 * subscribes to the receipts until ON_DESTROY. showReceipts switches visibility between the five
 * empty-state views and the list. It also rebuilds one ReceiptItem per receipt, each holding the
 * view model for its tap.
 */
package receiptid;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.ReceiptsOverviewBinding;
import app.util.ViewUtils;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.xwray.groupie.GroupieAdapter;

import dk.daldevia.normal.managers.AnalyticsExtensionsKt;
import dk.daldevia.normal.managers.AppScreen;
import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.Receipt;

import extensions.WebViewHelper;


import java.util.ArrayList;
import java.util.List;

import ui.BaseFragment;
import util.RxHelper;

/**
 * The receipts overview, or its empty state (the app text receiptsPageText) when there are none.
 * Home's receipt container shows it through a ControllerDestination.
 */
public final class ReceiptsOverviewContent extends BaseFragment<ReceiptsOverviewViewModel, ReceiptsOverviewBinding> {
    /**
     * Kept for the screen's life and reattached to each new view; each update replaces its items.
     */
    private final GroupieAdapter adapter = new GroupieAdapter();

    public ReceiptsOverviewContent() {
        super(ReceiptsOverviewBinding::inflate);
    }

    @Override
    public void onViewCreated(View view, Activity activity) {
        // Only the first view creates the view model, so the list is not fetched again when the
        // view is rebuilt.
        if (getPresenter() == null) {
            setPresenter(new ReceiptsOverviewViewModel());
        }
        AnalyticsExtensionsKt.trackScreen(AppScreen.ReceiptsOverviewScreen.INSTANCE);
        getBinding().receiptsList.setLayoutManager(new LinearLayoutManager(activity));
        getBinding().receiptsList.setAdapter(adapter);
        getBinding().backButton.setOnClickListener(v -> getPresenter().onBack());
        // The CSS removes the page margin and adds 21px of side padding around the HTML text.
        WebViewHelper.loadHtml(getBinding().emptyStateDescription, "body {padding:0 21px; margin:0;}", PrefsManager.INSTANCE.getAppText().getReceiptsPageText());
        RxHelper.prepareForSubscription(getPresenter().receipts())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(this::showReceipts);
        super.onViewCreated(view, activity);
    }

    private void showReceipts(List<Receipt> receipts) {
        ReceiptsOverviewBinding binding = getBinding();
        boolean empty = receipts.isEmpty();
        // Visibility follows the list: zero receipts shows all five empty-state views and hides
        // the list, and one or more receipts does the opposite.
        for (View emptyView : new View[]{binding.emptyTitle, binding.emptyStateDescription, binding.emptyBubble, binding.emptyBubbleText, binding.emptyMale}) {
            ViewUtils.setVisible(emptyView, empty, true);
        }
        ViewUtils.setVisible(binding.receiptsList, !empty, true);
        List<ReceiptItem> items = new ArrayList<>();
        for (Receipt receipt : receipts) {
            items.add(new ReceiptItem(receipt, getPresenter()));
        }
        // The adapter is updated even for an empty list, which clears any rows left from an
        // earlier emission.
        adapter.update(items);
    }
}
