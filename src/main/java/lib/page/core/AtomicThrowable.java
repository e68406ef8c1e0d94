package lib.page.core;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A container for a single throwable instance with atomic update behavior.
 */
public final class AtomicThrowable extends AtomicReference<Throwable> {

    /**
     * Set this container's throwable reference to the given Throwable.
     * @param ex the exception to set
     * @return true if successful
     */
    public boolean addThrowable(Throwable ex) {
        // All state is the inherited reference. Both operations delegate to AtomicThrowableUtil,
        // which updates this reference.
        return AtomicThrowableUtil.addThrowable(this, ex);
    }

    /**
     * Atomically terminates this container and returns the previous throwable
     * (or null) for further synchronous processing.
     * 
     * @return the previous throwable held until then
     */
    public Throwable terminate() {
        return AtomicThrowableUtil.terminate(this);
    }

}
