/*
 * Gives each app screen one fixed analytics name, either a constant or a prefix and suffix around
 * a title. Fixed screens are single INSTANCE objects behind private constructors and compare by
 * identity. Titled screens compare, hash and print by their title only.
 * AnalyticsTracker.trackScreen reads the name through getScreenName, reached from
 * AnalyticsExtensionsKt.trackScreen.
 */
package dk.daldevia.normal.managers;

/**
 * Holds the name, set once in the constructor; subclasses add no way to change it.
 */
public abstract class AppScreen {
    private final String screenName;

    public AppScreen(String screenName) {
        this.screenName = screenName;
    }

    public final String getScreenName() {
        return this.screenName;
    }

    /**
     * One shared instance names the games list, so no equals override is needed.
     */
    public static final class GamesOverviewScreen extends AppScreen {

        public static final AppScreen.GamesOverviewScreen INSTANCE = new AppScreen.GamesOverviewScreen();

        private GamesOverviewScreen() {
            super("Games_overview");
        }
    }

    /**
     * Adds a prefix to the title: GameTitle("Chess") is named Game_Chess.
     * AnalyticsTracker.trackScreen trims only the ends of the whole name, so GameTitle(" Big Win")
     * gives "Game_ Big Win", whose inner spaces then become underscores: Game__Big_Win.
     */
    public static final class GameTitle extends AppScreen {

        private final String title;

        public GameTitle(String title) {
            super("Game_" + title);
            this.title = title;
        }

        /**
         * Equality uses the raw title, not the built name, and the class check keeps
         * GameTitle("X") apart from NewsTitle("X").
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof GameTitle)) {
                return false;
            } else {
                GameTitle that = (GameTitle) other;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, that.title)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        /**
         * Calls hashCode on the title directly, so the title must not be null even though equals
         * would accept it.
         */
        public int hashCode() {
            return this.title.hashCode();
        }


        public String toString() {
            return "GameTitle(title=" + this.title + ")";
        }
    }

    /**
     * Each fixed screen is one singleton that passes its constant name to the base constructor.
     */
    public static final class ProfileOverviewScreen extends AppScreen {


        public static final ProfileOverviewScreen INSTANCE = new ProfileOverviewScreen();

        private ProfileOverviewScreen() {
            super("Profile_overview");
        }
    }

    public static final class ProfilePaymentCardScreen extends AppScreen {

        public static final ProfilePaymentCardScreen INSTANCE = new ProfilePaymentCardScreen();

        private ProfilePaymentCardScreen() {
            super("Profile_Payment_card");
        }
    }


    public static final class ProfileMyDataScreen extends AppScreen {
        public static final ProfileMyDataScreen INSTANCE = new ProfileMyDataScreen();

        private ProfileMyDataScreen() {
            super("Profile_My_data");
        }
    }

    public static final class VoucherOverviewScreen extends AppScreen {
        public static final VoucherOverviewScreen INSTANCE = new VoucherOverviewScreen();

        private VoucherOverviewScreen() {
            super("Voucher_overview");
        }
    }

    /**
     * Wraps the title on both sides: VoucherTitleView("Summer") is named Voucher_Summer_view.
     */
    public static final class VoucherTitleView extends AppScreen {
        private final String title;

        public VoucherTitleView(String title) {
            super("Voucher_" + title + "_view");
            this.title = title;
        }

        /**
         * Two views of the same voucher title are equal, but a VoucherTitleUse with that title is
         * not, because the class check comes first.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof VoucherTitleView)) {
                return false;
            } else {
                VoucherTitleView that = (VoucherTitleView) other;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, that.title)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public int hashCode() {
            return this.title.hashCode();
        }


        public String toString() {
            return "VoucherTitleView(title=" + this.title + ")";
        }
    }

    /**
     * Differs from VoucherTitleView only in the suffix, so VoucherTitleUse("Summer") is named
     * Voucher_Summer_use and the two screens of one voucher get different names.
     */
    public static final class VoucherTitleUse extends AppScreen {
        private final String title;

        public VoucherTitleUse(String title) {
            super("Voucher_" + title + "_use");
            this.title = title;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof VoucherTitleUse)) {
                return false;
            } else {
                VoucherTitleUse that = (VoucherTitleUse) other;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, that.title)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public int hashCode() {
            return this.title.hashCode();
        }


        /**
         * Prints only the title, e.g. VoucherTitleUse(title=Summer), not the built screen name.
         */
        public String toString() {
            return "VoucherTitleUse(title=" + this.title + ")";
        }
    }

    public static final class NewsOverviewScreen extends AppScreen {
        public static final NewsOverviewScreen INSTANCE = new NewsOverviewScreen();

        private NewsOverviewScreen() {
            super("News_overview");
        }
    }


    /**
     * Separate from OnboardingLogInScreen, whose name adds the Onboarding prefix, so the two
     * log-in screens are reported apart.
     */
    public static final class LogInScreen extends AppScreen {
        public static final LogInScreen INSTANCE = new LogInScreen();

        private LogInScreen() {
            super("Log_in");
        }

    }

    public static final class SignUpScreen extends AppScreen {

        public static final SignUpScreen INSTANCE = new SignUpScreen();

        private SignUpScreen() {
            super("Sign_up");
        }

    }


    public static final class FrontPageScreen extends AppScreen {


        public static final FrontPageScreen INSTANCE = new FrontPageScreen();

        private FrontPageScreen() {
            super("Front_page");
        }
    }

    public static final class ReceiptScreen extends AppScreen {
        public static final ReceiptScreen INSTANCE = new ReceiptScreen();

        private ReceiptScreen() {
            super("Receipt");
        }
    }

    public static final class ReceiptsOverviewScreen extends AppScreen {


        public static final ReceiptsOverviewScreen INSTANCE = new ReceiptsOverviewScreen();

        private ReceiptsOverviewScreen() {
            super("Receipts_overview");
        }
    }

    public static final class FavoriteStoreOverviewScreen extends AppScreen {
        public static final FavoriteStoreOverviewScreen INSTANCE = new FavoriteStoreOverviewScreen();

        private FavoriteStoreOverviewScreen() {
            super("Favorite_store_overview");
        }
    }

    public static final class FavoriteStoreDetailsScreen extends AppScreen {
        public static final FavoriteStoreDetailsScreen INSTANCE = new FavoriteStoreDetailsScreen();

        private FavoriteStoreDetailsScreen() {
            super("Favorite_store_details");
        }
    }

    public static final class ReviewAppDialogScreen extends AppScreen {

        public static final ReviewAppDialogScreen INSTANCE = new ReviewAppDialogScreen();

        private ReviewAppDialogScreen() {
            super("Dialog_Review_app");
        }

    }

    /**
     * Adds the News_ prefix, so NewsTitle("Sale") is named News_Sale; NewsTitle("overview") gets
     * the same name as NewsOverviewScreen, though the two objects stay unequal.
     */
    public static final class NewsTitle extends AppScreen {

        private final String title;

        public NewsTitle(String title) {
            super("News_" + title);
            this.title = title;
        }

        /**
         * Compares titles with a null-tolerant check after the class test.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof NewsTitle)) {
                return false;
            } else {
                NewsTitle that = (NewsTitle) other;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, that.title)) {
                    return false;
                } else {
                    return true;
                }
            }
        }


        public int hashCode() {
            return this.title.hashCode();
        }


        public String toString() {
            return "NewsTitle(title=" + title + ")";
        }

    }

    /**
     * The onboarding screens below share the Onboarding prefix and are each a single shared
     * instance.
     */
    public static final class OnboardingLogInScreen extends AppScreen {

        public static final OnboardingLogInScreen INSTANCE = new OnboardingLogInScreen();


        private OnboardingLogInScreen() {
            super("Onboarding_Log_in");
        }
    }

    public static final class OnboardingIntroductionScreen extends AppScreen {

        public static final OnboardingIntroductionScreen INSTANCE = new OnboardingIntroductionScreen();


        private OnboardingIntroductionScreen() {
            super("Onboarding_Introduction");
        }
    }

    public static final class OnboardingSignUpScreen extends AppScreen {

        public static final OnboardingSignUpScreen INSTANCE = new OnboardingSignUpScreen();

        private OnboardingSignUpScreen() {
            super("Onboarding_Sign_up");
        }
    }

    public static final class OnboardingNameScreen extends AppScreen {

        public static final OnboardingNameScreen INSTANCE = new OnboardingNameScreen();


        private OnboardingNameScreen() {
            super("Onboarding_Name");
        }
    }

    public static final class OnboardingEmailScreen extends AppScreen {
        public static final OnboardingEmailScreen INSTANCE = new OnboardingEmailScreen();

        private OnboardingEmailScreen() {
            super("Onboarding_E-mail");
        }
    }

    public static final class OnboardingGenderScreen extends AppScreen {
        public static final OnboardingGenderScreen INSTANCE = new OnboardingGenderScreen();

        private OnboardingGenderScreen() {
            super("Onboarding_Gender");
        }
    }

    public static final class OnboardingPaymentCardScreen extends AppScreen {

        public static final OnboardingPaymentCardScreen INSTANCE = new OnboardingPaymentCardScreen();

        private OnboardingPaymentCardScreen() {
            super("Onborading_Payment_card");
        }
    }

    /**
     * The name contains a slash, which the space-to-underscore step in
     * AnalyticsTracker.trackScreen leaves as it is.
     */
    public static final class SignUpLogInDialogScreen extends AppScreen {

        public static final SignUpLogInDialogScreen INSTANCE = new SignUpLogInDialogScreen();

        private SignUpLogInDialogScreen() {
            super("Sign_up/Log_in_Dialogue");
        }
    }


}
