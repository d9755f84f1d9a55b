package manualcard;

import app.delegates.ArgumentDelegate;
import app.ui.binding.ManualCardScanBinding;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import ui.BaseFragment;

/**
 * Entering a payment card by hand. A bare screen for now: what it shows and does comes with its feature issue.
 */
public final class ManualCardFragment extends BaseFragment<Object, ManualCardScanBinding> {
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(ManualCardFragment.class, "z", "getZ()Z", 0))};
    private final ArgumentDelegate<Boolean> zDelegate = new ArgumentDelegate<>();

    public ManualCardFragment() {
        super(ManualCardScanBinding::inflate);
    }

    public ManualCardFragment(boolean z) {
        this();
        zDelegate.writeArgument(this, $$delegatedProperties[0], z);
    }
}
