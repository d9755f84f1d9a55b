/*
 * Holds one int constant, set once in the static initializer.
 */
package imageutil;

public abstract class ResourceIdsB {
    public static final int _id;

    static {
        _id = 2131624151;
    }
}
