/*
 * Binds one card's logo and number. It then picks between two forms of the type line, depending on
 * whether the card has an account number. Delete hands the card to the shared view model, which
 * reloads the list after the server confirms.
 */
package creditcard;

import android.content.Context;
import android.view.View;

import com.xwray.groupie.viewbinding.BindableItem;

import app.navigation.NavigationSink;
import app.navigation.destination.Destination;
import app.ui.binding.CreditCardBinding;
import dk.daldevia.normal.R;
import dk.daldevia.normal.model.CreditCardPretty;

/**
 * One payment card in the list: its logo, number and type name (and its BankAxept account when it
 * has one). Delete removes it; tapping a card without an account asks to add one (CardSheet).
 */
final class CreditCardItem extends BindableItem<CreditCardBinding> {
    private final CreditCardPretty card;
    private final boolean onboarding;
    private final CreditCardViewModel viewModel;

    CreditCardItem(CreditCardPretty card, boolean onboarding, CreditCardViewModel viewModel) {
        this.card = card;
        this.onboarding = onboarding;
        this.viewModel = viewModel;
    }

    @Override
    public int getLayout() {
        return R.layout.view_item_credit_card;
    }

    @Override
    protected CreditCardBinding initializeViewBinding(View view) {
        return CreditCardBinding.bind(view);
    }

    @Override
    public void bind(CreditCardBinding binding, int position) {
        Context context = binding.getRoot().getContext();
        binding.logo.setImageDrawable(card.getCardLogo(context));
        binding.number.setText(card.getCardNumber());
        // A card with an account shows the BankAxept logo and the BankAxept type name followed by
        // a space and the account number. Otherwise that logo is hidden and the plain type name
        // shows.
        if (card.getAccountNo() != null) {
            binding.typeLogo.setImageDrawable(card.getAxeptCardLogo(context));
            binding.typeLogo.setVisibility(View.VISIBLE);
            binding.typeName.setText(card.getAxeptCardTypeName(context) + " " + card.getAccountNo());
        } else {
            // The visibility is set in both branches, so a reused row view does not keep the
            // previous card's logo.
            binding.typeLogo.setVisibility(View.GONE);
            binding.typeName.setText(card.getCardTypeName(context));
        }
        binding.delete.setOnClickListener(v -> viewModel.delete(card));
        binding.container.setOnClickListener(v -> {
            // A tap on a card that already has an account number does nothing.
            if (card.getAccountNo() == null) {
                // The onboarding flag travels with the card, so the sheet and the screens after it
                // keep the onboarding form.
                NavigationSink.INSTANCE.navigate(new Destination.CardSheetDestination(card, onboarding));
            }
        });
    }
}
