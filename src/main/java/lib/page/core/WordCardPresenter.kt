/*
 * Decides which Item3 a word-card screen shows and hands it to the subclass's showItem, or calls
 * onItemUnavailable when nothing can be found. Each navigation path pairs an Observable with a
 * Subscriber. The Observable reads an item from HistoryRecorder or from the saved AppSettings
 * position. The Subscriber shows the item and may prompt for interval review, and its onError
 * falls back to the queue's ends, a cached category fetch or a reload. loadByMode picks
 * loadPersisted for the default user type and loadDefault otherwise, and single mode sends both to
 * a random path. HistoryRecorder.currentItem and StudyQueue state are shared by every path, and
 * attachFragment must run before any load because dialogs and review prompts read baseFragment.
 */
package lib.page.core

import android.app.AlertDialog
import android.content.Intent
import android.database.sqlite.SQLiteException
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.NoSuchElementException
import lib.wordbit.MainActivity2
import lib.wordbit.R
import lib.wordbit.data.data3.Item3
import lib.wordbit.delivery.review.ReviewActivity

abstract class WordCardPresenter {

    /**
     * Rebuilt on every loadPersisted(Move.CURRENT) call, so it emits whatever
     * HistoryRecorder.currentItem holds at that moment.
     */
    lateinit var currentOb: Observable<Item3>
    /**
     * Set by attachFragment; being lateinit, any load or dialog before that call throws.
     */
    lateinit var baseFragment: Fragment

    /**
     * Handles the persisted CURRENT path. Unlike the pre, next and random handlers, it shows only
     * the interval review button and never calls showReviewIfDue.
     */
    val mCurrentSub: Subscriber<Item3> = object : Subscriber<Item3>() {
        // item get
        override fun onNext(item: Item3) {
            Logger.info("JDOE", "잠금화면에서 next 됨")

            // Pairs with loadFromCachedCategory, which sets the reviewing flag when a fetch fails;
            // the next item reaching here is pushed onto the running queue once, and the flag is
            // cleared.
            if (StudyQueue.get().isRunning() && StudyQueue.isReviewing()) {
                StudyQueue.get().pushItem(item)
                StudyQueue.setReviewing(false)
            }

            // The result, not item, is what gets shown: checkRange returns
            // HistoryRecorder.currentItem, which it may have replaced with a queue end.
            val i = checkRange(item)

            // A failure while checking the activity or the review counter is only recorded, so the
            // item is still shown below.
            try {
                if (baseFragment.activity is MainActivity2) {
                    val activity = baseFragment.activity as MainActivity2

                    if (ReviewCounter.count() >= ReviewCounter.threshold()) {
                        activity.showIntervalReview()
                        ReviewCounter.setShown(true)
                    }
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            showItem(i)
        }

        // exception
        override fun onError(e: Throwable) {
            try {
                FirebaseCrashlytics.getInstance().recordException(e)

                // An empty recorder is checked first, so even a StudyEndException ends in
                // onItemUnavailable when nothing is left; only otherwise does StudyEndException
                // trigger a reload.
                if (checkFinished()) {
                    abortOnMainThread()
                } else if (e is StudyEndException) {
                    reloadOnMainThread()
                } else {
                    onItemUnavailable()
                }
            } catch (ex: RuntimeException) {
                ex.printStackTrace()
            }
        }

        // done
        override fun onCompleted() {}
    }

    lateinit var currentItem: Item3

    /**
     * Emits the item HistoryRecorder.advancePrev returns, then completes.
     */
    val preObservable: Observable<Item3> = Observable.create { subscriber ->
        subscriber.onNext(HistoryRecorder.advancePrev())
        subscriber.onCompleted()
    }

    /**
     * Handles the persisted PRE path: a range-checked item is shown and review is offered.
     */
    val mPreSub: Subscriber<Item3> = object : Subscriber<Item3>() {
        // item get
        override fun onNext(item: Item3) {
            val i = checkRange(item)
            showItem(i)
            showReviewIfDue()
        }

        override fun onError(e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)

            if (e is StudyEndException) {
                reloadOnMainThread()
            } else if (e is NoSuchElementException) {
                // For NoSuchElementException with items still left, a running queue shows its
                // first item; without a running queue, the user gets the info dialog instead.
                if (checkFinished()) {
                    abortOnMainThread()
                } else {
                    if (StudyQueue.get().isRunning()) {
                        try {
                            val item = loadPreItem()
                            showItem(item)
                        } catch (exception: StudyEndException) {
                            reloadOnMainThread()
                        }
                    } else {
                        showErrorMessage(R.string.dialog_title_info_first)
                    }
                }
            } else {
                onItemUnavailable()
            }
        }

        // done
        override fun onCompleted() {}
    }

    /**
     * Emits the item HistoryRecorder.advanceNext returns, then completes.
     */
    val nextObservable: Observable<Item3> = Observable.create { subscriber ->
        subscriber.onNext(
                HistoryRecorder.advanceNext()
        )
        subscriber.onCompleted()
    }

    val mNextSub: Subscriber<Item3> = object : Subscriber<Item3>() {
        // item get
        override fun onNext(item: Item3) {
            val i = checkRange(item)
            showItem(i)
            showReviewIfDue()
        }

        override fun onError(e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            if (e is StudyEndException) {
                reloadOnMainThread()
            } else if (e is NoSuchElementException) {
                if (checkFinished()) {
                    abortOnMainThread()
                } else {
                    if (StudyQueue.get().isRunning()) {
                        try {
                            val item = loadSavedCurrent()
                            showItem(item)
                        } catch (exception: StudyEndException) {
                            reloadOnMainThread()
                        }
                    } else {
                        loadFromCachedCategory()
                    }
                }
            } else {
                onItemUnavailable()
            }
        }

        // done
        override fun onCompleted() {}
    }


    /**
     * Emits HistoryRecorder.randomItem for single mode.
     */
    val randomObservable: Observable<Item3> = Observable.create { subscriber ->
        subscriber.onNext(
                HistoryRecorder.randomItem()
        )
        subscriber.onCompleted()
    }

    val mRandomSub: Subscriber<Item3> = object : Subscriber<Item3>() {
        // item get
        override fun onNext(item: Item3) {
            val i = checkRange(item)
            showItem(i)
            showReviewIfDue()
        }

        // Errors on the random path are only logged; nothing else is loaded.
        override fun onError(e: Throwable) {
            Logger.log(e.toString())
        }

        override fun onCompleted() {}
    }

    /**
     * The state observables resolve through loadItem and the saved AppSettings position instead of
     * HistoryRecorder navigation, and their subscribers skip checkRange.
     */
    val currentStateObservable:
            Observable<Item3> = Observable.create { subscriber ->
        subscriber.onNext(
                loadItem(Move.CURRENT)
        )
        subscriber.onCompleted()
    }

    val mCurrentStateSub: Subscriber<Item3> = object : Subscriber<Item3>() {
        // item get
        override fun onNext(item: Item3) {
            showItem(item)
            showReviewIfDue()
        }

        // If the item at the saved position cannot be shown, the preview index is tried after a
        // queue fetch.
        override fun onError(e: Throwable) {
            Logger.log(e.toString())

            loadNextOrFinishPreview()
        }

        // done
        override fun onCompleted() {}
    }

    val preStateObservable: Observable<Item3> = Observable.create { subscriber ->
        subscriber.onNext(
                loadItem(Move.PRE)
        )
        subscriber.onCompleted()
    }

    val mPreStateSub: Subscriber<Item3> = object : Subscriber<Item3>() {
        // item get
        override fun onNext(item: Item3) {
            showItem(item)
            showReviewIfDue()
        }

        // A failed step back (for example at index 0, where loadItem returns null) shows the info
        // dialog and reloads the current position.
        override fun onError(e: Throwable) {
            Logger.log(e.toString())

            showErrorMessage(R.string.dialog_title_info_first)
            loadDefault(Move.CURRENT)
        }

        // done
        override fun onCompleted() {}
    }

    /**
     * Last item resolved by loadItem or loadCategoryByIndex; cleared to null when the index fails
     * validation.
     */
    var loadedItem: Item3? = null
    /**
     * Picks a random category item, makes it the recorder's current item and, when the queue runs,
     * also pushes it onto the queue.
     */
    fun loadRandomCurrent(): Item3? {
        val item = HistoryRecorder.randomCategoryItem()
        HistoryRecorder.currentItem = item

        if (StudyQueue.get().isRunning()) {
            StudyQueue.get().pushItem(item)
        }

        return HistoryRecorder.currentItem
    }

    /**
     * Resets the current item to the queue's last entry; mNextSub and resumePreviewGame use this
     * as their fallback.
     */
    fun loadSavedCurrent(): Item3? {
        val queue = StudyQueue.get()
        HistoryRecorder.currentItem = queue.last()
        return HistoryRecorder.currentItem
    }

    /**
     * Resets the current item to the queue's first entry; this is mPreSub's fallback.
     */
    private fun loadPreItem(): Item3? {
        val queue = StudyQueue.get()
        HistoryRecorder.currentItem = queue.first()
        return HistoryRecorder.currentItem
    }

    /**
     * Receives the item found by loadCategoryPreviewAt; on error it falls back to a cached
     * category fetch.
     */
    val indexObserver: Subscriber<Item3> = object : Subscriber<Item3>() {
        // item get
        override fun onNext(item: Item3) {
            Logger.log("mMatchSub onNExt : $item")
            showItem(item)
        }

        override fun onError(e: Throwable) {
            Logger.log(e.toString())
            loadFromCachedCategory()
        }

        override fun onCompleted() {}
    }

    /**
     * Gates on AppSettings.isValidIndex(0), then maps the saved position through
     * BookmarkManager.mapIndex before the recorder lookup; when the check fails, loadedItem
     * becomes null.
     */
    fun loadCategoryByIndex(): Item3? {
        if (AppSettings.isValidIndex(0)) {
            val i = BookmarkManager.mapIndex(
                    AppSettings.position()
            )
            loadedItem = HistoryRecorder.itemAt(i)
        } else {
            loadedItem = null
        }

        return loadedItem
    }


    /**
     * Shows a title-only dialog whose OK button just dismisses it; baseFragment must already be
     * attached for its context.
     */
    fun showErrorMessage(@StringRes messageRes: Int) {
        val builder = AlertDialog.Builder(baseFragment.context)
                .setIcon(R.drawable.main_category_icon_nor)
                .setTitle(messageRes)
                .setPositiveButton(R.string.ok) { dialog, which -> }
        builder.create().show()
    }



    /**
     * Single mode always takes the random observable, whatever moveTo is; otherwise RANDOM matches
     * no branch and nothing is loaded.
     */
    fun loadPersisted(moveTo: Move) {
        if (LanguageSettings.isSingleMode) {
            randomObservable.subscribe(mRandomSub)
        } else {
            if (moveTo === Move.CURRENT) {
                // Created per call rather than stored once, because currentItem may have changed
                // since the last load.
                currentOb = Observable.create { subscriber ->
                    subscriber.onNext(
                            HistoryRecorder.currentItem
                    )
                    subscriber.onCompleted()
                }
                currentOb.subscribe(mCurrentSub)
            } else if (moveTo === Move.PRE) {
                preObservable.subscribe(mPreSub)
            } else if (moveTo === Move.NEXT) {
                nextObservable.subscribe(mNextSub)
            }
        }
    }

    /**
     * Same dispatch as loadPersisted, but over the position-based state observables; single mode
     * uses loadItem(Move.RANDOM).
     */
    fun loadDefault(moveTo: Move) {
        if (LanguageSettings.isSingleMode) {
            randomStateObservable.subscribe(mRandomStateSub)
        } else {
            if (moveTo === Move.CURRENT) {
                currentStateObservable.subscribe(mCurrentStateSub)
            } else if (moveTo === Move.PRE) {
                preStateObservable.subscribe(mPreStateSub)
            } else if (moveTo === Move.NEXT) {
                nextStateObservable.subscribe(mNextStateSub)
            }
        }
    }

    /**
     * Emits the item following the one at index, or null when index has no item.
     */
    fun loadCategoryPreviewAt(index: Int) {
        Observable.create<Item3> { subscriber ->
            subscriber.onNext(getCategoryItemAfterPreview(index))
            subscriber.onCompleted()
        }.subscribe(indexObserver)
    }

    /**
     * Does nothing unless the fragment's activity is MainActivity2. Floating buttons are cleared
     * first. An automatic interval review launches ReviewActivity; failing that, the button
     * appears once the count reaches the threshold.
     */
    fun showReviewIfDue() {
        if (baseFragment.activity is MainActivity2) {
            val activity = baseFragment.activity as MainActivity2

            activity.clearFloatButtons()

            // Both the language setting and the automatic-due check must hold; the shown flag is
            // reset because a full review screen is opening instead of the button.
            if (LanguageSettings.isReviewEnabled && ReviewCounter.isAutoDue()) {
                ReviewCounter.setShown(false)

                val intent = Intent(activity, ReviewActivity::class.java)
                intent.putExtra("type", ReviewTypes.Interval.id())
                intent.putExtra("interval_auto", true)
                activity.startActivity(intent)
            } else {
                if (ReviewCounter.count() >= ReviewCounter.threshold()) {
                    activity.showIntervalReview()
                    ReviewCounter.setShown(true)
                }
            }
        }
    }

    /**
     * Must be called before any load, since all dialogs and review prompts read baseFragment.
     */
    open fun attachFragment(fragment: Fragment) {
        baseFragment = fragment
    }

    abstract fun showItem(item: Item3?)

    /**
     * Resolves the next position through loadItem and emits it for mNextStateSub.
     */
    val nextStateObservable: Observable<Item3> = Observable.create { subscriber ->
        subscriber.onNext(
                loadItem(Move.NEXT)
        )
        subscriber.onCompleted()
    }

    val mNextStateSub: Subscriber<Item3> = object : Subscriber<Item3>() {
        // item get
        override fun onNext(item: Item3) {
            showItem(item)
            showReviewIfDue()
        }

        override fun onError(e: Throwable) {
            Logger.log(e.toString())

            loadNextOrFinishPreview()
        }

        // done
        override fun onCompleted() {}
    }

    val randomStateObservable: Observable<Item3> = Observable.create { subscriber ->
        subscriber.onNext(
                loadItem(Move.RANDOM)
        )
        subscriber.onCompleted()
    }

    val mRandomStateSub: Subscriber<Item3> = object : Subscriber<Item3>() {
        // item get
        override fun onNext(item: Item3) {
            showItem(item)
            showReviewIfDue()
        }

        // The tracker is flushed before falling back. In single mode, loadPersisted(Move.CURRENT)
        // routes to randomObservable and mRandomSub rather than the current item.
        override fun onError(e: Throwable) {
            Logger.log(e.toString())

            ActivityTracker.tracker.flush()
            loadPersisted(Move.CURRENT)
        }

        // done
        override fun onCompleted() {}
    }

    /**
     * Looks up the item at index, then returns the recorder's next item after it; a missing item
     * yields null without searching.
     */
    private fun getCategoryItemAfterPreview(index: Int): Item3? {
        Logger.trace("getCategoryItemAfterPreviewGame : $index")
        val item = HistoryRecorder.itemAt(index)

        if (item != null) {
            return HistoryRecorder.findNextItemAfter(item)
        } else {
            return null
        }
    }

    /**
     * Starts from the saved position. For example, position 3 with PRE becomes 2, and with NEXT
     * becomes 4 unless 3 is the last bookmark index. CURRENT keeps the index as is. RANDOM
     * replaces it with RandomHelper.nextInt over the bookmark count.
     */
    private fun loadItem(moveTo: Move): Item3? {
        var index = AppSettings.position()

        if (moveTo === Move.RANDOM) {
            index = RandomHelper.nextInt(BookmarkManager.items().size)
        } else if (moveTo === Move.PRE) {
            // The first position has no previous item; loadedItem is left as it was.
            if (index == 0) {
                return null
            }
            index--
        } else if (moveTo === Move.NEXT) {
            // The last bookmark index has no next item; loadedItem is left as it was.
            if (index == BookmarkManager.items().size - 1) {
                return null
            }

            index++
        }

        // The moved index is validated and saved; AppSettings.itemIndex then maps it to the item.
        if (AppSettings.isValidIndex(index)) {
            AppSettings.setItemPosition(index)
            val itemIndex = AppSettings.itemIndex()

            loadedItem = HistoryRecorder.itemAt(itemIndex)
            return loadedItem
        } else {
            loadedItem = null
            return null
        }

    }

    /**
     * When the queue runs, its first entry's position must not be below its last's; otherwise
     * StudyEndException ends the session. For example, with first 10 and last 4, an item at 2
     * makes the queue's first entry current, an item at 12 makes its last entry current, and an
     * item at 7 leaves currentItem unchanged.
     */
    @Throws(StudyEndException::class)
    protected fun checkRange(item: Item3): Item3 {
        val queue = StudyQueue.get()

        if (queue.isRunning) {
            val position = item.position()
            val last = queue.last().position()
            val first = queue.first().position()

            // 큐로 불러온 아이템보다 이전이 될 경우 그냥 여기서 종료한다.
            if (first < last) {
                throw StudyEndException()
            } else {
                // 마지막 아이템 범위 밖으로 가려 한다면,
                if (position < last) {
                    HistoryRecorder.currentItem = queue.first()
                } else if (position > first) {
                    HistoryRecorder.currentItem = queue.last()
                }
            }
        }

        // Whether or not the queue runs, the recorder's current item is returned, and it must be
        // non-null.
        return HistoryRecorder.currentItem!!
    }

    /**
     * When the recorder has no items, deactivates the queue as well as reporting true.
     */
    private fun checkFinished(): Boolean {
        if (HistoryRecorder.allItemCount == 0) {
            StudyQueue.get().setActive(false)
            return true
        }

        return false
    }

    /**
     * After a successful fetch, a random category item is shown; on failure, a running queue is
     * flagged as reviewing so mCurrentSub pushes the next item it gets.
     */
    fun loadFromCachedCategory() {
        StudyQueue.fetch(object :
                StudyQueue.Listener {
            override fun onReady() {
                val item = loadRandomCurrent()
                showItem(item)
            }

            override fun onUnavailable() {
                if (StudyQueue.get().isRunning) {
                    StudyQueue.setReviewing(true)
                }

                onItemUnavailable()
            }
        })

    }

    enum class Move {
        PRE, NEXT, CURRENT, RANDOM;
    }

    /**
     * After a fetch, the preview index from loadCategoryByIndex is shown; a null item or a failed
     * fetch both end in onItemUnavailable.
     */
    fun loadNextOrFinishPreview() {
        StudyQueue.fetch(object :
                StudyQueue.Listener {
            override fun onReady() {
                val item = loadCategoryByIndex()
                if (item != null) {
                    showItem(item)
                } else {
                    onItemUnavailable()
                }
            }

            override fun onUnavailable() {
                onItemUnavailable()
            }
        })
    }

    abstract fun onItemUnavailable()

    /**
     * Only when the queue allows a move is the current item reset to its last entry; the returned
     * flag tells reloadCurrent which way to go.
     */
    fun tryRestoreItem(): Boolean {
        val queue = StudyQueue.get()
        val canMove: Boolean = queue.canMove()

        if (canMove) {
            HistoryRecorder.currentItem = queue.last()
        }

        return canMove
    }

    /**
     * After a successful restore, only the default user type reloads the current item; other types
     * load nothing here. A failed restore fetches a cached category instead.
     */
    fun reloadCurrent() {
        if (tryRestoreItem()) {
            if (AppSettings.userType() == Type.Default.id()) {
                loadPersisted(Move.CURRENT)
            }
        } else {
            loadFromCachedCategory()
        }
    }

    /**
     * Runs only when the queue is running and has pending work. Pending work is cleared and the
     * queue's last item is shown; otherwise the current item is reloaded before the preview is
     * finished.
     */
    fun resumePreviewGame() {
        try {
            if (StudyQueue.get().isRunning && StudyQueue.get().hasPending()) {
                StudyQueue.execute(object :
                        StudyQueue.Task {
                    override fun onPending() {
                        try {
                            StudyQueue.get().clearPending()

                            val item3 = loadSavedCurrent()

                            showItem(item3)
                        } catch (e: StudyEndException) {
                            reloadOnMainThread()
                        }
                    }

                    override fun onNotPending() {
                        reloadCurrent()
                        StudyQueue.get().finishPreview()
                    }
                })
            }
        } catch (e: SQLiteException) {
        }
    }

    /**
     * The default user type uses recorder navigation; every other type uses the saved AppSettings
     * position.
     */
    fun loadByMode(moveTo: Move) {
        if (AppSettings.userType() == Type.Default.id()) {
            loadPersisted(moveTo)
        } else {
            loadDefault(moveTo)
        }
    }

    /**
     * Error handlers use this and abortOnMainThread to hand the reload or unavailable callback to
     * StudyQueue.runOnMain instead of running it inline.
     */
    fun reloadOnMainThread() {
        StudyQueue.runOnMain(Runnable {
            reloadCurrent()
        })
    }

    fun abortOnMainThread() {
        StudyQueue.runOnMain(Runnable {
            onItemUnavailable()
        })
    }
}
