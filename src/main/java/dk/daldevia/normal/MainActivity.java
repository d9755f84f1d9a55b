/*
 * Hosts the app's Conductor router and connects the view model's streams to it: destinations from
 * state() are navigated to through Navigator, errors become snackbars, and the shared loading flag
 * shows or hides a loading indicator, all observed on the main thread until ON_DESTROY. Intents,
 * both the launch intent and later ones, pass their extras and any Firebase dynamic link to the
 * view model. EventBus delivers logout and no-network events between onCreate and onDestroy. On
 * each start, a stored scratch game id is reported as played, and the response handler then resets
 * it to 0.
 */
package dk.daldevia.normal;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Lifecycle;

import app.network.ApiClient;
import app.resources.styleable.BaseActivity;
import app.resources.styleable.MainViewModel;
import app.ui.binding.ActivityMainBinding;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.managers.ReviewPromptManager;
import dk.daldevia.normal.model.LogoutEvent;
import dk.daldevia.normal.model.NoNetworkEvent;
import dk.daldevia.normal.model.SetGamePlayedRequest;

import extensions.ContextUtils;
import extensions.EventBusHelper;
import extensions.Navigator;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

import org.greenrobot.eventbus.Subscribe;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import io.reactivex.rxjava3.kotlin.DisposableKt;
import rx.RequestRunner;

import setup.ActivitySetup;

import ui.LoadingManager;
import ui.ViewUtilsKt;

import welcome.BirthdayRequiredViewModel;

/**
 * The LoadingManager subscription below is neither kept nor added to disposables; only AutoDispose
 * ends it, at ON_DESTROY.
 */
@SuppressLint("CheckResult")
public final class MainActivity extends BaseActivity implements KoinComponent {
  /**
   * Holds the state and errors subscriptions so that onDestroy can end them together.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Set in onCreate; every later callback and event handler here reads it, so none may run before
   * onCreate.
   */
  private MainViewModel viewModel;
  private Router router;

  @Override
  protected void refreshViewModel() {
    super.refreshViewModel();
    viewModel.refresh();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // A new view model is built on every onCreate, including recreation, and must exist before the
    // subscriptions and intent handling below use it.
    viewModel = new MainViewModel();

    ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
    ActivitySetup.Companion.apply(this);
    setContentView(binding.getRoot());

    getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

    // Registered after the view model exists because the @Subscribe handlers call into it;
    // unregistered in onDestroy.
    EventBusHelper.register(this);

    // Passing savedInstanceState lets Conductor restore the controller back stack after
    // recreation. The router must exist before the state subscription, which navigates with it.
    router = Conductor.attachRouter(this, binding.container, savedInstanceState);

    // Called after the router is attached because the callback asks the router to handle back.
    registerBackCallback();
    // 236 marks the parameters that keep their default values
    DisposableKt.addTo(
      viewModel.state()
        .observeOn(AndroidSchedulers.mainThread())
        .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
        .subscribe(destination ->
          Navigator.navigate(
            router, destination.getController(),
            destination.getStyle(),
            false,
            false,
            destination.isOverlay(),
            false, null, false, 236, null)
        ),
      disposables);

    // hide() passes the errors stream on without exposing its source type to the subscriber.
    DisposableKt.addTo(
      viewModel.errors()
        .hide()
        .observeOn(AndroidSchedulers.mainThread())
        .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
        .subscribe(errorMessage -> ViewUtilsKt.showSnackbarWithResId(this, errorMessage.getStringRes(),
          errorMessage.getDurationMs(), errorMessage.getClickAction())),
      disposables);

    // Loading is a global flag, so each emission just sets the indicator's visibility on this
    // activity.
    LoadingManager.INSTANCE.observe()
      .observeOn(AndroidSchedulers.mainThread())
      .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
      .subscribe(it -> ViewUtilsKt.setLoadingVisible(this, it));

    Intent intent = getIntent();
    if (intent != null && intent.getExtras() != null) {
      // Only a RESTARTED extra set to true triggers a restart; a missing key reads as false.
      boolean wasRestarted = intent.getExtras() != null && intent
        .getExtras()
        .getBoolean("RESTARTED", false);

      if (wasRestarted) {
        viewModel.restart();
      }
    }

    // A signed-in user without a birthday gets the birthday page at start too, as after log-in.
    if (savedInstanceState == null && ViewUtilsKt.hasUserToken()) {
      BirthdayRequiredViewModel.requireBirthday();
    }

    // Runs the launch intent through the same extras and dynamic-link handling that later intents
    // get.
    onNewIntent(getIntent());
  }

  /**
   * The callback is always enabled; when the router has nothing to pop, the activity finishes.
   */
  private void registerBackCallback() {
    getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
      @Override
      public void handleOnBackPressed() {
        if (!router.handleBack()) {
          finish();
        }
      }
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    EventBusHelper.unregister(this);

    // Ends the state and errors subscriptions if that has not already happened.
    if (!disposables.isDisposed()) {
      disposables.dispose();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume, including returns from other apps.
    ReviewPromptManager.INSTANCE.recordPromptTime();
    // Sends the device id to the view model again on every resume.
    viewModel.setDeviceId(ContextUtils.getDeviceId(getApplicationContext()));
  }

  @Override
  protected void onStart() {
    super.onStart();
    // 0 means no scratch game is waiting to be reported.
    int scratchGameId = PrefsManager.INSTANCE.getScratchGameId();

    if (scratchGameId != 0) {
      // The error handler only logs, so a failed report keeps the id stored and is retried on the
      // next onStart; on success the response handler resets it to 0.
      RequestRunner.run(
        ApiClient.INSTANCE.getRestService().setGamePlayed(
          PrefsManager.INSTANCE.getAuthToken(),
          new SetGamePlayedRequest(scratchGameId, false)
        ),
        SetGamePlayedErrorHandler.INSTANCE,
        null,
        SetGamePlayedResponseHandler.INSTANCE,
        2,
        null);
    }
  }

  @Subscribe
  public final void logoutEventReceived(LogoutEvent event) {
    // Passes the event's logout purpose to the view model.
    this.viewModel.logout(event.getLogoutPurpose());
  }

  @Subscribe
  public final void onMessageEvent(NoNetworkEvent event) {
    ViewUtilsKt.showSnackbarWithResId(this, R.string.network_error, 0L, null, 6, null);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Hands results to the router so its controllers receive them.
    router.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    // Only intents that carry extras are handled, so a dynamic link in an intent without extras is
    // not looked up.
    if (intent != null && intent.getExtras() != null) {
      Bundle extras = intent.getExtras();
      viewModel.handleIntentExtras(extras);

      // The listeners are registered with this activity, so the Play Services task API drops them
      // when the activity stops.
      FirebaseDynamicLinks.getInstance()
        .getDynamicLink(intent)
        .addOnSuccessListener(this, new DeepLinkHandler()::invoke)
        .addOnFailureListener(this, exception -> {
          // Logs only when a Timber tree is planted.
          if (Timber.treeCount() > 0) {
            Timber.e("getDynamicLink:onFailure");
          }
        });
    }
  }

  /**
   * Ignores both a null link result and a result without a link URI; it returns Unit to satisfy
   * Kotlin's Function1.
   */
  private class DeepLinkHandler implements Function1 {
    @Override
    public Object invoke(Object t) {
      PendingDynamicLinkData pendingDynamicLinkData = (PendingDynamicLinkData) t;

      if (pendingDynamicLinkData != null) {
        Uri deepLink = pendingDynamicLinkData.getLink();

        if (deepLink != null) {
          viewModel.handleDeepLink(deepLink);
        }
      }
      return Unit.INSTANCE;
    }
  }

  @Override
  public void onBackPressed() {
    // If the router pops nothing, super.onBackPressed sends back to the dispatcher, and the
    // callback from registerBackCallback asks the router again and then finishes.
    if (!router.handleBack()) {
      super.onBackPressed();
    }
  }

  @Override
  public Koin getKoin() {
    return KoinComponent.DefaultImpls.getKoin(this);
  }
}
