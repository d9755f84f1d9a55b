package dk.daldevia.normal.managers;

import com.google.firebase.messaging.FirebaseMessaging;

import dk.daldevia.normal.model.DidAcceptPushResponse;

import md.a0_2;

/**
 * Runs on each acceptance response. It records push as allowed and as sent to the backend, then
 * calls Firebase Messaging with "allowed".
 */
final class PushAcceptHandler extends zd.l_2 implements yd.l_2 {

    public static final PushAcceptHandler INSTANCE = new PushAcceptHandler();

    PushAcceptHandler() {
        super(1);
    }

    public final void savePushAcceptance(DidAcceptPushResponse it) {
        PrefsManager.INSTANCE.setPushAllowed(true);
        PrefsManager.INSTANCE.setPushSentToBackend(true);
        FirebaseMessaging.getInstance().F("allowed");
    }

    @Override
    public Object k(Object param1) {
        this.savePushAcceptance((DidAcceptPushResponse) param1);
        return a0_2.a;
    }

}
