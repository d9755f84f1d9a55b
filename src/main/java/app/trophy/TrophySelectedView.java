/*
 * Shows the detail panel for one selected trophy and relays its button clicks through a presenter.
 * The constructor inflates the layout, subscribes to the presenter's effects and sends both click
 * streams as an Events action. bind then stores the HomeViewModel, builds a fresh achievement list
 * and sends Init. The presenter answers with a show effect, which handleEffect draws as the active
 * layout (progress, achievements, HTML body) or the locked one (date range). Dismiss and
 * navigation effects are passed to homeViewModel, and close sends a Close action.
 */
package app.trophy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.ViewUtilsKt;

import util.RxHelper;
import extensions.AnimationUtils;
import app.util.ViewUtils;

import app.ui.binding.TrophySelectedBinding;

import com.xwray.groupie.GroupieAdapter;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.PublishSubject;

import home.HomeViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Detail panel for one selected trophy. Button streams and bind() hand actions to
 * presenter.getActions(). Effects arriving on presenter.getEvents() are drawn here or passed on to
 * homeViewModel.
 */
public final class TrophySelectedView extends ConstraintLayout {
    public static final Companion Companion = new Companion(null);
    /**
     * Null until setupAchievementList runs from bind; populateAchievements needs it set first.
     */
    private GroupieAdapter achievementAdapter;
    /**
     * Created as a field initializer, so its actions subscription already exists when the
     * constructor sends the button streams.
     */
    private TrophySelectedViewModel presenter = new TrophySelectedViewModel();
    /**
     * Replaced in bind; effects that arrive before bind go to this instance, which is created with
     * the view.
     */
    private HomeViewModel homeViewModel = new HomeViewModel();
    private final TrophySelectedBinding binding;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Dispatches by effect type. The two show effects draw the panel here. Dismiss calls
     * homeViewModel.dismiss, OnTrophyNavigation passes its data to homeViewModel, and any other
     * effect type is ignored.
     */
    private final void handleEffect(TrophySelectedViewModel.Effect effect) {
        if (effect instanceof TrophySelectedViewModel.Effect.ShowActiveTrophyDetails) {
            showActiveTrophy(((TrophySelectedViewModel.Effect.ShowActiveTrophyDetails) effect).getTrophySelectedViewData());
        } else if (effect instanceof TrophySelectedViewModel.Effect.ShowInActiveTrophyDetails) {
            showInactiveTrophy(((TrophySelectedViewModel.Effect.ShowInActiveTrophyDetails) effect).getTrophySelectedViewData());
        } else if (effect instanceof TrophySelectedViewModel.Effect.Dismiss) {
            this.homeViewModel.dismiss();
        } else if (effect instanceof TrophySelectedViewModel.Effect.OnTrophyNavigation) {
            this.homeViewModel.onTrophyNavigation(((TrophySelectedViewModel.Effect.OnTrophyNavigation) effect).getTrophySelectedViewData());
        }
    }

    /**
     * The presenter's handler stores this data, then answers with one of the two show effects.
     */
    private final void initialize(TrophySelectedViewData trophySelectedViewData) {
        this.presenter.getActions().onNext(new TrophySelectedViewModel.Action.Init(trophySelectedViewData));
    }

    /**
     * Fills the unlocked layout. Progress is visible only for campaigns, the subtitle is hidden
     * when null or empty, and the background keeps its current color when the data carries none.
     */
    private final void showActiveTrophy(TrophySelectedViewData trophySelectedViewData) {
        TextView textView = this.binding.progress;
        textView.setText(trophySelectedViewData.getProgress());
        Intrinsics.checkNotNullExpressionValue(textView, "trophySelectedProgress");
        ViewUtils.setVisible$default(textView, trophySelectedViewData.isCampaign(), false, 2, null);
        TextView textView2 = this.binding.subtitle;
        Intrinsics.checkNotNullExpressionValue(textView2, "trophySelectedSubtitle");
        CharSequence subtitle = trophySelectedViewData.getSubtitle();
        ViewUtils.setVisible$default(textView2, !(subtitle == null || subtitle.length() == 0), false, 2, null);
        Integer backgroundColor = trophySelectedViewData.getBackgroundColor();
        if (backgroundColor != null) {
            this.binding.background.setBackgroundColor(backgroundColor.intValue());
        }
        this.binding.title.setText(trophySelectedViewData.getTitle());
        this.binding.subtitle.setText(trophySelectedViewData.getSubtitle());
        this.binding.missingAchievements.setText(trophySelectedViewData.getMissingAchievementText());
        // Needs achievementAdapter to exist already; bind creates it before sending Init.
        populateAchievements(trophySelectedViewData);
        renderBody(trophySelectedViewData);
        this.binding.overviewButton.setText(trophySelectedViewData.getButtonText());
        this.binding.icon.setImageResource(trophySelectedViewData.getSelectedIcon());
        // Each filled view is faded in with the same arguments.
        AnimationUtils.fadeIn$default(this.binding.icon, 400L, 0L, null, 6, null);
        AnimationUtils.fadeIn$default(this.binding.title, 400L, 0L, null, 6, null);
        AnimationUtils.fadeIn$default(this.binding.missingAchievements, 400L, 0L, null, 6, null);
        AnimationUtils.fadeIn$default(this.binding.achievementRecycler, 400L, 0L, null, 6, null);
        AnimationUtils.fadeIn$default(this.binding.bodyWebView, 400L, 0L, null, 6, null);
        AnimationUtils.fadeIn$default(this.binding.overviewButton, 400L, 0L, null, 6, null);
        AnimationUtils.fadeIn$default(this.binding.icon, 400L, 0L, null, 6, null);
    }

    /**
     * Fills the locked layout with the title, the lockedDate text, the button text, the icon and
     * the optional background. lockedDate gets the data's startDate, which holds the formatted
     * date range. Progress, subtitle, the achievement list and the web body are not touched here.
     */
    private final void showInactiveTrophy(TrophySelectedViewData trophySelectedViewData) {
        this.binding.title.setText(trophySelectedViewData.getTitle());
        this.binding.lockedDate.setText(trophySelectedViewData.getStartDate());
        this.binding.overviewButton.setText(trophySelectedViewData.getButtonText());
        this.binding.icon.setImageResource(trophySelectedViewData.getSelectedIcon());
        Integer backgroundColor = trophySelectedViewData.getBackgroundColor();
        if (backgroundColor != null) {
            this.binding.background.setBackgroundColor(backgroundColor.intValue());
        }
        AnimationUtils.fadeIn$default(this.binding.lockIcon, 400L, 0L, null, 6, null);
        AnimationUtils.fadeIn$default(this.binding.icon, 400L, 0L, null, 6, null);
        AnimationUtils.fadeIn$default(this.binding.title, 400L, 0L, null, 6, null);
        AnimationUtils.fadeIn$default(this.binding.lockedDate, 400L, 0L, null, 6, null);
        AnimationUtils.fadeIn$default(this.binding.icon, 400L, 0L, null, 6, null);
        AnimationUtils.fadeIn$default(this.binding.lockedBody, 400L, 0L, null, 6, null);
        AnimationUtils.fadeIn$default(this.binding.icon, 400L, 0L, null, 6, null);
    }

    /**
     * Builds a new adapter on every call, so each bind gives the list a new adapter instead of
     * reusing the earlier one.
     */
    private final void setupAchievementList() {
        this.achievementAdapter = new GroupieAdapter();
        RecyclerView recyclerView = this.binding.achievementRecycler;
        // A vertical list, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        GroupieAdapter adapter = this.achievementAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("achievementAdapter");
            adapter = null;
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * Chains to the three-argument constructor with no attributes and style attribute 0.
     */
    public TrophySelectedView(Context context) {
        this(checkContext(context), null);
    }

    private static Context checkContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context;
    }

    public TrophySelectedView(Context context, AttributeSet attributeSet) {
        this(checkContext(context), attributeSet, 0);
    }

    /**
     * The binding is inflated without attaching and then added as a child by addView. The
     * presenter field already exists after super, and the effect subscription is made before any
     * action is sent. events is a PublishSubject, which keeps nothing for late subscribers, so
     * subscribing later would lose effects sent in between.
     */
    public TrophySelectedView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(checkContext(context), attributeSet, defStyleAttr);
        TrophySelectedBinding inflated = TrophySelectedBinding.inflate(LayoutInflater.from(context), this, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        addView(this.binding.getRoot());
        // Presenter output is subscribed once, here, at once (not on the io scheduler, which let the
        // first effect pass before the subscription stood). The subscription joins the presenter's
        // disposables, so close() covers it as well.
        Disposable subscription = RxHelper.prepareForSubscription(this.presenter.getEvents()).subscribe(new Consumer() {
            @Override
            public void accept(Object effect) {
                // Each item on events is cast to Effect; handleEffect ignores subtypes it does not
                // know.
                handleEffect((TrophySelectedViewModel.Effect) effect);
            }
        });
        Intrinsics.checkNotNullExpressionValue(subscription, "subscribe(...)");
        io.reactivex.rxjava3.kotlin.DisposableKt.addTo(subscription, this.presenter.getDisposables());
        bindButtons();
    }

    /**
     * The overview button's clicks become the navigation stream and the back button's clicks
     * become the close stream, matching the Events constructor's parameter order. Swapping the two
     * arguments would swap navigation and dismissal.
     */
    private final void bindButtons() {
        PublishSubject actions = this.presenter.getActions();
        Button button = this.binding.overviewButton;
        Intrinsics.checkNotNullExpressionValue(button, "trophySelectedOverviewButton");
        Observable clicks = app.view.events.ViewEventsKt.clicks(button);
        ImageView imageView = this.binding.backButton;
        Intrinsics.checkNotNullExpressionValue(imageView, "trophySelectedBackButton");
        actions.onNext(new TrophySelectedViewModel.Action.Events(clicks, app.view.events.ViewEventsKt.clicks(imageView)));
    }

    /**
     * On Close the presenter passes its disposables to RxHelper.dispose. That set also holds this
     * view's effect subscription and the click subscriptions.
     */
    public final void close() {
        this.presenter.getActions().onNext(TrophySelectedViewModel.Action.Close.INSTANCE);
    }

    /**
     * Order matters here: homeViewModel must be set before effects arrive, and the adapter must
     * exist before Init's show effect reaches populateAchievements. Calling bind again makes a new
     * adapter and sends a new Init.
     */
    public final void bind(TrophySelectedViewData trophySelectedViewData, HomeViewModel homeViewModel) {
        Intrinsics.checkNotNullParameter(trophySelectedViewData, "trophySelectedViewData");
        Intrinsics.checkNotNullParameter(homeViewModel, "homeViewModel");
        this.homeViewModel = homeViewModel;
        setupAchievementList();
        initialize(trophySelectedViewData);
    }

    /**
     * Writes the height into the scroll view's existing layout params, which it gets from the
     * inflated layout.
     */
    public final void setHeight(int height) {
        this.binding.scroll.getLayoutParams().height = height;
    }

    /**
     * Maps each AchievementViewData to an AchievementItem in order and hands the list to update,
     * which replaces the adapter's rows; an empty list clears them. The initial capacity is the
     * source size when it is a Collection, otherwise 10.
     */
    private final void populateAchievements(TrophySelectedViewData trophySelectedViewData) {
        Iterable achievements = trophySelectedViewData.getAchievements();
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(achievements, 10));
        Iterator it = achievements.iterator();
        while (it.hasNext()) {
            arrayList.add(new AchievementItem((AchievementViewData) it.next()));
        }
        GroupieAdapter adapter = this.achievementAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("achievementAdapter");
            adapter = null;
        }
        adapter.update((List) arrayList);
    }

    /**
     * Loads the data's HTML body into the web view through WebViewHelper, together with the
     * stylesheet name trophy_selected_styles.css.
     */
    private final void renderBody(TrophySelectedViewData trophySelectedViewData) {
        WebView webView = this.binding.bodyWebView;
        Intrinsics.checkNotNullExpressionValue(webView, "trophySelectedBody");
        extensions.WebViewHelper.loadStyledHtml(webView, "trophy_selected_styles.css", trophySelectedViewData.getHtmlBody());
    }
}
