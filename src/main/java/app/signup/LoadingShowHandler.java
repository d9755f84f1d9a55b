/*
 * A single shared Consumer used as doOnSubscribe on the verify request: when a subscription starts
 * it pushes true into LoadingManager's relay, the counterpart of the view model's hideLoading,
 * which pushes false.
 */
package app.signup;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import ui.LoadingManager;

final class LoadingShowHandler implements Consumer<Disposable> {
    public static final LoadingShowHandler INSTANCE = new LoadingShowHandler();

    @Override
    public void accept(Disposable disposable) {
        this.showLoading(disposable);
    }

    public final void showLoading(Disposable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        LoadingManager.INSTANCE.getRelay().onNext(true);
    }
}
