package lib.wordbit.learning

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.ImageButton
import lib.page.core.BaseActivity
import lib.page.core.BookmarkManager
import lib.page.core.ContentListDialog
import lib.page.core.HistoryRecorder
import lib.page.core.ModeChangeDialog
import lib.page.core.SearchDialog
import lib.page.core.ThemeResources
import lib.page.core.UserManager
import lib.wordbit.data.data3.Item3
import lib.wordbit.databinding.LayoutActionbarBinding
import lib.wordbit.delivery.review.ReviewActivity
import lib.wordbit.learnstatistics.LearnStatisticsActivity
import lib.wordbit.setting.SettingActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The learning screen's action bar: the current item's category with its place in it, the clock,
 * and the buttons that open the app's screens and dialogs. The bookmark button sits under the card.
 */
class LearningActionBar(
    private val fragment: LearningFragment,
    val binding: LayoutActionbarBinding,
    private val bookmarkButton: ImageButton?
) {
    private var item: Item3? = null
    /** The dialog the action bar opened last. */
    var popup: Dialog? = null
        /**
         * Set only through open(); dismiss() clears it.
         */
        private set

    init {
        val b = binding
        // These controls have no screen in this app.
        listOf(b.buttonQuiz, b.buttonRepeat, b.buttonWronglist).forEach { it.visibility = View.GONE }
        // The time beside the separate am/pm text.
        b.textClock.format12Hour = "h:mm"
        b.textClock.format24Hour = "H:mm"
        b.buttonChangeMode.setOnClickListener { open(ModeChangeDialog(activity())) }
        b.buttonWordlist.setOnClickListener { openWordList() }
        b.buttonCategory.setOnClickListener { openWordList() }
        b.buttonSearch.setOnClickListener { open(SearchDialog(activity())) }
        b.buttonSetting.setOnClickListener { start(SettingActivity::class.java) }
        b.buttonStatistic.setOnClickListener { start(LearnStatisticsActivity::class.java) }
        b.buttonReview.setOnClickListener { start(ReviewActivity::class.java) }
        // Refreshes the selected state right after the toggle.
        bookmarkButton?.setOnClickListener {
            // With no item bound yet, the tap only refreshes the button.
            item?.let { BookmarkManager.toggle(it) }
            updateButtons()
        }
    }

    /**
     * The host activity must be a BaseActivity, or this throws ClassCastException.
     */
    private fun activity() = fragment.requireActivity() as BaseActivity

    private fun open(dialog: Dialog) {
        // A dialog opened earlier is not closed here; dismiss() reaches only the latest.
        popup = dialog
        dialog.show()
    }

    private fun openWordList() {
        // The word list opens only while the fragment has a current item.
        if (fragment.getCurrentItem() != null) open(ContentListDialog(activity()).bindFragment(fragment))
    }

    private fun start(screen: Class<*>) = fragment.startActivity(Intent(fragment.requireContext(), screen))

    fun reset() {
        item = null
        binding.textCategory.text = ""
        binding.textCategoryCount.text = ""
        updateButtons()
    }

    fun bindItem(item: Item3) {
        this.item = item
        val categoryId = item.categoryId
        binding.textCategory.text = HistoryRecorder.getCategoryName(categoryId)
        // Shown as "place / total", e.g. "3 / 120".
        val place = HistoryRecorder.countItemsBefore(categoryId, item.listId)
        binding.textCategoryCount.text = "$place / ${HistoryRecorder.countByCategory(categoryId)}"
        val now = Date()
        // Empty in 24-hour mode. The leading space in " a" separates it from the time. It and the
        // date are set at bind time and do not follow the clock.
        binding.textAmpm.text = if (binding.textClock.is24HourModeEnabled) "" else SimpleDateFormat(" a", Locale.getDefault()).format(now)
        binding.textDate.text = SimpleDateFormat("EEE, MMM d", Locale.getDefault()).format(now)
    }

    /** The bookmark button shows whether the current item is bookmarked. */
    fun updateButtons() {
        // Without a bookmark button there is nothing to update.
        val button = bookmarkButton ?: return
        val current = item
        button.isEnabled = current != null
        // Checked against the current user's bookmarks.
        button.isSelected = current != null && BookmarkManager.isBookmarked(UserManager.Current.getUserId(), current.id)
    }

    fun dismiss() {
        popup?.dismiss()
        popup = null
    }

    fun applyTheme() {
        val b = binding
        b.root.setBackgroundColor(ThemeResources.getActionbarColor())
        listOf(b.textCategory, b.textCategoryCount, b.textClock, b.textAmpm, b.textDate).forEach {
            it.setTextColor(ThemeResources.getTextNorColor())
        }
        b.iconCategoryMore.setImageResource(ThemeResources.getCategoryMoreIcon())
        b.buttonSearch.setImageResource(ThemeResources.getSearchIcon())
        b.buttonSetting.setImageResource(ThemeResources.getSettingIcon())
        listOf(b.buttonChangeMode, b.buttonWordlist, b.buttonReview, b.buttonSearch, b.buttonStatistic,
            b.buttonSetting).forEach { it.setBackgroundResource(android.R.color.transparent) }
        bookmarkButton?.setImageResource(ThemeResources.getIconFavoriteDrawable())
    }
}
