/*
 * Kotlin one-argument callback that gets the backend's reply once push acceptance is sent, saves
 * the result to PrefsManager and subscribes to the "allowed" messaging topic.
 */
package dk.daldevia.normal.managers;

import com.google.firebase.messaging.FirebaseMessaging;

import dk.daldevia.normal.model.DidAcceptPushResponse;

import kotlin.Unit;

final class PushAcceptHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final PushAcceptHandler INSTANCE = new PushAcceptHandler();

    PushAcceptHandler() {
        super(1);
    }

    public final void savePushAcceptance(DidAcceptPushResponse it) {
        PrefsManager.INSTANCE.setPushAllowed(true);
        PrefsManager.INSTANCE.setPushSentToBackend(true);
        FirebaseMessaging.getInstance().subscribeToTopic("allowed");
    }

    @Override
    public Object invoke(Object param1) {
        this.savePushAcceptance((DidAcceptPushResponse) param1);
        return Unit.INSTANCE;
    }

}
