package handler;

import android.os.Handler;

import zd.k_2;

/**
 * Data class for posted callbacks.
 */
public final class PostDelay {
    /**
     * Equality and hash both use handler and runnable, so two instances wrapping the same pair are
     * interchangeable as map or set keys.
     */
    private final Handler handler;
    private final Runnable runnable;

    public PostDelay(Handler handler, Runnable runnable) {
        k_2.f(handler, "handler");
        k_2.f(runnable, "runnable");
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

        if (!k_2.a(this.handler, that.handler)) {
            return false;
        }
        if (!k_2.a(this.runnable, that.runnable)) {
            return false;
        }

        return true;
    }


    @Override
    public int hashCode() {
        int result = handler.hashCode();
        result = 31 * result + runnable.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "PostDelay(handler=" + handler + ", runnable=" + runnable + ")";
    }

}
