package lib.page.core

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import lib.wordbit.data.data3.Item3

/**
 * Base of the learn-level panel: marks the bound item unknown, uncertain or learned. The mark is
 * kept per item id. LearnLevelPanel runs reload/reloadInBackground on a background thread and the
 * state and refreshUi calls on the main thread.
 */
open class PanelBase {
    @JvmField var learnLevelButtons: LinearLayout? = null
    @JvmField var unknownButton: LinearLayout? = null
    @JvmField var unknownIcon: ImageView? = null
    @JvmField var unknownText: TextView? = null
    @JvmField var uncertainButton: LinearLayout? = null
    @JvmField var uncertainIcon: ImageView? = null
    @JvmField var uncertainText: TextView? = null
    @JvmField var learnedButton: LinearLayout? = null
    @JvmField var learnedIcon: ImageView? = null
    @JvmField var learnedText: TextView? = null

    @Volatile var item: Item3? = null
    /** The stored mark of the bound item, as last read. */
    @Volatile var level = NONE
    @Volatile private var chosen = NONE

    open fun bindItem(item: Item3) {
        this.item = item
        reload()
    }

    /** Reads the bound item's mark, then shows it. */
    open fun reload() {
        level = item?.let { levelOf(it.id) } ?: NONE
        refreshUi()
    }

    /** Stores the mark just chosen for the bound item, reads it back and enables the buttons again. */
    open fun reloadInBackground() {
        item?.let { setLevel(it.id, chosen) }
        reload()
        applyEnabledState(true)
    }

    fun onUnknownClick(v: View) = mark(UNKNOWN)

    fun onUncertainClick(v: View) = mark(UNCERTAIN)

    fun onLearnedClick(v: View) = mark(LEARNED)

    private fun mark(newLevel: Int) {
        if (item == null) return
        chosen = newLevel
        applyEnabledState(false)
        reloadInBackground()
    }

    open fun applyEnabledState(enabled: Boolean) {
        unknownButton?.isEnabled = enabled
        uncertainButton?.isEnabled = enabled
        learnedButton?.isEnabled = enabled
    }

    open fun applyVisibleState(visible: Boolean) {
        learnLevelButtons?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The marked level's button is selected and highlighted, the others dimmed. */
    open fun refreshUi() {
        show(unknownButton, unknownIcon, unknownText, UNKNOWN)
        show(uncertainButton, uncertainIcon, uncertainText, UNCERTAIN)
        show(learnedButton, learnedIcon, learnedText, LEARNED)
    }

    private fun show(button: View?, icon: ImageView?, text: TextView?, buttonLevel: Int) {
        val on = level == buttonLevel
        button?.isSelected = on
        icon?.alpha = if (on || level == NONE) 1f else 0.4f
        text?.setTextColor(if (on) ThemeResources.getHighlightColor() else ThemeResources.getTextNorColor())
    }

    open fun setupViews() {
        applyTheme()
    }

    open fun applyTheme() {
        val buttons = learnLevelButtons ?: return
        ThemeResources.applyLearnLevelStyle(buttons, unknownIcon!!, uncertainIcon!!, learnedIcon!!)
        refreshUi()
    }

    companion object {
        const val NONE = 0
        const val UNKNOWN = 1
        const val UNCERTAIN = 2
        const val LEARNED = 3

        private fun prefs() = PrefsHelper.getPreferences(AppContext.getContext(), "learn_level")

        @JvmStatic
        fun levelOf(itemId: Int): Int = prefs().getInt(itemId.toString(), NONE)

        @JvmStatic
        fun setLevel(itemId: Int, level: Int) {
            prefs().edit().putInt(itemId.toString(), level).commit()
        }

        @JvmStatic
        fun countByLevel(level: Int): Int = prefs().all.values.count { it == level }
    }
}
