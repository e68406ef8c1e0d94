package lib.page.core

import android.widget.LinearLayout

/** Background of the quiz area; despite the name a plain holder of that view. */
open class BaseLinearLayout {
    @JvmField var quizBackground: LinearLayout? = null

    /** Gives the quiz area the theme's background. */
    fun setupBackground() {
        // Does nothing while quizBackground is unset.
        quizBackground?.setBackgroundResource(ThemeResources.getBgThemeDrawable())
    }
}
