package lib.page.core;

import java.util.concurrent.atomic.AtomicReference;

/** Lock-free error collection on an {@code AtomicReference<Throwable>}. */
public final class AtomicThrowableUtil {
    /** Held by a terminated container; never handed out as an error of its own. */
    public static final Throwable TERMINATED = new Termination();

    private AtomicThrowableUtil() {
    }

    /**
     * Adds {@code exception}, combining it with an error already held.
     * @return false once the field has been terminated
     */
    public static boolean addThrowable(AtomicReference<Throwable> field, Throwable exception) {
        // Retries until the compare-and-set wins. A concurrent add or terminate between the read
        // and the write forces another pass.
        for (;;) {
            Throwable current = field.get();
            if (current == TERMINATED) {
                return false;
            }
            // A second error wraps both errors in one composite, so no error is lost.
            Throwable update = current == null ? exception : new CompositeException(current, exception);
            if (field.compareAndSet(current, update)) {
                return true;
            }
        }
    }

    /** Seals the field and returns what it held until then (null if nothing, TERMINATED if sealed already). */
    public static Throwable terminate(AtomicReference<Throwable> field) {
        Throwable current = field.get();
        // Skips the write when the field is already sealed. getAndSet returns exactly what was
        // held at the moment of sealing, so an error added concurrently is not dropped.
        if (current != TERMINATED) {
            current = field.getAndSet(TERMINATED);
        }
        return current;
    }

    /** Several errors at once; each is one of {@link #getSuppressed()}, nested composites flattened. */
    public static final class CompositeException extends RuntimeException {
        public CompositeException(Throwable... errors) {
            super("Multiple exceptions");
            for (Throwable e : errors) {
                // Nested composites are flattened one level; their own contents were already
                // flattened when they were built.
                if (e instanceof CompositeException) {
                    for (Throwable inner : e.getSuppressed()) {
                        addSuppressed(inner);
                    }
                } else {
                    addSuppressed(e);
                }
            }
        }
    }

    static final class Termination extends Throwable {
        Termination() {
            super("No further exceptions");
        }

        @Override
        public synchronized Throwable fillInStackTrace() {
            // One instance is shared, and skipping the stack trace avoids capturing the stack of
            // whichever thread first loaded the class.
            return this;
        }
    }
}
