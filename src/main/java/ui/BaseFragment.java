package ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import autodispose2.AutoDispose;
import autodispose2.ObservableSubscribeProxy;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.archlifecycle.LifecycleController;
import io.reactivex.rxjava3.core.Observable;

import kotlin.jvm.functions.Function3;

/**
 * The base of every screen: a Conductor controller that is also a LifecycleOwner. It inflates its
 * binding (or an empty view when it has none), holds the screen's presenter, and calls the view
 * hooks in this order: onViewCreated, onViewReady, onViewBound, onViewReady(View); on attach it
 * calls onStart(View) and then the enter animation (animateIn, playEnterAnimation,
 * startIntroAnimation: one hook under three names).
 */
public abstract class BaseFragment<P, B extends ViewBinding> extends LifecycleController {
    private final Function3<LayoutInflater, ViewGroup, Boolean, ? extends ViewBinding> inflater;
    private B binding;
    private P presenter;

    protected BaseFragment() {
        this(null);
    }

    protected BaseFragment(Function3<LayoutInflater, ViewGroup, Boolean, ? extends ViewBinding> inflater) {
        this.inflater = inflater;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedViewState) {
        View view;
        if (inflater != null) {
            binding = (B) inflater.invoke(layoutInflater, container, false);
            view = binding.getRoot();
        } else {
            view = new FrameLayout(layoutInflater.getContext());
        }
        onViewCreated(view, getActivity());
        return view;
    }

    public void onViewCreated(View view, Activity activity) {
        onViewReady(view, activity);
    }

    public void onViewReady(View view, Activity activity) {
        onViewBound(view, activity);
    }

    public void onViewBound(View view, Activity activity) {
        onViewReady(view);
    }

    protected void onViewReady(View view) {
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        onStart(view);
        animateIn();
    }

    @Override
    protected void onDetach(View view) {
        onStop(view);
        super.onDetach(view);
    }

    protected void onStart(View view) {
    }

    protected void onStop(View view) {
    }

    protected void animateIn() {
        playEnterAnimation();
    }

    protected void playEnterAnimation() {
        startIntroAnimation();
    }

    protected void startIntroAnimation() {
    }

    @Override
    protected void onDestroy() {
        if (presenter instanceof BasePresenter) {
            ((BasePresenter) presenter).onDestroy();
        }
        super.onDestroy();
    }

    /** The source, disposed of when this screen is destroyed. */
    protected final <T> ObservableSubscribeProxy<T> scoped(Observable<T> source) {
        return source.to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)));
    }

    /** Takes this screen off its router; a screen already off one stays as it is. */
    protected final void closeScreen() {
        Router router = getRouter();
        if (router != null) {
            router.popController(this);
        }
    }

    public final B getBinding() {
        return binding;
    }

    public final Activity getHostActivity() {
        return getActivity();
    }

    public final P getPresenter() {
        return presenter;
    }

    public final void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    public final P getViewModel() {
        return presenter;
    }

    public final void setViewModel(P viewModel) {
        this.presenter = viewModel;
    }

    public final P getController() {
        return presenter;
    }

    public final void setController(P controller) {
        this.presenter = controller;
    }
}
