/*
 * Drives the profile screens of a signed-in user and checks both what they show and what reaches
 * the server. openOverview signs in, sets the name through the REST service, starts the app and
 * taps the profile button. openInformation goes one step further into the user-information screen.
 * server() reads the state app.server() keeps for PHONE, so assertions on it see only what the
 * screens sent for that user. Two tests also sign in other numbers: one to claim an e-mail first,
 * one whose country is locked.
 */
package profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import app.birthday.DeletedProfileFragment;
import app.network.ApiClient;
import app.onboarding.OnboardingFragment;
import app.store.overview.FavoriteStoresContent;
import app.ui.lockedlanguage.LockedLanguageDialogFragment;
import com.google.gson.JsonObject;
import creditcard.CreditCardContent;
import dialog.DeleteDialogFragment;
import dk.daldevia.normal.MainActivity;
import dk.daldevia.normal.R;
import dk.daldevia.normal.RunningApp;
import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.UpdateUserRequest;
import languagepicker.AppRestartContent;
import languageselect.LanguageSelect;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import profile.edit.UserContent;
import profilelink.ProfileLinkContent;
import terms.TermsContent;

/** The profile as a signed-in user reaches it from home (ProfileDestination) and uses it. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private static final String PHONE = "+4520000001";

    @Rule
    public final RunningApp app = new RunningApp();

    private void openOverview(String phone) {
        app.signIn(phone);
        // Only the first field, the name, is set, and every other field is null. It is set before
        // start, so the overview has a name to show when it loads.
        ApiClient.INSTANCE.getRestService().updateUser(PrefsManager.INSTANCE.getAuthToken(), new UpdateUserRequest("Anna", null, null, null, null, null, null, null)).blockingFirst();
        app.start();
        app.tap(R.id.homeProfileButton);
        app.waitForScreen(ProfileContent.class);
    }

    private UserContent openInformation(String phone) {
        openOverview(phone);
        // The name is waited for before the tap, so the overview has loaded its data.
        assertTrue(app.showsSoon("Anna"));
        app.tap(R.id.profileMenuInformation);
        UserContent screen = app.waitForScreen(UserContent.class);
        assertTrue(app.showsSoon(phone));
        return screen;
    }

    private JsonObject server() {
        // Keyed on PHONE only. The locked-country test, which opens another number, never calls
        // it.
        return app.server().userState(PHONE);
    }

    /**
     * setText fires the field's text watchers just as typing would, without key events.
     */
    private void type(int id, String text) {
        ((EditText) app.activity().findViewById(id)).setText(text);
    }

    private void back() {
        // idle() follows the back press so that the pop settles before the next tap.
        app.activity().onBackPressed();
        RunningApp.idle();
    }

    @Test
    public void overviewShowsTheUserAndLeadsToEachRow() {
        openOverview(PHONE);
        assertTrue(app.showsSoon("Anna"));
        assertTrue(app.shows("1.0"));
        app.assertReadable();
        app.tap(R.id.profileFavoriteStore);
        app.waitForScreen(FavoriteStoresContent.class);
        back();
        app.tap(R.id.profileMenuCreditCard);
        app.waitForScreen(CreditCardContent.class);
        back();
        app.tap(R.id.profileMenuTerms);
        app.waitForScreen(TermsContent.class);
        assertTrue(app.showsSoon("E-mail terms"));
        app.assertReadable();
        // Accepting the terms here returns to the profile overview.
        app.tap("Accept");
        app.waitForScreen(ProfileContent.class);
        app.tap(R.id.profileMenuInformation);
        app.waitForScreen(UserContent.class);
        assertTrue(app.showsSoon(PHONE));
        app.assertReadable();
    }

    @Test
    public void logOutTellsTheServerAndEndsAtOnboarding() {
        openOverview(PHONE);
        app.tap(R.id.profileLogoutButton);
        app.waitForScreen(OnboardingFragment.class);
        // The server records one logout, and the stored token becomes the empty string.
        assertEquals(1, server().get("logouts").getAsInt());
        assertEquals("", PrefsManager.INSTANCE.getAuthToken());
    }

    @Test
    public void profileLinkOpensTheNamedPageOverTheOverview() {
        app.signIn(PHONE);
        app.start();
        // The "myprofile" deeplink opens the information screen above the profile link screen,
        // which back then reveals.
        app.startMain(new Intent(app.activity(), MainActivity.class).putExtra("deeplink", "myprofile"));
        app.waitForScreen(UserContent.class);
        assertTrue(app.showsSoon(PHONE));
        back();
        app.waitForScreen(ProfileLinkContent.class);
    }

    @Test
    public void nameIsSentAfterTheTypingPause() {
        openInformation(PHONE);
        type(R.id.profileInfoNameInput, "Bo");
        // The name is sent after a pause in typing, so the server value is waited for.
        RunningApp.waitFor(() -> server().get("name").getAsString().equals("Bo"));
        assertEquals("Bo", server().get("name").getAsString());
    }

    @Test
    public void validEmailAskForTheTermsAndIsSentWithTheConsent() {
        openInformation(PHONE);
        type(R.id.profileInfoEmailInput, "anna@example.com");
        // A valid address goes to the terms screen first, and nothing is sent until the terms are
        // accepted.
        app.waitForScreen(TermsContent.class);
        app.tap("Accept");
        RunningApp.waitFor(() -> server().has("email"));
        assertEquals("anna@example.com", server().get("email").getAsString());
        // Accepting the terms sends the marketing consent as true along with the address.
        assertTrue(server().get("getMarketing").getAsBoolean());
        app.waitForScreen(UserContent.class);
    }

    @Test
    public void declinedTermsClearTheEmailAndSendNothing() {
        openInformation(PHONE);
        type(R.id.profileInfoEmailInput, "anna@example.com");
        app.waitForScreen(TermsContent.class);
        app.tap("Cancel");
        app.waitForScreen(UserContent.class);
        // The input is cleared after the terms screen closes, so its length is waited on.
        RunningApp.waitFor(() -> ((EditText) app.activity().findViewById(R.id.profileInfoEmailInput)).length() == 0);
        assertEquals("", ((EditText) app.activity().findViewById(R.id.profileInfoEmailInput)).getText().toString());
        // No email key on the server means the declined address was never sent.
        assertFalse(server().has("email"));
    }

    @Test
    public void invalidEmailShowsTheErrorAndStays() {
        openInformation(PHONE);
        // Without an "@" the address fails validation, so the error shows and no terms screen
        // opens.
        type(R.id.profileInfoEmailInput, "anna.example");
        assertTrue(app.showsSoon("The e-mail address is not valid"));
        assertTrue(app.top() instanceof UserContent);
    }

    @Test
    public void phoneChangeShowsItsMessage() {
        openInformation(PHONE);
        app.tap(R.id.profileInfoPhoneButton);
        assertTrue(app.showsSoon("Change phone number"));
    }

    @Test
    public void emailInUseShowsTheAppTextAndClearsTheInput() {
        app.signIn("+4520000002");
        // A second user claims the address first, with only the fourth field, the e-mail, set.
        // PHONE's later send then meets an address already in use.
        ApiClient.INSTANCE.getRestService().updateUser(PrefsManager.INSTANCE.getAuthToken(), new UpdateUserRequest(null, null, null, "anna@example.com", null, null, null, null)).blockingFirst();
        openInformation(PHONE);
        type(R.id.profileInfoEmailInput, "anna@example.com");
        app.waitForScreen(TermsContent.class);
        app.tap("Accept");
        assertTrue(app.showsSoon("This e-mail address is already in use."));
        // The rejected address is cleared from the input, and the server keeps no email for PHONE.
        assertEquals("", ((EditText) app.activity().findViewById(R.id.profileInfoEmailInput)).getText().toString());
        assertFalse(server().has("email"));
    }

    @Test
    public void genderAndBirthdayAreSent() {
        openInformation(PHONE);
        app.tap(R.id.profileInfoGenderButton);
        // The first row of the latest alert dialog's list is the option stored as "female".
        RunningApp.tap(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getListView().getChildAt(0));
        RunningApp.waitFor(() -> server().has("gender"));
        assertEquals("female", server().get("gender").getAsString());
        assertTrue(app.shows("Female"));

        app.tap(R.id.profileInfoBirthdayButton);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 0 is January. The date reaches the server as the
        // midnight UTC text "1990-01-15T00:00:00.000Z".
        picker.updateDate(1990, 0, 15);
        RunningApp.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // The wait matches only the date prefix, and the assertion below then checks the full
        // timestamp.
        RunningApp.waitFor(() -> server().get("birthday").getAsString().startsWith("1990-01-15"));
        assertEquals("1990-01-15T00:00:00.000Z", server().get("birthday").getAsString());
    }

    @Test
    public void countryChangeRestartsIntoMyInformation() {
        openInformation(PHONE);
        app.tap(R.id.profileInfoCountryButton);
        assertTrue(app.showsSoon("Sverige"));
        // Picking another country goes through the language screen and then the restart screen.
        app.tap("Sverige");
        app.waitForScreen(LanguageSelect.class);
        app.tap("Change");
        app.waitForScreen(AppRestartContent.class);
        // The new country is already on the server before the restart is confirmed.
        assertEquals("se", server().get("country").getAsString());
        app.tap("Restart");
        Intent restart = shadowOf(app.activity()).getNextStartedActivity();
        // The restart intent carries RESTARTED as true and the language is already "se". Starting
        // main with that intent lands back in the information screen.
        assertTrue(restart.getBooleanExtra("RESTARTED", false));
        assertEquals("se", PrefsManager.INSTANCE.getLanguage());
        app.startMain(restart);
        app.waitForScreen(UserContent.class);
        assertTrue(app.showsSoon("Sverige"));
    }

    @Test
    public void lockedCountryShowsTheLockedDialog() {
        // This number gets the locked-country dialog instead of the country list.
        openInformation("+4520000099");
        app.tap(R.id.profileInfoCountryButton);
        app.waitForScreen(LockedLanguageDialogFragment.class);
        app.tap(R.id.lockedCountryDialogOkButton);
        app.waitForScreen(UserContent.class);
    }

    @Test
    public void deleteAccountEndsAtOnboarding() {
        openInformation(PHONE);
        app.tap(R.id.profileInfoDeleteButton);
        app.waitForScreen(DeleteDialogFragment.class);
        app.assertReadable();
        // Cancelling first shows the dialog closes without deleting anything.
        app.tap("Cancel");
        app.waitForScreen(UserContent.class);
        app.tap(R.id.profileInfoDeleteButton);
        app.tap("Delete");
        app.waitForScreen(DeletedProfileFragment.class);
        assertTrue(app.showsSoon("Profile deleted"));
        app.assertReadable();
        // server() returns null once the account is deleted, since the server holds no state for
        // PHONE.
        assertNull(server());
        app.tap(R.id.okButton);
        app.waitForScreen(OnboardingFragment.class);
    }
}
