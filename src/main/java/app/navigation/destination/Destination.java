/*
 * Describes each screen or action the app can navigate to as an immutable value: a Controller to
 * show (or none), a DestinationStyle and a set of presentation flags. Each nested subclass builds
 * its content Controller from its own arguments and hands it to the base through a bit-mask
 * constructor, where each set bit swaps an argument for a default, so the literal values a
 * subclass passes matter only where its mask bit is clear. Subclasses with no Controller instead
 * carry plain data, such as a code, an email, a number, a routing target or a voucher, through
 * their own getters. Nothing is changed after construction; state is only read back through
 * getters.
 */
package app.navigation.destination;

import accountnumber.AccountNumberFragment;
import camera.CameraDialog;
import cardsheet.CardSheet;
import chat.ChatContent;
import controllerhost.ControllerContent;
import controllersheet.ControllerSheetContent;
import creditcard.CreditCardContent;
import app.birthday.DeletedProfileFragment;
import dialog.DeleteDialogFragment;
import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.CreditCardPretty;
import dk.daldevia.normal.model.DeeplinkType;
import dk.daldevia.normal.model.GameEndedState;
import dk.daldevia.normal.model.GamePretty;
import dk.daldevia.normal.model.GameReward;
import dk.daldevia.normal.model.Language;
import dk.daldevia.normal.model.NewsPretty;
import dk.daldevia.normal.model.RoutingTarget;
import dk.daldevia.normal.model.StartQrGameResponse;
import dk.daldevia.normal.model.StoresResponse;
import dk.daldevia.normal.model.UserPretty;
import dk.daldevia.normal.model.VoucherPretty;
import dk.daldevia.normal.model.WonType;
import faq.OnboardingStepsContent;
import gamedetail.GameDetailContent;
import gameended.GameEndedContent;
import gameflag.GameFlagContent;
import gameinfo.GameInfoContent;
import gamelist.GameListContent;
import gamerules.GameRulesContent;
import gamestart.GameStartContent;
import gametime.GameTimeContent;
import gender.GenderFragment;
import home.HomeContent;
import languagepicker.AppRestartContent;
import languageselect.LanguageSelect;
import app.ui.lockedlanguage.LockedLanguageDialogFragment;
import login.LoginContent;
import manualcard.ManualCardFragment;
import map.MapContent;
import news.NewsDetailFragment;
import numbertype.LoginVerifyContent;
import app.onboarding.OnboardingFragment;
import placesearch.PlaceSearchContent;
import profile.ProfileContent;
import app.store.overview.FavoriteStoresContent;
import profilelink.ProfileLinkContent;
import qr.QrScannerFragment;
import receiptid.ReceiptIdContent;
import reward.RewardContent;
import scan.ScanContent;
import search.SearchContent;
import share.ShareContent;
import app.signup.SignupVerifyFragment;
import storedetail.StoreDetailContent;
import style.DestinationStyle;
import support.AppReviewContent;
import app.welvinor.WelviNorState;
import app.welvinor.WelviNorOverviewContent;
import tapgamescreen.WelviNorContent;
import terms.TermsContent;
import voucher.ui.TextContent;
import typepicker.LoginPhoneContent;
import typeselect.SignupPhoneContent;
import app.ui.under18delete.Under18DeleteDialog;
import profile.edit.UserContent;
import welcome.BirthdayRequiredContent;
import won.WonContent;
import wondata.WonDialogData;
import wondialog.WonDialogContent;

import java.util.Date;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Destination {
    /**
     * The Controller this destination shows. It is null for the data-only subclasses, whose mask
     * has bit 1 set, so a reader must not assume a screen exists.
     */
    private final Controller controller;
    /**
     * Base value of the dimmed flag. TextDestination is the only subclass here that lets a
     * caller's value reach it, since every other mask leaves bit 32 set and stores false.
     */
    private final boolean dimmed;
    private final boolean overlay;
    private final boolean showBack;
    private final boolean showClose;
    private final String title;
    /**
     * Never null for the subclasses in this class. Those that pass null also set bit 2 and get
     * Standard, and those that clear bit 2 always pass a concrete style.
     */
    private final DestinationStyle style;
    private final boolean animated;
    private final ControllerChangeHandler target;

    /**
     * Mask 510 keeps only the controller. The null style becomes Standard and the passed false
     * flags are replaced by the defaults: showBack and animated true, the rest false or null.
     */
    public static final class ScanDestination extends Destination {
        public ScanDestination() {
            super(new ScanContent(), null, false, false, false, false, null, false, null, 510, null);
        }
    }

    /**
     * The only place the fields are assigned. It stores the arguments as given with no checks, so
     * any defaults have to be settled by the masked constructor before this runs.
     */
    private Destination(Controller targetController, DestinationStyle style, boolean showBack, boolean showClose, boolean overlay, boolean dimmed, String title, boolean animated, ControllerChangeHandler target) {
        this.controller = targetController;
        this.style = style;
        this.showBack = showBack;
        this.showClose = showClose;
        this.overlay = overlay;
        this.dimmed = dimmed;
        this.title = title;
        this.animated = animated;
        this.target = target;
    }

    /**
     * Forwards unchanged to the private constructor. The marker argument only gives this overload
     * a distinct signature, and the masked constructor always passes it as null.
     */
    public Destination(Controller targetController, DestinationStyle style, boolean showBack, boolean showClose, boolean overlay, boolean dimmed, String title, boolean animated, ControllerChangeHandler target, DefaultConstructorMarker defaultArgs) {
        this(targetController, style, showBack, showClose, overlay, dimmed, title, animated, target);
    }

    // Each bit set in i replaces the matching argument with its default value.
    public Destination(Controller targetController, DestinationStyle style, boolean showBack, boolean showClose, boolean overlay, boolean dimmed, String title, boolean animated, ControllerChangeHandler target, int i, DefaultConstructorMarker defaultArgs) {
        // Bit map: 1 sets controller to null, 2 sets style to Standard, 4 sets showBack to true, 8
        // sets showClose to false, 16 sets overlay to false, 32 sets dimmed to false, 64 sets
        // title to null, 128 sets animated to true, and 256 sets target to null. For example, 508
        // is every bit except 1 and 2, so only controller and style are kept, while 511 sets all
        // nine bits and keeps nothing.
        this((i & 1) != 0 ? null : targetController, (i & 2) != 0 ? DestinationStyle.Standard.INSTANCE : style, (i & 4) != 0 ? true : showBack, (i & 8) != 0 ? false : showClose, (i & 16) != 0 ? false : overlay, (i & 32) != 0 ? false : dimmed, (i & 64) != 0 ? null : title, (i & 128) != 0 ? true : animated, (i & 256) != 0 ? null : target, null);
    }

    /**
     * Null for CodeDestination, CodeEntryDestination, EmailDestination, EmptyDestination,
     * PlaceSearchDestination, NumberDestination, RoutingDestination and VoucherDestination, which
     * all pass mask 511.
     */
    public final Controller getController() {
        return this.controller;
    }

    public DestinationStyle getStyle() {
        return this.style;
    }

    /**
     * Every mask used in this class (511, 510, 508, 494, 492, 478) has bit 4 set, so this is true
     * for every subclass here even though each one passes false.
     */
    public final boolean isShowBack() {
        return this.showBack;
    }

    /**
     * Bit 8 is set in every mask used here, so this is false for each subclass.
     */
    public final boolean isShowClose() {
        return this.showClose;
    }

    /**
     * True only for the subclasses built with mask 492 or 494, which clear bit 16 and pass true:
     * GenderDestination, HomeDestination, OnboardingDestination, PrefsHomeDestination and
     * AfterProfileDeleted.
     */
    public final boolean isOverlay() {
        return this.overlay;
    }

    /**
     * This is not final. LoginPhoneDestination and SignupPhoneDestination override it, so read dimmed
     * through this method rather than assuming the field value.
     */
    public boolean isDimmed() {
        return this.dimmed;
    }

    /**
     * Bit 64 is set in every mask used here and no subclass overrides this, so it returns null for
     * each subclass in this class.
     */
    public String getTitle() {
        return this.title;
    }

    /**
     * Bit 128 is set in every mask used here, so this is true for each subclass even though each
     * one passes false.
     */
    public final boolean isAnimated() {
        return this.animated;
    }

    public static final class LanguageSelectDestination extends Destination {
        private final Language language;

        public LanguageSelectDestination(Language language) {
            // Mask 508 keeps the LanguageSelect controller and the Modal style, and every other
            // flag takes its default. The null check below runs only after that content has been
            // built from the same argument.
            super(new LanguageSelect(language), DestinationStyle.Modal.INSTANCE, false, false, false, false, null, false, null, 508, null);
            Intrinsics.checkNotNullParameter(language, "language");
            this.language = language;
        }
    }

    public static final class CardSheetDestination extends Destination {
        public CardSheetDestination(CreditCardPretty cardPretty, boolean onboarding) {
            super(new CardSheet(cardPretty, onboarding), DestinationStyle.Modal.INSTANCE, false, false, false, false, null, false, null, 508, null);
            Intrinsics.checkNotNullParameter(cardPretty, "cardPretty");
        }

        public CardSheetDestination(CreditCardPretty creditCardPretty, boolean onboarding, int i, DefaultConstructorMarker defaultArgs) {
            // Bit 2 defaults onboarding to false. There is no bit for the card, so the card is
            // always required.
            this(creditCardPretty, (i & 2) != 0 ? false : onboarding);
        }
    }

    public static final class CardPromptDestination extends Destination {
        public CardPromptDestination(CreditCardPretty cardPretty, boolean onboarding) {
            super(new AccountNumberFragment(cardPretty, onboarding), DestinationStyle.Modal.INSTANCE, false, false, false, false, null, false, null, 508, null);
            Intrinsics.checkNotNullParameter(cardPretty, "cardPretty");
        }

        public CardPromptDestination(CreditCardPretty creditCardPretty, boolean onboarding, int i, DefaultConstructorMarker defaultArgs) {
            // Same rule as CardSheetDestination: bit 2 defaults onboarding to false and the card is always
            // required.
            this(creditCardPretty, (i & 2) != 0 ? false : onboarding);
        }
    }

    public static final class AppRestartDestination extends Destination {
        private final Language language;

        public AppRestartDestination(Language language) {
            // Built the same way as LanguageSelectDestination, with AppRestartContent shown as a
            // Modal. The language is also kept on this object.
            super(new AppRestartContent(language), DestinationStyle.Modal.INSTANCE, false, false, false, false, null, false, null, 508, null);
            Intrinsics.checkNotNullParameter(language, "language");
            this.language = language;
        }
    }

    public static final class BirthdayRequiredDestination extends Destination {
        public BirthdayRequiredDestination() {
            // Mask 508 keeps the Modal style. With no arguments, every instance is configured the
            // same way.
            super(new BirthdayRequiredContent(), DestinationStyle.Modal.INSTANCE, false, false, false, false, null, false, null, 508, null);
        }
    }

    public static final class CodeDestination extends Destination {
        private final int code;
        private final Object data;

        public CodeDestination(int code, Object data) {
            // Carries only an integer code and an optional payload. Mask 511 leaves it without a
            // controller and with all flags at their defaults.
            super(null, null, false, false, false, false, null, false, null, 511, null);
            this.code = code;
            this.data = data;
        }

        public final int getCode() {
            return this.code;
        }

        public final Object getData() {
            return this.data;
        }

        public CodeDestination(int i, Object obj, int i2, DefaultConstructorMarker defaultArgs) {
            // Bit 1 defaults code to 1 and bit 2 defaults data to null. With i equal to 3, the
            // result is code 1 with no data.
            this((i2 & 1) != 0 ? 1 : i, (i2 & 2) != 0 ? null : obj);
        }
    }

    public static final class CameraDialogDestination extends Destination {
        public CameraDialogDestination() {
            // A Modal destination with no arguments, built through mask 508 like the other dialogs
            // here.
            super(new CameraDialog(), DestinationStyle.Modal.INSTANCE, false, false, false, false, null, false, null, 508, null);
        }
    }

    public static final class CreditCardDestination extends Destination {
        public CreditCardDestination(boolean onboarding, CreditCardPretty creditCardPretty) {
            // creditCardPretty is not null-checked, so it may be null. The defaults overload
            // relies on this when bit 2 is set.
            super(new CreditCardContent(onboarding, creditCardPretty), null, false, false, false, false, null, false, null, 510, null);
        }

        public CreditCardDestination(boolean onboarding, CreditCardPretty creditCardPretty, int i, DefaultConstructorMarker defaultArgs) {
            // Bit 2 lets the card be omitted as null, while onboarding is always supplied.
            this(onboarding, (i & 2) != 0 ? null : creditCardPretty);
        }
    }

    public static final class ProfileDestination extends Destination {
        public ProfileDestination() {
            // Mask 508 keeps the Detail style, unlike the 510 subclasses, which fall back to
            // Standard.
            super(new ProfileContent(), DestinationStyle.Detail.INSTANCE, false, false, false, false, null, false, null, 508, null);
        }
    }

    public static final class DeletedProfileDestination extends Destination {
        public DeletedProfileDestination() {
            // Shown with the Detail style. AfterProfileDeleted is a separate destination that
            // restarts at onboarding.
            super(new DeletedProfileFragment(), DestinationStyle.Detail.INSTANCE, false, false, false, false, null, false, null, 508, null);
        }
    }

    public static final class DeleteDialogDestination extends Destination {
        public DeleteDialogDestination() {
            // A plain Modal dialog destination with no arguments.
            super(new DeleteDialogFragment(), DestinationStyle.Modal.INSTANCE, false, false, false, false, null, false, null, 508, null);
        }
    }

    public static final class GameListDestination extends Destination {
        public GameListDestination() {
            // Mask 510, so the style is Standard.
            super(new GameListContent(), null, false, false, false, false, null, false, null, 510, null);
        }
    }

    public static final class CodeEntryDestination extends Destination {
        private final int code;

        /**
         * Holds only a code, with no payload and no controller. Unlike CodeDestination, it has no
         * defaults overload, so the code is always given.
         */
        public CodeEntryDestination(int code) {
            super(null, null, false, false, false, false, null, false, null, 511, null);
            this.code = code;
        }

        public final int getCode() {
            return this.code;
        }
    }

    public static final class EmailDestination extends Destination {
        private final String[] addresses;
        private final String subject;
        private final String text;

        /**
         * All three arguments are checked as non-null after the base is set up. The array is
         * stored as the same reference, so later changes a caller makes to it show through
         * getAddresses.
         */
        public EmailDestination(String[] addresses, String subject, String text) {
            super(null, null, false, false, false, false, null, false, null, 511, null);
            Intrinsics.checkNotNullParameter(addresses, "addresses");
            Intrinsics.checkNotNullParameter(subject, "subject");
            Intrinsics.checkNotNullParameter(text, "text");
            this.addresses = addresses;
            this.subject = subject;
            this.text = text;
        }

        public final String[] getAddresses() {
            return this.addresses;
        }

        public final String getSubject() {
            return this.subject;
        }

        public final String getText() {
            return this.text;
        }
    }

    public static final class GameEndedDestination extends Destination {
        /**
         * reward is not null-checked and may be null. game and gameEnded are checked only after
         * GameEndedContent has been built from them.
         */
        public GameEndedDestination(GamePretty game, GameEndedState gameEnded, GameReward reward) {
            super(new GameEndedContent(game, gameEnded, reward), DestinationStyle.Modal.INSTANCE, false, false, false, false, null, false, null, 508, null);
            Intrinsics.checkNotNullParameter(game, "game");
            Intrinsics.checkNotNullParameter(gameEnded, "gameEnded");
        }
    }

    public static final class WonDestination extends Destination {
        /**
         * z is passed straight to WonContent. Only the three object arguments are null-checked,
         * and only after the content has been created.
         */
        public WonDestination(boolean z, WonType wonType, String wonImage, String lostImage) {
            super(new WonContent(z, wonType, wonImage, lostImage), DestinationStyle.Modal.INSTANCE, false, false, false, false, null, false, null, 508, null);
            Intrinsics.checkNotNullParameter(wonType, "wonType");
            Intrinsics.checkNotNullParameter(wonImage, "wonImage");
            Intrinsics.checkNotNullParameter(lostImage, "lostImage");
        }
    }

    public static final class MapDestination extends Destination {
        public MapDestination() {
            // Mask 510, so the style is Standard and the flags take their defaults.
            super(new MapContent(), null, false, false, false, false, null, false, null, 510, null);
        }
    }

    public static final class RewardDestination extends Destination {
        /**
         * str is not null-checked, so RewardContent may receive null for it. reward is required.
         */
        public RewardDestination(GameReward reward, String str) {
            super(new RewardContent(reward, str), DestinationStyle.Modal.INSTANCE, false, false, false, false, null, false, null, 508, null);
            Intrinsics.checkNotNullParameter(reward, "reward");
        }
    }

    public static final class GenderDestination extends Destination {
        public GenderDestination() {
            // Mask 494 clears bit 16, so the true overlay flag is kept. Bit 2 is still set, so the
            // null style becomes Standard, which makes this the only overlay destination here that
            // is not Root.
            super(new GenderFragment(), null, false, false, true, false, null, false, null, 494, null);
        }
    }

    public static final class EmptyDestination extends Destination {
        public EmptyDestination() {
            // Neither a controller nor any data, with every base field at its default.
            super(null, null, false, false, false, false, null, false, null, 511, null);
        }
    }

    public static final class HomeDestination extends Destination {
        public HomeDestination() {
            // Mask 492 clears bits 1, 2 and 16, keeping the controller, the Root style and overlay
            // set to true. All other flags take their defaults.
            super(new HomeContent(), DestinationStyle.Root.INSTANCE, false, false, true, false, null, false, null, 492, null);
        }
    }

    public static final class OnboardingDestination extends Destination {
        public OnboardingDestination() {
            // Same 492 mask as HomeDestination: Root style with overlay on.
            super(new OnboardingFragment(), DestinationStyle.Root.INSTANCE, false, false, true, false, null, false, null, 492, null);
        }
    }

    public static final class SearchDestination extends Destination {
        public SearchDestination() {
            // Shown with the Detail style kept by mask 508.
            super(new SearchContent(), DestinationStyle.Detail.INSTANCE, false, false, false, false, null, false, null, 508, null);
        }
    }

    public static final class LockedLanguageDestination extends Destination {
        public LockedLanguageDestination() {
            // The Sized style is kept because mask 508 leaves bit 2 clear.
            super(new LockedLanguageDialogFragment(), new DestinationStyle.Sized(0, 0, 3, null), false, false, false, false, null, false, null, 508, null);
        }
    }

    public static final class LoginPhoneDestination extends Destination {
        /**
         * This field shadows the base dimmed field. The base field stays false here because mask
         * 510 leaves bit 32 set.
         */
        private final boolean dimmed;

        /**
         * dimmed is not handed to the base constructor. It is kept locally and only surfaces through
         * isDimmed.
         */
        public LoginPhoneDestination(LoginPhoneContent.Type type, boolean dimmed) {
            super(new LoginPhoneContent(type), null, false, false, false, false, null, false, null, 510, null);
            Intrinsics.checkNotNullParameter(type, "type");
            this.dimmed = dimmed;
        }

        @Override
        public boolean isDimmed() {
            return this.dimmed;
        }

        public LoginPhoneDestination(LoginPhoneContent.Type type, boolean dimmed, int i, DefaultConstructorMarker defaultArgs) {
            // Bit 2 defaults dimmed to false. type has no bit and is always required.
            this(type, (i & 2) != 0 ? false : dimmed);
        }
    }

    public static final class AppReviewDestination extends Destination {
        public AppReviewDestination() {
            // Uses the same Sized style and mask as LockedLanguageDestination, with
            // AppReviewContent as the controller.
            super(new AppReviewContent(), new DestinationStyle.Sized(0, 0, 3, null), false, false, false, false, null, false, null, 508, null);
        }
    }

    public static final class LoginVerifyDestination extends Destination {
        public LoginVerifyDestination(LoginPhoneContent.Type type, String number) {
            // The arguments reach LoginVerifyContent in reverse order, with number before type.
            // Both are checked as non-null afterwards.
            super(new LoginVerifyContent(number, type), null, false, false, false, false, null, false, null, 510, null);
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(number, "number");
        }
    }

    public static final class ManualCardDestination extends Destination {
        public ManualCardDestination(boolean scanned) {
            // scanned is passed straight to ManualCardFragment. The Detail style is kept by mask
            // 508.
            super(new ManualCardFragment(scanned), DestinationStyle.Detail.INSTANCE, false, false, false, false, null, false, null, 508, null);
        }
    }

    public static final class PlaceSearchDestination extends Destination {
        private final String googlePlaceId;
        private final String query;

        /**
         * A data-only destination. Mask 511 gives no controller, and both strings must be
         * non-null.
         */
        public PlaceSearchDestination(String query, String googlePlaceId) {
            super(null, null, false, false, false, false, null, false, null, 511, null);
            Intrinsics.checkNotNullParameter(query, "query");
            Intrinsics.checkNotNullParameter(googlePlaceId, "googlePlaceId");
            this.query = query;
            this.googlePlaceId = googlePlaceId;
        }

        public final String getGooglePlaceId() {
            return this.googlePlaceId;
        }

        public final String getQuery() {
            return this.query;
        }
    }

    public static final class StoreSearchDestination extends Destination {
        public StoreSearchDestination() {
            // Unlike PlaceSearchDestination, this one has a controller, PlaceSearchContent, and
            // keeps the Search style through mask 508.
            super(new PlaceSearchContent(), DestinationStyle.Search.INSTANCE, false, false, false, false, null, false, null, 508, null);
        }
    }

    public static final class OnboardingStepsDestination extends Destination {
        public OnboardingStepsDestination() {
            // Mask 510 gives the Standard style.
            super(new OnboardingStepsContent(), null, false, false, false, false, null, false, null, 510, null);
        }
    }

    public static final class TermsDestination extends Destination {
        public TermsDestination() {
            // Mask 510 gives the Standard style and default flags.
            super(new TermsContent(), null, false, false, false, false, null, false, null, 510, null);
        }
    }

    public static final class NewsDestination extends Destination {
        public NewsDestination(NewsPretty newsPretty) {
            // Standard is passed explicitly with mask 508, which gives the same style that mask
            // 510 would have supplied.
            super(new NewsDetailFragment(newsPretty), DestinationStyle.Standard.INSTANCE, false, false, false, false, null, false, null, 508, null);
            Intrinsics.checkNotNullParameter(newsPretty, "newsPretty");
        }
    }

    public static final class NumberDestination extends Destination {
        private final String number;

        /**
         * Carries only the number string, which must be non-null. Mask 511 gives no controller.
         */
        public NumberDestination(String number) {
            super(null, null, false, false, false, false, null, false, null, 511, null);
            Intrinsics.checkNotNullParameter(number, "number");
            this.number = number;
        }

        public final String getNumber() {
            return this.number;
        }
    }

    public static final class ProfileLinkDestination extends Destination {
        public ProfileLinkDestination(DeeplinkType.Profile profile, int i, DefaultConstructorMarker defaultArgs) {
            // Bit 1 defaults profile to null. The main constructor does no null check, so
            // ProfileLinkContent may receive null.
            this((i & 1) != 0 ? null : profile);
        }

        public ProfileLinkDestination(DeeplinkType.Profile profile) {
            super(new ProfileLinkContent(profile), null, false, false, false, false, null, false, null, 510, null);
        }
    }

    public static final class GameTimeDestination extends Destination {
        public GameTimeDestination(GamePretty game) {
            // Mask 510, with the game required as non-null.
            super(new GameTimeContent(game), null, false, false, false, false, null, false, null, 510, null);
            Intrinsics.checkNotNullParameter(game, "game");
        }
    }

    public static final class UserDestination extends Destination {
        public UserDestination(UserPretty userPretty, boolean z, int i, DefaultConstructorMarker defaultArgs) {
            // Bit 2 defaults z to true, which selects the Standard style in the main constructor.
            this(userPretty, (i & 2) != 0 ? true : z);
        }

        public UserDestination(UserPretty userPretty, boolean z) {
            // z picks the style: true gives Standard and false gives Root, and mask 508 keeps
            // whichever was chosen. userPretty is not null-checked.
            super(new UserContent(userPretty), z ? DestinationStyle.Standard.INSTANCE : DestinationStyle.Root.INSTANCE, false, false, false, false, null, false, null, 508, null);
        }
    }

    public static final class ControllerSheetDestination extends Destination {
        public ControllerSheetDestination(Controller targetController) {
            // Wraps another controller inside ControllerSheetContent and shows it as a Modal. The
            // wrapped controller must be non-null.
            super(new ControllerSheetContent(targetController), DestinationStyle.Modal.INSTANCE, false, false, false, false, null, false, null, 508, null);
            Intrinsics.checkNotNullParameter(targetController, "targetController");
        }
    }

    public static final class ChatDestination extends Destination {
        public ChatDestination() {
            // A Modal destination with no arguments.
            super(new ChatContent(), DestinationStyle.Modal.INSTANCE, false, false, false, false, null, false, null, 508, null);
        }
    }

    public static final class GameDetailDestination extends Destination {
        public GameDetailDestination(GamePretty game) {
            // Mask 510, so the style is Standard.
            super(new GameDetailContent(game), null, false, false, false, false, null, false, null, 510, null);
            Intrinsics.checkNotNullParameter(game, "game");
        }
    }

    public static final class QrGameDestination extends Destination {
        public QrGameDestination(StartQrGameResponse startQrGameResponse) {
            // The scanner fragment receives the start response, which must be non-null.
            super(new QrScannerFragment(startQrGameResponse), null, false, false, false, false, null, false, null, 510, null);
            Intrinsics.checkNotNullParameter(startQrGameResponse, "startQrGameResponse");
        }
    }

    public static final class ReceiptIdDestination extends Destination {
        public ReceiptIdDestination(String receiptId) {
            // receiptId must be non-null and is passed to ReceiptIdContent.
            super(new ReceiptIdContent(receiptId), null, false, false, false, false, null, false, null, 510, null);
            Intrinsics.checkNotNullParameter(receiptId, "receiptId");
        }
    }

    public static final class GameStartDestination extends Destination {
        public GameStartDestination(GamePretty game) {
            // Same shape as GameDetailDestination, with GameStartContent.
            super(new GameStartContent(game), null, false, false, false, false, null, false, null, 510, null);
            Intrinsics.checkNotNullParameter(game, "game");
        }
    }

    public static final class ShareDestination extends Destination {
        public ShareDestination() {
            // The Custom style holds two Conductor FadeChangeHandler instances. Each is built with
            // removesFromViewOnPush set to false, so the view beneath stays in place when this one
            // is pushed.
            super(new ShareContent(), new DestinationStyle.Custom(new FadeChangeHandler(false), new FadeChangeHandler(false)), false, false, false, false, null, false, null, 508, null);
        }
    }

    public static final class SignupPhoneDestination extends Destination {
        /**
         * Shadows the base dimmed field, which stays false because mask 510 leaves bit 32 set.
         */
        private final boolean dimmed;

        public SignupPhoneDestination(SignupPhoneContent.Type type, boolean dimmed) {
            super(new SignupPhoneContent(type), null, false, false, false, false, null, false, null, 510, null);
            Intrinsics.checkNotNullParameter(type, "type");
            // This mirrors LoginPhoneDestination: the flag is kept here and exposed only through
            // isDimmed.
            this.dimmed = dimmed;
        }

        @Override
        public boolean isDimmed() {
            return this.dimmed;
        }

        public SignupPhoneDestination(SignupPhoneContent.Type type, boolean dimmed, int i, DefaultConstructorMarker defaultArgs) {
            // Bit 2 defaults dimmed to false. type is always required.
            this(type, (i & 2) != 0 ? false : dimmed);
        }
    }

    public static final class SignupVerifyDestination extends Destination {
        public SignupVerifyDestination(String number, Date date) {
            // number is required. date is not null-checked and may be null.
            super(new SignupVerifyFragment(number, date), null, false, false, false, false, null, false, null, 510, null);
            Intrinsics.checkNotNullParameter(number, "number");
        }
    }

    public static final class PrefsHomeDestination extends Destination {
        public PrefsHomeDestination() {
            // The content is chosen once, when this object is built: OnboardingFragment while
            // PrefsManager reports a first run, otherwise HomeContent. A later change to that
            // preference does not affect an existing instance.
            super(PrefsManager.INSTANCE.isFirstTime() ? new OnboardingFragment() : new HomeContent(), DestinationStyle.Root.INSTANCE, false, false, true, false, null, false, null, 492, null);
        }
    }

    public static final class StoreDetailDestination extends Destination {
        public StoreDetailDestination(StoresResponse store) {
            // Shown with the Store style kept by mask 508, and the store must be non-null.
            super(new StoreDetailContent(store), DestinationStyle.Store.INSTANCE, false, false, false, false, null, false, null, 508, null);
            Intrinsics.checkNotNullParameter(store, "store");
        }
    }

    public static final class FavoriteStoresDestination extends Destination {
        public FavoriteStoresDestination() {
            // Mask 510, so the style is Standard.
            super(new FavoriteStoresContent(), null, false, false, false, false, null, false, null, 510, null);
        }
    }

    public static final class WelviNorDestination extends Destination {
        public WelviNorDestination(GamePretty game, WelviNorOverviewContent targetController, WelviNorState welviNorState, Integer num) {
            // The overview controller is handed to the content ahead of game. num is the only
            // argument left unchecked, so it may be null.
            super(new WelviNorContent(targetController, game, welviNorState, num), null, false, false, false, false, null, false, null, 510, null);
            Intrinsics.checkNotNullParameter(game, "game");
            Intrinsics.checkNotNullParameter(targetController, "targetController");
            Intrinsics.checkNotNullParameter(welviNorState, "welviNorState");
        }
    }

    public static final class WelviNorOverviewDestination extends Destination {
        public WelviNorOverviewDestination(GamePretty game) {
            // Mask 510, with the game required as non-null.
            super(new WelviNorOverviewContent(game), null, false, false, false, false, null, false, null, 510, null);
            Intrinsics.checkNotNullParameter(game, "game");
        }
    }

    public static final class RoutingDestination extends Destination {
        private final RoutingTarget target;

        /**
         * A data-only destination. Mask 511 gives no controller, and the routing target is read
         * through getTarget.
         */
        public RoutingDestination(RoutingTarget target) {
            super(null, null, false, false, false, false, null, false, null, 511, null);
            Intrinsics.checkNotNullParameter(target, "target");
            this.target = target;
        }

        public final RoutingTarget getTarget() {
            return this.target;
        }
    }

    public static final class LoginDestination extends Destination {
        public LoginDestination() {
            // A Modal destination with no arguments.
            super(new LoginContent(), DestinationStyle.Modal.INSTANCE, false, false, false, false, null, false, null, 508, null);
        }
    }

    public static final class WonDialogDestination extends Destination {
        public WonDialogDestination(WonDialogData wonDialogViewData) {
            // This uses the same Sized style as LockedLanguageDestination and AppReviewDestination,
            // and it is kept because bit 2 is clear.
            super(new WonDialogContent(wonDialogViewData), new DestinationStyle.Sized(0, 0, 3, null), false, false, false, false, null, false, null, 508, null);
            Intrinsics.checkNotNullParameter(wonDialogViewData, "wonDialogViewData");
        }
    }

    public static final class Under18DeleteDestination extends Destination {
        public Under18DeleteDestination() {
            // A Modal destination with no arguments.
            super(new Under18DeleteDialog(), DestinationStyle.Modal.INSTANCE, false, false, false, false, null, false, null, 508, null);
        }
    }

    public static final class VoucherDestination extends Destination {
        /**
         * The voucher this data-only destination carries. It is checked as non-null in the
         * constructor and is the only state beyond the default base fields.
         */
        private final VoucherPretty voucher;

        public VoucherDestination(VoucherPretty voucher) {
            super(null, null, false, false, false, false, null, false, null, 511, null);
            Intrinsics.checkNotNullParameter(voucher, "voucher");
            this.voucher = voucher;
        }

        public final VoucherPretty getVoucher() {
            return this.voucher;
        }
    }

    /**
     * str is never null-checked, so TextContent may receive null, which the defaults overload
     * produces when bit 1 is set.
     */
    public static final class TextDestination extends Destination {
        public TextDestination(String str, boolean dimmed) {
            // 478 is 510 with bit 32 cleared, so dimmed is passed on as the dimmed flag. The style is Standard,
            // showBack and animated are true, and overlay is false.
            super(new TextContent(str), null, false, false, false, dimmed, null, false, null, 478, null);
        }

        public TextDestination(String str, boolean dimmed, int i, DefaultConstructorMarker defaultArgs) {
            // Both arguments are optional: bit 1 sets str to null and bit 2 sets dimmed to false,
            // giving a non-dimmed destination.
            this((i & 1) != 0 ? null : str, (i & 2) != 0 ? false : dimmed);
        }
    }

    public static final class GameInfoDestination extends Destination {
        public GameInfoDestination(GamePretty game) {
            super(new GameInfoContent(game), null, false, false, false, false, null, false, null, 510, null);
            Intrinsics.checkNotNullParameter(game, "game");
        }
    }

    public static final class GameFlagDestination extends Destination {
        public GameFlagDestination(GamePretty game, boolean z) {
            super(new GameFlagContent(game, z), null, false, false, false, false, null, false, null, 510, null);
            Intrinsics.checkNotNullParameter(game, "game");
        }
    }

    public static final class GameRulesDestination extends Destination {
        public GameRulesDestination(GamePretty game) {
            super(new GameRulesContent(game), null, false, false, false, false, null, false, null, 510, null);
            Intrinsics.checkNotNullParameter(game, "game");
        }
    }

    public static final class ControllerDestination extends Destination {
        public ControllerDestination(Controller targetController) {
            // Like ControllerSheetDestination, but it wraps the controller in ControllerContent.
            // It is still shown as a Modal.
            super(new ControllerContent(targetController), DestinationStyle.Modal.INSTANCE, false, false, false, false, null, false, null, 508, null);
            Intrinsics.checkNotNullParameter(targetController, "targetController");
        }
    }

    public static final class AfterProfileDeleted extends Destination {
        public AfterProfileDeleted() {
            // After the deleted-profile notice the app starts over at onboarding, as a new root.
            super(new OnboardingFragment(), DestinationStyle.Root.INSTANCE, false, false, true, false, null, false, null, 492, null);
        }
    }
}
