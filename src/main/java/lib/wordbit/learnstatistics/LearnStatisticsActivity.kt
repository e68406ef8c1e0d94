package lib.wordbit.learnstatistics

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import lib.page.core.BaseActivity
import lib.page.core.ImageSaver
import lib.page.core.PanelBase
import lib.page.core.ThemeResources
import lib.wordbit.R
import java.util.concurrent.TimeUnit

/**
 * Learning statistics: how many items are marked unknown, uncertain and learned. The counts can
 * be saved to the gallery or shared as an image.
 */
class LearnStatisticsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_learn_statistics)
        val content = findViewById<View>(R.id.layout_statistics)
        findViewById<View>(R.id.layout_statistics_root).setBackgroundColor(ThemeResources.getBgColor())
        findViewById<TextView>(R.id.text_statistics_title).setTextColor(ThemeResources.getTextNorColor())
        showCount(R.id.text_label_unknown, R.id.text_count_unknown, PanelBase.UNKNOWN)
        showCount(R.id.text_label_uncertain, R.id.text_count_uncertain, PanelBase.UNCERTAIN)
        showCount(R.id.text_label_learned, R.id.text_count_learned, PanelBase.LEARNED)

        val save = findViewById<Button>(R.id.button_save_image)
        val share = findViewById<Button>(R.id.button_share)
        ThemeResources.applyDefaultButtonStyle(save)
        ThemeResources.applyDefaultButtonStyle(share)
        save.setOnClickListener { ImageSaver.saveImage(it, snapshot(content)) }
        share.setOnClickListener { ImageSaver.shareImage(it, snapshot(content)) }
    }

    private fun showCount(labelId: Int, countId: Int, level: Int) {
        val count = findViewById<TextView>(countId)
        count.text = PanelBase.countByLevel(level).toString()
        count.setTextColor(ThemeResources.getTextNorColor())
        findViewById<TextView>(labelId).setTextColor(ThemeResources.getTextNorColor())
    }

    /** The view as drawn now, on the screen's background. */
    private fun snapshot(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(ThemeResources.getBgColor())
        view.draw(canvas)
        return bitmap
    }

    companion object {
        /** Least time between two TTS prompts of the beginner guide. */
        @JvmStatic
        fun getPopupInterval(): Long = TimeUnit.DAYS.toMillis(1)
    }
}
