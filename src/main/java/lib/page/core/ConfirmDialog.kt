package lib.page.core

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import lib.wordbit.R

/**
 * A question with a positive and a negative button; the positive one calls [callback] and both
 * close the dialog. The title row (icon and title) shows only in the forms that pass one.
 */
class ConfirmDialog private constructor(
    @DrawableRes private val iconRes: Int,
    @StringRes private val titleRes: Int,
    private val description: String?,
    @StringRes private val messageRes: Int,
    @StringRes private val okRes: Int,
    @StringRes private val cancelRes: Int,
    private val callback: QuizSettings.ConfirmCallback
) : BaseDialog() {

    /**
     * Titled form, with the message taken from a string resource.
     */
    constructor(@DrawableRes iconRes: Int, @StringRes titleRes: Int, @StringRes messageRes: Int,
                @StringRes okRes: Int, @StringRes cancelRes: Int, callback: QuizSettings.ConfirmCallback) :
            this(iconRes, titleRes, null, messageRes, okRes, cancelRes, callback)

    /**
     * Text-only form: titleRes 0 hides the title row.
     */
    constructor(description: String, @StringRes okRes: Int, @StringRes cancelRes: Int, callback: QuizSettings.ConfirmCallback) :
            this(0, 0, description, 0, okRes, cancelRes, callback)

    /**
     * Titled form, with the message as plain text. messageRes 0 is never looked up, since
     * description is set.
     */
    constructor(@DrawableRes iconRes: Int, @StringRes titleRes: Int, description: String,
                @StringRes buttonRes: Int, @StringRes closeRes: Int, callback: QuizSettings.ConfirmCallback) :
            this(iconRes, titleRes, description, 0, buttonRes, closeRes, callback)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.setting_dialog_confirm)
        val titleRow = findViewById<View>(R.id.layout_title)
        // 0 marks the untitled form; only the text-only constructor passes it.
        if (titleRes == 0) {
            titleRow.visibility = View.GONE
        } else {
            titleRow.setBackgroundColor(ThemeResources.getNorColor())
            findViewById<ImageView>(R.id.icon_title).setImageResource(iconRes)
            findViewById<TextView>(R.id.text_title).setText(titleRes)
        }
        // A description takes precedence. messageRes is read only in the first form, the one form
        // that passes no description.
        findViewById<TextView>(R.id.text_des).text = description ?: context.getString(messageRes)
        val cancel = findViewById<Button>(R.id.button_cancel)
        val ok = findViewById<Button>(R.id.button_ok)
        cancel.setText(cancelRes)
        ok.setText(okRes)
        ThemeResources.applyDefaultButtonStyle(cancel)
        ThemeResources.applyDefaultButtonStyle(ok)
        // Cancel closes without calling the callback.
        cancel.setOnClickListener { dismiss() }
        ok.setOnClickListener {
            // The callback runs before the dialog closes.
            callback.onConfirm()
            dismiss()
        }
    }
}
