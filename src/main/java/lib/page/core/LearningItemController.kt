/*
 * Presents a learning item inside a LearningFragment. showItem marks the item as current in the
 * presenter, the fragment and HistoryRecorder, and saves it to history unless its id equals the
 * last saved id. It then binds the item to the sub-view for its type and refreshes the action bar,
 * container, navigator and level buttons. attachFragment must run first, because showItem and
 * onItemUnavailable read the lateinit mFragment.
 */
package lib.page.core

import androidx.fragment.app.Fragment
import lib.wordbit.data.data3.Item3
import lib.wordbit.data.data3.Item3.Type.ELEMENTRY
import lib.wordbit.data.data3.Item3.Type.PATTERN
import lib.wordbit.data.data3.Item3.Type.SENTENCE
import lib.wordbit.data.data3.Item3.Type.WORD
import lib.wordbit.learning.LearningFragment

open class LearningItemController : WordCardPresenter() {
    lateinit var mFragment: LearningFragment

    override fun onItemUnavailable() {
        mFragment.mActionBar.reset()
    }

    @Throws(ItemException::class)
    override fun showItem(item: Item3?) {
        // A null item leaves all current state unchanged.
        if (item == null) {
            return
        }

        currentItem = item

        mFragment.currentItem = currentItem

        HistoryRecorder.currentItem = currentItem

        mFragment.setModeState()

        val screenName = ActivityTracker.currentScreenName()
        try {
            val lastItemId = AppSettings.getLastItemId()
            // For example, a last id of 42 and a current id of 42 log and skip the save. A null
            // screen name throws at the !! below and is caught, so the save is skipped.
            if (lastItemId != null && lastItemId == currentItem.id) {
                Logger.info("동일항목 들어옴 History 제외")
            } else {
                AppSettings.save("main", screenName!!, item)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        when (item.type) {
            ELEMENTRY -> mFragment.mWordImageSub.bindItem(currentItem)
            WORD -> mFragment.mWordSub.bindItem(currentItem)
            SENTENCE -> mFragment.mSentenceSub.bindItem(currentItem)
            PATTERN -> mFragment.mPatternSub.bindItem(currentItem)
            else -> {
            }
        }

        // The remaining widgets are refreshed only while the fragment is attached to an activity.
        if (this::mFragment.isInitialized && mFragment.activity != null) {
            mFragment.mActionBar.bindItem(currentItem)
            mFragment.mActionBar.updateButtons()
            mFragment.mContainer.setItem(currentItem)
            mFragment.mNavigator.updateNavigation()
            mFragment.mLearnLevelButtons.bindItem(currentItem)
        }
    }

    open fun checkFragment(fragment : Fragment) {
        // 프래그먼트가 아직 연결되지 않았으면 예외가 발생한다
        mFragment
    }


    override fun attachFragment(fragment : Fragment) {
        super.attachFragment(fragment)
        // Any fragment that is not a LearningFragment throws ClassCastException here.
        mFragment = fragment as LearningFragment

    }
}
