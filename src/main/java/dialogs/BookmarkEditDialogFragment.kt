package dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import jp.welvalin.tokyocalendarandroid.R

/**
 * Edits a restaurant bookmark with its memo. Save registers the bookmark as newVisitedFlag
 * ("wish to visit" or "visited") with the memo written; when the restaurant already has a bookmark
 * (bookmarkId > 0) a delete button removes it (as oldVisitedFlag). The dialog does not know the
 * row, so it reports RecyclerView.NO_POSITION and the list finds the row by restaurant id. The values
 * are kept in the arguments and the listener is the host activity, so the fragment manager can make
 * the dialog again after a rotation or a process restore.
 */
class BookmarkEditDialogFragment() : DialogFragment() {

    constructor(oldVisitedFlag: Int, newVisitedFlag: Int, restaurantId: Int, bookmarkId: Int, memo: String) : this() {
        arguments = bundleOf(
            "oldVisitedFlag" to oldVisitedFlag, "newVisitedFlag" to newVisitedFlag,
            "restaurantId" to restaurantId, "bookmarkId" to bookmarkId, "memo" to memo
        )
    }

    private val listener get() = requireActivity() as Listener
    private val oldVisitedFlag get() = requireArguments().getInt("oldVisitedFlag")
    private val newVisitedFlag get() = requireArguments().getInt("newVisitedFlag")
    private val restaurantId get() = requireArguments().getInt("restaurantId")
    private val bookmarkId get() = requireArguments().getInt("bookmarkId")
    private val memo get() = requireArguments().getString("memo")

    interface Listener {
        fun onRegisterBookmark(position: Int, restaurantId: Int, visitedFlag: Int, memo: String)
        fun onDeleteBookmark(position: Int, bookmarkId: Int, restaurantId: Int, visitedFlag: Int)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val hostContext = requireContext()
        val view = LayoutInflater.from(hostContext).inflate(R.layout.dialog_bookmark_edit, null)
        val memoEditText: EditText = ViewCompat.requireViewById(view, R.id.memoEditText)
        memoEditText.setText(memo)
        val title = if (newVisitedFlag == hostContext.resources.getInteger(R.integer.visited)) R.string.rsearch_visited else R.string.rsearch_wish_to_visit
        val builder = AlertDialog.Builder(hostContext)
            .setTitle(title)
            .setView(view)
            .setPositiveButton(R.string.rsearch_bookmark_save) { _, _ ->
                listener.onRegisterBookmark(RecyclerView.NO_POSITION, restaurantId, newVisitedFlag, memoEditText.text.toString())
            }
            .setNegativeButton(R.string.rsearch_cancel, null)
        if (bookmarkId > 0) {
            builder.setNeutralButton(R.string.rsearch_bookmark_delete) { _, _ ->
                listener.onDeleteBookmark(RecyclerView.NO_POSITION, bookmarkId, restaurantId, oldVisitedFlag)
            }
        }
        return builder.create()
    }
}
