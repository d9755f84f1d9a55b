/*
 * Shows one receipt as a list. onViewCreated makes a ReceiptViewModel for the receipt id argument
 * if none exists yet, then subscribes to its receipt until ON_DESTROY. showReceipt rebuilds the
 * rows as a header, one row per receipt line and a closing barcode row. The close button hands off
 * to the view model.
 */
package receiptid;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.delegates.ArgumentDelegate;
import app.ui.binding.ReceiptBinding;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.xwray.groupie.GroupieAdapter;
import com.xwray.groupie.Item;

import dk.daldevia.normal.managers.AnalyticsExtensionsKt;
import dk.daldevia.normal.managers.AppScreen;
import dk.daldevia.normal.model.ReceiptLine;
import dk.daldevia.normal.model.ReceiptResponse;


import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import ui.BaseFragment;
import util.RxHelper;

/**
 * One receipt: its header, its lines, and the total with the VAT and the barcode.
 */
public final class ReceiptIdContent extends BaseFragment<ReceiptViewModel, ReceiptBinding> {
    /**
     * Property reference that keys the receipt id argument in receiptIdDelegate.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(ReceiptIdContent.class, "receiptId", "getReceiptId()Ljava/lang/String;", 0))};
    private final ArgumentDelegate<String> receiptIdDelegate = new ArgumentDelegate<>();
    /**
     * One adapter per screen instance, reattached when the view is created again; each receipt
     * replaces all of its rows.
     */
    private final GroupieAdapter adapter = new GroupieAdapter();

    public ReceiptIdContent() {
        super(ReceiptBinding::inflate);
    }

    public ReceiptIdContent(String receiptId) {
        this();
        receiptIdDelegate.writeArgument(this, $$delegatedProperties[0], receiptId);
    }

    @Override
    public void onViewCreated(View view, Activity activity) {
        // Created only once per screen, so a new view reuses the view model and its fetched
        // receipt instead of requesting it again.
        if (getPresenter() == null) {
            setPresenter(new ReceiptViewModel(receiptIdDelegate.readArgument(this, $$delegatedProperties[0])));
        }
        AnalyticsExtensionsKt.trackScreen(AppScreen.ReceiptScreen.INSTANCE);
        getBinding().receipt.setLayoutManager(new LinearLayoutManager(activity));
        getBinding().receipt.setAdapter(adapter);
        getBinding().receiptCloseButton.setOnClickListener(v -> getPresenter().onClose());
        // The view model's BehaviorSubject replays its latest receipt, so a recreated view fills
        // at once; nothing shows until the fetch ends.
        RxHelper.prepareForSubscription(getPresenter().receipt())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(this::showReceipt);
        super.onViewCreated(view, activity);
    }

    private void showReceipt(ReceiptResponse receipt) {
        List<Item> rows = new ArrayList<>();
        rows.add(new ReceiptHeaderItem(receipt));
        // Lines keep the receipt's order, between the header and the total.
        for (ReceiptLine line : receipt.getReceiptLines()) {
            rows.add(new ReceiptLineItem(line));
        }
        rows.add(new ReceiptBarcodeItem(receipt));
        adapter.update(rows);
    }
}
