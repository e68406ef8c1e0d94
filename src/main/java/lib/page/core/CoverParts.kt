package lib.page.core

import android.app.AlertDialog
import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import lib.wordbit.R
import lib.wordbit.data.data3.Item3

/** Which part of the card is the answer that cover mode hides: the word, sentence or pattern card's meaning. */
class FlashcardPresenter {
    /**
     * Other item types have nothing to cover; callers get null.
     */
    fun meaningView(root: View, item: Item3): View? = when (item.type) {
        Item3.Type.WORD -> root.findViewById(R.id.layout_mean_word)
        Item3.Type.SENTENCE -> root.findViewById(R.id.text_explain)
        Item3.Type.PATTERN -> root.findViewById(R.id.text_mean_pattern)
        else -> null
    }
}

/** Draws the theme's cover over a view, and takes it away. */
class CoverRenderer {
    fun cover(view: View) {
        // The cover is the foreground, drawn over the content while the view keeps its size and
        // place. Views other than FrameLayout take a foreground only from API 23 on.
        view.foreground = ContextCompat.getDrawable(view.context, ThemeResources.getCoverDrawable())
    }

    fun uncover(view: View) {
        // Clears any foreground, not only the cover.
        view.foreground = null
    }
}

/** Fades the revealed meaning in. */
class CoverAnimator {
    fun fadeIn(view: View) {
        // Starts at 0, so the fade shows even on a view that was already visible.
        view.alpha = 0f
        // A ViewPropertyAnimator starts by itself; no start() call is needed.
        view.animate().alpha(1f).setDuration(250L)
    }
}

/** A tap or a sideways swipe on the covered view lifts the cover. */
class SwipeHandler(context: Context) {
    /**
     * One reveal at a time: attaching to another view replaces it.
     */
    private var onReveal: Runnable? = null
    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, vx: Float, vy: Float): Boolean {
            // Mostly vertical flings, and flings with equal speeds, are ignored, so scrolling does
            // not lift the cover.
            if (Math.abs(vx) <= Math.abs(vy)) return false
            onReveal?.run()
            return true
        }
    })

    fun attach(view: View, reveal: Runnable) {
        onReveal = reveal
        view.setOnClickListener { reveal.run() }
        // Returns false so the touch goes on to the click listener; the detector only watches for
        // flings.
        view.setOnTouchListener { _, event -> detector.onTouchEvent(event); false }
    }

    fun detach(view: View) {
        onReveal = null
        view.setOnClickListener(null)
        view.setOnTouchListener(null)
        // setOnClickListener, even with null, leaves the view clickable, so clickable is cleared
        // here.
        view.isClickable = false
    }
}

/** Plays the reveal sound. */
class AudioPlayer(private val context: Context) {
    fun playReveal() {
        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).playSoundEffect(AudioManager.FX_KEY_CLICK)
    }
}

/** The settings cover mode follows: the reveal sound plays when sounds play automatically. */
class SettingsStore {
    /**
     * There is no setting of its own; it follows auto TTS.
     */
    fun isRevealSoundOn(): Boolean = LanguageSettings.isAutoTts()
}

/** Keeps the id of the revealed item across a re-creation of the screen. */
class BundleStore {
    fun save(out: Bundle, revealedId: Int) = out.putInt(KEY, revealedId)

    /**
     * -1 when there is no saved state or no saved id.
     */
    fun revealedId(saved: Bundle?): Int = saved?.getInt(KEY, -1) ?: -1

    private companion object {
        const val KEY = "cover_revealed_id"
    }
}

/** Counts the cards shown under a cover and the covers lifted in this session. */
class ProgressTracker {
    /**
     * Only the methods below change the counts; a new tracker starts at 0.
     */
    var shown = 0
        private set
    var revealed = 0
        private set

    fun onShown() { shown++ }

    fun onRevealed() { revealed++ }
}

/** Tells, when the user leaves cover mode, how many of the covered meanings they needed to see. */
class ResultDialog {
    fun show(context: Context, progress: ProgressTracker) {
        // revealed fills the format's first argument, and shown the second.
        AlertDialog.Builder(context)
            .setMessage(context.getString(R.string.cover_result_format, progress.revealed, progress.shown))
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}
