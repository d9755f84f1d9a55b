/*
 * Drives the whole app through the RunningApp rule: each test starts the app, waits for screens by
 * their class and taps views, while app.server() supplies issued codes and the saved user state to
 * check against. The helpers look views up only in the screen on top, wait until a view is shown
 * before tapping it, type by setting text directly, pick dates through the latest DatePickerDialog
 * at May 1 of a given year, and tick the app's checkboxes through their inner box view. Messages
 * are awaited while the main looper's clock runs on. Tests cover the sign-up steps, refused input,
 * skipped steps, log-in, the home lock dialog, and the birthday page with its under-age deletion.
 */
package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.navigation.NavigationSink;
import app.navigation.destination.Destination;
import app.signup.SignupVerifyFragment;
import app.ui.under18delete.Under18DeleteDialog;
import app.birthday.DeletedProfileFragment;
import com.google.gson.JsonObject;
import creditcard.CreditCardContent;
import dk.daldevia.normal.R;
import dk.daldevia.normal.RunningApp;
import dk.daldevia.normal.managers.PrefsManager;
import faq.OnboardingStepsContent;
import gender.GenderFragment;
import home.HomeContent;
import java.time.Duration;
import java.util.Calendar;
import login.LoginContent;
import numbertype.LoginVerifyContent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import typepicker.LoginPhoneContent;
import typeselect.SignupPhoneContent;
import welcome.BirthdayRequiredContent;

/** The account flow from the onboarding: sign-up with its steps, log-in, the dialog, the birthday page. */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowTest {
    private static final String PHONE = "+4512345678";

    @Rule
    public final RunningApp app = new RunningApp();

    @Test
    public void signUpGoesThroughTheStepsToHome() {
        // On a fresh start, start() returns the onboarding screen.
        assertTrue(app.start() instanceof OnboardingFragment);
        app.assertReadable();
        click(R.id.introductionSignupButton);
        app.waitForScreen(SignupPhoneContent.class);
        // Only the local number is typed, yet the code is later read for PHONE, so the flow must
        // add the +45 prefix before it sends the number.
        fillSignup("12345678", 1990);
        app.assertReadable();
        click(R.id.signupPhoneInputButton);

        app.waitForScreen(SignupVerifyFragment.class);
        // The code the server issued to this phone for the sign-up just sent.
        type(R.id.signupVerifyInput, app.server().lastCode(PHONE));
        app.assertReadable();
        click(R.id.signupVerifyInputButton);
        app.waitForScreen(GenderFragment.class);
        click(R.id.female);
        app.assertReadable();
        click(R.id.genderNextButton);

        app.waitForScreen(OnboardingStepsContent.class);
        type(R.id.nameInput, "Anna");
        app.assertReadable();
        click(R.id.nameInputButton);
        // Name and email are steps of the same screen, so the email field appears only after the
        // name step is done.
        RunningApp.waitFor(() -> view(R.id.emailInput) != null);
        type(R.id.emailInput, "anna@example.com");
        app.assertReadable();
        click(R.id.emailInputButton);
        assertTrue(app.showsSoon("E-mail terms"));
        // After this button the saved user has getMarketing true, as checked at the end.
        click(R.id.termsRightButton);

        app.waitForScreen(CreditCardContent.class);
        assertTrue(app.showsSoon("Add your payment card"));
        assertTrue(app.shows("**** **** **** 1234"));
        app.assertReadable();
        skipCardStep();
        app.waitForScreen(HomeContent.class);
        JsonObject user = app.server().userState(PHONE);
        assertEquals("Anna", user.get("name").getAsString());
        assertEquals("female", user.get("gender").getAsString());
        // startsWith because the stored birthday may carry more than the date; pickDate always
        // picks May 1, giving "1990-05-01".
        assertTrue(user.get("birthday").getAsString().startsWith("1990-05-01"));
        assertEquals("anna@example.com", user.get("email").getAsString());
        assertTrue(user.get("getMarketing").getAsBoolean());
        // A push token reached the server during the flow.
        assertFalse(user.get("pushToken").isJsonNull());
    }

    @Test
    public void signUpRefusesAMissingPhoneBirthdayOrTick() throws InterruptedException {
        app.start();
        click(R.id.introductionSignupButton);
        app.waitForScreen(SignupPhoneContent.class);
        click(R.id.signupPhoneInputButton);
        // With nothing filled in, the missing phone is reported first.
        assertTrue(showsMessage(app.activity().getString(R.string.signup_1_phone_missing)));

        type(R.id.signupPhoneInput, "12345678");
        click(R.id.signupPhoneInputButton);
        assertTrue(showsMessage(app.activity().getString(R.string.signup_1_birthday_missing)));

        // Only the accept box is ticked, not the age box, so the checks message appears.
        pickDate(R.id.signupBirthdayInput, 1990);
        tick(R.id.signupVerifyAcceptCheckbox);
        click(R.id.signupPhoneInputButton);
        assertTrue(showsMessage(app.activity().getString(R.string.signup_1_checks_missing)));
        assertTrue(app.top() instanceof SignupPhoneContent);
        // No code was issued, so no sign-up request reached the server.
        assertNull(app.server().lastCode(PHONE));
    }

    @Test
    public void skippedStepsGoOnAndSaveNoNameOrEmail() throws InterruptedException {
        // Not first-time and signed in, so start goes past the onboarding; the gender screen is
        // then opened directly by navigation.
        PrefsManager.INSTANCE.setFirstTime(false);
        app.signIn(PHONE);
        app.start();
        NavigationSink.INSTANCE.navigate(new Destination.GenderDestination());
        app.waitForScreen(GenderFragment.class);
        click(R.id.skipButton);
        app.waitForScreen(OnboardingStepsContent.class);
        // This skip passes the name step, leaving the email step on the same screen.
        click(R.id.skipButton);
        RunningApp.waitFor(() -> view(R.id.emailInput) != null);

        type(R.id.emailInput, "not an address");
        click(R.id.emailInputButton);
        // A text that is not an address is refused with email_error.
        assertTrue(showsMessage(app.activity().getString(R.string.email_error)));
        type(R.id.emailInput, "anna@example.com");
        click(R.id.emailInputButton);
        // The left terms button empties the email field instead of keeping the typed address.
        click(R.id.termsLeftButton);
        assertEquals("", ((TextView) view(R.id.emailInput)).getText().toString());
        click(R.id.skipButton);

        app.waitForScreen(CreditCardContent.class);
        JsonObject user = app.server().userState(PHONE);
        // Every step was skipped or declined, so the server holds no name, email or gender.
        assertFalse(user.has("name"));
        assertFalse(user.has("email"));
        assertFalse(user.has("gender"));
    }

    @Test
    public void logInWithAnExistingPhoneLandsOnHome() {
        existingUser(true);
        logIn();
        app.waitForScreen(HomeContent.class);
        // One second of wall time lets a birthday page appear if one were pushed, before the check
        // that home is still on top.
        long settled = System.currentTimeMillis() + 1000;
        RunningApp.waitFor(() -> System.currentTimeMillis() > settled);
        assertTrue("no birthday page for a user with a birthday", app.top() instanceof HomeContent);
        // Running the main looper one second on lets the push permission ask be counted; exactly
        // one ask is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1L, PrefsManager.INSTANCE.getPushNotificationAskedCount());
        assertTrue(PrefsManager.INSTANCE.getAuthToken().startsWith("Bearer "));
        assertFalse(app.server().userState(PHONE).get("pushToken").isJsonNull());
    }

    @Test
    public void logInRefusesAnEmptyPhoneAndAWrongCode() throws InterruptedException {
        existingUser(true);
        click(R.id.introductionLoginButton);
        app.waitForScreen(LoginPhoneContent.class);
        app.assertReadable();
        click(R.id.loginPhoneInputButton);
        assertTrue(showsMessage(app.activity().getString(R.string.signup_1_phone_missing)));

        type(R.id.loginPhoneInput, "12345678");
        click(R.id.loginPhoneInputButton);
        app.waitForScreen(LoginVerifyContent.class);
        // "wrong" is not the issued code, so the server refuses it and the screen stays.
        type(R.id.loginVerifyInput, "wrong");
        app.assertReadable();
        click(R.id.loginVerifyInputButton);
        assertTrue(showsMessage("Wrong verification code"));
        assertTrue(app.top() instanceof LoginVerifyContent);
        // existingUser set the token to "", and a refused code stores none.
        assertEquals("", PrefsManager.INSTANCE.getAuthToken());
    }

    @Test
    public void skipLeadsHomeWhereTheDialogLeadsToSignUpLogInOrBack() {
        View girlText = app.start().getView().findViewById(R.id.introductionGirlBubbleText);
        ViewGroup intro = (ViewGroup) girlText.getParent();
        // A child with a lower index is drawn first, so the bubble must come before its text to
        // lie under it.
        assertTrue("bubble drawn under its text", intro.indexOfChild(intro.findViewById(R.id.introductionGirlBubble)) < intro.indexOfChild(girlText));
        click(R.id.skipButton);
        app.waitForScreen(HomeContent.class);
        // Parallel arrays: tapping buttons[i] in the lock dialog must leave screens[i] on top;
        // closing keeps home.
        int[] buttons = {R.id.dialogCreateUser, R.id.dialogLogin, R.id.dialogClose};
        Class<?>[] screens = {SignupPhoneContent.class, LoginPhoneContent.class, HomeContent.class};
        for (int i = 0; i < buttons.length; i++) {
            // For a user who skipped sign-up the lock opens the LoginContent dialog each round.
            app.tap(R.id.homeLock);
            app.waitForScreen(LoginContent.class);
            if (i == 0) {
                app.assertReadable();
            }
            click(buttons[i]);
            RunningApp.idle();
            assertEquals(screens[i], app.top().getClass());
            if (i < 2) {
                // Brings the app back to HomeContent after the sign-up and log-in rounds, so the
                // next round taps the lock from home again; the close round (i == 2) already ends
                // on home.
                NavigationSink.INSTANCE.navigate(new Destination.CodeDestination(0, null, 3, null));
                NavigationSink.INSTANCE.navigate(new Destination.CodeDestination(0, null, 3, null));
                app.waitForScreen(HomeContent.class);
            }
        }
    }

    @Test
    public void aUserWithoutBirthdaySavesItOnTheBirthdayPage() throws InterruptedException {
        existingUser(false);
        logIn();
        app.waitForScreen(BirthdayRequiredContent.class);
        assertTrue(app.showsSoon("Your birthday is required"));
        click(R.id.saveButton);
        // Saving with no date gives the same message as sign-up.
        assertTrue(showsMessage(app.activity().getString(R.string.signup_1_birthday_missing)));

        pickDate(R.id.birthdayInput, 1985);
        tick(R.id.checkbox);
        click(R.id.saveButton);
        app.waitForScreen(HomeContent.class);
        // pickDate chose May 1, 1985, so the stored birthday starts with "1985-05-01".
        assertTrue(app.server().userState(PHONE).get("birthday").getAsString().startsWith("1985-05-01"));
    }

    @Test
    public void anUnderAgeBirthdayLeadsToTheDeletion() {
        existingUser(false);
        logIn();
        app.waitForScreen(BirthdayRequiredContent.class);
        app.assertReadable();
        // A birth year ten years back is under 18, which brings up the deletion dialog instead of
        // home.
        pickDate(R.id.birthdayInput, Calendar.getInstance().get(Calendar.YEAR) - 10);
        tick(R.id.checkbox);
        click(R.id.saveButton);
        app.waitForScreen(Under18DeleteDialog.class);
        app.assertReadable();
        click(R.id.dialogLeftButton);
        app.waitForScreen(DeletedProfileFragment.class);
        // After confirming, the server no longer knows the user.
        assertNull(app.server().userState(PHONE));
    }

    /**
     * Whether a message shows; the clock runs on meanwhile, so that a message still shown (also
     * one left from an earlier test) makes way for it as it does on a device.
     */
    private boolean showsMessage(String text) throws InterruptedException {
        // Up to 200 rounds, each running the looper 100 ms on and sleeping 50 ms, so about 20 s of
        // looper time before the final check decides.
        for (int i = 0; i < 200 && !app.shows(text); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return app.shows(text);
    }

    /** A user the server knows (with or without a birthday), signed out, at the onboarding. */
    private void existingUser(boolean withBirthday) {
        if (withBirthday) {
            app.signIn(PHONE);
        } else {
            app.signInWithoutBirthday(PHONE, "dk");
        }
        // Clears the token and marks a first start so the app shows the onboarding, though the
        // server still knows the user.
        PrefsManager.INSTANCE.setAuthToken("");
        PrefsManager.INSTANCE.setFirstTime(true);
        assertTrue(app.start() instanceof OnboardingFragment);
    }

    private void logIn() {
        click(R.id.introductionLoginButton);
        app.waitForScreen(LoginPhoneContent.class);
        type(R.id.loginPhoneInput, "12345678");
        click(R.id.loginPhoneInputButton);
        app.waitForScreen(LoginVerifyContent.class);
        // The log-in request made the server issue a new code for this phone.
        type(R.id.loginVerifyInput, app.server().lastCode(PHONE));
        click(R.id.loginVerifyInputButton);
    }

    private void fillSignup(String phone, int year) {
        type(R.id.signupPhoneInput, phone);
        pickDate(R.id.signupBirthdayInput, year);
        tick(R.id.signupVerifyAcceptCheckbox);
        tick(R.id.signupVerifyAgeCheckbox);
    }

    private void skipCardStep() {
        click(R.id.cardsSignupSkip);
    }

    private void pickDate(int field, int year) {
        click(field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The fixed May 1 is what the birthday assertions rely on.
        picker.updateDate(year, Calendar.MAY, 1);
        // Tapping the positive button delivers the date; idling lets the date listener run before
        // the next step.
        RunningApp.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        RunningApp.idle();
    }

    private void tick(int checkbox) {
        // The app's checkbox is a compound view; the tap goes to its inner box view.
        RunningApp.tap(view(checkbox).findViewById(R.id.normalCheckBoxBox));
    }

    /**
     * setText skips the keyboard; text watchers still see the change.
     */
    private void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    /** A view of the screen on top (screens below a dialog keep theirs). */
    private View view(int id) {
        // The top screen's view can be null before it is created, and returning null lets waitFor
        // retry.
        View root = app.top().getView();
        return root == null ? null : root.findViewById(id);
    }

    private void click(int id) {
        // Waits until the view both exists and is shown, since views of a screen on its way in may
        // not yet accept taps.
        RunningApp.waitFor(() -> view(id) != null && view(id).isShown());
        View view = view(id);
        // The failure message names the resource entry instead of the bare id.
        assertNotNull("no view " + app.activity().getResources().getResourceEntryName(id), view);
        RunningApp.tap(view);
    }

    @Test
    public void aSignedInUserWithoutBirthdayGetsTheBirthdayPageAtStart() {
        // No setFirstTime(false) here, and the signed-in user without a birthday still lands on
        // the birthday page at start.
        app.signInWithoutBirthday(PHONE, "dk");
        app.start();
        app.waitForScreen(BirthdayRequiredContent.class);
        assertTrue(app.showsSoon("Your birthday is required"));
    }
}
