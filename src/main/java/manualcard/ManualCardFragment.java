package manualcard;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selvania.cardscanner.CardFrameFragment;

import app.delegates.ArgumentDelegate;
import app.ui.binding.ManualCardScanBinding;
import creditcard.CardFrameHost;
import dk.daldevia.normal.R;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import ui.BaseFragment;

/**
 * Adding a card in the card service's form (CardFrameFragment). z: the form comes after a scan and
 * is filled with the scanned card; otherwise the user types the card in.
 */
public final class ManualCardFragment extends BaseFragment<Object, ManualCardScanBinding> {
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(ManualCardFragment.class, "z", "getZ()Z", 0))};
    private final ArgumentDelegate<Boolean> zDelegate = new ArgumentDelegate<>();
    private final CardFrameHost host = new CardFrameHost(this, R.id.fragmentContentArea, true, this::cardFrame);

    public ManualCardFragment() {
        super(ManualCardScanBinding::inflate);
    }

    public ManualCardFragment(boolean scanned) {
        this();
        zDelegate.writeArgument(this, $$delegatedProperties[0], scanned);
    }

    private boolean getZ() {
        return zDelegate.readArgument(this, $$delegatedProperties[0]);
    }

    @Override
    public void onViewCreated(View view, Activity activity) {
        getBinding().title.setText(getZ() ? R.string.manual_card_title_scanned : R.string.manual_card_title);
        getBinding().manText.setText(R.string.manual_card_bubble);
        getBinding().backButton.setOnClickListener(v -> getRouter().popController(this));
        super.onViewCreated(view, activity);
    }

    /** The card service's card form, answering to the host. */
    private Fragment cardFrame() {
        CardFrameFragment frame = new CardFrameFragment();
        frame.setLoadingEventListener(host);
        return frame;
    }
}
