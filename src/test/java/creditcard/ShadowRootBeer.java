package creditcard;

import com.scottyab.rootbeer.RootBeer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's root state for the tests: RootBeer's checks look at the host machine here (an su on
 * its PATH reads as rooted), so a test says whether the device is rooted.
 */
@Implements(RootBeer.class)
public class ShadowRootBeer {
    static boolean rooted;

    @Implementation
    public boolean isRooted() {
        return rooted;
    }
}
