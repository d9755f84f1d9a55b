package style;

import com.bluelinelabs.conductor.ControllerChangeHandler;

/**
 * How a destination is presented. A closed set: six singletons, a dialog of a given size and a
 * pair of change handlers chosen by the destination itself.
 */
public abstract class DestinationStyle {
    private DestinationStyle() {
    }

    /** A full screen pushed on top of the current one. */
    public static final class Standard extends DestinationStyle {
        public static final Standard INSTANCE = new Standard();

        private Standard() {
        }
    }

    /** Drawn over the current screen, which stays visible below. */
    public static final class Modal extends DestinationStyle {
        public static final Modal INSTANCE = new Modal();

        private Modal() {
        }
    }

    /** A sub-page of the current screen. */
    public static final class Detail extends DestinationStyle {
        public static final Detail INSTANCE = new Detail();

        private Detail() {
        }
    }

    /** Replaces the whole back stack. */
    public static final class Root extends DestinationStyle {
        public static final Root INSTANCE = new Root();

        private Root() {
        }
    }

    /** The store search. */
    public static final class Search extends DestinationStyle {
        public static final Search INSTANCE = new Search();

        private Search() {
        }
    }

    /** The store detail. */
    public static final class Store extends DestinationStyle {
        public static final Store INSTANCE = new Store();

        private Store() {
        }
    }

    /** A dialog over the current screen; a size of 0 means the content's own size. */
    public static final class Sized extends DestinationStyle {
        private final int width;
        private final int height;

        public Sized(int width, int height) {
            this.width = width;
            this.height = height;
        }

        /** Bit 1 defaults the width and bit 2 the height. */
        public Sized(int width, int height, int mask, Object marker) {
            this((mask & 1) != 0 ? 0 : width, (mask & 2) != 0 ? 0 : height);
        }
    }

    /** The destination brings its own push and pop change handlers. */
    public static final class Custom extends DestinationStyle {
        private final ControllerChangeHandler push;
        private final ControllerChangeHandler pop;

        public Custom(ControllerChangeHandler push, ControllerChangeHandler pop) {
            this.push = push;
            this.pop = pop;
        }

        public final ControllerChangeHandler getPush() {
            return push;
        }

        public final ControllerChangeHandler getPop() {
            return pop;
        }
    }
}
