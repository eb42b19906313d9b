package app.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import api.requests.ArticleRepository
import app.article.ArticleViewModel2
import app.binding.VideoInformationBinding
import app.evrara.PurchaseContentDialog
import app.related.ArticleAdapter
import app.related.PurchaseAdapter
import app.related.RelatedAdapter
import app.support.ArticleType
import app.support.ClickCallback
import app.support.CustomLink
import app.support.Logger
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.activity.PremiumVideoActivity
import jp.welvalin.tokyocalendarandroid.models.RelatedInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The information tab of the video screen (VideoWithCommentFragment): the movie's header (title,
 * category, date, tags, lead text, comment and share buttons), the coin purchase row while the
 * movie has a price and is not bought, and the movie's related videos and links. A related item's
 * time jumps the parent's (or the premium video screen's) player there.
 */
class VideoInfoFragment : Fragment(R.layout.fragment_video_information) {

    private val args get() = requireArguments()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = VideoInformationBinding.bind(view)

        val shareText = args.getString(KEY_SHARE_TEXT).orEmpty()
        val commentCount = args.getInt(KEY_COMMENT_COUNT)
        val articleAdapter = ArticleAdapter({ openComments() }, { share(shareText) })
        articleAdapter.submitList(listOf(ArticleAdapter.ArticleItem(
            args.getString(KEY_TITLE).orEmpty(),
            args.getString(KEY_CATEGORY_NAME).orEmpty(),
            args.getString(KEY_UPDATE_DATE).orEmpty(),
            args.getStringArrayList(KEY_TAGS).orEmpty(),
            args.getString(KEY_LEAD_TEXT).orEmpty(),
            commentCount,
            true,
            shareText.isNotEmpty()
        )))

        val purchaseAdapter = PurchaseAdapter { openPurchase() }
        if (!args.getBoolean(KEY_PURCHASED) && args.getInt(KEY_PRICE_ID) != 0) {
            purchaseAdapter.submitList(listOf(PurchaseAdapter.PurchaseItem(args.getInt(KEY_PRICE_ID), args.getInt(KEY_PRICE))))
        }

        val relatedAdapter = RelatedAdapter({ openRelated(it) }, { seekTo(it) })

        binding.videoList.layoutManager = LinearLayoutManager(requireContext())
        binding.videoList.adapter = ConcatAdapter(articleAdapter, purchaseAdapter, relatedAdapter)

        ArticleRepository.getRelatedMovies(args.getInt(KEY_ARTICLE_ID))
            .onEach { relatedAdapter.submitList(ArrayList<RelatedInfo>(it)) }
            .catch { Logger.logException(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun openComments() {
        (parentFragment as? VideoWithCommentFragment)?.showCommentsTab()
    }

    private fun share(text: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(intent, null))
    }

    /** The coin purchase sheet; once bought, the video screen reloads its purchase state. */
    private fun openPurchase() {
        val dialog = PurchaseContentDialog.newInstance(
            contentId = args.getInt(KEY_ARTICLE_ID),
            contentType = ArticleType.MOVIE,
            imageUrl = args.getString(KEY_IMAGE_PATH).orEmpty(),
            caption = args.getString(KEY_TITLE).orEmpty(),
            priceId = args.getInt(KEY_PRICE_ID),
            priceCoin = args.getInt(KEY_PRICE)
        )
        dialog.showPurchaseSheet(childFragmentManager, ClickCallback {
            ViewModelProvider(requireParentFragment())[ArticleViewModel2::class.java].onPurchased()
        })
    }

    private fun openRelated(info: RelatedInfo) {
        val link = CustomLink.create(requireContext(), info.url)
        if (link.linkType != CustomLink.LinkType.ERROR) {
            startActivity(link.createIntent())
        }
    }

    /** Moves the video to a related item's time, given as "HH:MM:SS" (or "MM:SS"). */
    private fun seekTo(dispTiming: String) {
        val seconds = dispTiming.split(":").mapNotNull { it.trim().toLongOrNull() }
            .fold(0L) { total, part -> total * 60 + part }
        // On the premium video screen the tab sits on the activity's own fragment manager.
        (parentFragment as? VideoWithCommentFragment)?.seekTo(seconds * 1000)
            ?: (activity as? PremiumVideoActivity)?.seekTo(seconds * 1000)
    }

    companion object {
        private const val KEY_ARTICLE_ID = "article_id"
        private const val KEY_CATEGORY_NAME = "category_name"
        private const val KEY_UPDATE_DATE = "update_date"
        private const val KEY_TITLE = "article_title"
        private const val KEY_IMAGE_PATH = "image_path"
        private const val KEY_TAGS = "article_tags"
        private const val KEY_COMMENT_COUNT = "comment_count"
        private const val KEY_LEAD_TEXT = "lead_text"
        private const val KEY_SHARE_TEXT = "share_text"
        private const val KEY_PRICE_ID = "price_id"
        private const val KEY_PRICE = "price"
        private const val KEY_PURCHASED = "is_purchased"

        /**
         * The arguments in ArticleTabAdapter's order, named after what the video screen hands in
         * each place. The comment code, story count and the device/store/premium flags are not
         * shown on this tab.
         */
        fun newInstance(
            articleId: Int, categoryName: String?, updateDate: String?, title: String?,
            imagePath: String?, articleTags: List<*>?, commentCount: Int, commentCode: Int,
            storyCount: Int, leadText: String?, shareText: String?, priceId: Int, price: Int,
            isTargetDeviceAppOnly: Boolean, isStore: Boolean, isPremium: Boolean, isPurchased: Boolean
        ): VideoInfoFragment = VideoInfoFragment().apply {
            arguments = bundleOf(
                KEY_ARTICLE_ID to articleId,
                KEY_CATEGORY_NAME to categoryName,
                KEY_UPDATE_DATE to updateDate,
                KEY_TITLE to title,
                KEY_IMAGE_PATH to imagePath,
                KEY_TAGS to ArrayList(articleTags.orEmpty().map { it.toString() }),
                KEY_COMMENT_COUNT to commentCount,
                KEY_LEAD_TEXT to leadText,
                KEY_SHARE_TEXT to shareText,
                KEY_PRICE_ID to priceId,
                KEY_PRICE to price,
                KEY_PURCHASED to isPurchased
            )
        }
    }
}
