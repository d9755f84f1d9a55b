package creditcard;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.selvania.cardscanner.Card3DSecureFragment;
import com.selvania.cardscanner.CardFrameFragment;
import com.selvania.cardscanner.LoadingError;
import com.selvania.cardscanner.LoadingEventListener;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import app.navigation.NavigationSink;
import app.navigation.destination.Destination;
import dk.daldevia.normal.R;
import dk.daldevia.normal.managers.AnalyticsEvent;
import dk.daldevia.normal.managers.AnalyticsExtensionsKt;
import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.CreditCardPretty;
import dk.daldevia.normal.model.ErrorMessage;
import kotlin.Unit;
import rx.RequestRunner;
import scan.ScanContent;

/**
 * Shows a card frame (an androidx Fragment of com.selvania.cardscanner) in a screen's container and
 * answers its events: a finish with a card id lists the card (a new one is tracked as
 * PaymentCardAdd), a finish with a token goes on to the 3-D Secure step, and cancel or a load error
 * shows a message; then the screen goes back to the card list.
 */
public final class CardFrameHost implements LoadingEventListener {
    private final Controller screen;
    private final int containerId;
    private final boolean newCard;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Fragment frame;
    private boolean done;

    /**
     * The screen's first frame, made by firstFrame, shows once the screen's view is attached (unless
     * a frame shows already) and goes with that view.
     */
    public CardFrameHost(Controller screen, int containerId, boolean newCard, Supplier<Fragment> firstFrame) {
        this.screen = screen;
        this.containerId = containerId;
        this.newCard = newCard;
        screen.addLifecycleListener(new Controller.LifecycleListener() {
            @Override
            public void postAttach(Controller controller, View view) {
                if (frame == null) {
                    Fragment first = firstFrame.get();
                    first.setArguments(arguments());
                    show(first);
                }
            }

            @Override
            public void preDestroyView(Controller controller, View view) {
                remove();
            }
        });
    }

    /** The frame's arguments: the card service and this user's (Selvania) id. */
    private static Bundle arguments() {
        Bundle args = new Bundle();
        args.putSerializable(CardFrameFragment.EXTRA_ENVIRONMENT, CardEnvironment.create());
        args.putString(CardFrameFragment.EXTRA_USER_ID, PrefsManager.INSTANCE.getSelvaniaId());
        return args;
    }

    /** Puts the frame into the container; the screen's view must be attached. */
    private void show(Fragment frame) {
        this.frame = frame;
        ((FragmentActivity) screen.getActivity()).getSupportFragmentManager().beginTransaction()
                .replace(containerId, frame)
                .commitNow();
    }

    /** Takes the frame out when the screen's view goes. */
    private void remove() {
        if (frame != null && screen.getActivity() != null) {
            ((FragmentActivity) screen.getActivity()).getSupportFragmentManager().beginTransaction()
                    .remove(frame)
                    .commitNowAllowingStateLoss();
        }
        frame = null;
    }

    @Override
    public void onFinishLoading() {
    }

    @Override
    public void onFailLoading(LoadingError error) {
        main.post(() -> leave(error == LoadingError.ROOTED ? R.string.card_frame_rooted : R.string.card_frame_load_error, null));
    }

    @Override
    public void onCancelled() {
        main.post(() -> leave(R.string.card_frame_cancelled, null));
    }

    @Override
    public void onFinishWithParameters(Map<String, String> params) {
        main.post(() -> {
            if (params.containsKey("token")) {
                Card3DSecureFragment secure = new Card3DSecureFragment();
                Bundle args = new Bundle();
                args.putString(Card3DSecureFragment.EXTRA_ACCESS_TOKEN, params.get("token"));
                args.putSerializable(Card3DSecureFragment.EXTRA_ENVIRONMENT, CardEnvironment.create());
                secure.setArguments(args);
                secure.setLoadingEventListener(this);
                show(secure);
            } else {
                listCard(params.get("cardId"));
            }
        });
    }

    private void listCard(String cardId) {
        RequestRunner.run(CreditCardViewModel.fetchCards(), error -> {
            leave(R.string.network_error, null);
            return Unit.INSTANCE;
        }, null, cards -> {
            CreditCardPretty added = null;
            for (CreditCardPretty card : (List<CreditCardPretty>) cards) {
                if (card.getId().equals(cardId)) {
                    added = card;
                }
            }
            if (newCard) {
                AnalyticsExtensionsKt.trackEvent(new AnalyticsEvent.PaymentCardAdd(String.valueOf(((List<?>) cards).size())));
            }
            leave(0, added);
            return Unit.INSTANCE;
        }, 2, null);
    }

    /**
     * Back to the card list: the add-card screens close; when no list is below them (the card prompt
     * at home), the list opens with the added card.
     */
    private void leave(int message, CreditCardPretty added) {
        if (done || screen.getRouter() == null) {
            return;
        }
        done = true;
        if (message != 0) {
            NavigationSink.INSTANCE.getMessages().onNext(new ErrorMessage(message, 0L, null, 6, null));
        }
        Router router = screen.getRouter();
        boolean listed = false;
        for (RouterTransaction transaction : router.getBackstack()) {
            if (transaction.controller() instanceof ScanContent) {
                router.popController(transaction.controller());
            }
            listed |= transaction.controller() instanceof CreditCardContent;
        }
        router.popController(screen);
        if (!listed && added != null) {
            NavigationSink.INSTANCE.navigate(new Destination.CreditCardDestination(false, added));
        }
    }
}
