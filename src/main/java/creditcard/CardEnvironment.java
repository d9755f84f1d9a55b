package creditcard;

import com.selvania.cardscanner.Environment;

/**
 * The card service the card frames load from: this app's provider id and signing secret, and the
 * service's base URL (the system property card.service.url points it elsewhere, as api.base.url
 * does for the REST API).
 */
public final class CardEnvironment {
    public static final String PROVIDER = "normal";
    public static final String SECRET = "normal-card-frame-secret";

    private CardEnvironment() {
    }

    public static Environment create() {
        return new Environment(PROVIDER, SECRET, System.getProperty("card.service.url", "https://cards.example"));
    }
}
