package lib.page.core

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import lib.wordbit.R
import lib.wordbit.data.data3.Item3
import lib.wordbit.learning.LearningFragment

/**
 * The quiz question for the item on screen. A pattern item is asked by ordering its words
 * ([BaseOrderingPatternView]); any other item by the quiz type the user picked: multiple choice
 * (the item's meaning among others', or with the switch on its word among others') or fill in the
 * blank (type the word for its meaning). The difficulty sets the number of choices and how many
 * letters of the blank are given. An answer opens the result panel ([BaseQuizResultView]).
 */
open class BaseQuizView {
    /**
     * Set by the screen before bindEvents runs. Any of them may stay null, and every use here goes
     * through a null check.
     */
    @JvmField var fragment: LearningFragment? = null
    @JvmField var actionBarButton: View? = null
    @JvmField var difficultyLayout: View? = null
    @JvmField var difficultyButtonView: View? = null
    @JvmField var quizButtonView: View? = null
    @JvmField var quizButtonLayout: View? = null
    @JvmField var quizModeButton: TextView? = null
    @JvmField var difficultyEasyIcon: View? = null
    @JvmField var difficultyNormalIcon: View? = null
    @JvmField var difficultyHardIcon: View? = null
    @JvmField var difficultyButton: View? = null
    @JvmField var switchLayout: View? = null
    @JvmField var switchButton: View? = null
    @JvmField var gameButton: View? = null
    @JvmField var favoriteButton: View? = null
    @JvmField var contentContainer: View? = null
    @JvmField var quizType4x1Layout: View? = null
    @JvmField var quizType4x1SwitchLayout: View? = null
    @JvmField var quizTypeSpellingLayout: View? = null
    @JvmField var quizTypeOrderingWordSpellingLayout: View? = null
    @JvmField var quizTypeOrderingSentenceLayout: View? = null
    @JvmField var quizTypeOrderingPatternLayout: View? = null
    @JvmField var coupangLayout: View? = null
    @JvmField var coupangButton: View? = null
    @JvmField var coupangNotice: View? = null
    @JvmField var weatherExtraField: View? = null
    @JvmField var weatherExtraButton: View? = null
    @JvmField var btnFabMotherExtra: View? = null
    @JvmField var fieldFabMotherExtra: View? = null
    @JvmField var fieldMyListExtra: View? = null
    @JvmField var fieldWishExtra: View? = null
    @JvmField var fieldTodoExtra: View? = null
    @JvmField var fieldNoteExtra: View? = null
    @JvmField var imgMyListExtra: View? = null
    @JvmField var imgWishExtra: View? = null
    @JvmField var imgTodoExtra: View? = null
    @JvmField var imgNoteExtra: View? = null
    @JvmField var navigator: View? = null
    @JvmField var previewGameButton: View? = null
    @JvmField var gameHelpBubble: View? = null
    @JvmField var gameMotherButton: View? = null
    @JvmField var nudgeStart: View? = null
    @JvmField var nudgeEnd: View? = null
    @JvmField var prevNudgeStart: View? = null
    @JvmField var prevNudgeEnd: View? = null

    /** The item asked; set on the binding thread, read on the main thread. */
    @Volatile private var item: Item3? = null
    /**
     * The choices on screen, in button order, or empty when the question is not multiple choice.
     * It is set together with the question, so a click is judged against what is shown.
     */
    private var choices: List<Item3> = emptyList()
    /**
     * Starts open; the action bar button flips it.
     */
    private var menuOpen = true
    private var questionText: TextView? = null
    private var choiceButtons: List<Button> = emptyList()
    private var spellingQuestion: TextView? = null
    private var spellingBlank: TextView? = null
    private var spellingInput: EditText? = null
    private var spellingCheck: View? = null

    /**
     * Kept in preferences and read on every access, so every instance sees the latest choice.
     */
    private var quizType: Int
        get() = PrefsHelper.getInt(KEY_TYPE, TYPE_MULTIPLE)
        set(value) = PrefsHelper.putInt(KEY_TYPE, value)
    /**
     * Kept the same way as the quiz type.
     */
    private var switched: Boolean
        get() = PrefsHelper.getBoolean(KEY_SWITCH, false)
        set(value) = PrefsHelper.putBoolean(KEY_SWITCH, value)

    /** Builds the question off the main thread (it reads the database), then shows it there. */
    open fun bindItem(item: Item3) {
        // Set before the work below, so a question still queued for an older item is dropped by
        // show().
        this.item = item
        // A pattern item is always asked by ordering; the stored type applies only to other items.
        val type = when {
            item.getType() == Item3.Type.PATTERN -> TYPE_ORDERING
            quizType == TYPE_RANDOM -> RandomHelper.nextInt(2)
            else -> quizType
        }
        // The pool from getItemsExcluding is shuffled and difficulty() + 1 of it kept. The item is
        // added and all are shuffled again, so the right answer lands on a random button. Normal
        // (1) gives 2 others + the item = 3 choices; hard (2) gives 4, one per button. A smaller
        // pool gives fewer choices.
        val choices = if (type != TYPE_MULTIPLE) emptyList()
        else (HistoryRecorder.getItemsExcluding(item, 20).shuffled().take(difficulty() + 1) + item).shuffled()
        // Read here, off the main thread, since it loads the stored bookmarks.
        val favorite = BookmarkManager.isBookmarked(UserManager.Current.getUserId(), item.getId())
        // The type and choices are passed along rather than stored, so a later bind cannot change
        // them before they show.
        MainThreadRunner.post("", { show(item, type, choices) }, 0)
        setFavoriteState(favorite)
    }

    private fun show(item: Item3, type: Int, choices: List<Item3>) {
        // Another bindItem has run since this was posted; its question wins.
        if (item !== this.item) return
        this.choices = choices
        // The result panel of the last answer closes before the new question shows.
        fragment?.mQuizResult?.hide()
        // Exactly one question layout is visible: the one for this type.
        mapOf(TYPE_MULTIPLE to quizType4x1Layout, TYPE_BLANK to quizTypeSpellingLayout, TYPE_ORDERING to quizTypeOrderingPatternLayout)
            .forEach { (t, layout) -> layout?.visibility = if (t == type) View.VISIBLE else View.GONE }
        when (type) {
            TYPE_MULTIPLE -> {
                // With the switch on, the meaning is asked and words are the choices; otherwise
                // the other way round.
                questionText?.text = TextFormatter.formatText(if (switched) meaning(item) else item.getContent(), true, false)
                choiceButtons.forEachIndexed { i, button ->
                    val choice = choices.getOrNull(i)
                    // Buttons past the last choice are hidden, e.g. buttons 3 and 4 on easy.
                    button.visibility = if (choice == null) View.GONE else View.VISIBLE
                    if (choice != null) button.text = TextFormatter.formatText(if (switched) choice.getContent() else meaning(choice), true, true)
                }
            }
            TYPE_BLANK -> {
                spellingQuestion?.text = TextFormatter.formatText(meaning(item), true, false)
                // Built from the trimmed word, so spaces around it add no slots.
                spellingBlank?.text = blanks(item.getContent().orEmpty().trim())
                // Clears the previous answer.
                spellingInput?.setText("")
            }
            else -> fragment?.mOrderingPattern?.bindItem(item)
        }
        // answer() hid the content and disabled input; both are undone here for the new question.
        showContent()
        setEditable(true)
    }

    /**
     * The first listed meaning, or empty when there is none.
     */
    private fun meaning(item: Item3): String = item.getWordData().getMeanList()?.firstOrNull().orEmpty()

    /** The word with its letters blanked: easy gives every other letter, normal the first, hard none. */
    private fun blanks(word: String): String = word.mapIndexed { i, c ->
        if (c == ' ' || (difficulty() == EASY && i % 2 == 0) || (difficulty() == NORMAL && i == 0)) c else '_'
    }.joinToString(" ")

    /** Opens the result panel for the answer given; the question stays closed until the next one. */
    fun answer(correct: Boolean) {
        // Nothing to answer before the first item is bound.
        val item = item ?: return
        // Input is disabled first. hideContent only posts the hiding, so until that runs the
        // question is still on screen and another tap would answer again.
        setEditable(false)
        hideContent()
        fragment?.mQuizResult?.showResult(item, correct)
    }

    open fun showContent() {
        contentContainer?.visibility = View.VISIBLE
    }

    /** May run off the main thread (QuizView schedules it), so the view work is posted. */
    open fun hideContent() {
        MainThreadRunner.post("", { contentContainer?.visibility = View.GONE }, 0)
    }

    open fun setEditable(editable: Boolean) {
        choiceButtons.forEach { it.isEnabled = editable }
        // The typed answer and its check button follow the same state as the choice buttons.
        listOf(spellingInput, spellingCheck).forEach { it?.isEnabled = editable }
    }

    open fun setFavoriteState(isFavorite: Boolean) {
        favoriteButton?.isSelected = isFavorite
    }

    /** Shows or hides the menu buttons next to the menu (simple action bar) button. */
    open fun setMenuOpen(open: Boolean) {
        // Kept so the action bar button can flip it.
        menuOpen = open
        listOf(quizButtonLayout, difficultyLayout, switchLayout, favoriteButton)
            .forEach { it?.visibility = if (open) View.VISIBLE else View.GONE }
    }

    /** Asks the current item again, under the settings changed since. */
    open fun refresh() {
        // No-op before the first item; otherwise the question is rebuilt with fresh choices.
        item?.let { bindItem(it) }
    }

    fun onQuizModeClick() {
        val context = quizModeButton?.context ?: return
        // The dialog opens on the stored type. Its callback stores the new type, updates the label
        // and asks again.
        QuizModeChangeDialog(context, quizType) {
            quizType = it
            updateButtons()
            refresh()
        }.show()
    }

    fun onFavoriteClick(v: View) {
        // toggle returns the new state, which the button then shows.
        item?.let { setFavoriteState(BookmarkManager.toggle(it)) }
    }

    internal fun onClickSimpleActionbar(v: View) = setMenuOpen(!menuOpen)

    /** Easy, normal, hard, then easy again. */
    fun onDifficultyClick() {
        // Cycles 0, 1, 2, 0. The new level applies from the re-asked question on.
        PrefsHelper.putInt(KEY_DIFFICULTY, (difficulty() + 1) % 3)
        updateButtons()
        refresh()
    }

    fun onSwitchClick() {
        switched = !switched
        updateButtons()
        refresh()
    }

    // The features behind these (games, a partner shop, weather, the my-list/wish/todo/note
    // extras) are not part of the app, so their views are left out of the quiz layout.
    fun onGameClick(v: View) {}
    fun onPreviewGameClick(v: View) {}
    fun onCoupangClick(v: View) {}
    fun onCoupangNoticeClick(v: View) {}
    fun onWeatherExtraClick(v: View) {}
    fun onFabMotherClick() {}
    fun onMyListClick() {}
    fun onMyListAddClick() {}
    fun onWishClick() {}
    fun onWishAddClick() {}
    fun onTodoClick() {}
    fun onTodoAddClick() {}
    fun onNoteClick() {}
    fun onNoteAddClick() {}

    /** Finds the views of the question layouts, wires them and applies the theme. */
    fun bindEvents() {
        questionText = quizType4x1Layout?.findViewById(R.id.quiz_text_question)
        // Buttons missing from the layout are skipped. show() uses this same list, so button i
        // always shows choice i.
        choiceButtons = CHOICE_IDS.map { quizType4x1Layout?.findViewById<Button>(it) }.filterNotNull()
        choiceButtons.forEachIndexed { i, button ->
            button.setBackgroundResource(ThemeResources.getButtonQuizExampleDrawable())
            // choices and item are read at click time. The item is among its own choices, so
            // matching ids mean the right answer.
            button.setOnClickListener { answer(choices.getOrNull(i)?.getId() == item?.getId()) }
        }
        spellingQuestion = quizTypeSpellingLayout?.findViewById(R.id.quiz_text_spelling_question)
        spellingBlank = quizTypeSpellingLayout?.findViewById(R.id.quiz_text_spelling_blank)
        spellingInput = quizTypeSpellingLayout?.findViewById(R.id.quiz_edit_spelling)
        spellingCheck = quizTypeSpellingLayout?.findViewById(R.id.quiz_button_spelling_check)
        spellingCheck?.setOnClickListener {
            // Compared trimmed and ignoring case: " Apple" is right for "apple".
            answer(spellingInput?.text.toString().trim().equals(item?.getContent()?.trim(), ignoreCase = true))
        }
        spellingInput?.let { ThemeResources.applyEditTextStyle(it) }
        spellingBlank?.setTextColor(ThemeResources.getQuizBlankColor())
        listOf(questionText, spellingQuestion).forEach { it?.setTextColor(ThemeResources.getQuizQuestionColor()) }
        (actionBarButton as? ImageView)?.setImageResource(ThemeResources.getSimpleActionbarIcon())
        (favoriteButton as? ImageView)?.setImageResource(ThemeResources.getIconFavoriteDrawable())
        // Labels and icons start from the stored settings.
        updateButtons()
    }

    private fun updateButtons() {
        // TYPE_NAMES covers types 0 to 2 only; a stored type outside that range would throw here.
        quizModeButton?.setText(TYPE_NAMES[quizType])
        listOf(difficultyEasyIcon, difficultyNormalIcon, difficultyHardIcon)
            .forEachIndexed { level, icon -> icon?.visibility = if (level == difficulty()) View.VISIBLE else View.GONE }
        switchButton?.isSelected = switched
    }

    companion object {
        /**
         * These numbers are stored under KEY_TYPE and index TYPE_NAMES, so renumbering them
         * changes saved choices.
         */
        const val TYPE_MULTIPLE = 0
        const val TYPE_BLANK = 1
        const val TYPE_RANDOM = 2
        /** Not offered in the dialog: pattern items are always asked by ordering their words. */
        const val TYPE_ORDERING = 3
        const val EASY = 0
        const val NORMAL = 1
        /**
         * Preference keys; renaming one drops the user's saved setting.
         */
        const val KEY_TYPE = "quiz_type"
        const val KEY_DIFFICULTY = "quiz_difficulty"
        const val KEY_SWITCH = "quiz_switch"
        /**
         * In type order: multiple, blank, random.
         */
        private val TYPE_NAMES = intArrayOf(R.string.quiz_type_multiple, R.string.quiz_type_blank, R.string.quiz_type_random)
        /**
         * Four buttons, so hard's four choices fill them all.
         */
        private val CHOICE_IDS = intArrayOf(R.id.quiz_choice1, R.id.quiz_choice2, R.id.quiz_choice3, R.id.quiz_choice4)
        /**
         * In level order, easy to hard.
         */
        @JvmField val LEVEL_ICONS = intArrayOf(R.drawable.quiz_level_easy, R.drawable.quiz_level_normal, R.drawable.quiz_level_hard)

        /** 0 easy, 1 normal, 2 hard; easy asks with 2 choices, normal 3, hard 4. */
        @JvmStatic
        fun difficulty(): Int = PrefsHelper.getInt(KEY_DIFFICULTY, NORMAL)
    }
}
