/*
 * Shows the end-of-game result from four values written into the controller's arguments at
 * construction. onViewCreated reads the boolean flag to choose which dialog layout to inflate into
 * the controller's own view. It then fills that layout's fixed string resources and loads the
 * matching image URL. Both the dialog and its text get one listener that navigates with the code
 * destination. The win type only changes the won description.
 */
package won;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.delegates.ArgumentDelegate;
import app.navigation.NavigationSink;
import app.navigation.destination.Destination;
import app.ui.binding.GameLostDialogBinding;
import app.ui.binding.GameWonDialogBinding;
import dk.daldevia.normal.R;
import dk.daldevia.normal.model.WonType;
import extensions.ImageLoader;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import ui.BaseFragment;

/**
 * The won or lost result of a game: the won dialog with the won image, or the lost one with the
 * lost image. A tap closes it.
 */
public final class WonContent extends BaseFragment {
    /**
     * Property references that key the four arguments; each index here must match the delegate
     * used with it in the constructor and in onViewCreated.
     */
    static final KProperty[] $$delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(WonContent.class, "z", "getZ()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(WonContent.class, "wonType", "getWonType()Ldk/daldevia/normal/model/WonType;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(WonContent.class, "wonImage", "getWonImage()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(WonContent.class, "lostImage", "getLostImage()Ljava/lang/String;", 0))};
    private final ArgumentDelegate<Boolean> zDelegate = new ArgumentDelegate<>();
    private final ArgumentDelegate<WonType> wonTypeDelegate = new ArgumentDelegate<>();
    private final ArgumentDelegate<String> wonImageDelegate = new ArgumentDelegate<>();
    private final ArgumentDelegate<String> lostImageDelegate = new ArgumentDelegate<>();

    /**
     * Calls super with no binding factory; the layout is inflated by hand in onViewCreated.
     */
    public WonContent() {
        super();
    }

    /**
     * Stores all four values as arguments rather than fields, so a controller recreated from its
     * arguments shows the same result.
     */
    public WonContent(boolean z, WonType wonType, String wonImage, String lostImage) {
        this();
        zDelegate.writeArgument(this, $$delegatedProperties[0], z);
        wonTypeDelegate.writeArgument(this, $$delegatedProperties[1], wonType);
        wonImageDelegate.writeArgument(this, $$delegatedProperties[2], wonImage);
        lostImageDelegate.writeArgument(this, $$delegatedProperties[3], lostImage);
    }

    @Override
    public void onViewCreated(View view, Activity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialog;
        View button;
        if (zDelegate.readArgument(this, $$delegatedProperties[0])) {
            // Inflated with attach set to true into the controller's view, which must be a
            // ViewGroup for the cast to succeed.
            GameWonDialogBinding won = GameWonDialogBinding.inflate(inflater, (ViewGroup) view, true);
            won.title.setText(R.string.game_won_title);
            // WON_NO_PRICE picks the no-price description; every other win type, including null,
            // gets the regular one.
            won.description.setText(wonTypeDelegate.readArgument(this, $$delegatedProperties[1]) == WonType.WON_NO_PRICE ? R.string.game_won_no_price_description : R.string.game_won_description);
            won.text.setText(R.string.game_dialog_close);
            ImageLoader.loadImage(won.image, wonImageDelegate.readArgument(this, $$delegatedProperties[2]), false, null, null, 14, null);
            dialog = won.getRoot();
            // The close text itself acts as the button that gets the listener below.
            button = won.text;
        } else {
            GameLostDialogBinding lost = GameLostDialogBinding.inflate(inflater, (ViewGroup) view, true);
            lost.gameDialogLostTitle.setText(R.string.game_lost_title);
            lost.gameDialogLostText.setText(R.string.game_lost_text);
            ImageLoader.loadImage(lost.gameDialogLostImageView, lostImageDelegate.readArgument(this, $$delegatedProperties[3]), false, null, null, 14, null);
            dialog = lost.getRoot();
            button = lost.gameDialogLostText;
        }
        // One listener serves both views, so a tap anywhere on the dialog or on its text closes
        // the result.
        View.OnClickListener close = v -> NavigationSink.INSTANCE.navigate(new Destination.CodeDestination(0, null, 3, null));
        dialog.setOnClickListener(close);
        button.setOnClickListener(close);
        super.onViewCreated(view, activity);
    }
}
