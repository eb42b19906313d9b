/*
 * Options, listener, title, mode and tag live in plain fields filled by setUp before show, and
 * onCreateDialog builds the dialog only from them. The checked array runs index for index with
 * options. Ticks flow from showWithSelectedOptions into checked, from list clicks back into
 * checked, and on confirm into each option's isSelected before the listener hears of it.
 */
package jp.welvalin.tokyocalendarandroid.fragments.search

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.search.SearchRestaurantOption
import jp.welvalin.tokyocalendarandroid.models.search.SearchRestaurantOptionInfo

/**
 * A dialog that lists restaurant search options (sort orders, genres) to choose from. With
 * singleChoice a tap picks one option, reports it by onOptionSelected and closes the dialog.
 * Otherwise options are checked and unchecked, and the confirm button reports the checked ones by
 * onOptionsConfirmed, the clear button unchecks all and reports onOptionsCleared. The options given
 * as selected start checked.
 */
open class SearchOptionSelectDialogFragment : DialogFragment() {

    interface OnSelectListener {
        fun onOptionsConfirmed(dialog: DialogFragment, optionList: List<SearchRestaurantOption>, tag: SearchRestaurantOptionInfo.Tag)
        fun onOptionsCleared(dialog: DialogFragment, optionList: List<SearchRestaurantOption>, tag: SearchRestaurantOptionInfo.Tag)
        fun onOptionSelected(dialog: DialogFragment, option: SearchRestaurantOption, tag: SearchRestaurantOptionInfo.Tag)
    }

    companion object {
        fun newInstance(
            options: List<SearchRestaurantOption>,
            listener: OnSelectListener,
            @StringRes titleRes: Int,
            singleChoice: Boolean,
            tag: SearchRestaurantOptionInfo.Tag
        ): SearchOptionSelectDialogFragment =
            SearchOptionSelectDialogFragment().also { it.setUp(options, listener, titleRes, singleChoice, tag) }
    }

    private var options: List<SearchRestaurantOption> = emptyList()
    private var selectListener: OnSelectListener? = null
    private var titleRes: Int = 0
    private var singleChoice = false
    private var optionTag = SearchRestaurantOptionInfo.Tag.OTHER
    /**
     * One flag per entry of options; setUp and showWithSelectedOptions both size it to
     * options.size so the index lookups in onCreateDialog line up.
     */
    private var checked = BooleanArray(0)

    /**
     * Protected so a subclass can pass its own listener. It must run before the dialog is created,
     * since onCreateDialog only reads these fields.
     */
    protected fun setUp(
        options: List<SearchRestaurantOption>,
        listener: OnSelectListener,
        @StringRes titleRes: Int,
        singleChoice: Boolean,
        tag: SearchRestaurantOptionInfo.Tag
    ) {
        this.options = options
        this.selectListener = listener
        this.titleRes = titleRes
        this.singleChoice = singleChoice
        this.optionTag = tag
        this.checked = BooleanArray(options.size)
    }

    /** Shows the dialog with the options of selected (matched by id) checked. */
    fun showWithSelectedOptions(manager: FragmentManager, tag: String?, selected: List<SearchRestaurantOption>) {
        val selectedIds = selected.map { it.id }.toSet()
        // Example: options with ids 3, 5 and 8 and selected ids {5} give [false, true, false]. A
        // selected id missing from options simply checks nothing.
        checked = BooleanArray(options.size) { options[it].id in selectedIds }
        show(manager, tag)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val captions = options.map { it.caption.orEmpty() }.toTypedArray<CharSequence>()
        val builder = AlertDialog.Builder(requireContext())
        // A titleRes of 0 means the dialog gets no title.
        if (titleRes != 0) builder.setTitle(titleRes)
        val listener = selectListener
        if (singleChoice) {
            // indexOfFirst gives -1 when nothing is checked, which leaves every row unticked; when
            // several are checked, only the first shows as chosen.
            builder.setSingleChoiceItems(captions, checked.indexOfFirst { it }) { _, which ->
                listener?.onOptionSelected(this, options[which], optionTag)
                dismiss()
            }
        } else {
            // Each toggle is written into checked as it happens, so checked holds the current
            // ticks when either button is pressed.
            builder.setMultiChoiceItems(captions, checked) { _, which, isChecked -> checked[which] = isChecked }
            builder.setPositiveButton(R.string.rsearch_confirm) { _, _ ->
                val chosen = options.filterIndexed { index, _ -> checked[index] }
                // isSelected is set on the option objects themselves, so any list holding those
                // same objects sees the change.
                options.forEachIndexed { index, option -> option.isSelected = checked[index] }
                listener?.onOptionsConfirmed(this, chosen, optionTag)
            }
            builder.setNeutralButton(R.string.rsearch_clear) { _, _ ->
                checked.fill(false)
                options.forEach { it.isSelected = false }
                // The cleared callback is always handed an empty list.
                listener?.onOptionsCleared(this, emptyList(), optionTag)
            }
        }
        return builder.create()
    }
}
