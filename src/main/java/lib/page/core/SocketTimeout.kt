/*
 * Watchdog timeout that reacts to expiry by closing its socket and reports timeouts as
 * SocketTimeoutException.
 */
package lib.page.core

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

/** Closes the socket when the timeout fires.  */
class SocketTimeout(val socket: Socket) : WatchdogTimeout() {

    override fun newTimeoutException(cause: IOException?): IOException {
        val ioe = SocketTimeoutException("timeout")
        // Chains the given cause so its stack trace stays attached to the timeout.
        if (cause != null) ioe.initCause(cause)
        return ioe
    }

    override fun timedOut() {
        try {
            socket.close()
        } catch (e: AssertionError) {
            // Only this Android getsockname assertion is logged; any other AssertionError is
            // rethrown.
            if (e.isAndroidGetsocknameError) {
                getLogger().log(Level.WARNING, "Failed to close timed out socket " + socket, e)
            } else {
                throw e
            }
        } catch (e: Exception) {
            // Other close failures are logged, not rethrown, so only Errors can escape this
            // method.
            getLogger().log(Level.WARNING, "Failed to close timed out socket " + socket, e)
        }
    }
}
