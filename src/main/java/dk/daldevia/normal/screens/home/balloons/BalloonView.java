package dk.daldevia.normal.screens.home.balloons;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.List;

import app.ui.binding.BalloonViewBinding;
import app.view.events.ViewEventsKt;
import balloon.TrophyViewData;
import dk.daldevia.normal.managers.PrefsManager;
import home.HomeViewData;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.kotlin.DisposableKt;

/**
 * The home screen's four balloons, one per trophy: each in its colour (grey while the trophy is not
 * active), rising from the progress shown last time to the trophy's progress now, which is then
 * kept as the previous progress. A tap on a balloon's tab selects its trophy. BalloonViewModel
 * takes the taps and the data in and gives the effects out.
 */
public final class BalloonView extends FrameLayout {
    private final BalloonViewBinding binding;
    private final BalloonViewModel viewModel = new BalloonViewModel();
    private float[] previousProgress = new float[4];

    public BalloonView(Context context) {
        this(context, null);
    }

    public BalloonView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        binding = BalloonViewBinding.inflate(LayoutInflater.from(context), this, true);
        DisposableKt.addTo(viewModel.getEffects().subscribe(effect -> {
            if (effect instanceof BalloonViewModel.Effect.InitEffect) {
                render(((BalloonViewModel.Effect.InitEffect) effect).getBalloonViewData());
            }
        }), viewModel.getDisposables());
        viewModel.getEvents().onNext(new BalloonViewModel.Event.ClickEvents(
                ViewEventsKt.clicks(binding.firstBalloonViewTab), ViewEventsKt.clicks(binding.secondBalloonViewTab),
                ViewEventsKt.clicks(binding.thirdBalloonViewTab), ViewEventsKt.clicks(binding.fourthBalloonViewTab)));
    }

    /** Shows the trophies' balloons, rising from the previous progress the data holds. */
    public void bind(HomeViewData homeViewData) {
        previousProgress = new float[]{homeViewData.getPreviousFirstBalloonProgress(), homeViewData.getPreviousSecondBalloonProgress(),
                homeViewData.getPreviousThirdBalloonProgress(), homeViewData.getPreviousFourthBalloonProgress()};
        viewModel.getEvents().onNext(new BalloonViewModel.Event.Init(homeViewData.getBalloonViewData()));
    }

    /** The index (0 to 3) of each balloon tapped while the balloons take taps. */
    public Observable<Integer> trophySelections() {
        Observable<BalloonViewModel.Effect.TrophySelected> selections = viewModel.getEffects().ofType(BalloonViewModel.Effect.TrophySelected.class);
        return selections.map(BalloonViewModel.Effect.TrophySelected::getSelectedTrophyIndex);
    }

    /** Mutes (false) or unmutes (true) the balloons' taps, e.g. while a trophy is open. */
    public void setTappable(boolean tappable) {
        viewModel.getEvents().onNext(tappable ? BalloonViewModel.Event.Show.INSTANCE : BalloonViewModel.Event.Hide.INSTANCE);
    }

    public void dispose() {
        viewModel.getDisposables().dispose();
    }

    private void render(List<?> balloons) {
        LottieAnimationView[] lotties = {binding.firstBalloonLottie, binding.secondBalloonLottie, binding.thirdBalloonLottie, binding.fourthBalloonLottie};
        TextView[] texts = {binding.firstBalloonText, binding.secondBalloonText, binding.thirdBalloonText, binding.fourthBalloonText};
        ImageView[] tabs = {binding.firstBalloonViewTab, binding.secondBalloonViewTab, binding.thirdBalloonViewTab, binding.fourthBalloonViewTab};
        for (int i = 0; i < lotties.length; i++) {
            boolean shown = i < balloons.size();
            int visibility = shown ? View.VISIBLE : View.GONE;
            lotties[i].setVisibility(visibility);
            texts[i].setVisibility(visibility);
            tabs[i].setVisibility(visibility);
            if (!shown) {
                continue;
            }
            TrophyViewData balloon = (TrophyViewData) balloons.get(i);
            texts[i].setText(balloon.getTitle());
            tabs[i].setImageResource(balloon.getTabIcon());
            lotties[i].setAnimation(balloon.getAnimation());
            rise(lotties[i], previousProgress[i], balloon.getProgress());
        }
        PrefsManager prefs = PrefsManager.INSTANCE;
        prefs.setPreviousFirstBalloonProgress(progressOf(balloons, 0));
        prefs.setPreviousSecondBalloonProgress(progressOf(balloons, 1));
        prefs.setPreviousThirdBalloonProgress(progressOf(balloons, 2));
        prefs.setPreviousFourthBalloonProgress(progressOf(balloons, 3));
    }

    private static float progressOf(List<?> balloons, int index) {
        return index < balloons.size() ? ((TrophyViewData) balloons.get(index)).getProgress() : 0f;
    }

    private static void rise(LottieAnimationView lottie, float from, float to) {
        lottie.setProgress(from);
        ValueAnimator animator = ValueAnimator.ofFloat(from, to).setDuration(1000L);
        animator.addUpdateListener(animation -> lottie.setProgress((Float) animation.getAnimatedValue()));
        animator.start();
    }
}
