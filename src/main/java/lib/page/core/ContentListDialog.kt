/*
 * Shows a dialog that lists items around the current item of a LearningFragment and lets the user
 * jump to one. bindFragment must be called before the dialog is attached, since it supplies the
 * fragment and the current item. On attach, the dialog reads the list mode, builds the adapter and
 * shows a loading title. It then loads the data on a background dispatcher and posts the count and
 * scroll position back to the main thread. Picking an entry stores the choice, asks the fragment
 * to resubscribe at the current position and dismisses the dialog with an ad.
 */
package lib.page.core

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lib.wordbit.R
import lib.wordbit.data.data3.Item3
import lib.wordbit.learning.LearningFragment
import lib.wordbit.learning.contentlist.BaseItemAdapter
import lib.wordbit.learning.contentlist.CategoryItemAdapter
import lib.wordbit.learning.contentlist.LeanlevelItemAdapter

class ContentListDialog(var activity: BaseActivity) : BaseDialog(activity) {
    lateinit var baseFragment: LearningFragment
    var item: Item3? = null
    lateinit var itemAdapter: BaseItemAdapter
    var listMode: Int = -1
        private set
    val layout_title: LinearLayout by lazy { findViewById(R.id.layout_title) }
    val textTitle: TextView by lazy { findViewById(R.id.text_title) }
    val listContent: RecyclerView by lazy { findViewById(R.id.list_content) }
    val buttonCancel: Button by lazy { findViewById(R.id.button_cancel) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_content_list)
        // Preloads under the same "item_list" key that every dismissWithAd call in this class
        // uses.
        activity.preloadAd("item_list", -1, "")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // initData must run before refreshData, because refreshData returns early when no adapter
        // has been created.
        initData()
        bindListeners()
        applyStyle()
        refreshData()
    }

    fun bindFragment(fragment: LearningFragment): ContentListDialog {
        baseFragment = fragment
        item = fragment.getCurrentItem()
        return this
    }

    fun bindListeners() {
        buttonCancel.setOnClickListener {
            dismissWithAd("item_list")
        }
    }

    fun applyStyle() {
        layout_title.setBackgroundColor(ThemeResources.getNorColor())
        ThemeResources.applyDefaultButtonStyle(buttonCancel)
    }

    fun initData() {
        listMode = AppSettings.getListMode()
        createAdapter()
        textTitle.text = context.getString(R.string.dialog_title_wordlist_loading)
    }

    fun createAdapter() {
        // With no bound item, no adapter is built, so refreshData does nothing and the loading
        // title stays.
        val currentItem = this.item ?: return
        // In category mode a selection resolves the item through HistoryRecorder; otherwise the
        // chosen position is saved in AppSettings.
        itemAdapter = if (this.listMode == UserManager.CategoryMode.getId()) {
            //여기서 category선택
            CategoryItemAdapter(currentItem) { position: Int, hasOnline: Int ->
                HistoryRecorder.currentItem = HistoryRecorder.findItem(position, hasOnline)
                baseFragment.subscribeCategory(WordCardPresenter.Move.CURRENT)
                dismissWithAd("item_list")
            }
        } else {
            LeanlevelItemAdapter(currentItem, onItemSelectAction =  { position ->
                AppSettings.setItemPosition(position)
                baseFragment.subscribeItem(WordCardPresenter.Move.CURRENT)
                dismissWithAd("item_list")
            })
        }

        listContent.adapter = itemAdapter
    }

    fun refreshData() {
        if (!this::itemAdapter.isInitialized) {
            return
        }

        // Loading runs off the main thread, and each UI update is relaunched on Dispatchers.Main.
        val scope = CoroutineScope(Dispatchers.Default)

        scope.launch{
            try {
                val startPos = itemAdapter.refreshData()
                scope.launch(Dispatchers.Main) {
                    updateTitle(startPos)
                }
            } catch (e: DataLoadException) {
                // Only DataLoadException is caught here; it closes the dialog without showing an
                // ad.
                scope.launch(Dispatchers.Main) {
                    ErrorHandler.handle(null)
                    dismiss()
                }
            }
        }
    }

    fun updateTitle(position: Int) {
        // The adapter is notified before scrolling, so the target position exists in the list.
        itemAdapter.notiDataChanged()

        listContent.scrollToPosition(position)

        val titleString = context.getString(R.string.dialog_title_wordlist_format)
        textTitle.text = String.format(titleString, itemAdapter.itemCount)
    }
}
