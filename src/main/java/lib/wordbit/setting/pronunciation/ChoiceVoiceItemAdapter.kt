package lib.wordbit.setting.pronunciation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.annotation.ArrayRes
import androidx.recyclerview.widget.RecyclerView
import lib.page.core.LanguageSettings
import lib.page.core.ThemeResources
import lib.wordbit.R

/**
 * One-choice list of a settings dialog: a radio row per title, [keys] in the same order, the row
 * of the stored key ([current]) checked. The one-argument form lists the voice types.
 */
class ChoiceVoiceItemAdapter(
    private val context: Context,
    private val keys: Array<String>,
    @ArrayRes private val titlesRes: Int,
    private val current: () -> String
) : RecyclerView.Adapter<ChoiceVoiceItemAdapter.Holder>() {

    constructor(context: Context) : this(context, arrayOf("us", "uk"), R.array.titles_voice_type, { LanguageSettings.getVoiceType() })

    private var titles = emptyArray<String>()
    private var selected = -1

    fun getSelectedKey(): String? = keys.getOrNull(selected)

    fun getSelectedTitle(): String? = titles.getOrNull(selected)

    /** Reloads the titles and checks the row of the stored value. */
    fun refreshData() {
        titles = context.resources.getStringArray(titlesRes)
        selected = keys.indexOf(current())
        notifyDataSetChanged()
    }

    override fun getItemCount() = titles.size

    /** The rows take the theme's title colour, so the list takes the theme's background. */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.setBackgroundColor(ThemeResources.getBgColor())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.setting_item_choice, parent, false) as RadioButton)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.radio.text = titles[position]
        holder.radio.isChecked = position == selected
        holder.radio.setButtonDrawable(ThemeResources.getRadioButtonDrawable())
        holder.radio.setTextColor(ThemeResources.getSettingItemTitleColor())
        holder.radio.setOnClickListener {
            selected = holder.bindingAdapterPosition
            notifyDataSetChanged()
        }
    }

    class Holder(val radio: RadioButton) : RecyclerView.ViewHolder(radio)
}
