package lib.page.core.ui.slidetounlock

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import lib.page.core.SlideListener

/**
 * Slide-to-go track: its first child is the thumb, which the user drags from the start to the end
 * of the track. The listener hears the progress, the completion and the release; the thumb stays
 * where it was released until [reset].
 */
class SlideLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var listener: SlideListener? = null
    private var dragging = false
    private var completed = false
    private var grabX = 0f

    fun setListener(listener: SlideListener?) {
        this.listener = listener
    }

    /** Moves the thumb back to the start. */
    fun reset() {
        completed = false
        getChildAt(0)?.animate()?.translationX(0f)?.setDuration(200)?.start()
    }

    /**
     * Every touch is intercepted, so children never receive touches and the thumb moves only
     * through this view.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = true

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val thumb = getChildAt(0) ?: return false
        // The thumb's travel, e.g. width 500, padding 20 + 20 and a thumb of 100 give 360.
        val track = (width - paddingLeft - paddingRight - thumb.width).toFloat()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val left = thumb.left + thumb.translationX
                // A drag starts only when the touch lands on the thumb where it currently sits.
                dragging = event.x >= left && event.x <= left + thumb.width
                // Keeps the finger's offset within the thumb so the thumb does not jump under the
                // finger.
                grabX = event.x - thumb.translationX
                return dragging
            }
            MotionEvent.ACTION_MOVE -> if (dragging) {
                // Clamped to the track. If the thumb leaves no room, the track is negative and x
                // clamps to 0.
                val x = (event.x - grabX).coerceIn(0f, maxOf(track, 0f))
                thumb.translationX = x
                // With no room to travel, any move counts as complete.
                val progress = if (track > 0) x / track else 1f
                listener?.onSwipeProgress(this, progress)
                // Fires only once until reset clears completed.
                if (progress >= 1f && !completed) {
                    completed = true
                    listener?.onSwipeComplete(this)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                listener?.onSwipeReset(this, completed)
            }
        }
        // False on a down outside the thumb lets the gesture go elsewhere.
        return dragging
    }
}
