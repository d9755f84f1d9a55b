/*
 * Closed set of deep-link destinations, each a single shared instance that can travel inside an
 * Android Parcel. Companion.fromIdentifier maps an identifier string to one of six destinations
 * and throws IllegalArgumentException for anything else. Profile groups three of them, so an
 * instanceof Profile check matches any profile destination. Each parcelable writes one placeholder
 * int, and its Creator reads that int back and returns the existing INSTANCE, so unparcelling
 * never makes a second object and == comparisons keep working.
 */
package dk.daldevia.normal.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DeeplinkType implements Parcelable {
    public static final Companion Companion = new Companion();

    /**
     * The marker is ignored; nested subclasses pass null to reach the private constructor below.
     */
    public DeeplinkType(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    private DeeplinkType() {
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Matching is exact and case-sensitive, so "News" or " news" throw; a null identifier
         * makes the string switch throw NullPointerException before any case is tested.
         */
        public final DeeplinkType fromIdentifier(String identifier) {
            switch (identifier) {
                case "vouchers":
                    return Vouchers.INSTANCE;
                case "stores":
                    return Profile.Stores.INSTANCE;
                case "creditcard":
                    return Profile.CreditCard.INSTANCE;
                case "news":
                    return NewsOverview.INSTANCE;
                case "games":
                    return GameOverview.INSTANCE;
                case "myprofile":
                    return Profile.MyInformation.INSTANCE;
                // Breaking instead of returning a default sends every unmatched identifier to the
                // throw below.
                default:
                    break;
            }
            throw new IllegalArgumentException("Identifier: " + identifier + " not found in DeeplinkType");
        }
    }

    public static final class NewsOverview extends DeeplinkType {
        public static final NewsOverview INSTANCE = new NewsOverview();
        /**
         * Android looks this field up by the name CREATOR to unparcel the type, so it must stay
         * public and static.
         */
        public static final Parcelable.Creator<NewsOverview> CREATOR = new Creator();

        private NewsOverview() {
            super(null);
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int i) {
            // The 1 carries no data, since every NewsOverview is the same INSTANCE;
            // createFromParcel must read exactly one int so the parcel position stays aligned for
            // the entries after it.
            parcel.writeInt(1);
        }

        public static final class Creator implements Parcelable.Creator<NewsOverview> {
            @Override // android.os.Parcelable.Creator
            public final NewsOverview createFromParcel(Parcel parcel) {
                // Reads and discards the placeholder, then returns the shared instance instead of
                // building a new object.
                parcel.readInt();
                return NewsOverview.INSTANCE;
            }

            @Override // android.os.Parcelable.Creator
            public final NewsOverview[] newArray(int i) {
                // Returns an array of nulls of the requested size, as the Creator contract
                // expects.
                return new NewsOverview[i];
            }
        }
    }

    public static final class GameOverview extends DeeplinkType {
        public static final GameOverview INSTANCE = new GameOverview();
        /**
         * Same parcel scheme as NewsOverview: one placeholder int out, one int read back, the
         * shared instance returned.
         */
        public static final Parcelable.Creator<GameOverview> CREATOR = new Creator();

        private GameOverview() {
            super(null);
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int i) {
            // Must stay paired with the single readInt in Creator below; writing more or fewer
            // values would shift later reads from the same parcel.
            parcel.writeInt(1);
        }

        public static final class Creator implements Parcelable.Creator<GameOverview> {
            @Override // android.os.Parcelable.Creator
            public final GameOverview createFromParcel(Parcel parcel) {
                // Discarding the value keeps the read count equal to the write count.
                parcel.readInt();
                return GameOverview.INSTANCE;
            }

            @Override // android.os.Parcelable.Creator
            public final GameOverview[] newArray(int i) {
                return new GameOverview[i];
            }
        }
    }

    public static final class Vouchers extends DeeplinkType {
        public static final Vouchers INSTANCE = new Vouchers();
        /**
         * Reached from fromIdentifier through "vouchers".
         */
        public static final Parcelable.Creator<Vouchers> CREATOR = new Creator();

        private Vouchers() {
            super(null);
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int i) {
            // The value carries no data; every Vouchers is the same INSTANCE.
            parcel.writeInt(1);
        }

        public static final class Creator implements Parcelable.Creator<Vouchers> {
            @Override // android.os.Parcelable.Creator
            public final Vouchers createFromParcel(Parcel parcel) {
                // The read is needed only to move past the placeholder written above.
                parcel.readInt();
                return Vouchers.INSTANCE;
            }

            @Override // android.os.Parcelable.Creator
            public final Vouchers[] newArray(int i) {
                return new Vouchers[i];
            }
        }
    }

    /**
     * Abstract grouping with no state or behaviour of its own; it only forwards null up to
     * DeeplinkType.
     */
    public static abstract class Profile extends DeeplinkType {
        /**
         * The marker is ignored; each profile subclass passes null here to reach the private
         * constructor.
         */
        public Profile(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Profile() {
            super(null);
        }

        public static final class Stores extends Profile {
            public static final Stores INSTANCE = new Stores();
            /**
             * Reached from fromIdentifier through "stores".
             */
            public static final Parcelable.Creator<Stores> CREATOR = new Creator();

            private Stores() {
                super(null);
            }

            @Override // android.os.Parcelable
            public int describeContents() {
                return 0;
            }

            @Override // android.os.Parcelable
            public void writeToParcel(Parcel parcel, int i) {
                // Same single placeholder int as the other destinations.
                parcel.writeInt(1);
            }

            public static final class Creator implements Parcelable.Creator<Stores> {
                @Override // android.os.Parcelable.Creator
                public final Stores createFromParcel(Parcel parcel) {
                    // Returns the shared Stores instance, keeping one object per destination after
                    // unparcelling.
                    parcel.readInt();
                    return Stores.INSTANCE;
                }

                @Override // android.os.Parcelable.Creator
                public final Stores[] newArray(int i) {
                    return new Stores[i];
                }
            }
        }

        public static final class CreditCard extends Profile {
            public static final CreditCard INSTANCE = new CreditCard();
            /**
             * Reached from fromIdentifier through "creditcard".
             */
            public static final Parcelable.Creator<CreditCard> CREATOR = new Creator();

            private CreditCard() {
                super(null);
            }

            @Override // android.os.Parcelable
            public int describeContents() {
                return 0;
            }

            @Override // android.os.Parcelable
            public void writeToParcel(Parcel parcel, int i) {
                // The placeholder must match the one readInt in Creator below.
                parcel.writeInt(1);
            }

            public static final class Creator implements Parcelable.Creator<CreditCard> {
                @Override // android.os.Parcelable.Creator
                public final CreditCard createFromParcel(Parcel parcel) {
                    // Discards the placeholder and returns the existing instance.
                    parcel.readInt();
                    return CreditCard.INSTANCE;
                }

                @Override // android.os.Parcelable.Creator
                public final CreditCard[] newArray(int i) {
                    return new CreditCard[i];
                }
            }
        }

        public static final class MyInformation extends Profile {
            public static final MyInformation INSTANCE = new MyInformation();
            /**
             * Reached from fromIdentifier through "myprofile".
             */
            public static final Parcelable.Creator<MyInformation> CREATOR = new Creator();

            private MyInformation() {
                super(null);
            }

            @Override // android.os.Parcelable
            public int describeContents() {
                return 0;
            }

            @Override // android.os.Parcelable
            public void writeToParcel(Parcel parcel, int i) {
                // The value carries no data; only the write and read counts have to agree.
                parcel.writeInt(1);
            }

            public static final class Creator implements Parcelable.Creator<MyInformation> {
                @Override // android.os.Parcelable.Creator
                public final MyInformation createFromParcel(Parcel parcel) {
                    // Reads past the placeholder, then hands back the shared MyInformation.
                    parcel.readInt();
                    return MyInformation.INSTANCE;
                }

                @Override // android.os.Parcelable.Creator
                public final MyInformation[] newArray(int i) {
                    return new MyInformation[i];
                }
            }
        }
    }
}
