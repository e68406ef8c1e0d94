package lib.page.core

import lib.page.core.ui.slidetounlock.SlideLayout

/** Callbacks of a [SlideLayout] while its thumb is dragged. */
interface SlideListener {
    /** [progress] runs from 0 (thumb at the start) to 1 (thumb at the end of the track). */
    fun onSwipeProgress(slider: SlideLayout, progress: Float)

    /** The thumb reached the end of the track. */
    fun onSwipeComplete(slider: SlideLayout)

    /** The thumb was released; [completed] tells whether it had reached the end. */
    fun onSwipeReset(slider: SlideLayout, completed: Boolean)
}
