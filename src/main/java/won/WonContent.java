package won;

import app.delegates.ArgumentDelegate;
import dk.daldevia.normal.model.WonType;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import ui.BaseFragment;

/**
 * The won or lost result of a game. A bare screen for now: what it shows and does comes with its feature issue.
 */
public final class WonContent extends BaseFragment {
    static final KProperty[] $$delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(WonContent.class, "z", "getZ()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(WonContent.class, "wonType", "getWonType()Ldk/daldevia/normal/model/WonType;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(WonContent.class, "wonImage", "getWonImage()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(WonContent.class, "lostImage", "getLostImage()Ljava/lang/String;", 0))};
    private final ArgumentDelegate<Boolean> zDelegate = new ArgumentDelegate<>();
    private final ArgumentDelegate<WonType> wonTypeDelegate = new ArgumentDelegate<>();
    private final ArgumentDelegate<String> wonImageDelegate = new ArgumentDelegate<>();
    private final ArgumentDelegate<String> lostImageDelegate = new ArgumentDelegate<>();

    public WonContent() {
        super();
    }

    public WonContent(boolean z, WonType wonType, String wonImage, String lostImage) {
        this();
        zDelegate.writeArgument(this, $$delegatedProperties[0], z);
        wonTypeDelegate.writeArgument(this, $$delegatedProperties[1], wonType);
        wonImageDelegate.writeArgument(this, $$delegatedProperties[2], wonImage);
        lostImageDelegate.writeArgument(this, $$delegatedProperties[3], lostImage);
    }
}
