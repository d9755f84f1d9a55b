/*
 * Keeps a process-wide list of Language entries in a static field and resolves the language code
 * stored in PrefsManager against it. When the list is unset or lacks the code, lookups fall back
 * to a built-in Danish entry with a minimum age of 18, so a current language, country code and
 * minimum age are always available. Setting a language, or finding the device country in the list,
 * also records it as an analytics user property.
 */
package dk.daldevia.normal.managers;

import dk.daldevia.normal.model.AgeCheckRule;
import dk.daldevia.normal.model.CountryCode;
import dk.daldevia.normal.model.Language;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageManager {
    public static final LanguageManager INSTANCE = new LanguageManager();
    /**
     * Null until setLanguages is called; findLanguage and getCurrentCountry then find no match,
     * while getLanguages and getCountryCodes return null.
     */
    private static List languages;

    private LanguageManager() {
    }

    public final List getLanguages() {
        return languages;
    }

    public final String getCountryCode() {
        // With an unset list or an unknown stored code, this comes from the Danish fallback entry,
        // whose CountryCode was built with "+45".
        return getCurrentLanguage().getCountryCode().getCountryCode();
    }

    public final List getCountryCodes() {
        Iterable<Language> list = languages;
        ArrayList arrayList = null;
        if (list != null) {
            arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (Language language : list) {
                arrayList.add(language.getCountryCode());
            }
        }
        return arrayList;
    }

    public final int getMinimumAge() {
        return getCurrentLanguage().getMinimumAgeLimit();
    }

    public final Language getCurrentLanguage() {
        return findLanguage(PrefsManager.INSTANCE.getLanguage());
    }

    public final Locale getLocale() {
        String language = PrefsManager.INSTANCE.getLanguage();
        // Switches on the string's hash code and confirms with equals, so a code that only shares
        // a hash falls back to da-DK. For example, "se" gives sv-SE, while "de" gives da-DK.
        switch (language.hashCode()) {
            case 3207:
                if (language.equals("dk")) {
                    return new Locale("da", "DK");
                }
                return new Locale("da", "DK");
            case 3267:
                if (language.equals("fi")) {
                    return new Locale("fi", "FI");
                }
                return new Locale("da", "DK");
            case 3521:
                if (language.equals("no")) {
                    return new Locale("no", "NO");
                }
                return new Locale("da", "DK");
            case 3588:
                if (language.equals("pt")) {
                    return new Locale("pt", "PT");
                }
                return new Locale("da", "DK");
            case 3666:
                if (language.equals("se")) {
                    return new Locale("sv", "SE");
                }
                return new Locale("da", "DK");
            default:
                return new Locale("da", "DK");
        }
    }

    public final String getCurrentCountry() {
        String country = Locale.getDefault().getCountry();
        Intrinsics.checkNotNullExpressionValue(country, "getCountry(...)");
        // Locale.ROOT keeps the lower-casing independent of the device language; the device
        // country "SE" becomes "se" and matches a language with that code.
        String lowerCase = country.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        Iterable<Language> list = languages;
        String language = null;
        if (list != null) {
            Iterator it = list.iterator();
            Object match = null;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (Intrinsics.areEqual(((Language) next).getLanguage(), lowerCase)) {
                    match = next;
                    break;
                }
            }
            Language matchedLanguage = (Language) match;
            if (matchedLanguage != null) {
                language = matchedLanguage.getLanguage();
            }
        }
        // The analytics property is set only on a match; without one the method returns "".
        if (language != null) {
            AnalyticsTracker.instance.setUserProperty(SettingKey.CountryKey.INSTANCE, language);
        }
        return language == null ? "" : language;
    }

    public final Language findLanguage(String languageCode) {
        Iterable<Language> list = languages;
        if (list != null) {
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }

                Object next = it.next();
                // The first match wins, so with duplicate codes the later entries are not
                // returned.
                if (Intrinsics.areEqual(((Language) next).getLanguage(), languageCode)) 
                    return (Language) next;
            }
        }
        // A new fallback object is built on each miss, so two misses yield different objects.
        return new Language("dk", "Danmark", new CountryCode("+45", "+45 Danmark"), 18, AgeCheckRule.NONE);
    }

    public final boolean hasLanguage() {
        // True for any stored code other than "", even one missing from the list.
        return !Intrinsics.areEqual(PrefsManager.INSTANCE.getLanguage(), "");
    }

    public final void setLanguage(Language language) {
        Intrinsics.checkNotNullParameter(language, "language");
        // Persisted in PrefsManager, which getCurrentLanguage, getLocale and hasLanguage read.
        PrefsManager.INSTANCE.setLanguage(language.getLanguage());
        AnalyticsTracker.instance.setUserProperty(SettingKey.CountryKey.INSTANCE, language.getLanguage());
    }

    public final void setLanguages(List list) {
        // Keeps the caller's list object itself, so later changes to that list show up here.
        languages = list;
    }
}
