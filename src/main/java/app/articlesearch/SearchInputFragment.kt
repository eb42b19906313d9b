/*
 * Shows a search screen as one recycler list with an action row, a keyword input row, an empty row
 * and tappable tags, all filled from the view model's UI state. Submitting a keyword or tapping a
 * tag logs an analytics event, then replaces this fragment with a results fragment on the back
 * stack. The newInstance arguments decide whether a back icon appears, and that choice also
 * decides the back stack entry's name. Tags are fetched when the view is created and again on pull
 * to refresh.
 */
package app.articlesearch

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import app.home.BaseFragment
import app.binding.FragmentSearchInputBinding
import app.recycler.ActionAdapter
import app.recycler.EmptyAdapter
import app.recycler.KeywordAdapter
import app.recycler.TagAdapter
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.ArticleTag
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Event
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SearchInputFragment : BaseFragment(R.layout.fragment_search_input) {
    companion object {
        fun newInstance(
            keyword: String?,
            enableBackButton: Boolean = false
        ) = SearchInputFragment().apply {
            // A null keyword is stored as an empty string, so the keyword property is never null
            // and isEmpty checks are enough.
            arguments = bundleOf(
                "keyword" to (keyword ?: ""),
                "enable_back" to enableBackButton,
            )
        }
    }

    /**
     * Lazy because requireArguments throws until arguments are set, so it is only read once the
     * fragment is in use.
     */
    private val keyword by lazy { requireArguments().getString("keyword", "") }
    private val enableBack by lazy {
        requireArguments().getBoolean("enable_back")
    }

    private val viewModel: TagViewModel by viewModels()
    /**
     * Set to true after a keyword search navigates away and reset on the next resume; no other
     * code here reads it.
     */
    private var searchShown = false
    private lateinit var binding: FragmentSearchInputBinding

    override fun onResume() {
        super.onResume()
        if (searchShown) {
            searchShown = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentSearchInputBinding.bind(view)
        //backを表示するか
        if (enableBack) {
            binding.toolbar.setNavigationIcon(R.drawable.ic_back)
            binding.toolbar.setNavigationOnClickListener {
                parentFragmentManager.popBackStack()
            }
        }

        binding.refreshLayout.setOnRefreshListener {
            viewModel.fetchTags(true)
        }

        val actionAdapter = ActionAdapter {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://dining-guide.example/"))
            startActivity(intent)
        }
        // The second flag is true only when the back button is shown and the screen started with a
        // non-empty keyword.
        val keywordAdapter = KeywordAdapter(
                keyword,
                enableBack && keyword.isNotEmpty(),
                ::clickEditorAction
        )
        val emptyAdapter = EmptyAdapter()

        val tagAdapter = TagAdapter(
            { tag: ArticleTag ->
                logEvent(FirebaseAnalyticsEvent(Event.SearchTab.SearchKeyword(keyword = null, articleTagId = tag.id.toString())))
                parentFragmentManager.beginTransaction()
                    .replace(
                        R.id.fragment_container_view,
                        SearchResultFragment.newInstanceWithTag(tag)
                    )
                    .addToBackStack(if (enableBack) null else "searchTop")
                    .commit()
            },
        )
        // The order of added adapters sets the row order, so position 0 in scrollToTop is the
        // action row whenever rows exist.
        binding.recyclerView.adapter = ConcatAdapter().let {
            it.addAdapter(actionAdapter)
            it.addAdapter(keywordAdapter)
            it.addAdapter(emptyAdapter)
            it.addAdapter(tagAdapter)
            it
        }
        // Collected in the view lifecycle scope, so collection ends with the view and starts again
        // with the new binding when the view is recreated.
        viewModel.uiState.onEach { uiState ->
            binding.setLoading(uiState.isLoading)
            binding.setEmpty(uiState.isError)
            // The three single-row adapters each get one Unit item only when tags exist, so with
            // no tags the whole list is empty, not just the tag section.
            if (uiState.tags.isNotEmpty()) {
                actionAdapter.submitList(listOf(Unit))
                keywordAdapter.submitList(listOf(Unit))
                emptyAdapter.submitList(listOf(Unit))
                tagAdapter.submitList(uiState.tags)
            } else {
                actionAdapter.submitList(listOf())
                keywordAdapter.submitList(listOf())
                emptyAdapter.submitList(listOf())
                tagAdapter.submitList(listOf())
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Unlike the refresh listener, this call does not pass true.
        viewModel.fetchTags()
    }

    fun isBackHidden() = !enableBack

    fun scrollToTop() {
        binding.recyclerView.scrollToPosition(0)
    }

    private fun clickEditorAction(view: View, it: String) {
        // Empty input does nothing: no event and no navigation.
        if (it.isEmpty()) return
        // The event type follows the fragment's starting keyword, not the text just typed: an
        // empty start logs SearchKeyword, otherwise ReSearchKeyword.
        logEvent(
            FirebaseAnalyticsEvent(
                if (keyword.isEmpty()) Event.SearchTab.SearchKeyword(keyword = it)
                else Event.SearchTab.ReSearchKeyword(keyword = it)
            )
        )
        parentFragmentManager.beginTransaction()
            .replace(R.id.fragment_container_view, SearchResultFragment.newInstanceWithKeyword(it))
            .addToBackStack(if (enableBack) null else "searchTop")
            .commit()
        hideKeyboard(view)
        searchShown = true
    }

    private fun hideKeyboard(view: View) {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it explicitly.
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
