package creditcard;

import app.delegates.ArgumentDelegate;
import app.delegates.NullableArgumentDelegate;
import app.ui.binding.CardsBinding;
import dk.daldevia.normal.model.CreditCardPretty;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import ui.BaseFragment;

/**
 * The payment cards. A bare screen for now: what it shows and does comes with its feature issue.
 */
public final class CreditCardContent extends BaseFragment<Object, CardsBinding> {
    static final KProperty[] $$delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CreditCardContent.class, "z", "getZ()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CreditCardContent.class, "card", "getCard()Ldk/daldevia/normal/model/CreditCardPretty;", 0))};
    private final ArgumentDelegate<Boolean> zDelegate = new ArgumentDelegate<>();
    private final NullableArgumentDelegate<CreditCardPretty> cardDelegate = new NullableArgumentDelegate<>();

    public CreditCardContent() {
        super(CardsBinding::inflate);
    }

    public CreditCardContent(boolean z, CreditCardPretty card) {
        this();
        zDelegate.writeArgument(this, $$delegatedProperties[0], z);
        cardDelegate.writeArgument(this, $$delegatedProperties[1], card);
    }
}
