/*
 * Pairs an Android Handler with a Runnable and gives the pair value semantics: two instances
 * holding equal handlers and equal runnables compare equal and hash alike.
 */
package handler;

import android.os.Handler;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data class for posted callbacks.
 */
public final class PostDelay {
    private final Handler handler;
    private final Runnable runnable;

    /**
     * Both parts must be non-null, because the Kotlin checks throw otherwise; hashCode relies on
     * this and calls both without null checks.
     */
    public PostDelay(Handler handler, Runnable runnable) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        this.handler = handler;
        this.runnable = runnable;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof PostDelay)) {
            return false;
        }

        PostDelay that = (PostDelay) obj;

        // Equality defers to each part's own equals, so a Runnable that does not override it
        // compares by identity.
        if (!Intrinsics.areEqual(this.handler, that.handler)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.runnable, that.runnable)) {
            return false;
        }

        return true;
    }


    @Override
    public int hashCode() {
        int result = handler.hashCode();
        // Combines the two hashes as 31 * h + r, covering the same two fields as equals.
        result = 31 * result + runnable.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "PostDelay(handler=" + handler + ", runnable=" + runnable + ")";
    }

}
