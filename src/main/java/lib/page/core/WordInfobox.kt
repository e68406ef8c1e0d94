/*
 * Fills a word item's infobox container by handing each infobox entry to the sub-view for its
 * kind. bindItem stores the item, takes the entry list from its word data, clears the container,
 * resets the conjugation sub-view and then renders entries in list order. The container and every
 * sub-view are lateinit and must be assigned before bindItem runs, or access throws. refresh only
 * forwards to the onUpdate hook, which does nothing in this class.
 */
package lib.page.core

import android.widget.LinearLayout
import lib.wordbit.data.data3.Item3

open class WordInfobox {
    /**
     * Set by bindItem; origin and antonym rendering read its content, so it must be bound first.
     */
    open lateinit var mItem: Item3
    /**
     * Starts empty and is replaced, not added to, by each bindItem call.
     */
    open var items: List<InfoboxEntry> = ArrayList()
    open lateinit var mInfoboxHorizontalSub: HorizontalInfoboxSub
    open lateinit var mInfoboxVerticalSub: VerticalInfoboxSub
    open lateinit var mInfoboxAntonymSub: AntonymInfoboxSub
    open lateinit var mInfoboxOriginSub: OriginInfobox
    open lateinit var mInfoboxConjuSub: ConjugationInfoboxSub
    open lateinit var mInfoboxHanziSub: HanziInfobox
    open lateinit var mInfoboxConfuseSub: ConfuseInfobox

    /**
     * Single target container that every sub-view binds into.
     */
    open lateinit var container_word_infobox: LinearLayout

    /**
     * Empty hook that subclasses can override to act on refresh.
     */
    open fun onUpdate() {}

    open fun refresh() {
        onUpdate()
    }

    /**
     * bindItem calls this after clearing the container and before rendering any entry.
     */
    fun refreshConjugation() {
        mInfoboxConjuSub.reset()
    }

    open fun bindItem(item: Item3) {
        this.mItem = item
        // Unchecked cast: data that is not ItemDataWord throws ClassCastException here, before the
        // container is touched.
        val data = item.data as ItemDataWord
        items = data.infoboxList
        // Clearing first drops the previous item's views, so entries are rendered into an empty
        // container.
        container_word_infobox.removeAllViews()

        refreshConjugation()
        for (entry in items) {
            renderEntry(entry)
        }
    }

    /**
     * Routes by exact, case-sensitive match on the type string; an unlisted type renders nothing
     * and raises no error.
     */
    fun renderEntry(entry: InfoboxEntry) {
        val entryType = entry.type
        // root, pl, fem, fem_pl, bin, ger, irr_v and irr_pl go to the horizontal sub-view;
        // explanation, hanzi_name, comp_super, case, literal and comp_super_irr go to the vertical
        // one.
        when (entryType) {
            "root" -> {
                mInfoboxHorizontalSub.bind(entry, container_word_infobox)
            }
            "pl" -> {
                mInfoboxHorizontalSub.bind(entry, container_word_infobox)
            }
            "fem" -> {
                mInfoboxHorizontalSub.bind(entry, container_word_infobox)
            }
            "fem_pl" -> {
                mInfoboxHorizontalSub.bind(entry, container_word_infobox)
            }
            "origin" -> {
                // Origin needs the word itself; a null content throws here.
                val word = mItem.content!!
                mInfoboxOriginSub.bind(word, entry, container_word_infobox)
            }
            "hanzi" -> {
                // Only the hanzi sub-view receives the type string, which it shares between hanzi
                // and hanzi_word.
                mInfoboxHanziSub.bind(entryType, entry, container_word_infobox)
            }
            "explanation" -> {
                mInfoboxVerticalSub.bind(entry, container_word_infobox)
            }
            "hanzi_name" -> {
                mInfoboxVerticalSub.bind(entry, container_word_infobox)
            }
            "hanzi_word" -> {
                mInfoboxHanziSub.bind(entryType, entry, container_word_infobox)
            }
            "antonym" -> {
                val word = mItem.content!!
                // As with origin, null content throws before the antonym sub-view is called.
                mInfoboxAntonymSub.bind(word, entry, container_word_infobox)
            }
            "reg" -> {
                // reg and irr both go to the conjugation sub-view that bindItem reset beforehand.
                mInfoboxConjuSub.bind(entry, container_word_infobox)
            }
            "irr" -> {
                mInfoboxConjuSub.bind(entry, container_word_infobox)
            }
            "comp_super" -> {
                mInfoboxVerticalSub.bind(entry, container_word_infobox)
            }
            "case" -> {
                mInfoboxVerticalSub.bind(entry, container_word_infobox)
            }
            "bin" -> {
                mInfoboxHorizontalSub.bind(entry, container_word_infobox)
            }
            "ger" -> {
                mInfoboxHorizontalSub.bind(entry, container_word_infobox)
            }
            "literal" -> {
                mInfoboxVerticalSub.bind(entry, container_word_infobox)
            }
            "confuse" -> {
                mInfoboxConfuseSub.bind(entry, container_word_infobox)
            }
            "irr_v" -> {
                mInfoboxHorizontalSub.bind(entry, container_word_infobox)
            }
            "irr_pl" -> {
                mInfoboxHorizontalSub.bind(entry, container_word_infobox)
            }
            "comp_super_irr" -> {
                mInfoboxVerticalSub.bind(entry, container_word_infobox)
            }
        }
    }
}
