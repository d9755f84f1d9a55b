/*
 * Shows a yes/no question for one payment card. The logo and description come from that card, and
 * the description puts the card number into a formatted string. The card and the onboarding flag
 * are stored as screen arguments through two argument delegates, so the no-argument constructor
 * can rebuild the screen from them. Yes pops this sheet and then navigates on with the same card
 * and flag. No only pops it.
 */
package cardsheet;

import android.app.Activity;
import android.view.View;

import app.delegates.ArgumentDelegate;
import app.navigation.NavigationSink;
import app.navigation.destination.Destination;
import app.ui.binding.AddBankAcceptCardDialogBinding;
import dk.daldevia.normal.R;
import dk.daldevia.normal.model.CreditCardPretty;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import ui.BaseFragment;

/**
 * Asks whether to add a BankAxept account number to one payment card: yes opens the account number
 * frame (CardPromptDestination), no closes the question.
 */
public final class CardSheet extends BaseFragment<Object, AddBankAcceptCardDialogBinding> {
    /**
     * Entry 0 is the card and entry 1 is z. Each read or write passes the entry that matches its
     * delegate, so the order here must stay in step with the delegates.
     */
    static final KProperty[] $$delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CardSheet.class, "cardPretty", "getCardPretty()Ldk/daldevia/normal/model/CreditCardPretty;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CardSheet.class, "z", "getZ()Z", 0))};
    private final ArgumentDelegate<CreditCardPretty> cardPrettyDelegate = new ArgumentDelegate<>();
    private final ArgumentDelegate<Boolean> zDelegate = new ArgumentDelegate<>();

    public CardSheet() {
        super(AddBankAcceptCardDialogBinding::inflate);
    }

    /**
     * Writes both arguments. The no-argument constructor leaves them unset, so it only suits a
     * screen whose arguments are already stored.
     */
    public CardSheet(CreditCardPretty cardPretty, boolean onboarding) {
        this();
        cardPrettyDelegate.writeArgument(this, $$delegatedProperties[0], cardPretty);
        zDelegate.writeArgument(this, $$delegatedProperties[1], onboarding);
    }

    @Override
    public void onViewCreated(View view, Activity activity) {
        CreditCardPretty card = cardPrettyDelegate.readArgument(this, $$delegatedProperties[0]);
        boolean onboarding = zDelegate.readArgument(this, $$delegatedProperties[1]);
        AddBankAcceptCardDialogBinding binding = getBinding();
        binding.addBankAxeptLogo.setImageDrawable(card.getAxeptCardLogo(activity));
        binding.addBankAxeptDialogTitle.setText(R.string.add_bank_axept_dialog_title);
        // The card number fills the placeholder in the description string.
        binding.addBankAxeptDialogDescription.setText(activity.getString(R.string.add_bank_axept_dialog_description, card.getCardNumber()));
        binding.addBankAxeptDialogBubbleText.setText(R.string.add_bank_axept_dialog_bubble);
        binding.addBankAxeptDialogJaButton.setText(R.string.add_bank_axept_dialog_yes);
        binding.addBankAxeptDialogNejButton.setText(R.string.add_bank_axept_dialog_no);
        binding.addBankAxeptDialogJaButton.setOnClickListener(v -> {
            // The sheet is popped before navigating, so the next destination is not stacked above
            // it.
            getRouter().popController(this);
            // The onboarding flag is passed on, so the following screens keep the onboarding form.
            NavigationSink.INSTANCE.navigate(new Destination.CardPromptDestination(card, onboarding));
        });
        binding.addBankAxeptDialogNejButton.setOnClickListener(v -> getRouter().popController(this));
        super.onViewCreated(view, activity);
    }
}
