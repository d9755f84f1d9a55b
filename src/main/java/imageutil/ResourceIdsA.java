/*
 * Holds one int constant, set once in the static initializer.
 */
package imageutil;

public abstract class ResourceIdsA {
    public static final int _id;

    static {
        _id = 2131230952;
    }
}
