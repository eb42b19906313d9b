/*
 * Builds the base dialog with an adapter that maps each OnSelectListener callback onto the
 * matching Listener method, passing dialog, list or option and tag through unchanged. The adapter
 * is the only listener the base class holds. show adds an overload that takes the options to tick
 * and forwards to showWithSelectedOptions.
 */
package jp.welvalin.tokyocalendarandroid.fragments.search

import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import jp.welvalin.tokyocalendarandroid.models.search.SearchRestaurantOption
import jp.welvalin.tokyocalendarandroid.models.search.SearchRestaurantOptionInfo

/**
 * The option dialog of the restaurant search option screen (genres): SearchOptionSelectDialogFragment
 * with the screen's listener. Confirmed options arrive by onOptionsSelected, a clear by
 * onOptionsChanged with an empty list, a single pick by onOptionSelected.
 */
class SearchRestaurantOptionDialog : SearchOptionSelectDialogFragment() {

    /**
     * Callers implement this in place of the base interface. onOptionsSelected receives a confirm,
     * onOptionsChanged a clear and onOptionSelected a single-choice pick.
     */
    interface Listener {
        fun onOptionsSelected(dialog: DialogFragment, list: List<SearchRestaurantOption>, tag: SearchRestaurantOptionInfo.Tag)
        fun onOptionSelected(dialog: DialogFragment, item: SearchRestaurantOption, tag: SearchRestaurantOptionInfo.Tag)
        /**
         * Only reached through the clear button, so the list is always empty here.
         */
        fun onOptionsChanged(dialog: DialogFragment, list: List<SearchRestaurantOption>, tag: SearchRestaurantOptionInfo.Tag)
    }

    companion object {
        fun newInstance(
            options: List<SearchRestaurantOption>,
            listener: Listener,
            @StringRes titleRes: Int,
            singleChoice: Boolean,
            tag: SearchRestaurantOptionInfo.Tag
        ): SearchRestaurantOptionDialog = SearchRestaurantOptionDialog().also {
            // setUp is protected in the base class, so it is called here from inside the subclass.
            it.setUp(options, object : OnSelectListener {
                // A confirm is reported under the name onOptionsSelected.
                override fun onOptionsConfirmed(dialog: DialogFragment, optionList: List<SearchRestaurantOption>, tag: SearchRestaurantOptionInfo.Tag) =
                    listener.onOptionsSelected(dialog, optionList, tag)

                // A clear is reported as a change, keeping the empty list the base class passes.
                override fun onOptionsCleared(dialog: DialogFragment, optionList: List<SearchRestaurantOption>, tag: SearchRestaurantOptionInfo.Tag) =
                    listener.onOptionsChanged(dialog, optionList, tag)

                override fun onOptionSelected(dialog: DialogFragment, option: SearchRestaurantOption, tag: SearchRestaurantOptionInfo.Tag) =
                    listener.onOptionSelected(dialog, option, tag)
            }, titleRes, singleChoice, tag)
        }
    }

    /** Shows the dialog with the options of selected checked. */
    fun show(manager: FragmentManager, tag: String?, selected: List<SearchRestaurantOption>) =
        showWithSelectedOptions(manager, tag, selected)
}
