/*
 * Tests model types directly, with no app start: deeplink identifier lookup, the Optional wrapper,
 * the fields GamePretty derives from a GameOverviewResponse together with its Parcel round trip,
 * and how UpdateUserRequest formats a birthday. Robolectric supplies the Android classes these
 * need, such as Parcel.
 */
package dk.daldevia.normal.model;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: no app start needed
public class ModelRulesTest {

    @Test
    public void deeplinkIdentifiersMapToTheirTypesAndOthersThrow() {
        // DeeplinkType is reached through its Kotlin companion object, and each type is a
        // singleton INSTANCE, so assertSame checks identity.
        DeeplinkType.Companion links = DeeplinkType.Companion;
        assertSame(DeeplinkType.Vouchers.INSTANCE, links.fromIdentifier("vouchers"));
        assertSame(DeeplinkType.Profile.Stores.INSTANCE, links.fromIdentifier("stores"));
        assertSame(DeeplinkType.Profile.CreditCard.INSTANCE, links.fromIdentifier("creditcard"));
        assertSame(DeeplinkType.NewsOverview.INSTANCE, links.fromIdentifier("news"));
        assertSame(DeeplinkType.GameOverview.INSTANCE, links.fromIdentifier("games"));
        assertSame(DeeplinkType.Profile.MyInformation.INSTANCE, links.fromIdentifier("myprofile"));
        // The lookup is case sensitive: "Vouchers" fails although "vouchers" maps. "profile" is
        // not an identifier, even though Profile is the parent of several types.
        for (String unknown : Arrays.asList("Vouchers", "profile")) {
            try {
                links.fromIdentifier(unknown);
                fail(unknown);
            } catch (IllegalArgumentException expected) {
                // The exception message is checked word for word, so any change to its wording
                // breaks this test.
                assertEquals("Identifier: " + unknown + " not found in DeeplinkType", expected.getMessage());
            }
        }
    }

    @Test
    public void optionalHoldsAnAbsentValue() {
        // A null value is held as it is and returned as null.
        assertNull(new Optional<String>(null).getValue());
        assertEquals("x", new Optional<>("x").getValue());
    }

    @Test
    public void gamePrettyTakesWholeMinutesAndTheKnownGameTypeAndSurvivesAParcel() {
        FrontPageImage image = new FrontPageImage("https://img.example/game.png", "");
        // The last argument, 119, gives one minute left, and 59 gives zero below. So the count is
        // divided by 60 and cut to whole minutes: 119 / 60 = 1 and 59 / 60 = 0.
        GamePretty scratch = new GamePretty(new GameOverviewResponse(7, "scratch", 3, 24, "Scratch", "Scratch to win", image, new Date(), true, 119L));
        assertEquals(1, scratch.getMinutesLeft());
        assertEquals(GameType.SCRATCH, scratch.getGameType());
        assertEquals("https://img.example/game.png", scratch.getImageUrl());
        // The two getters must agree. Both come from the boolean in the response.
        assertEquals(scratch.getCanPlay(), scratch.getActive());

        GamePretty unknown = new GamePretty(new GameOverviewResponse(8, "bingo", 4, 24, "Bingo", "", image, new Date(), false, 59L));
        assertEquals(0, unknown.getMinutesLeft());
        // An unknown game name such as "bingo" gives a null game type, not an exception.
        assertNull(unknown.getGameType());

        for (GamePretty game : Arrays.asList(scratch, unknown)) {
            Parcel parcel = Parcel.obtain();
            game.writeToParcel(parcel, 0);
            // The position must go back to 0 after writing, or createFromParcel would read from
            // the end of the data.
            parcel.setDataPosition(0);
            // assertEquals compares the two objects by value, so GamePretty's equality has to
            // cover every field that is written to the parcel.
            assertEquals(game, GamePretty.CREATOR.createFromParcel(parcel));
            parcel.recycle();
        }
    }

    @Test
    public void updateUserRequestSendsTheBirthdayAsADateAndKeepsAnniversaries() {
        Calendar birthday = Calendar.getInstance();
        // clear() removes the current time of day, so only the date that is set remains.
        birthday.clear();
        birthday.set(1990, Calendar.MAY, 7);
        UpdateUserAnniversaryRequest anniversary = new UpdateUserAnniversaryRequest("Wedding", "2015-06-20");
        UpdateUserRequest request = new UpdateUserRequest("Ann", birthday.getTime(), "female", null, true, Arrays.asList(anniversary), null);
        // Calendar months start at zero, so MAY is the fifth month and is sent as "05".
        assertEquals("1990-05-07", request.getBirthday());
        assertEquals(Arrays.asList(anniversary), request.getAnniversaries());
        assertNull(request.getCountry());
        // A null birthday stays null; it is not formatted.
        assertNull(new UpdateUserRequest(null, null, null, null, null, null, null).getBirthday());
    }
}
