/*
 * Drives the home screen from two sources: HomeViewModel's cached frontpage feeds showClouds, and
 * its trophies feed showTrophies, which binds the balloon view. A balloon tap opens a
 * TrophySelectedView panel bound to HomeViewModel, and the view model's dismissals close it again.
 * clouds is kept so showTrophies can pass on the background colour and card state, and
 * homeViewData is kept so a tapped index can find its panel data.
 */
package home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import java.util.List;

import app.navigation.NavigationSink;
import app.navigation.destination.Destination;
import app.trophy.TrophySelectedView;
import app.ui.binding.HomeViewBinding;
import autodispose2.AutoDispose;
import autodispose2.ObservableSubscribeProxy;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.ControllerChangeType;
import dk.daldevia.normal.managers.AnalyticsExtensionsKt;
import dk.daldevia.normal.managers.AppScreen;
import dk.daldevia.normal.managers.ReviewPromptManager;
import dk.daldevia.normal.model.TrophyResponse;
import extensions.ImageLoader;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.functions.Function3;
import timber.log.Timber;
import ui.BaseFragment;
import ui.ViewUtilsKt;
import wondata.WonDialogData;

/**
 * The home screen: the frontpage's background and badges (FrontpageManager's cache), the
 * trophies' balloons, the panel of a tapped balloon's trophy, the payment-card prompt while the
 * user has no card and the lock over it all for a user who skipped sign-up. Each container leads to
 * its screen; a locked home leads to the log-in instead. A won trophy shows its dialog, and the
 * review prompt shows when ReviewPromptManager says so.
 */
public final class HomeContent extends BaseFragment {
    /**
     * Set by showTrophies; showTrophy reads its panel data by index.
     */
    private HomeViewData homeViewData;
    /**
     * The latest frontpage; null until the first one arrives.
     */
    private HomeCloudsViewData clouds;
    /**
     * The open panel, or null when none is shown.
     */
    private TrophySelectedView trophySelectedView;

    public HomeContent() {
        super((Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding>) HomeViewBinding::inflate);
    }

    private HomeViewBinding binding() {
        return (HomeViewBinding) getBinding();
    }

    private HomeViewModel viewModel() {
        return (HomeViewModel) getViewModel();
    }

    @Override
    public void onViewReady(View view, Activity activity) {
        AnalyticsExtensionsKt.trackScreen(AppScreen.FrontPageScreen.INSTANCE);
        setViewModel(new HomeViewModel());
        HomeViewBinding binding = binding();
        // Each container goes through open, which sends a user without a token to the log-in
        // instead.
        binding.gamesContainer.setOnClickListener(v -> open(new Destination.GameListDestination()));
        binding.homeProfileButton.setOnClickListener(v -> open(new Destination.ProfileDestination()));
        binding.newsContainer.setOnClickListener(v -> open(new Destination.ControllerDestination(new news.NewsListFragment())));
        binding.giftsContainer.setOnClickListener(v -> open(new Destination.ControllerDestination(new dk.daldevia.normal.screens.vouchers.VoucherListView())));
        binding.receiptContainer.setOnClickListener(v -> open(new Destination.ControllerDestination(new receiptid.ReceiptsOverviewContent())));
        binding.homeCamera.getRoot().setOnClickListener(v -> open(new Destination.ScanDestination()));
        binding.homeAddBankCard.setOnClickListener(v -> open(new Destination.ScanDestination()));
        // The lock goes straight to the log-in, with no token check.
        binding.homeLock.setOnClickListener(v -> NavigationSink.INSTANCE.navigate(new Destination.LoginDestination()));
        // Balloon taps give the index of the tapped trophy; dismissals from the panel close it.
        untilViewDestroyed(binding.balloonView.trophySelections()).subscribe((Consumer<Integer>) this::showTrophy);
        untilViewDestroyed(viewModel().getDismissals()).subscribe(unit -> closeTrophy());
        super.onViewReady(view, activity);
    }

    @Override
    protected void onStart(View view) {
        // Checked on each start, so the lock follows a log-in or log-out done elsewhere.
        boolean locked = !ViewUtilsKt.hasUserToken();
        binding().homeLock.setVisibility(locked ? View.VISIBLE : View.GONE);
        // Subscribed before refresh, so a frontpage that the refresh puts into the cache reaches
        // showClouds.
        untilViewDestroyed(viewModel().clouds()).subscribe(this::showClouds);
        viewModel().refresh();
        // A locked home loads no trophies; a failed load is only logged, leaving the balloons as
        // they were.
        if (!locked) {
            untilViewDestroyed(viewModel().trophies()).subscribe(this::showTrophies, error -> Timber.e(error, "The trophies did not load"));
        }
        // The visit count rises on every start, and the review screen opens only when
        // tryShowPrompt returns true.
        ReviewPromptManager.INSTANCE.incrementVisitCount();
        if (ReviewPromptManager.INSTANCE.tryShowPrompt()) {
            NavigationSink.INSTANCE.navigate(new Destination.AppReviewDestination());
        }
    }

    /** Back from a screen that kept home attached (a modal list): onStart did not run, so the badges load here. */
    @Override
    protected void onChangeEnded(ControllerChangeHandler changeHandler, ControllerChangeType changeType) {
        super.onChangeEnded(changeHandler, changeType);
        if (changeType == ControllerChangeType.POP_ENTER && !changeHandler.removesFromViewOnPush()) {
            viewModel().refresh();
        }
    }

    @Override
    protected void onDestroyView(View view) {
        // The balloon view is disposed and the panel reference dropped, so neither outlives the
        // view.
        binding().balloonView.dispose();
        trophySelectedView = null;
        super.onDestroyView(view);
    }

    private void open(Destination destination) {
        NavigationSink.INSTANCE.navigate(ViewUtilsKt.hasUserToken() ? destination : new Destination.LoginDestination());
    }

    private void showClouds(HomeCloudsViewData clouds) {
        this.clouds = clouds;
        HomeViewBinding binding = binding();
        // A null colour leaves the current background as it is.
        if (clouds.getBackgroundColor() != null) {
            binding.getRoot().setBackgroundColor(clouds.getBackgroundColor());
        }
        if (clouds.getLockedScreenBackground() != null) {
            binding.homeLock.setBackgroundColor(clouds.getLockedScreenBackground());
        }
        ImageLoader.loadImage(binding.homeBackgroundImage, clouds.getBackgroundImage(), false, null, null, 14, null);
        badge(binding.newsBadgeContainer, binding.newsBadgeCount, clouds.getUnreadNewsCount());
        badge(binding.gamesBadgeContainer, binding.gamesBadgeCount, clouds.getPlayableGamesCount());
        badge(binding.giftsBadgeContainer, binding.giftsBadgeCount, clouds.getUnusedVouchers());
        // A missing profile badge count counts as 0 and so hides its badge.
        badge(binding.profileBadgeContainer, binding.profileBadgeCount, clouds.getBadgeCount() == null ? 0 : clouds.getBadgeCount());
        // The camera, add-card button, title and body show together, only while the frontpage says
        // the user has no card.
        int cardPrompt = clouds.isCreditCard() ? View.GONE : View.VISIBLE;
        binding.homeCamera.getRoot().setVisibility(cardPrompt);
        binding.homeAddBankCard.setVisibility(cardPrompt);
        binding.homeCardTitle.setVisibility(cardPrompt);
        binding.homeCardBody.setVisibility(cardPrompt);
    }

    private static void badge(View container, TextView count, int value) {
        // Only a positive count shows the badge: 3 shows "3", while 0 or below hides the
        // container; the text is set either way.
        container.setVisibility(value > 0 ? View.VISIBLE : View.GONE);
        count.setText(String.valueOf(value));
    }

    private void showTrophies(List<TrophyResponse> trophies) {
        // Before the first frontpage arrives the background colour is null and the last value is
        // 0; with a card on file the last value is 1.
        homeViewData = new HomeViewData(trophies, clouds == null ? null : clouds.getBackgroundColor(), clouds != null && clouds.isCreditCard() ? 1 : 0);
        binding().balloonView.bind(homeViewData);
        // Opens the won dialog for the first trophy that has one and whose current count has
        // reached the count needed, for example 5 of 5; the return limits this to one dialog per
        // load.
        for (TrophyResponse trophy : trophies) {
            if (trophy.getWonDialog() != null && trophy.getCurrentCount() >= trophy.getAchieveTrophyCount()) {
                NavigationSink.INSTANCE.navigate(new Destination.WonDialogDestination(new WonDialogData(trophy.getWonDialog(), trophy.getBallonColor())));
                return;
            }
        }
    }

    private void showTrophy(int index) {
        HomeViewBinding binding = binding();
        // A fresh panel replaces whatever the container held, and balloon taps stay off until
        // closeTrophy turns them back on.
        trophySelectedView = new TrophySelectedView(getActivity());
        binding.trophySelectedContainer.removeAllViews();
        binding.trophySelectedContainer.addView(trophySelectedView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding.trophySelectedContainer.setVisibility(View.VISIBLE);
        binding.balloonView.setTappable(false);
        // The index must fall within the trophy data that showTrophies bound last; the view model
        // is passed so the panel can dismiss itself or navigate.
        trophySelectedView.bind(homeViewData.getTrophySelectedViewData().get(index), viewModel());
    }

    private void closeTrophy() {
        // A dismissal can arrive when no panel is open; the container is cleared and taps are
        // enabled either way.
        if (trophySelectedView != null) {
            trophySelectedView.close();
            trophySelectedView = null;
        }
        binding().trophySelectedContainer.removeAllViews();
        binding().trophySelectedContainer.setVisibility(View.GONE);
        binding().balloonView.setTappable(true);
    }

    /** The source on the main thread, disposed when the view goes (Conductor's ON_STOP). */
    private <T> ObservableSubscribeProxy<T> untilViewDestroyed(Observable<T> source) {
        // Moves delivery to the main thread, because every subscriber here updates views.
        return source.observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_STOP)));
    }
}
