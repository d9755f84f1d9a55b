/*
 * Stateless event with one shared INSTANCE; the private constructor blocks other instances.
 */
package dk.daldevia.normal.model;

public final class NoNetworkEvent {
    public static final NoNetworkEvent INSTANCE = new NoNetworkEvent();

    private NoNetworkEvent() {
    }
}
