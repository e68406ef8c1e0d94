/*
 * Shows a list of voices in a dialog and reports the chosen one through a SelectionListener.
 * onCreate inflates the layout and assigns the lateinit views. onAttachedToWindow then sets the
 * title, creates the adapter, wires the buttons, applies theme colors and refreshes the list, so
 * onCreate must run first. Done passes the adapter's selected key and title to the listener and
 * then dismisses; Cancel only dismisses.
 */
package lib.page.core

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import lib.wordbit.R
import lib.wordbit.setting.pronunciation.ChoiceVoiceItemAdapter

open class ChoiceVoiceDialog: BaseDialog() {
    // Receives the key and title of the voice picked in the list
    interface SelectionListener {
        fun onSelected(selectedKey : String?, selectedTitle: String?)
    }

    lateinit var layout_title : LinearLayout
    lateinit var icon_title : ImageView
    lateinit var text_title : TextView
    lateinit var list : RecyclerView
    /**
     * Stays null until setupAdapter runs, so the safe calls in refreshAdapter and handleDone do
     * nothing before then.
     */
    protected var adapter : ChoiceVoiceItemAdapter? = null
    lateinit var button_cancel : Button
    lateinit var button_done : Button
    private var listener : SelectionListener? = null

    private fun handleCancel(view: View){
        dismiss()
    }

    private fun handleDone(view: View){
        // With no listener the selection is not read, but the dialog still closes.
        if(listener != null){
            val key = adapter?.getSelectedKey()
            val title = adapter?.getSelectedTitle()
            listener?.onSelected(key, title)
        }
        dismiss()
    }

    fun applyColors(){
        layout_title.setBackgroundColor(ThemeResources.getNorColor())
        ThemeResources.applyDefaultButtonStyle(button_cancel)
        ThemeResources.applyDefaultButtonStyle(button_done)
    }

    fun setupAdapter(){
        adapter = ChoiceVoiceItemAdapter(context);
        list.setAdapter(adapter)
    }

    /**
     * Subclass overrides that skip this call must call setupAdapter themselves, or the adapter
     * stays null and the list is empty.
     */
    open fun setupTitle(){
        icon_title.setImageResource(R.drawable.setting_audiotype)
        text_title.setText(R.string.title_voice_type)
        setupAdapter()
    }

    open fun refreshAdapter(){
        adapter?.refreshData()
    }

    fun bindClickListeners(){
        button_cancel.setOnClickListener { view: View ->
            handleCancel(view)
        }
        button_done.setOnClickListener { view: View ->
            handleDone(view)
        }
    }

    open fun setListener(listener: SelectionListener?){
        this.listener = listener
    }

    /**
     * Each attach runs setupTitle again, so a new adapter replaces the previous one.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Must come before refreshAdapter, because setupTitle creates the adapter that
        // refreshAdapter refreshes.
        setupTitle()
        bindClickListeners()
        applyColors()
        refreshAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_setting)

        layout_title = findViewById(R.id.layout_title)
        icon_title = findViewById(R.id.icon_title)
        text_title = findViewById(R.id.text_title)
        list = findViewById(R.id.list)
        button_cancel = findViewById(R.id.button_cancel)
        button_done = findViewById(R.id.button_done)
    }
}
