package lib.page.core

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import lib.wordbit.R
import lib.wordbit.data.data3.Item3
import lib.wordbit.learning.LearningFragment
import lib.wordbit.learning.contentlist.BaseItemAdapter

/**
 * Lists the items whose content matches the typed keyword (HistoryRecorder.searchItems); picking
 * one makes it the current item and shows it in the learning screen.
 */
class SearchDialog(var activity: FragmentActivity) : BaseDialog(activity) {
    private var keyword = ""
    val adapter = BaseItemAdapter({ if (keyword.isEmpty()) emptyList() else HistoryRecorder.searchItems(keyword) }) { _, item ->
        open(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_search)
        findViewById<View>(R.id.layout_title).setBackgroundColor(ThemeResources.getNorColor())
        findViewById<RecyclerView>(R.id.list_search).adapter = adapter
        findViewById<EditText>(R.id.edit_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = search(s.toString())
        })
        val buttonCancel = findViewById<Button>(R.id.button_cancel)
        ThemeResources.applyDefaultButtonStyle(buttonCancel)
        buttonCancel.setOnClickListener { dismiss() }
    }

    fun search(text: String) {
        keyword = text.trim()
        adapter.refreshData()
        adapter.notiDataChanged()
    }

    private fun open(item: Item3) {
        HistoryRecorder.currentItem = item
        activity.supportFragmentManager.fragments.filterIsInstance<LearningFragment>().firstOrNull()
            ?.subscribeCategory(WordCardPresenter.Move.CURRENT)
        dismiss()
    }
}
