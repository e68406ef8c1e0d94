package lib.page.core;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Utility class to manage Futures inside other classes.
 */
public abstract class FutureDisposable extends AtomicReference<Future<?>> implements Disposable {
    public final Runnable action;

    public Thread runner;

    /**
     * Sentinel values compared by identity; FINISHED and DISPOSED are distinct instances so the
     * states never collide.
     */
    public static final FutureTask<Void> FINISHED = new FutureTask<Void>(Functions.EMPTY_RUNNABLE, null);
    public static final FutureTask<Void> DISPOSED = new FutureTask<Void>(Functions.EMPTY_RUNNABLE, null);

    public FutureDisposable(Runnable action) {
        this.action = action;
    }

    public final void setFuture(Future<?> future) {
        for (;;) {
            Future<?> a = get();
            if (a == FINISHED) {
                return;
            }
            if (a == DISPOSED) {
                // Cancels with interruption only when called from a thread other than runner, so a
                // task never interrupts itself.
                future.cancel(runner != Thread.currentThread());
                return;
            }
            // A failed CAS means another thread changed the state, so the loop rereads and
            // retries.
            if (compareAndSet(a, future)) {
                return;
            }
        }
    }

    @Override
    public final void dispose() {
        // The CAS guarantees only one caller cancels the current future; later calls do nothing.
        // A CAS that fails because setFuture stored a new future rereads and cancels that one.
        for (;;) {
            Future<?> f = get();
            if (f == FINISHED || f == DISPOSED) {
                return;
            }
            if (compareAndSet(f, DISPOSED)) {
                if (f != null) {
                    f.cancel(runner != Thread.currentThread());
                }
                return;
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        Future<?> a = get();
        return a == FINISHED || a == DISPOSED;
    }
}
