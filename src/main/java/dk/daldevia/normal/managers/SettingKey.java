/*
 * Typed setting keys: each subclass is one shared instance that hands a fixed key string to the
 * abstract base, which keeps it in a private field.
 */
package dk.daldevia.normal.managers;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SettingKey {
    private final String key;

    /**
     * The marker argument is ignored; subclasses pass null here to reach the private constructor.
     */
    public SettingKey(String key, DefaultConstructorMarker defaultConstructorMarker) {
        this(key);
    }

    private SettingKey(String key) {
        this.key = key;
    }

    /**
     * The one key defined here, carrying "country".
     */
    public static final class CountryKey extends SettingKey {
        public static final CountryKey INSTANCE = new CountryKey();

        private CountryKey() {
            super("country", null);
        }
    }
}
