/*
 * Shows a won trophy's dialog from a WonDialogData stored in the controller's arguments.
 * onViewReady fills the title, body, button text and balloon image from that data. A click on the
 * button sends completeAchievement on the io scheduler, with its result handled on the main
 * thread. Either outcome of that request ends in close, which pops this controller from its
 * router.
 */
package wondialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function3;

import app.delegates.ArgumentDelegate;
import app.network.ApiClient;
import app.ui.binding.TrophyAchievedDialogBinding;
import dk.daldevia.normal.managers.PrefsManager;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import rx.RequestRunner;
import timber.log.Timber;
import ui.BaseFragment;
import wondata.WonDialogData;

/**
 * The dialog of a won trophy: its title, body and button over the balloon of its colour. The
 * button tells the server the trophy's dialog was seen (completeAchievement with its item id) and
 * closes the dialog.
 */
public final class WonDialogContent extends BaseFragment {
    /**
     * Reference keying the single stored argument; the constructor writes it and
     * getWonDialogViewData reads it back.
     */
    static final KProperty[] propertyDelegates = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(WonDialogContent.class, "wonDialogViewData", "getWonDialogViewData()Lwondata/WonDialogData;", 0))};
    private final ArgumentDelegate wonDialogViewDataDelegate = new ArgumentDelegate();

    public WonDialogContent() {
        super((Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding>) TrophyAchievedDialogBinding::inflate);
    }

    public WonDialogContent(WonDialogData wonDialogViewData) {
        this();
        wonDialogViewDataDelegate.writeArgument(this, propertyDelegates[0], wonDialogViewData);
    }

    private WonDialogData getWonDialogViewData() {
        return (WonDialogData) wonDialogViewDataDelegate.readArgument(this, propertyDelegates[0]);
    }

    @Override
    public void onViewReady(View view, Activity activity) {
        TrophyAchievedDialogBinding binding = (TrophyAchievedDialogBinding) getBinding();
        WonDialogData data = getWonDialogViewData();
        binding.title.setText(data.getTitle());
        binding.body.setText(data.getBody());
        binding.buttonText.setText(data.getButton());
        // The balloon colour maps to a drawable resource for this dialog.
        binding.balloonImage.setImageResource(data.getBalloonColor().getWonDialogColor());
        binding.buttonBackground.setOnClickListener(v -> {
            // A request is run on every click, so repeated taps before the dialog closes each call
            // completeAchievement.
            RequestRunner.run(ApiClient.INSTANCE.getRestService().completeAchievement(PrefsManager.INSTANCE.getAuthToken(), data.getItemId())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()), error -> {
                // A failure is only logged; the dialog still closes, so the user is not held on
                // it.
                Timber.e((Throwable) error, "The won dialog was not marked seen");
                return close();
            }, this::close);
        });
        super.onViewReady(view, activity);
    }

    private Unit close() {
        // Returns Unit so the method fits the Kotlin function types RequestRunner.run takes for
        // both callbacks.
        getRouter().popController(this);
        return Unit.INSTANCE;
    }
}
