/*
 * Shows stories in one scrolling list with three sections: new stories this week, today's updates
 * and the full story list. Each section is a header adapter followed by a story adapter, all
 * joined in one ConcatAdapter. The view model loads page 1 when the view is created and on
 * pull-to-refresh, and loads later pages as the user scrolls. Every state the view model emits
 * stops the refresh spinner and replaces the contents of all six adapters. Tapping a story logs an
 * analytics event and opens its articles screen.
 */
package jp.welvalin.tokyocalendarandroid.fragments

import adapters.HeaderAdapter
import adapters.StoryListAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.BaseFragment
import app.binding.FragmentStoryBinding
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.activity.StoryArticlesActivity
import jp.welvalin.tokyocalendarandroid.models.Story
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Event
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsEvent
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsScreen
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Screen
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import jp.welvalin.tokyocalendarandroid.fragments.PagingScrollListener

class StoryFragment : BaseFragment(R.layout.fragment_story) {

    /**
     * The view model is scoped to this fragment and is created on first access through the getter
     * below.
     */
    private val viewModelLazy = viewModels<StoryViewModel>()

    private val viewModel
        get() = viewModelLazy.value

    private fun refreshStories() {
        viewModel.loadPage(1)
    }

    /**
     * Logs the tap with the story's id and caption before starting the activity, so the event is
     * recorded even if the launch fails.
     */
    private fun onStoryClick(story: Story) {
        logEvent(FirebaseAnalyticsEvent(Event.LatestStory.StoryTap(story.id, story.caption)))
        startActivity(
            Intent(context, StoryArticlesActivity::class.java).apply {
                // The story's fields travel as extras under these string keys, so any code reading
                // them must use the same keys.
                putExtra("story_id", story.id)
                putExtra("story_caption", story.caption)
                putExtra("story_lead_all", story.leadAll)
                putExtra("story_top_image_path", story.topImagePath)
            }
        )
    }

    override fun onResume() {
        super.onResume()
        logScreen(FirebaseAnalyticsScreen(Screen.LatestStory))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentStoryBinding.bind(view)

        val newStoriesHeaderAdapter = HeaderAdapter()
        val newStoriesAdapter = StoryListAdapter(::onStoryClick)

        val todayUpdatesHeaderAdapter = HeaderAdapter()
        val todayUpdatesAdapter = StoryListAdapter(::onStoryClick)

        val storyListHeaderAdapter = HeaderAdapter()
        val storyListAdapter = StoryListAdapter(::onStoryClick)

        // Header items are built once per view and reused on every emission, so the header
        // adapters receive the same item each time.
        val newStoriesHeader = HeaderAdapter.Item(requireActivity().getString(R.string.title_new_story_this_week))
        val todayUpdatesHeader = HeaderAdapter.Item(requireActivity().getString(R.string.title_today_update))
        val storyListHeader = HeaderAdapter.Item(requireActivity().getString(R.string.title_story_list))

        binding.also { swipeRefreshLayout ->
            swipeRefreshLayout.swipeRefreshLayout.run {
                setOnRefreshListener(::refreshStories)
                setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.wAccent))
                setProgressBackgroundColorSchemeColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.wBackDark
                    )
                )
            }

            swipeRefreshLayout.recyclerView.run {
                // The order of addAdapter calls sets the order of the sections on screen.
                adapter = ConcatAdapter().apply {
                    addAdapter(newStoriesHeaderAdapter)
                    addAdapter(newStoriesAdapter)
                    addAdapter(todayUpdatesHeaderAdapter)
                    addAdapter(todayUpdatesAdapter)
                    addAdapter(storyListHeaderAdapter)
                    addAdapter(storyListAdapter)
                }
                // The cast needs the RecyclerView to already have a LinearLayoutManager from the
                // layout. A null or different layout manager makes this throw.
                addOnScrollListener(object : PagingScrollListener(layoutManager as LinearLayoutManager) {
                    override fun onLoadPage(page: Int) = viewModel.loadPage(page)
                })
            }
        }

        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed and
        // never touches a dead binding.
        viewModel.storyState.onEach {
            with(binding.swipeRefreshLayout) {
                // Any emission clears the spinner, including one caused by a scroll page load.
                isRefreshing = false
            }

            // Each section header is shown only when its section has stories
            newStoriesHeaderAdapter.submitList(if (it.newStories.isEmpty()) emptyList() else listOf(newStoriesHeader))
            newStoriesAdapter.submitList(it.newStories)

            todayUpdatesHeaderAdapter.submitList(if (it.todayUpdates.isEmpty()) emptyList() else listOf(todayUpdatesHeader))
            todayUpdatesAdapter.submitList(it.todayUpdates)

            storyListHeaderAdapter.submitList(if (it.storyList.isEmpty()) emptyList() else listOf(storyListHeader))
            storyListAdapter.submitList(it.storyList)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Initial load, the same call as a pull-to-refresh.
        viewModel.loadPage(1)
    }

    companion object {
        fun createInstance() = StoryFragment()
    }

}
