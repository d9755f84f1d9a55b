package storedetail;

import app.delegates.ArgumentDelegate;
import app.ui.binding.StoreInfoBinding;
import dk.daldevia.normal.model.StoresResponse;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import ui.BaseFragment;

/**
 * One store. A bare screen for now: what it shows and does comes with its feature issue.
 */
public final class StoreDetailContent extends BaseFragment<Object, StoreInfoBinding> {
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(StoreDetailContent.class, "store", "getStore()Ldk/daldevia/normal/model/StoresResponse;", 0))};
    private final ArgumentDelegate<StoresResponse> storeDelegate = new ArgumentDelegate<>();

    public StoreDetailContent() {
        super(StoreInfoBinding::inflate);
    }

    public StoreDetailContent(StoresResponse store) {
        this();
        storeDelegate.writeArgument(this, $$delegatedProperties[0], store);
    }
}
