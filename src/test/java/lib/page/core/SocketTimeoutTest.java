package lib.page.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class SocketTimeoutTest {
    @Test
    public void closesSocketWhenTimeRunsOut() throws Exception {
        // The close comes from the timeout and not from this thread, so the test waits on a latch.
        CountDownLatch closed = new CountDownLatch(1);
        Socket socket = new Socket() {
            @Override
            public synchronized void close() throws IOException {
                super.close();
                closed.countDown();
            }
        };
        SocketTimeout timeout = new SocketTimeout(socket);
        timeout.timeout(50, TimeUnit.MILLISECONDS);
        timeout.enter();
        assertTrue(closed.await(5, TimeUnit.SECONDS));
        assertTrue(socket.isClosed());
        // exit reports true because the time ran out before it.
        assertTrue(timeout.exit());
    }

    @Test
    public void buildsTimeoutException() {
        SocketTimeout timeout = new SocketTimeout(new Socket());
        IOException cause = new IOException("slow");
        IOException e = timeout.newTimeoutException(cause);
        assertTrue(e instanceof SocketTimeoutException);
        assertEquals("timeout", e.getMessage());
        assertSame(cause, e.getCause());
    }

    private static Socket failingClose(AssertionError error) {
        return new Socket() {
            @Override
            public synchronized void close() {
                throw error;
            }
        };
    }

    @Test(expected = AssertionError.class)
    public void onlyGetsocknameAssertionIsSwallowed() {
        // This close error, with a getsockname message and a cause, must be swallowed, or the test
        // would end before the second call; only the second may throw.
        new SocketTimeout(failingClose(new AssertionError("getsockname failed", new Exception()))).timedOut();
        new SocketTimeout(failingClose(new AssertionError("other"))).timedOut();
    }
}
