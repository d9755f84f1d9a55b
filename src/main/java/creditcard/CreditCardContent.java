/*
 * Creates a fresh view model each time the view is built. It subscribes to that view model's card
 * list on the main thread until ON_DESTROY and rebuilds all list rows on each emission. Loading is
 * started from onChangeEnded rather than onViewCreated, so the list also refreshes when a screen
 * above this one is popped. Both arguments are stored as screen arguments through delegates, and
 * the no-argument constructor serves the rebuild from them.
 */
package creditcard;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.ControllerChangeType;
import com.xwray.groupie.GroupieAdapter;
import com.xwray.groupie.Item;

import java.util.ArrayList;
import java.util.List;

import app.delegates.ArgumentDelegate;
import app.delegates.NullableArgumentDelegate;
import app.ui.binding.CardsBinding;
import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import dk.daldevia.normal.R;
import dk.daldevia.normal.managers.AnalyticsExtensionsKt;
import dk.daldevia.normal.managers.AppScreen;
import dk.daldevia.normal.model.CreditCardPretty;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import ui.BaseFragment;

/**
 * The payment cards: the user's cards (delete one, or tap it to add a BankAxept account) and the
 * add-card row. z is the onboarding form, headed by the sign-up text with its skip on to home; a
 * card given is one just added, which the screen confirms. The list loads each time the screen comes
 * (back) on top.
 */
public final class CreditCardContent extends BaseFragment<CreditCardViewModel, CardsBinding> {
    /**
     * Entry 0 is z and entry 1 is card. The getters and constructor index into this array, so its
     * order must match the delegates.
     */
    static final KProperty[] $$delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CreditCardContent.class, "z", "getZ()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CreditCardContent.class, "card", "getCard()Ldk/daldevia/normal/model/CreditCardPretty;", 0))};
    private final ArgumentDelegate<Boolean> zDelegate = new ArgumentDelegate<>();
    /**
     * The nullable delegate allows no card. Then the confirmation text stays hidden.
     */
    private final NullableArgumentDelegate<CreditCardPretty> cardDelegate = new NullableArgumentDelegate<>();
    private final GroupieAdapter adapter = new GroupieAdapter();

    public CreditCardContent() {
        super(CardsBinding::inflate);
    }

    public CreditCardContent(boolean onboarding, CreditCardPretty card) {
        this();
        zDelegate.writeArgument(this, $$delegatedProperties[0], onboarding);
        cardDelegate.writeArgument(this, $$delegatedProperties[1], card);
    }

    private boolean getZ() {
        return zDelegate.readArgument(this, $$delegatedProperties[0]);
    }

    private CreditCardPretty getCard() {
        return cardDelegate.readArgument(this, $$delegatedProperties[1]);
    }

    @Override
    public void onViewCreated(View view, Activity activity) {
        AnalyticsExtensionsKt.trackScreen(getZ() ? AppScreen.OnboardingPaymentCardScreen.INSTANCE : AppScreen.ProfilePaymentCardScreen.INSTANCE);
        // This must run before getViewModel() is used below and in showCards and onChangeEnded.
        setViewModel(new CreditCardViewModel());
        CardsBinding binding = getBinding();
        // The onboarding form has its own back in the sign-up head.
        binding.backButton.setVisibility(getZ() ? View.GONE : View.VISIBLE);
        binding.backButton.setOnClickListener(v -> getRouter().popController(this));
        binding.signupCompleteText.setText(R.string.card_signup_complete);
        // The confirmation only shows when a just-added card was passed in.
        binding.signupCompleteText.setVisibility(getCard() != null ? View.VISIBLE : View.GONE);
        binding.cardsList.setLayoutManager(new LinearLayoutManager(activity));
        binding.cardsList.setAdapter(adapter);
        // The subscription is disposed at ON_DESTROY, so it does not outlive the screen.
        getViewModel().getCards()
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(this::showCards);
        super.onViewCreated(view, activity);
    }

    /**
     * Row order is the optional sign-up head, one row per card, then the add-card row. For
     * example, onboarding with two cards gives four rows, and an empty list outside onboarding
     * gives only the add-card row.
     */
    private void showCards(List<CreditCardPretty> cards) {
        List<Item> rows = new ArrayList<>();
        if (getZ()) {
            rows.add(new CardsSignupItem());
        }
        for (CreditCardPretty card : cards) {
            // Each card row gets the shared view model, so its delete goes through the same
            // subject this screen observes.
            rows.add(new CreditCardItem(card, getZ(), getViewModel()));
        }
        rows.add(new AddCardItem());
        // The whole row list is handed over on every emission.
        adapter.update(rows);
    }

    @Override
    protected void onChangeEnded(ControllerChangeHandler changeHandler, ControllerChangeType changeType) {
        super.onChangeEnded(changeHandler, changeType);
        // Enter changes cover the first push and the return after a screen above is popped, so the
        // list reloads both times.
        if (changeType.isEnter) {
            getViewModel().load();
        }
    }
}
