package lib.page.core

import android.content.Context
import lib.wordbit.data.data3.Item3

/**
 * The word card's detail part: its examples and the example type the user chose, which is kept
 * across items and starts. Type [TYPE_MEAN] shows each example's meaning, [TYPE_COVER] covers it
 * until the example is tapped.
 */
class CardExtraBean {
    var examples: List<ItemDataWord.Example> = emptyList()

    /**
     * Read from preferences on every access, so all instances share one setting.
     */
    var exampleType: Int
        get() = PrefsHelper.getInt(KEY_EXAMPLE_TYPE, TYPE_MEAN)
        set(value) = PrefsHelper.putInt(KEY_EXAMPLE_TYPE, value)

    fun load(item: Item3) {
        // At most five examples; fewer when the item has fewer.
        examples = item.wordData.exampleList.take(MAX_EXAMPLES)
    }

    fun switchExampleType() {
        // Any value other than TYPE_MEAN switches back to TYPE_MEAN.
        exampleType = if (exampleType == TYPE_MEAN) TYPE_COVER else TYPE_MEAN
    }

    companion object {
        const val TYPE_MEAN = 0
        const val TYPE_COVER = 1
        const val MAX_EXAMPLES = 5
        const val KEY_EXAMPLE_TYPE = "EXAMPLE_TYPE"

        @JvmStatic
        fun getInstance(context: Context?, source: Any?) = CardExtraBean()
    }
}
