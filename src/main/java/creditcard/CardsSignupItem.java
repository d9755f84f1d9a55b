/*
 * A list row that binds the onboarding sign-up head. It sets its titles and button texts from
 * resources and loads the stored card page text into a WebView. Back goes to the code screen and
 * skip goes to home.
 */
package creditcard;

import android.view.View;

import com.xwray.groupie.viewbinding.BindableItem;

import app.navigation.NavigationSink;
import app.navigation.destination.Destination;
import app.ui.binding.CardsSignupBinding;
import dk.daldevia.normal.R;
import dk.daldevia.normal.managers.PrefsManager;
import extensions.WebViewHelper;

/**
 * The head of the card list in the onboarding: title, the app's card page text, back, and skip,
 * which goes on to home.
 */
final class CardsSignupItem extends BindableItem<CardsSignupBinding> {
    @Override
    public int getLayout() {
        return R.layout.view_cards_signup;
    }

    @Override
    protected CardsSignupBinding initializeViewBinding(View view) {
        return CardsSignupBinding.bind(view);
    }

    @Override
    public void bind(CardsSignupBinding binding, int position) {
        binding.signupTitle.setText(R.string.cards_signup_title);
        binding.cardsTitle.setText(R.string.cards_title);
        // The style rule removes the WebView body's default margin around the loaded text.
        WebViewHelper.loadHtml(binding.descriptionWebView, "body {margin:0;}", PrefsManager.INSTANCE.getAppText().getCreditCardPageText());
        binding.signupBackButton.setText(R.string.cards_signup_back);
        binding.signupBackButton.setOnClickListener(v -> NavigationSink.INSTANCE.navigate(new Destination.CodeDestination(0, null, 3, null)));
        binding.signupSkip.setText(R.string.cards_signup_skip);
        // Skip leaves the card step without adding a card.
        binding.signupSkip.setOnClickListener(v -> NavigationSink.INSTANCE.navigate(new Destination.HomeDestination()));
    }
}
