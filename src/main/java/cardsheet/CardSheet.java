package cardsheet;

import app.delegates.ArgumentDelegate;
import dk.daldevia.normal.model.CreditCardPretty;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import ui.BaseFragment;

/**
 * A sheet about one payment card. A bare screen for now: what it shows and does comes with its feature issue.
 */
public final class CardSheet extends BaseFragment {
    static final KProperty[] $$delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CardSheet.class, "cardPretty", "getCardPretty()Ldk/daldevia/normal/model/CreditCardPretty;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CardSheet.class, "z", "getZ()Z", 0))};
    private final ArgumentDelegate<CreditCardPretty> cardPrettyDelegate = new ArgumentDelegate<>();
    private final ArgumentDelegate<Boolean> zDelegate = new ArgumentDelegate<>();

    public CardSheet() {
        super();
    }

    public CardSheet(CreditCardPretty cardPretty, boolean z) {
        this();
        cardPrettyDelegate.writeArgument(this, $$delegatedProperties[0], cardPretty);
        zDelegate.writeArgument(this, $$delegatedProperties[1], z);
    }
}
