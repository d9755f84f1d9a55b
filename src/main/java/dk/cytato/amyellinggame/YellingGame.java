/*
 * A RelativeLayout microphone meter. Construction inflates the layout, applies styled attributes
 * and places the marker at the bar's bottom once laid out. start requires RECORD_AUDIO, stops any
 * earlier run, starts a Recorder and adds three subscriptions to one CompositeDisposable. The
 * first is a 100 ms poll that turns amplitude into a level, moves the bar and marker, swaps the
 * volume image and publishes on dbSubject. The second resets startTime for levels above 50, and
 * the third is a 100 ms deadline watch. completion receives true once a level reaches 95, or false
 * after five seconds without a level above 50; either outcome calls stop.
 */
package dk.cytato.amyellinggame;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import audio.Recorder;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import extensions.LayoutHelper;

import kotlin.jvm.functions.Function1;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import dk.daldevia.normal.R;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.kotlin.DisposableKt;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class YellingGame extends RelativeLayout {
    private Integer highVolumeResource;
    private String labelMax;
    private String labelMin;
    private String labelProgress;
    private Integer lowVolumeResource;
    private Integer mediumVolumeResource;
    private Integer progressMask;
    /**
     * Carries each displayed level from the level subscription to the high-level subscription;
     * replaced at every start.
     */
    private PublishSubject dbSubject;
    /**
     * One container reused across runs: stop clears it, and start adds the new run's three
     * subscriptions.
     */
    private CompositeDisposable disposables;
    private Recorder recorder;
    /**
     * Wall-clock millis the five-second deadline counts from: set at start and moved forward by
     * every level above 50.
     */
    private long startTime;
    private HashMap viewCache;

    private final void addLayoutListener() {
        View rootView = getRootView();
        // Marker placement waits for a layout pass that gives the root a size; see
        // MarkerLayoutListener.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new MarkerLayoutListener(rootView));
    }

    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // Ids are boxed as map keys; a stored null is re-fetched on the next call.
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public YellingGame(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        PublishSubject subject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create()");
        this.dbSubject = subject;
        this.disposables = new CompositeDisposable();
        LayoutHelper.inflate(this, R.layout.view_yelling_game_meter, true);
        addLayoutListener();
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.YellingGame, 0, 0);
        try {
            setLabelMin(styledAttributes.getString(R.styleable.YellingGame_labelMin));
            setLabelMax(styledAttributes.getString(R.styleable.YellingGame_labelMax));
            setLabelProgress(styledAttributes.getString(R.styleable.YellingGame_labelProgress));
            // getInt turns an absent attribute into 0 and the result is boxed, so each volume
            // setter gets a non-null value and sets volumeImage. The high resource is applied
            // last, so it is what shows after construction.
            setProgressMask(Integer.valueOf(styledAttributes.getInt(R.styleable.YellingGame_progressMask, 0)));
            setLowVolumeResource(Integer.valueOf(styledAttributes.getInt(R.styleable.YellingGame_lowVolumeResource, 0)));
            setMediumVolumeResource(Integer.valueOf(styledAttributes.getInt(R.styleable.YellingGame_mediumVolumeResource, 0)));
            setHighVolumeResource(Integer.valueOf(styledAttributes.getInt(R.styleable.YellingGame_highVolumeResource, 0)));
        } finally {
            styledAttributes.recycle();
        }
    }

    /**
     * relativeMinAmplitude and relativeMaxAmplitude bound the meter's scale. amplitudeBoundaryOne,
     * Two and Three are image resource ids for the low, middle and high bands. completion receives
     * true on success and false on timeout.
     */
    public final void start(int relativeMaxAmplitude, int relativeMinAmplitude, int amplitudeBoundaryOne, int amplitudeBoundaryTwo, int amplitudeBoundaryThree, Function1 completion) {
        Intrinsics.checkParameterIsNotNull(completion, "completion");
        int selfPermission = ContextCompat.checkSelfPermission(getContext(), "android.permission.RECORD_AUDIO");
        // The permission is only checked, never requested: without it, start throws before
        // touching any state.
        if (selfPermission != PackageManager.PERMISSION_GRANTED) {
            throw new UnsupportedOperationException("Your app needs RECORD_AUDIO permission to use this library");
        }
        // A run still going is ended first, so its recorder and subscriptions don't linger.
        stop();
        this.startTime = 0;
        PublishSubject subject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create()");
        // A fresh subject per run; this run's level subscription and its high-level subscription
        // both use it.
        this.dbSubject = subject;
        ProgressBar progressBar = (ProgressBar) findCachedView(R.id.progressBar);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
        progressBar.setProgress(0);
        // The deadline starts now: five seconds without a level above 50 ends the run with false.
        this.startTime = System.currentTimeMillis();
        Recorder newRecorder = new Recorder();
        this.recorder = newRecorder;
        newRecorder.start(getContext());
        // Every 100 ms the amplitude is read, rounded, dropped if at or below the minimum, scaled
        // to a percentage and handled on the main thread. Example: min 10, max 60, amplitude 35.4
        // rounds to 35 and scales to (35 − 10) × 100 / 50 = 50.
        Disposable levelSubscription = Observable.interval(100L, TimeUnit.MILLISECONDS).observeOn(Schedulers.computation())
                .map(new AmplitudeSource(newRecorder)).map(PercentMapper.INSTANCE)
                .filter(new Predicate() {
            @Override
            public boolean test(Object value) {
                return isAboveMin((Integer) value);
            }

            public final boolean isAboveMin(Integer level) {
                return Intrinsics.compare(level, relativeMinAmplitude) > 0;
            }
        }).map(new Function() {
            @Override
            public Object apply(Object value) {
                return toPercentage((Integer) value);
            }

            // Scales the level between the minimum and maximum to 0..100
            public final int toPercentage(Integer level) {
                int intValue = level;
                int min = relativeMinAmplitude;
                // Integer division truncates and nothing is clamped: max 60, min 10, level 70
                // gives 120. relativeMaxAmplitude must differ from relativeMinAmplitude, or the
                // division throws.
                return (intValue - min) * 100 / (relativeMaxAmplitude - min);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object value) {
                onLevel((Integer) value);
            }

            public final void onLevel(Integer level) {
                YellingGame game = YellingGame.this;
                int progressId = R.id.progressBar;
                ProgressBar bar = (ProgressBar) game.findCachedView(progressId);
                Intrinsics.checkExpressionValueIsNotNull(bar, "progressBar");
                Intrinsics.checkExpressionValueIsNotNull(level, "it");
                bar.setProgress(level.intValue());
                int markerId = R.id.yellingMarker;
                View marker = (TextView) game.findCachedView(markerId);
                Intrinsics.checkExpressionValueIsNotNull(marker, "yellingMarker");
                float y = bar.getY();
                float bottom = y + bar.getHeight();
                // The marker center rises from the bar's bottom by level percent of its height,
                // e.g. y 100, height 400 and level 50 give 500 − 4 × 50 = 300.
                float markerCenter = bottom - bar.getHeight() / 100f * level.intValue();
                // Subtracting half the marker height centers it on that point, matching
                // MarkerLayoutListener's start position.
                marker.setY(markerCenter - marker.getHeight() / 2);
                // Reaching 95 wins: completion gets true and the run stops before the image,
                // subject or deadline are touched, so 95 and above never reach the bands below.
                if (Intrinsics.compare(level, 95) >= 0) {
                    completion.invoke(Boolean.TRUE);
                    game.stop();
                    return;
                }
                Log.d("Yelling", "percentage: " + level);
                // Levels reaching here lie between 0 and 94. 0 to 33 shows amplitudeBoundaryOne,
                // 34 to 66 shows amplitudeBoundaryTwo and 67 up shows amplitudeBoundaryThree.
                if (level < 0 || 33 < level) {
                    if (34 > level || 66 < level) {
                        if (67 <= level && 100 >= level) {
                            ((ImageView) game.findCachedView(R.id.volumeImage)).setImageResource(amplitudeBoundaryThree);
                        }
                    } else {
                        ((ImageView) game.findCachedView(R.id.volumeImage)).setImageResource(amplitudeBoundaryTwo);
                    }
                } else {
                    ((ImageView) game.findCachedView(R.id.volumeImage)).setImageResource(amplitudeBoundaryOne);
                }
                // Publishing lets the high-level subscription reset the deadline when this level
                // is above 50.
                game.dbSubject.onNext(level);
                // The deadline is checked here and, for silence, by the deadline subscription below.
                if (System.currentTimeMillis() > game.startTime + TimeUnit.SECONDS.toMillis(5L)) {
                    // Example: the last level above 50 comes 1000 ms after start; any level
                    // arriving after 6000 ms ends the run here with false.
                    completion.invoke(Boolean.FALSE);
                    game.stop();
                }
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(levelSubscription, "Observable\n             …  }\n                    }");
        DisposableKt.addTo(levelSubscription, this.disposables);
        // Levels above 50 push startTime to now, so a run lasts as long as the user stays loud,
        // with quiet gaps of up to five seconds.
        Disposable highLevelSubscription = this.dbSubject.filter(HighLevelFilter.INSTANCE).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object value) {
                onHighLevel((Integer) value);
            }

            public final void onHighLevel(Integer level) {
                YellingGame.this.startTime = System.currentTimeMillis();
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(highLevelSubscription, "dbPublishSubject\n       …ime\n                    }");
        DisposableKt.addTo(highLevelSubscription, this.disposables);
        // Silence brings no levels to the check above, so the deadline is also watched on its own.
        Disposable deadlineSubscription = Observable.interval(100L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .filter(tick -> System.currentTimeMillis() > this.startTime + TimeUnit.SECONDS.toMillis(5L))
                .subscribe(tick -> {
                    completion.invoke(Boolean.FALSE);
                    stop();
                });
        DisposableKt.addTo(deadlineSubscription, this.disposables);
    }

    /**
     * The subscriptions are cleared, so a later start can add its own. The recorder is stopped on
     * every call, and not at all if start never ran.
     */
    public final void stop() {
        this.disposables.clear();
        Recorder recorder = this.recorder;
        if (recorder != null) {
            recorder.stop();
        }
    }

    public final Integer getHighVolumeResource() {
        return this.highVolumeResource;
    }

    public final String getLabelMax() {
        return this.labelMax;
    }

    public final String getLabelMin() {
        return this.labelMin;
    }

    public final String getLabelProgress() {
        return this.labelProgress;
    }

    public final Integer getLowVolumeResource() {
        return this.lowVolumeResource;
    }

    public final Integer getMediumVolumeResource() {
        return this.mediumVolumeResource;
    }

    public final Integer getProgressMask() {
        return this.progressMask;
    }

    public final void setHighVolumeResource(Integer value) {
        // A null value is stored without touching the image; any other value shows in volumeImage
        // at once, so whichever volume setter runs last decides the image.
        if (value != null) {
            int it = value.intValue();
            ((ImageView) findCachedView(R.id.volumeImage)).setImageResource(it);
        }
        this.highVolumeResource = value;
    }

    /**
     * setLabelMax writes topText, setLabelMin bottomText and setLabelProgress the yellingMarker
     * text; each stores the value after updating its view.
     */
    public final void setLabelMax(String value) {
        TextView textView = (TextView) findCachedView(R.id.topText);
        Intrinsics.checkExpressionValueIsNotNull(textView, "topText");
        textView.setText(value);
        this.labelMax = value;
    }

    public final void setLabelMin(String value) {
        TextView textView = (TextView) findCachedView(R.id.bottomText);
        Intrinsics.checkExpressionValueIsNotNull(textView, "bottomText");
        textView.setText(value);
        this.labelMin = value;
    }

    public final void setLabelProgress(String value) {
        TextView textView = (TextView) findCachedView(R.id.yellingMarker);
        Intrinsics.checkExpressionValueIsNotNull(textView, "yellingMarker");
        textView.setText(value);
        this.labelProgress = value;
    }

    public final void setLowVolumeResource(Integer value) {
        if (value != null) {
            int it = value.intValue();
            ((ImageView) findCachedView(R.id.volumeImage)).setImageResource(it);
        }
        this.lowVolumeResource = value;
    }

    public final void setMediumVolumeResource(Integer value) {
        if (value != null) {
            int it = value.intValue();
            ((ImageView) findCachedView(R.id.volumeImage)).setImageResource(it);
        }
        this.mediumVolumeResource = value;
    }

    public final void setProgressMask(Integer num) {
        this.progressMask = num;
    }
}
