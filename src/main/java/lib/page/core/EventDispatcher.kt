package lib.page.core

/**
 * App-wide event bus: posted events reach every registered listener, in the posting thread.
 */
class EventDispatcher private constructor() {

    fun interface Listener {
        fun onEvent(event: Any)
    }

    private val listeners = mutableListOf<Listener>()

    fun register(listener: Listener) {
        // A listener registered twice is still called once per event.
        if (listener !in listeners) listeners.add(listener)
    }

    fun unregister(listener: Listener) {
        listeners.remove(listener)
    }

    fun post(event: Any) {
        // Iterates over a copy, so a listener may register or unregister while an event is being
        // delivered.
        listeners.toList().forEach { it.onEvent(event) }
    }

    companion object {
        private val default = EventDispatcher()

        @JvmStatic
        fun getDefault(): EventDispatcher = default
    }
}

/** Posted after the learning mode has been saved. */
class ModeChangedEvent
