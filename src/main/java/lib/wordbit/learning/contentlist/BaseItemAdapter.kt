package lib.wordbit.learning.contentlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lib.page.core.DataLoadException
import lib.page.core.ThemeResources
import lib.wordbit.data.data3.Item3
import lib.wordbit.databinding.ItemSearhResultBinding

/**
 * A list of items, one ItemSearhResultBinding row each (content, first meaning and, where known,
 * the category). refreshData loads the entries off the main thread; notiDataChanged shows them.
 */
open class BaseItemAdapter(
    private val loader: () -> List<Item3>,
    private val onPick: (position: Int, item: Item3) -> Unit,
) : RecyclerView.Adapter<BaseItemAdapter.Holder>() {

    class Holder(val binding: ItemSearhResultBinding) : RecyclerView.ViewHolder(binding.root)

    var items: List<Item3> = emptyList()
        private set
    private var loaded: List<Item3> = emptyList()

    /** Loads the entries and returns the position to scroll to. */
    @Throws(DataLoadException::class)
    fun refreshData(): Int {
        loaded = try {
            loader()
        } catch (e: RuntimeException) {
            throw DataLoadException(cause = e)
        }
        return startPosition(loaded)
    }

    /** Position of the current entry; the first by default. */
    protected open fun startPosition(entries: List<Item3>): Int = 0

    /** Shows the entries that refreshData loaded; on the main thread. */
    fun notiDataChanged() {
        items = loaded
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemSearhResultBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            val category = item.categoryName
            textCategory.visibility = if (category == null) View.GONE else View.VISIBLE
            textCategory.text = category
            textContent.text = item.content
            textMean.text = item.wordData.meanList.firstOrNull()
            ThemeResources.applyItemStyle(layoutItem, textContent)
            textMean.setTextColor(ThemeResources.getTextDetail2Color())
            textCategory.setTextColor(ThemeResources.getTextNorColor())
            underline.setBackgroundColor(ThemeResources.getDividerListColor())
            layoutItem.setOnClickListener {
                val at = holder.bindingAdapterPosition
                if (at != RecyclerView.NO_POSITION) onPick(at, items[at])
            }
        }
    }
}
