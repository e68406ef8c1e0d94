/*
 * Builds a themed view with a header and five rows of the same shape from one inflated layout.
 * Construction inflates the layout into this view. bindViews then sets this view's layout params,
 * orientation and gravity, stores each row's child views in fields, and ends by calling
 * applyColors. Other code reaches the rows through the internal fields, numbered 1 to 5 after the
 * ids item_infobox1 to item_infobox5. applyColors can be called again later and re-reads every
 * color and drawable from ThemeResources on each call.
 */
package lib.wordbit.infobox.hanzi

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import lib.page.core.ThemeResources
import lib.wordbit.R

/**
 * Every lateinit field below is assigned in bindViews, which the init block runs, so all are set
 * once construction returns; reading one before that throws UninitializedPropertyAccessException.
 */
class LayoutInfoboxHanzi(private val context: Context): LinearLayout(context) {

    /**
     * Holds what inflate returns; since this view is passed as root, the inflated children are
     * attached to it and the root itself is returned, so ownLayout is this same view and the
     * LinearLayout cast holds.
     */
    private val ownLayout: LinearLayout
    /**
     * The view with id container, which gets the detail background color in applyColors.
     */
    private lateinit var container: LinearLayout
    internal lateinit var header_info: TextView

    /**
     * Row 1; its children are searched inside this row rather than the whole tree, because every
     * row uses the same child ids.
     */
    internal lateinit var item_infobox1: LinearLayout
    internal lateinit var divider_infobox_item1: View  // infobox items의 구분선

    internal lateinit var text_content1: TextView
    internal lateinit var text_voice1: TextView
    internal lateinit var text_mean1: TextView
    internal lateinit var image_more1: ImageView

    /**
     * Rows 2 to 5 follow row 1 exactly, each with its own divider, three text views and more icon.
     */
    internal lateinit var item_infobox2: LinearLayout
    internal lateinit var divider_infobox_item2: View

    internal lateinit var text_content2: TextView
    internal lateinit var text_voice2: TextView
    internal lateinit var text_mean2: TextView
    internal lateinit var image_more2: ImageView


    internal lateinit var item_infobox3: LinearLayout
    internal lateinit var divider_infobox_item3: View

    internal lateinit var text_content3: TextView
    internal lateinit var text_voice3: TextView
    internal lateinit var text_mean3: TextView
    internal lateinit var image_more3: ImageView


    internal lateinit var item_infobox4: LinearLayout
    internal lateinit var divider_infobox_item4: View

    internal lateinit var text_content4: TextView
    internal lateinit var text_voice4: TextView
    internal lateinit var text_mean4: TextView
    internal lateinit var image_more4: ImageView


    internal lateinit var item_infobox5: LinearLayout
    internal lateinit var divider_infobox_item5: View

    internal lateinit var text_content5: TextView
    internal lateinit var text_voice5: TextView
    internal lateinit var text_mean5: TextView
    internal lateinit var image_more5: ImageView



    /**
     * inflate has to come before bindViews, because every lookup there goes through ownLayout.
     */
    init {
        ownLayout = inflate(context, R.layout.infobox_linked_items, this) as LinearLayout
        bindViews()
    }

    /**
     * Sets the container background, header style and each row's background, divider, content and
     * meaning text colors and more icon. The text_voice views are not touched here, so they keep
     * the color the layout gives them.
     */
    fun applyColors() {
        container.setBackgroundColor(ThemeResources.getBgDetail2Color())
        ThemeResources.applyHeaderDetail2Style(header_info)

        // 1.
        item_infobox1.setBackgroundResource(ThemeResources.getInfoboxItemBgDrawable())
        divider_infobox_item1.setBackgroundColor(ThemeResources.getDividerListColor())

        text_content1.setTextColor(ThemeResources.getTextDetail2Color())
        text_mean1.setTextColor(ThemeResources.getTextDetail2Color())
        image_more1.setImageResource(ThemeResources.getMoreConjugationIcon())

        // 2.
        item_infobox2.setBackgroundResource(ThemeResources.getInfoboxItemBgDrawable())
        divider_infobox_item2.setBackgroundColor(ThemeResources.getDividerListColor())

        text_content2.setTextColor(ThemeResources.getTextDetail2Color())
        text_mean2.setTextColor(ThemeResources.getTextDetail2Color())
        image_more2.setImageResource(ThemeResources.getMoreConjugationIcon())


        // 3.
        item_infobox3.setBackgroundResource(ThemeResources.getInfoboxItemBgDrawable())
        divider_infobox_item3.setBackgroundColor(ThemeResources.getDividerListColor())

        text_content3.setTextColor(ThemeResources.getTextDetail2Color())
        text_mean3.setTextColor(ThemeResources.getTextDetail2Color())
        image_more3.setImageResource(ThemeResources.getMoreConjugationIcon())

        // 4.
        item_infobox4.setBackgroundResource(ThemeResources.getInfoboxItemBgDrawable())
        divider_infobox_item4.setBackgroundColor(ThemeResources.getDividerListColor())
        text_content4.setTextColor(ThemeResources.getTextDetail2Color())
        text_mean4.setTextColor(ThemeResources.getTextDetail2Color())
        image_more4.setImageResource(ThemeResources.getMoreConjugationIcon())


        // 5.
        item_infobox5.setBackgroundResource(ThemeResources.getInfoboxItemBgDrawable())
        divider_infobox_item5.setBackgroundColor(ThemeResources.getDividerListColor())
        text_content5.setTextColor(ThemeResources.getTextDetail2Color())
        text_mean5.setTextColor(ThemeResources.getTextDetail2Color())
        image_more5.setImageResource(ThemeResources.getMoreConjugationIcon())

    }

    private fun bindViews() {
        // ownLayout is this view, so these three assignments set the layout params, vertical
        // orientation and centered gravity of this infobox itself.
        ownLayout.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        ownLayout.orientation = VERTICAL
        ownLayout.gravity = Gravity.CENTER
        // container and header_info are looked up from the whole tree, and the first view with
        // each id is taken.
        container = ownLayout.findViewById(R.id.container)
        header_info = ownLayout.findViewById(R.id.header_info)

        // 1.
        item_infobox1 = ownLayout.findViewById(R.id.item_infobox1)
        // findViewById returns the first match in the tree it searches, so searching from
        // ownLayout would give row 1's divider for every row; searching from item_infobox1 keeps
        // each row bound to its own children.
        divider_infobox_item1 = item_infobox1.findViewById(R.id.divider_infobox_item)
        text_content1 = item_infobox1.findViewById(R.id.text_content)
        text_voice1 = item_infobox1.findViewById(R.id.text_voice)
        text_mean1 = item_infobox1.findViewById(R.id.text_mean)
        image_more1 = item_infobox1.findViewById(R.id.image_more)

        // 2.
        item_infobox2 = ownLayout.findViewById(R.id.item_infobox2)
        // Same lookups as row 1, scoped to row 2 so the shared ids resolve to row 2's views.
        divider_infobox_item2 = item_infobox2.findViewById(R.id.divider_infobox_item)
        text_content2 = item_infobox2.findViewById(R.id.text_content)
        text_voice2 = item_infobox2.findViewById(R.id.text_voice)
        text_mean2 = item_infobox2.findViewById(R.id.text_mean)
        image_more2 = item_infobox2.findViewById(R.id.image_more)

        // 3.
        item_infobox3 = ownLayout.findViewById(R.id.item_infobox3)
        divider_infobox_item3 = item_infobox3.findViewById(R.id.divider_infobox_item)
        text_content3 = item_infobox3.findViewById(R.id.text_content)
        text_voice3 = item_infobox3.findViewById(R.id.text_voice)
        text_mean3 = item_infobox3.findViewById(R.id.text_mean)
        image_more3 = item_infobox3.findViewById(R.id.image_more)

        // 4.
        item_infobox4 = ownLayout.findViewById(R.id.item_infobox4)
        divider_infobox_item4 = item_infobox4.findViewById(R.id.divider_infobox_item)
        text_content4= item_infobox4.findViewById(R.id.text_content)
        text_voice4 = item_infobox4.findViewById(R.id.text_voice)
        text_mean4 = item_infobox4.findViewById(R.id.text_mean)
        image_more4 = item_infobox4.findViewById(R.id.image_more)

        // 5.
        item_infobox5 = ownLayout.findViewById(R.id.item_infobox5)
        // Last row; after this every field that applyColors reads is bound.
        divider_infobox_item5 = item_infobox5.findViewById(R.id.divider_infobox_item)
        text_content5 = item_infobox5.findViewById(R.id.text_content)
        text_voice5 = item_infobox5.findViewById(R.id.text_voice)
        text_mean5 = item_infobox5.findViewById(R.id.text_mean)
        image_more5 = item_infobox5.findViewById(R.id.image_more)

        // Colors come last because applyColors reads every field bound above, and any field still
        // unset would throw.
        applyColors()
    }

}
