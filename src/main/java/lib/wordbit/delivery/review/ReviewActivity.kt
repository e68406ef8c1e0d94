package lib.wordbit.delivery.review

import android.os.Bundle
import android.view.View
import lib.page.core.BaseActivity
import lib.page.core.BookmarkManager
import lib.page.core.HistoryRecorder
import lib.page.core.PanelBase
import lib.page.core.ReviewCounter
import lib.page.core.ReviewTypes
import lib.wordbit.R
import lib.wordbit.data.data3.Item3
import lib.wordbit.databinding.ActivityReviewBinding
import lib.wordbit.learning.contentlist.BaseItemAdapter

/**
 * The review screen: lists the items due for review, those the learn-level buttons marked unknown
 * or uncertain and the favourites; with none, each source's line tells its count. The interval
 * review opens it with the extra "type" = ReviewTypes.Interval, which starts a new interval count;
 * the action bar's review button opens it as it is.
 */
class ReviewActivity : BaseActivity() {
    lateinit var binding: ActivityReviewBinding
    /**
     * The list is rebuilt from dueItems() on each refreshData(); taps on an item do nothing.
     */
    val adapter = BaseItemAdapter({ dueItems() }) { _, _ -> }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing or different type leaves the interval count as it is.
        if (intent.getIntExtra("type", -1) == ReviewTypes.Interval.id()) ReviewCounter.setShown(false)
        binding.recyclerView.adapter = adapter
        // Data is loaded before itemCount is read below.
        adapter.refreshData()
        adapter.notiDataChanged()
        // Decided once in onCreate; coming back to this screen does not recount.
        val empty = adapter.itemCount == 0
        binding.containerEmpty.visibility = if (empty) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (empty) View.GONE else View.VISIBLE
        binding.txtScreenReviewCount.text = adapter.itemCount.toString()
        // These counts come from the learn levels and bookmarks, not from the filtered list.
        binding.emptyUnknown.text = getString(R.string.review_empty_format, getString(R.string.screen_learn_unknown), PanelBase.countByLevel(PanelBase.UNKNOWN))
        binding.emptyUncertain.text = getString(R.string.review_empty_format, getString(R.string.screen_learn_uncertain), PanelBase.countByLevel(PanelBase.UNCERTAIN))
        binding.emptyFavorite.text = getString(R.string.review_empty_format, getString(R.string.screen_bookmark), BookmarkManager.items().size)
        binding.btnDone.setOnClickListener { finish() }
        // These controls have no job on this screen, and the app keeps no list of wrong answers.
        listOf(binding.btnSetting, binding.btnResponseSound, binding.btnHint, binding.btnSwitch, binding.containerSlider, binding.emptyWrong)
            .forEach { it.visibility = View.GONE }
    }

    private fun dueItems(): List<Item3> {
        // A set so each history item's favourite check is a lookup.
        val favourites = BookmarkManager.items().map { it.first }.toSet()
        // The range covers the whole history; distinctBy keeps the first record of each id, so a
        // repeated item is listed once.
        return HistoryRecorder.loadItemRange(0, Int.MAX_VALUE).distinctBy { it.id }
            .filter { PanelBase.levelOf(it.id).let { level -> level == PanelBase.UNKNOWN || level == PanelBase.UNCERTAIN }
                || it.id in favourites }
    }
}
