package lib.page.core

import android.content.Context
import android.os.Bundle
import android.widget.RadioButton
import lib.wordbit.databinding.DialogQuizModeChangeBinding

/**
 * Picks the quiz type: multiple choice, fill in the blank or random ([BaseQuizView.TYPE_MULTIPLE]
 * ...). OK hands the picked type to [onSelected]; Cancel closes without change.
 */
class QuizModeChangeDialog(context: Context, private var selected: Int, private val onSelected: (Int) -> Unit) :
    BaseDialog(context) {
    private lateinit var binding: DialogQuizModeChangeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogQuizModeChangeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        with(binding) {
            val rows = listOf(layoutMultiple to textMultiple, layoutBlank to textBlank, layoutRandom to textRandom)
            rows.forEachIndexed { type, (row, text) ->
                row.setOnClickListener { select(type) }
                ThemeResources.applyItemStyle(row, text)
            }
            radios().forEachIndexed { type, radio ->
                radio.setButtonDrawable(ThemeResources.getRadioButtonDrawable())
                radio.setOnClickListener { select(type) }
            }
            layoutTitle.setBackgroundColor(ThemeResources.getNorColor())
            layoutContent.setBackgroundColor(ThemeResources.getBgColor())
            listOf(dividerBlank, dividerRandom).forEach { it.setBackgroundColor(ThemeResources.getDividerListColor()) }
            dividerButton.setBackgroundColor(ThemeResources.getDividerButtonColor())
            ThemeResources.applyDefaultButtonStyle(buttonCancel)
            ThemeResources.applyDefaultButtonStyle(buttonOk)
            buttonCancel.setOnClickListener { dismiss() }
            buttonOk.setOnClickListener {
                onSelected(selected)
                dismiss()
            }
        }
        select(selected)
    }

    private fun radios(): List<RadioButton> = listOf(binding.radioMultiple, binding.radioBlank, binding.radioRandom)

    /** Checks the radio of [type] alone. */
    fun select(type: Int) {
        selected = type
        radios().forEachIndexed { i, radio -> radio.isChecked = i == type }
    }
}
