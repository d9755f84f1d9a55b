/*
 * Drives the QR game from home through the games overview into the game info, the camera dialog,
 * the scanner and the outcome. scan() hands the scanner a decoded ZXing Result and then calls
 * idle(), so a scan needs no camera frames. Camera permission is granted through Robolectric's
 * shadow application, before or during the flow. The denied case is fed in by hand through
 * onRequestPermissionsResult.
 */
package qr;

import static org.junit.Assert.assertEquals;
import gamelist.GameListContent;
import gamelist.GameListContentTest;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import app.network.ApiClient;
import camera.CameraDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import dk.daldevia.normal.R;
import dk.daldevia.normal.RunningApp;
import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.StartGameRequest;
import gameinfo.GameInfoContent;
import java.time.Duration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import won.WonContent;

/** The QR game from the games overview: its intro, the camera, the scanner and the outcome. */
@RunWith(RobolectricTestRunner.class)
public class QrGameTest {
    private static final String PHONE = "+4512340017";

    @Rule
    public final RunningApp app = new RunningApp();

    /** Signed in at home, then the games container and the overview's row of the QR game. */
    private GameInfoContent openGame(String title) {
        app.signIn(PHONE);
        app.start();
        app.tap(R.id.gamesContainer);
        app.waitForScreen(GameListContent.class);
        GameListContentTest.tapRow(app, title);
        return app.waitForScreen(GameInfoContent.class);
    }

    private static void scan(QrScannerFragment scanner, String text) {
        // Raw bytes and result points are null; only the text and the QR_CODE format are given.
        scanner.handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
        RunningApp.idle();
    }

    @Test
    public void theCameraIsAllowedAndTheGamesCodeWins() {
        openGame("Find the QR code");
        app.assertReadable();
        app.tap(R.id.qrCodeStartGameButton);
        app.waitForScreen(CameraDialog.class);
        app.assertReadable();
        // Permission is granted while the camera dialog is up, so its right button leads on to the
        // scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        app.tap(R.id.dialogRightButton);
        // The link's code belongs to this game, so the scan wins.
        scan(app.waitForScreen(QrScannerFragment.class), "https://retail.example/qr?code=RETAIL-QR-36");
        app.waitForScreen(WonContent.class);
        assertTrue(app.showsSoon("You won!"));
        app.assertReadable();
        // The win adds a voucher titled "Free juice", which the REST service now returns for the
        // user.
        assertTrue(ApiClient.INSTANCE.getRestService().getVouchers(PrefsManager.INSTANCE.getAuthToken()).blockingFirst()
                .getVouchers().stream().anyMatch(v -> v.getTitle().equals("Free juice")));
    }

    @Test
    public void aCodeThatIsNoGameLinkOrTheWrongOneLetsTheScannerGoOnToALosingCode() {
        // With permission already granted, the start button opens the scanner with no camera
        // dialog in between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        openGame("Spot the shelf code");
        app.tap(R.id.qrCodeStartGameButton);
        QrScannerFragment scanner = app.waitForScreen(QrScannerFragment.class);
        // A dynamic link whose data names no target lets the scanner go on as well.
        QrGamePresenter presenter = QrScannerFragment.presenterOf(scanner);
        // A null URI puts Failure into the presenter's result subject, and the scanner stays open.
        presenter.handleScanUri(null);
        assertEquals(QrGamePresenter.ScanResult.Failure.INSTANCE, presenter.getResultSubject().getValue());
        scan(scanner, "WIFI:S:StoreGuest;T:WPA;P:bread123;;");
        assertTrue(app.showsSoon("Wrong barcode scanned. Scan the game's QR code."));
        // Advancing the main looper five seconds hides the message, so the next wrong scan shows
        // it anew.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(app.shows("Wrong barcode scanned. Scan the game's QR code."));
        scan(scanner, "https://retail.example/qr?code=RETAIL-QR-36");
        // A valid link whose code belongs to another game gets the same wrong-barcode message, and
        // the scanner stays on top.
        assertTrue(app.showsSoon("Wrong barcode scanned. Scan the game's QR code."));
        assertEquals(scanner, app.top());
        // This code belongs to this game but loses, so the outcome is the losing text.
        scan(scanner, "https://retail.example/qr?code=RETAIL-QR-37");
        app.waitForScreen(WonContent.class);
        assertTrue(app.showsSoon("No luck this time"));
        app.assertReadable();
        // The lost text leads back to the game info.
        app.tap(R.id.gameDialogLostText);
        app.waitForScreen(GameInfoContent.class);
    }

    @Test
    public void aDeniedCameraOrAPlayedGameStartsNoScanner() {
        openGame("Find the QR code");
        app.tap(R.id.qrCodeStartGameButton);
        app.waitForScreen(CameraDialog.class);
        app.tap(R.id.dialogRightButton);
        ShadowActivity.PermissionsRequest request = shadowOf(app.activity()).getLastRequestedPermission();
        // The denial is delivered with the request code and permissions of the last request. No
        // scanner opens, and the game info stays.
        app.activity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        RunningApp.idle();
        app.waitForScreen(GameInfoContent.class);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Starting game 36 directly through the REST service makes the next tap show the
        // cannot-play message instead of a scanner.
        ApiClient.INSTANCE.getRestService().startQrGame(PrefsManager.INSTANCE.getAuthToken(), new StartGameRequest(36)).blockingFirst();
        app.tap(R.id.qrCodeStartGameButton);
        assertTrue(app.showsSoon("This game can't be played right now."));
        assertEquals(GameInfoContent.class, app.top().getClass());
    }
}
