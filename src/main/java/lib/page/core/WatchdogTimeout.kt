package lib.page.core

import java.util.logging.Logger
import okio.AsyncTimeout

/**
 * A timeout watched by a background thread: after [enter], [timedOut] is called once the time
 * runs out unless [exit] came first.
 */
abstract class WatchdogTimeout : AsyncTimeout() {
    /**
     * Every instance logs through the one shared logger.
     */
    fun getLogger(): Logger = LOGGER

    private companion object {
        /**
         * Named after this class, not after the subclass.
         */
        val LOGGER: Logger = Logger.getLogger(WatchdogTimeout::class.java.name)
    }
}

/** True for the AssertionError that Android's socket close can throw when getsockname fails. */
val AssertionError.isAndroidGetsocknameError: Boolean
    get() = cause != null && message?.contains("getsockname failed") == true
