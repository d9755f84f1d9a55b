/*
 * Fragment screen that shows a payment card's logo, a title built from its card number and a fixed
 * bubble text, and embeds an AccountNumberFrameFragment in its content area through a
 * CardFrameHost. The card and a boolean flag are stored as fragment arguments through two
 * ArgumentDelegate fields, each keyed by its entry in $$delegatedProperties, and the card is read
 * back when the view is created. The host is given accountNumberFrame to build the frame, and it
 * also receives the frame's loading events.
 */
package accountnumber;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selvania.cardscanner.AccountNumberFrameFragment;

import app.delegates.ArgumentDelegate;
import app.ui.binding.AddBankAxeptCardBinding;
import creditcard.CardFrameHost;
import dk.daldevia.normal.R;
import dk.daldevia.normal.model.CreditCardPretty;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import ui.BaseFragment;

/**
 * Adding a BankAxept account number to a payment card, in the card service's account number form
 * (AccountNumberFrameFragment).
 */
public final class AccountNumberFragment extends BaseFragment<Object, AddBankAxeptCardBinding> {
    /**
     * Entry 0 is the card's property and entry 1 the flag's; the delegates below are always called
     * with these indices, so the order must stay.
     */
    static final KProperty[] $$delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AccountNumberFragment.class, "cardPretty", "getCardPretty()Ldk/daldevia/normal/model/CreditCardPretty;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AccountNumberFragment.class, "z", "getZ()Z", 0))};
    private final ArgumentDelegate<CreditCardPretty> cardPrettyDelegate = new ArgumentDelegate<>();
    private final ArgumentDelegate<Boolean> zDelegate = new ArgumentDelegate<>();
    /**
     * Content goes into accountNumberFragmentContentArea, and the method reference supplies the
     * frame fragment.
     */
    private final CardFrameHost host = new CardFrameHost(this, R.id.accountNumberFragmentContentArea, false, this::accountNumberFrame);

    /**
     * Android recreates fragments through a public no-argument constructor, so arguments must come
     * back through the delegates, not constructor fields.
     */
    public AccountNumberFragment() {
        super(AddBankAxeptCardBinding::inflate);
    }

    public AccountNumberFragment(CreditCardPretty cardPretty, boolean onboarding) {
        // Runs the no-argument constructor so the binding inflater is set before the arguments are
        // written.
        this();
        cardPrettyDelegate.writeArgument(this, $$delegatedProperties[0], cardPretty);
        zDelegate.writeArgument(this, $$delegatedProperties[1], onboarding);
    }

    @Override
    public void onViewCreated(View view, Activity activity) {
        // Read from the arguments on each view creation, so the card survives recreation.
        CreditCardPretty card = cardPrettyDelegate.readArgument(this, $$delegatedProperties[0]);
        getBinding().addBankAxeptCard.setImageDrawable(card.getCardLogo(activity));
        // The string resource receives the card number as its format argument.
        getBinding().addBankAxeptCardTitle.setText(activity.getString(R.string.add_bank_axept_card_title, card.getCardNumber()));
        getBinding().uniqueManText.setText(R.string.add_bank_axept_card_bubble);
        super.onViewCreated(view, activity);
    }

    /** The card service's account number form, answering to the host. */
    private Fragment accountNumberFrame() {
        AccountNumberFrameFragment frame = new AccountNumberFrameFragment();
        // The same host that places the frame listens to its loading events.
        frame.setLoadingEventListener(host);
        return frame;
    }
}
