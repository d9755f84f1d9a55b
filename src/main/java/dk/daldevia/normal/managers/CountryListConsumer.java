/*
 * Applies the country and app-text parts of a guest refresh result. The country list becomes
 * LanguageManager's language list, and the first language whose code, upper-cased, equals the
 * device locale's country becomes the current language. The app text is then stored in
 * PrefsManager; the Triple's first element is not read here.
 */
package dk.daldevia.normal.managers;

import dk.daldevia.normal.model.AppTextResponse;
import dk.daldevia.normal.model.CountryResponse;
import dk.daldevia.normal.model.Language;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

final class CountryListConsumer implements Consumer {
    public static final CountryListConsumer INSTANCE = new CountryListConsumer();

    CountryListConsumer() {
    }

    @Override
    public void accept(Object value) {
        consume((Triple) value);
    }

    public final void consume(Triple it) {
        Intrinsics.checkNotNullParameter(it, "it");
        LanguageManager languageManager = LanguageManager.INSTANCE;
        Iterable<CountryResponse> countries = (Iterable<CountryResponse>) it.getSecond();
        ArrayList languages = new ArrayList(CollectionsKt.collectionSizeOrDefault(countries, 10));
        for (CountryResponse countryResponse : countries) {
            languages.add(new Language(countryResponse));
        }
        languageManager.setLanguages(languages);
        // The list is converted a second time for the search, so a matching Language is a new
        // object, not one from the list just stored.
        Iterable<CountryResponse> candidates = (Iterable<CountryResponse>) it.getSecond();
        ArrayList candidateLanguages = new ArrayList(CollectionsKt.collectionSizeOrDefault(candidates, 10));
        for (CountryResponse countryResponse : candidates) {
            candidateLanguages.add(new Language(countryResponse));
        }
        String country = Locale.getDefault().getCountry();
        Iterator iterator = candidateLanguages.iterator();
        Object match = null;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object next = iterator.next();
            // Example: code "se" becomes "SE" and matches a device whose locale country is "SE";
            // Locale.ROOT keeps the casing independent of the device language.
            String upperCase = ((Language) next).getLanguage().toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            if (Intrinsics.areEqual(upperCase, country)) {
                match = next;
                break;
            }
        }
        Language language = (Language) match;
        // With no match the stored language is left as it was; a match is written again on every
        // emission that reaches this consumer.
        if (language != null) {
            languageManager.setLanguage(language);
        }
        PrefsManager.INSTANCE.setAppText((AppTextResponse) it.getThird());
    }
}
