package lib.page.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import org.junit.Test;

public class RxInternalsTest {
    /** Counts cancel calls and remembers the last mayInterrupt flag. */
    static final class CountingFuture extends FutureTask<Void> {
        /**
         * Every flag is kept in call order, so both the number of cancels and each flag can be
         * checked.
         */
        final List<Boolean> cancels = new ArrayList<>();

        CountingFuture() {
            // Wraps an empty runnable, so the task does no work; only the cancel calls matter.
            super(Functions.EMPTY_RUNNABLE, null);
        }

        @Override
        public boolean cancel(boolean mayInterrupt) {
            cancels.add(mayInterrupt);
            return super.cancel(mayInterrupt);
        }
    }

    @Test
    public void atomicThrowableCollectsTwoErrorsAndTerminates() {
        AtomicThrowable errors = new AtomicThrowable();
        Exception first = new Exception("1");
        Exception second = new Exception("2");
        Exception third = new Exception("3");
        assertTrue(errors.addThrowable(first));
        assertTrue(errors.addThrowable(second));
        assertTrue(errors.addThrowable(third));
        // With several errors, terminate gives a throwable that carries all of them as suppressed,
        // first to last; with one error it gives that error itself.
        Throwable all = errors.terminate();
        assertArrayEquals(new Throwable[] {first, second, third}, all.getSuppressed());
        // After terminate nothing more is accepted, and later terminate calls return the
        // TERMINATED marker.
        assertFalse(errors.addThrowable(new Exception()));
        assertSame(AtomicThrowableUtil.TERMINATED, errors.terminate());
        AtomicThrowable one = new AtomicThrowable();
        one.addThrowable(first);
        assertSame(first, one.terminate());
    }

    @Test
    public void futureDisposableCancelsOnceAndCancelsLateFuture() {
        FutureDisposable disposable = new FutureDisposable(Functions.EMPTY_RUNNABLE) { };
        CountingFuture current = new CountingFuture();
        disposable.setFuture(current);
        assertFalse(disposable.isDisposed());
        disposable.dispose();
        disposable.dispose();
        assertTrue(disposable.isDisposed());
        // The second dispose has no effect: the future is cancelled once, with interrupt allowed
        // because runner is not this thread.
        assertEquals(List.of(true), current.cancels);
        // Disposed as if from its own runner thread, a future set after disposal is cancelled at
        // once without interrupting.
        disposable.runner = Thread.currentThread();
        CountingFuture late = new CountingFuture();
        disposable.setFuture(late);
        assertEquals(List.of(false), late.cancels);
    }

    @Test
    public void emptyListProviderGivesNewListEachCall() throws Exception {
        List<String> a = EmptyListProvider.<String>emptyListCallable().call();
        // Changing the list shows that the next call still gets an empty one and does not share
        // this instance.
        a.add("x");
        assertTrue(EmptyListProvider.<String>emptyListCallable().call().isEmpty());
        Function<Integer, List<String>> f = EmptyListProvider.emptyListFunction();
        assertNotSame(f.apply(1), f.apply(1));
    }

    @Test
    public void schedulerHolderGivesSchedulersThroughHooks() {
        assertTrue(SchedulerHolder.getIoScheduler() instanceof IoTaskScheduler);
        assertTrue(SchedulerHolder.getComputationScheduler() instanceof ComputationTaskScheduler);
        assertSame(SharedScheduler.getInstance(), SchedulerHolder.getSingleScheduler());
        TaskScheduler replacement = new SingleTaskScheduler();
        SchedulerPlugins.setIoSchedulerHandler(s -> replacement);
        SchedulerPlugins.setComputationSchedulerHandler(s -> replacement);
        try {
            assertSame(replacement, SchedulerHolder.getIoScheduler());
            assertSame(replacement, SchedulerHolder.getComputationScheduler());
        } finally {
            // Reset in finally so that later tests see the default schedulers even if an assertion
            // fails.
            SchedulerPlugins.setIoSchedulerHandler(null);
            SchedulerPlugins.setComputationSchedulerHandler(null);
        }
        assertSame(SchedulerHolder.ioScheduler, SchedulerHolder.getIoScheduler());
    }

    @Test
    public void ensureWrappedNeverNests() {
        WrapperBase<String> plain = new WrapperBase<String>() { };
        // Wrapping a plain base gives a Wrapper around it, and wrapping that Wrapper again returns
        // it unchanged.
        WrapperBase<String> wrapped = plain.ensureWrapped();
        assertSame(plain, ((Wrapper<String>) wrapped).actual);
        assertSame(wrapped, wrapped.ensureWrapped());
    }
}
