package languageselect;

import app.delegates.ArgumentDelegate;
import dk.daldevia.normal.model.Language;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import ui.BaseFragment;

/**
 * Choosing a language. A bare screen for now: what it shows and does comes with its feature issue.
 */
public final class LanguageSelect extends BaseFragment {
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(LanguageSelect.class, "language", "getLanguage()Ldk/daldevia/normal/model/Language;", 0))};
    private final ArgumentDelegate<Language> languageDelegate = new ArgumentDelegate<>();

    public LanguageSelect() {
        super();
    }

    public LanguageSelect(Language language) {
        this();
        languageDelegate.writeArgument(this, $$delegatedProperties[0], language);
    }
}
