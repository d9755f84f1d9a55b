/*
 * Describes analytics events as three fixed strings (category, action and label), where each
 * subclass picks the category and action and builds the label from its single argument or leaves
 * it empty. Events without an argument are single shared instances with private constructors, so
 * they compare by identity. The others compare, hash and print by their argument alone. Events
 * reach AnalyticsTracker through AnalyticsExtensionsKt.trackEvent, which reads the three getters.
 */
package dk.daldevia.normal.managers;

/**
 * Base for the events below; the three fields are set once in the constructor and read through
 * final getters that subclasses cannot override.
 */
public abstract class AnalyticsEvent {
    private final String category;
    private final String action;
    private final String label;

    public AnalyticsEvent(String category, String action, String label) {
        this.category = category;
        this.action = action;
        this.label = label;
    }

    public final String getAction() {
        return this.action;
    }

    public final String getCategory() {
        return this.category;
    }

    public final String getLabel() {
        return this.label;
    }

    /**
     * The news title becomes the label unchanged, so NewsLinkOpened("Sale") reports News /
     * Link_opened / Sale.
     */
    public static final class NewsLinkOpened extends AnalyticsEvent {
        private final String newsTitle;

        public NewsLinkOpened(String newsTitle) {
            super("News", "Link_opened", newsTitle);
            this.newsTitle = newsTitle;
        }

        /**
         * Equality rests on the title alone, and areEqual accepts a null title on either side; the
         * instanceof check keeps this apart from a PlayGame with the same title.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof NewsLinkOpened)) {
                return false;
            } else {
                NewsLinkOpened that = (NewsLinkOpened) other;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.newsTitle, that.newsTitle)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        /**
         * Calls hashCode on the title directly, so a null title throws NullPointerException here
         * even though equals accepts it; equal events hash alike because both use only the title.
         */
        public int hashCode() {
            return this.newsTitle.hashCode();
        }

        public String toString() {
            return "NewsLinkOpened(newsTitle=" + this.newsTitle + ")";
        }
    }

    /**
     * Takes no argument, so one INSTANCE with an empty label stands for every phone sign-up, and
     * equality is identity because equals is not overridden.
     */
    public static final class SignUpWithPhoneNumber extends AnalyticsEvent {

        public static final AnalyticsEvent.SignUpWithPhoneNumber INSTANCE = new AnalyticsEvent.SignUpWithPhoneNumber();

        private SignUpWithPhoneNumber() {
            super(
                    "Sign_up",
                    "Sign_up_with_phone_number",
                    ""
            );
        }
    }

    /**
     * Built the same way as the phone sign-up event and differs only in the action string.
     */
    public static final class SignUpWithPaymentCard extends AnalyticsEvent {

        public static final SignUpWithPaymentCard INSTANCE = new SignUpWithPaymentCard();

        private SignUpWithPaymentCard() {
            super(
                    "Sign_up",
                    "Sign_up_with_payment_card",
                    ""
            );
        }
    }

    /**
     * The Games events share one category and use the game title as the label, so only the action
     * tells them apart: PlayGame("Chess") reports Games / Play_game / Chess.
     */
    public static final class PlayGame extends AnalyticsEvent {
        private final String gameTitle;

        public PlayGame(String gameTitle) {
            super("Games", "Play_game", gameTitle);

            this.gameTitle = gameTitle;
        }


        /**
         * Compares titles only; StartGame("Chess") is not equal to PlayGame("Chess") because the
         * instanceof check fails first.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PlayGame)) {
                return false;
            } else {
                PlayGame that = (PlayGame) other;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.gameTitle, that.gameTitle)) {
                    return false;
                } else {
                    return true;
                }
            }
        }


        /**
         * Requires a non-null title, since hashCode is called on it directly.
         */
        public int hashCode() {
            return this.gameTitle.hashCode();
        }


        /**
         * Prints only the game title, e.g. PlayGame(gameTitle=Chess), and leaves out category and
         * action.
         */
        public String toString() {
            return "PlayGame(gameTitle=" + this.gameTitle + ")";
        }
    }

    /**
     * GameGoToPaymentCard("Chess") reports Games / Go_to_payment_card / Chess.
     */
    public static final class GameGoToPaymentCard extends AnalyticsEvent {
        private final String gameTitle;

        public GameGoToPaymentCard(String gameTitle) {
            super("Games", "Go_to_payment_card", gameTitle);

            this.gameTitle = gameTitle;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof GameGoToPaymentCard)) {
                return false;
            } else {
                GameGoToPaymentCard that = (GameGoToPaymentCard) other;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.gameTitle, that.gameTitle)) {
                    return false;
                } else {
                    return true;
                }
            }
        }


        public int hashCode() {
            return this.gameTitle.hashCode();
        }


        public String toString() {
            return "GameGoToPaymentCard(gameTitle=" + this.gameTitle + ")";
        }
    }

    /**
     * StartGame("Chess") reports Games / Start_game / Chess.
     */
    public static final class StartGame extends AnalyticsEvent {
        private final String gameTitle;


        public StartGame(String gameTitle) {
            super("Games", "Start_game", gameTitle);
            this.gameTitle = gameTitle;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof StartGame)) {
                return false;
            } else {
                StartGame that = (StartGame) other;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.gameTitle, that.gameTitle)) {
                    return false;
                } else {
                    return true;
                }
            }
        }


        public int hashCode() {
            return this.gameTitle.hashCode();
        }


        public String toString() {
            return "StartGame(gameTitle=" + this.gameTitle + ")";
        }
    }

    /**
     * Its action holds a space where the other actions use underscores, so a step that swaps
     * spaces for underscores, as AnalyticsTracker.trackEvent does, turns it into Finished_game.
     */
    public static final class FinishedGame extends AnalyticsEvent {
        private final String gameTitle;

        public FinishedGame(String gameTitle) {
            super("Games", "Finished game", gameTitle);
            this.gameTitle = gameTitle;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof FinishedGame)) {
                return false;
            } else {
                FinishedGame that = (FinishedGame) other;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.gameTitle, that.gameTitle)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public int hashCode() {
            return this.gameTitle.hashCode();
        }

        public String toString() {
            return "FinishedGame(gameTitle=" + this.gameTitle + ")";
        }
    }

    /**
     * The count arrives as a string and becomes the label with a suffix: PaymentCardAdd("2")
     * reports Payment_card / Add_payment_card / 2_payment_cards, and a null count yields
     * null_payment_cards through string concatenation.
     */
    public static final class PaymentCardAdd extends AnalyticsEvent {
        private final String numberOfCards;

        public PaymentCardAdd(String numberOfCards) {
            super(
                    "Payment_card",
                    "Add_payment_card",
                    numberOfCards + "_payment_cards"
            );
            // The raw count is kept separately, so equality and hashing use "2" and not the
            // suffixed label.
            this.numberOfCards = numberOfCards;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PaymentCardAdd)) {
                return false;
            } else {
                PaymentCardAdd that = (PaymentCardAdd) other;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.numberOfCards, that.numberOfCards)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public int hashCode() {
            return this.numberOfCards.hashCode();
        }

        public String toString() {
            return "PaymentCardAdd(numberOfCards=" + this.numberOfCards + ")";
        }
    }

    /**
     * Built like PaymentCardAdd but with the Remove_payment_card action; PaymentCardRemove("0")
     * gets the label 0_payment_cards.
     */
    public static final class PaymentCardRemove extends AnalyticsEvent {
        private final String numberOfCards;

        public PaymentCardRemove(String numberOfCards) {
            super(
                    "Payment_card",
                    "Remove_payment_card",
                    numberOfCards + "_payment_cards"
            );
            this.numberOfCards = numberOfCards;
        }

        /**
         * PaymentCardRemove("1") and PaymentCardAdd("1") have the same label but are unequal,
         * because the class check differs.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PaymentCardRemove)) {
                return false;
            } else {
                PaymentCardRemove that = (PaymentCardRemove) other;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.numberOfCards, that.numberOfCards)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public int hashCode() {
            return this.numberOfCards.hashCode();
        }

        public String toString() {
            return "PaymentCardRemove(numberOfCards=" + this.numberOfCards + ")";
        }
    }


    /**
     * The voucher title becomes the label unchanged, under the Vouchers category and Use_voucher
     * action.
     */
    public static final class VouchersUseVouchers extends AnalyticsEvent {
        private final String voucherTitle;


        public VouchersUseVouchers(String voucherTitle) {
            super("Vouchers", "Use_voucher", voucherTitle);
            this.voucherTitle = voucherTitle;
        }

        /**
         * True exactly when the other object is also this type and has an equal voucher title,
         * including when both titles are null.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof VouchersUseVouchers)) {
                return false;
            } else {
                VouchersUseVouchers that = (VouchersUseVouchers) other;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.voucherTitle, that.voucherTitle)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public int hashCode() {
            return this.voucherTitle.hashCode();
        }

        public String toString() {
            return "VouchersUseVouchers(voucherTitle=" + this.voucherTitle + ")";
        }
    }
}
