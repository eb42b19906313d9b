/*
 * Shows the user's bookmarked contents as a list, turning each bookmark into an adapter row with
 * an optional article, story and ebook, and opening the matching screen after logging an analytics
 * tap event. Data flows from FavoriteViewModel's state flow into the adapter and the binding's
 * refreshing, loading and empty flags. Both pull-to-refresh and endless scrolling ask the view
 * model for contents, and the refresh call passes true.
 */
package mylist

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.BaseFragment
import app.binding.MyListChildFragmentBinding
import app.movie.LinearEndlessScrollListener
import app.support.ArticleNavigator
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.activity.EbookViewerActivity
import jp.welvalin.tokyocalendarandroid.activity.StoryArticleListActivity
import jp.welvalin.tokyocalendarandroid.models.api.response.Bookmark
import jp.welvalin.tokyocalendarandroid.models.api.response.Ebook
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle
import jp.welvalin.tokyocalendarandroid.models.api.response.Story
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Event
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsEvent
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsScreen
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseParam
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Screen
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MyListChildFragment: BaseFragment(R.layout.fragment_my_list_child) {
    companion object {
        fun newInstance(): MyListChildFragment = MyListChildFragment()
    }

    private val viewModel: FavoriteViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        logScreen(FirebaseAnalyticsScreen(Screen.MyList("お気に入り")))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = MyListChildFragmentBinding.bind(view)
        binding.title = getString(R.string.my_list_empty_favorite)

        binding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.oliveGreen))
        binding.refreshLayout.setOnRefreshListener {
            viewModel.requestFavoriteContents(true)
        }

        // The cast requires the list's layout manager to be a LinearLayoutManager, or a
        // ClassCastException is thrown here.
        binding.list.addOnScrollListener(object : LinearEndlessScrollListener(binding.list.layoutManager as LinearLayoutManager) {
            // The page number is ignored: each call asks the view model for more contents without
            // passing a position.
            override fun onLoadMore(page: Int) {
                viewModel.requestFavoriteContents()
            }
        })

        val adapter = ContentAdapter(::clickArticle, ::clickStory, ::clickEbook)
        binding.list.adapter = adapter

        // Collection is bound to the view lifecycle scope, so the binding and adapter captured
        // here are not touched after the view is destroyed.
        viewModel.state.onEach{ state ->
            binding.refreshing = state.isLoading
            binding.loading = state.isNoContentLoaded
            binding.empty = state.isError
            // Every emission replaces the whole list, and the adapter works out the changed rows.
            adapter.submitList(state.favoriteContents.map {
                ContentAdapter.AdapterItem(
                    it.article,
                    it.story,
                    it.toEbook()
                )
            })
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The first load is requested only after the collector above is launched, so its result
        // reaches the list.
        viewModel.requestFavoriteContents()
    }

    private fun Bookmark.toEbook(): Ebook? {
        // A bookmark without an ebook yields a null ebook for its row.
        val currentEbook = ebook ?: return null
        // ページ画像URLがあればそれを画像に使い、ブックマークしたページ番号を設定する
        return currentEbook.copy(
            imagePath = ebookPageImageURL ?: ebook.imagePath,
            targetPageNo = ebookPageNo
        )
    }

    private fun clickArticle(data: ResArticle) {
        // Only the logged content type depends on hasVideo; navigation below is the same for both.
        if (data.hasVideo) {
            logEvent(
                FirebaseAnalyticsEvent(Event.MyList.ContentTap("お気に入り", FirebaseParam.ContentType.MOVIE, data.id))
            )
        } else {
            logEvent(
                FirebaseAnalyticsEvent(Event.MyList.ContentTap("お気に入り", FirebaseParam.ContentType.ARTICLE, data.id))
            )
        }
        ArticleNavigator.open(requireContext(), data, "マイリスト：お気に入り", "その他")
    }

    private fun clickEbook(data: Ebook) {
        logEvent(
            FirebaseAnalyticsEvent(Event.MyList.ContentTap("お気に入り", FirebaseParam.ContentType.EBOOK, data.id))
        )
        val intent = Intent(requireContext(), EbookViewerActivity::class.java)
        intent.putExtra("ebook_id", data.id.toInt())
        // The page extra is added only when the bookmark supplied a page number through toEbook;
        // otherwise the viewer gets just the id.
        data.targetPageNo?.let {
            intent.putExtra("ebook_page_no", it.toInt())
        }
        startActivity(intent)
    }

    private fun clickStory(data: Story) {
        logEvent(
            FirebaseAnalyticsEvent(Event.MyList.ContentTap("お気に入り", FirebaseParam.ContentType.STORY, data.id))
        )
        // The story list screen is opened with the story's id and caption.
        startActivity(StoryArticleListActivity.createIntent(requireContext(), data.id, data.caption))
    }
}
