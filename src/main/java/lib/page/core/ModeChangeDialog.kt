/*
 * Shows a dialog where the user picks one of four learning modes with radio rows, and on OK saves
 * the choice to language settings and posts a ModeChangedEvent. onCreate inflates the layout and
 * binds every view. onAttachedToWindow then loads the saved mode, wires the clicks and applies
 * theme colours, so views must be bound before attachment. The current pick lives in selectedMode,
 * and within the class only setSelectedMode assigns it. parseMode and modeToString convert it to
 * and from the stored string.
 */
package lib.page.core

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import lib.wordbit.R

class ModeChangeDialog(var activity: BaseActivity) : BaseDialog(activity) {
    /**
     * NON means no selection: parseMode returns it for any unrecognised string, and modeToString
     * turns it into the empty string.
     */
    enum class Mode {
        STUDY, COVER, QUIZ, RAMDOM, NON
    }


    /**
     * Stays NON until loadSavedMode runs; outside code can read it but not assign it.
     */
    var selectedMode = Mode.NON
        private set

    lateinit var layoutTitle: LinearLayout
    lateinit var layoutContent: LinearLayout
    lateinit var layoutStudy: LinearLayout
    lateinit var layoutCover: LinearLayout
    lateinit var layoutQuiz: LinearLayout
    lateinit var layoutRandom: LinearLayout
    lateinit var radioStudy: RadioButton
    lateinit var radioCover: RadioButton
    lateinit var radioQuiz: RadioButton
    lateinit var radioRandom: RadioButton
    lateinit var textStudy: TextView
    lateinit var textCover: TextView
    lateinit var textQuiz: TextView
    lateinit var textRandom: TextView
    lateinit var buttonCancel: Button
    lateinit var buttonOk: Button
    lateinit var dividerCover: View
    lateinit var dividerQuiz: View
    lateinit var dividerRandom: View
    lateinit var dividerButton: View


    /**
     * Fills every lateinit view field; the other methods read these fields, so calling them before
     * onCreate throws UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_mode_change)
        layoutTitle = findViewById(R.id.layout_title)
        layoutContent = findViewById(R.id.layout_content)
        layoutStudy = findViewById(R.id.layout_study)
        layoutCover = findViewById(R.id.layout_cover)
        layoutQuiz = findViewById(R.id.layout_quiz)
        layoutRandom = findViewById(R.id.layout_random)
        radioStudy = findViewById(R.id.radio_study)
        radioCover = findViewById(R.id.radio_cover)
        radioQuiz = findViewById(R.id.radio_quiz)
        radioRandom = findViewById(R.id.radio_random)
        textStudy = findViewById(R.id.text_study)
        textCover = findViewById(R.id.text_cover)
        textQuiz = findViewById(R.id.text_quiz)
        textRandom = findViewById(R.id.text_random)
        buttonCancel = findViewById(R.id.button_cancel)
        buttonOk = findViewById(R.id.button_ok)
        bindDividers()
    }
    fun bindDividers() {
        dividerCover = findViewById(R.id.divider_cover)
        dividerQuiz = findViewById(R.id.divider_quiz)
        dividerRandom = findViewById(R.id.divider_random)
        dividerButton = findViewById(R.id.divider_button)
    }

    /**
     * Each row click goes through setSelectedMode so the radios stay in step. OK saves the string
     * form of selectedMode, so if nothing was ever picked it stores the empty string.
     */
    fun bindClickListeners() {
        layoutStudy.setOnClickListener { setSelectedMode(Mode.STUDY) }
        layoutCover.setOnClickListener { setSelectedMode(Mode.COVER) }
        layoutQuiz.setOnClickListener { setSelectedMode(Mode.QUIZ) }
        layoutRandom.setOnClickListener { setSelectedMode(Mode.RAMDOM) }
        buttonCancel.setOnClickListener { dismissWithAd("select_mode") }
        buttonOk.setOnClickListener {
            val mode: String = modeToString(selectedMode)
            LanguageSettings.instance.setLearningMode(mode)
            EventDispatcher.getDefault().post(ModeChangedEvent())

            dismissWithAd("select_mode")
        }
    }

    /**
     * Runs on every attach, so showing the dialog again reloads the saved mode and drops any pick
     * that was not confirmed with OK.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        loadSavedMode()
        bindClickListeners()
        applyTheme()
    }

    /**
     * Matching is exact and case-sensitive; for example "quiz" gives QUIZ, while "Quiz" or ""
     * gives NON.
     */
    fun parseMode(mode: String): Mode {
        var result: Mode = Mode.NON
        if (mode.contentEquals("study")) result = Mode.STUDY
        else if (mode.contentEquals("cover")) result = Mode.COVER
        else if (mode.contentEquals("quiz")) result = Mode.QUIZ
        else if (mode.contentEquals("random")) result = Mode.RAMDOM

        return result
    }

    /**
     * Inverse of parseMode for the four real modes; NON or null gives "", which parseMode maps
     * back to NON.
     */
    fun modeToString(mode: Mode?): String {
        return when (mode) {
            Mode.STUDY -> "study"
            Mode.COVER -> "cover"
            Mode.QUIZ -> "quiz"
            Mode.RAMDOM -> "random"
            else -> ""
        }
    }

    /**
     * Also preloads the ad under "select_mode", the same key both buttons later pass to
     * dismissWithAd.
     */
    fun loadSavedMode() {
        val saved = LanguageSettings.instance.getLearningMode()
        setSelectedMode(parseMode(saved))
        activity.preloadAd("select_mode")
    }

    /**
     * Clears all four radios first, then checks at most one, so no earlier check survives; NON
     * leaves all four unchecked.
     */
    fun setSelectedMode(mode: Mode) {
        selectedMode = mode
        radioStudy.isChecked = false
        radioCover.isChecked = false
        radioQuiz.isChecked = false
        radioRandom.isChecked = false
        when (mode) {
            Mode.STUDY -> radioStudy.isChecked = true
            Mode.COVER -> radioCover.isChecked = true
            Mode.QUIZ -> radioQuiz.isChecked = true
            Mode.RAMDOM -> radioRandom.isChecked = true
            else -> {}
        }
    }

    /**
     * Reads every colour, style and drawable from ThemeResources at attach time, using one shared
     * style for each of the four rows and both buttons.
     */
    fun applyTheme() {
        layoutTitle.setBackgroundColor(ThemeResources.getNorColor())
        layoutContent.setBackgroundColor(ThemeResources.getBgColor())
        ThemeResources.applyItemStyle(layoutStudy, textStudy)
        ThemeResources.applyItemStyle(layoutCover, textCover)
        ThemeResources.applyItemStyle(layoutQuiz, textQuiz)
        ThemeResources.applyItemStyle(layoutRandom, textRandom)
        radioStudy.setButtonDrawable(ThemeResources.getRadioButtonDrawable())
        radioCover.setButtonDrawable(ThemeResources.getRadioButtonDrawable())
        radioQuiz.setButtonDrawable(ThemeResources.getRadioButtonDrawable())
        radioRandom.setButtonDrawable(ThemeResources.getRadioButtonDrawable())
        ThemeResources.applyDefaultButtonStyle(buttonCancel)
        ThemeResources.applyDefaultButtonStyle(buttonOk)
        applyDividerColors()
    }
    /**
     * The three list dividers share one colour; the divider beside the buttons gets a separate
     * button colour.
     */
    fun applyDividerColors() {
        dividerCover.setBackgroundColor(ThemeResources.getDividerListColor())
        dividerQuiz.setBackgroundColor(ThemeResources.getDividerListColor())
        dividerRandom.setBackgroundColor(ThemeResources.getDividerListColor())
        dividerButton.setBackgroundColor(ThemeResources.getDividerButtonColor())
    }
}
