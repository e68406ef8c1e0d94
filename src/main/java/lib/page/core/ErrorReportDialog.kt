package lib.page.core

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import lib.wordbit.R
import lib.wordbit.data.data3.Item3

/**
 * Lets the user report an error in an item: the note is handed to a mail app, with the item's id
 * and content in the subject.
 */
class ErrorReportDialog : BaseDialog() {
    /**
     * Must be set before the dialog is created; otherwise the content line is empty and the
     * subject reads "[null] null".
     */
    private var item: Item3? = null

    fun setItem(item: Item3) {
        this.item = item
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.quiz_report_error)
        val note = EditText(context).apply { setHint(R.string.quiz_report_hint) }
        val send = Button(context).apply { setText(R.string.quiz_report_send) }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 16, 32, 16)
            addView(TextView(context).apply { text = item?.getContent() })
            addView(note)
            addView(send)
        })
        send.setOnClickListener {
            // ACTION_SENDTO with a bare mailto: lets only mail apps answer; no recipient is set.
            val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, "[${item?.getId()}] ${item?.getContent()}")
                .putExtra(Intent.EXTRA_TEXT, note.text.toString())
            try {
                // Without a mail app the error is only logged; the dialog closes either way.
                context.startActivity(mail)
            } catch (e: ActivityNotFoundException) {
                Logger.error(e.message)
            }
            dismiss()
        }
    }
}
