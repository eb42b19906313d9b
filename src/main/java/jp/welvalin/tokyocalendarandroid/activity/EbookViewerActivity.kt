/*
 * Runs an e-book reader whose pages are drawn by script inside a WebView. Native code drives the
 * page by loading javascript: URLs, always posted to the main-looper handler. The page calls back
 * through JsBridge, which loadEbookUrl registers as "webkitAndroid". Loading starts in onCreate:
 * loadEbookInfo loads the book URL, and jsBookOpened later reads the page count, pushes bookmarks
 * and enables the controls. Page number, name and bookmark id are kept per position (portrait,
 * right, left). The pageLoaded, bookmarkInfoLoaded and bookmarksSynced flags let whichever of page
 * load or bookmark fetch finishes second send the bookmark list.
 */
package jp.welvalin.tokyocalendarandroid.activity

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.analytics.EbookAnalytics
import app.analytics.EbookPageAnalytics
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.home.SimpleBottomSheetDialog
import app.evrara.PurchaseContentDialog
import app.binding.EbookViewerBinding
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.ArticleHeaderContent
import jp.welvalin.tokyocalendarandroid.models.Ebook
import jp.welvalin.tokyocalendarandroid.models.EbookBookmark
import jp.welvalin.tokyocalendarandroid.models.EbookBookmarkInfo
import jp.welvalin.tokyocalendarandroid.models.General
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import pageview.EbookPageViewAnalytics
import analytics.Analytics
import app.preference.UserPreferenceManager
import app.support.AppUtils
import app.support.ArticleType
import app.support.CartTypes
import app.support.CustomLink
import app.support.Logger
import app.article.EbookViewModel

/**
 * The lint suppression covers loadEbookUrl, which turns on JavaScript for the WebView before
 * loading the book page.
 */
@SuppressLint("SetJavaScriptEnabled")
class EbookViewerActivity : BaseActivity() {
	
	companion object {
		const val TAG = "EbookViewerActivity"
	}

	// 画面と向き
	private var pageLoaded = false
	/**
	 * Becomes true when fetchBookmarkInfo finishes, on success or on error. jsBookOpened sends the
	 * bookmark list only once this is true.
	 */
	private var bookmarkInfoLoaded = false
	/**
	 * True once sendBookmarkList has pushed the list to the page, or after a failed fetch so no
	 * push is tried. It is set back to false after each bookmark add or delete so the next fetch
	 * pushes again.
	 */
	private var bookmarksSynced = false
	/**
	 * Set only by enterLandscapeLayout and enterPortraitLayout from onConfigurationChanged. It
	 * starts false, so the first layout counts as portrait. It picks the slider and the
	 * page-position fields in use.
	 */
	private var landscape = false
	/**
	 * True while the page's menu panel is open. fetchPageInfo then skips icon updates, and its
	 * value is passed to setNightMode.
	 */
	private var menuVisible = false
	/**
	 * While true, taps do not toggle the bars, and setZoomStatus disables the sliders and page
	 * buttons and locks orientation.
	 */
	private var zoomed = false
	/**
	 * Set on rotation so the next jsPageChanged jumps back to the remembered page instead of
	 * recording the page the script reports.
	 */
	private var configChanged = false

	// ダイアログ
	private var dialog: SimpleBottomSheetDialog? = null
	
	// プロパティ
	private var ebookId = 0
	/**
	 * Defaults to 1 when the extra is absent. jsGetTotalPages navigates here once the page count
	 * is known, but only if the value is above 0.
	 */
	private var initialPageNo = 0
	private var ebookName = ""
	
	/**
	 * The page numbers stay -1 until the first page event. A bookmark id of 0 means not
	 * bookmarked, because findBookmarkId returns 0 when nothing matches.
	 */
	private var portraitPageNo = -1
	private var portraitPageName = ""
	private var portraitBookmarked = false
	private var portraitBookmarkId = 0
	private var rightPageNo = -1
	private var rightPageName = ""
	private var rightBookmarked = false
	private var rightBookmarkId = 0
	private var leftPageNo = -1
	private var leftPageName = ""
	private var leftBookmarked = false
	private var leftBookmarkId = 0
	
	/**
	 * These two heights start at 0 and are captured once, in jsSetPortraitScreenSize, before any
	 * animation can shrink the layout params.
	 */
	private var toolbarHeight = 0
	private var sliderHeight = 0
	/**
	 * Filled from the page's getTotalPages result and used as the denominator in getPageLabel.
	 */
	private var totalPages = 0
	/**
	 * Stays null until fetchBookmarkInfo succeeds, and is replaced as a whole on each later fetch.
	 */
	private var bookmarks: List<EbookBookmark>? = null
	
	// 変数
	private val handler = Handler(Looper.getMainLooper())
	/**
	 * The first access inflates the layout and sets it as the content view; that first access is
	 * the setSettings call in onCreate.
	 */
	private val binding: EbookViewerBinding by lazy {
		DataBindingUtil.setContentView<EbookViewerBinding>(this, R.layout.activity_ebook_viewer)
	}
	private val viewModel by viewModels<EbookViewModel>()
	/**
	 * Every request observer adds its disposable here, and onDestroy disposes them all together.
	 */
	private val disposables = CompositeDisposable()

	// 画面設定
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Gives the data-bound layout the ViewerSettings click handlers.
		binding.setSettings(ViewerSettings())
		
		// 値の受け取りネット通信
		intent.apply {
			// ebookId may be overwritten later by the id in the loadEbookInfo response.
			ebookId = getIntExtra("ebook_id", 0)
			initialPageNo = getIntExtra("ebook_page_no", 1)
		}

		// Bookmark info is fetched only for premium users. For other users bookmarkInfoLoaded
		// stays false, so jsBookOpened never sends a list.
		loadEbookInfo()

		if (CartTypes.isPremiumUser()) {
			fetchBookmarkInfo(true)
		}
		subscribeEbookData()
		setupSeekBars()

		// All controls start disabled. jsBookOpened enables the buttons and jsGetTotalPages
		// enables the sliders.
		binding.run {
			bookmarkButton.isEnabled = false
			settingsButton.isEnabled = false
			backButton.isEnabled = false
			prevPageButton.isEnabled = false
			nextPageButton.isEnabled = false
			menuButton.isEnabled = false
			brightnessSeekBar.isEnabled = false
			seekBar.isEnabled = false
		}
	}

	override fun onStart() {
		// Runs on every start, including returns from other screens. On the first start ebookName
		// can still be empty, because loadEbookInfo is asynchronous.
		super.onStart()
		// E-Book 開封ログ送信
		logEbookOpened()
	}

	override fun onDestroy() {
		// Disposing first cancels pending requests so their callbacks cannot touch views after the
		// activity is destroyed.
		disposables.dispose()
		super.onDestroy()
	}

	// 画面の向き変更
	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
		
		when (newConfig.orientation) {
			Configuration.ORIENTATION_LANDSCAPE -> {
				enterLandscapeLayout()
			}
			else -> {
				enterPortraitLayout()
			}
		}

		// 本のレイアウトを再変更
		configChanged = true
		// The page buttons stay off until a later jsPageChanged takes its normal branch or
		// setZoomStatus(false) runs.
		binding.prevPageButton.isEnabled = false
		binding.nextPageButton.isEnabled = false
	}

	/**
	 * Sends the page three sizes: the toolbar height, the slider height, and the container's
	 * current height. The heights are cached so that values read after a collapse animation (for
	 * example 0) are never sent.
	 */
	@JavascriptInterface
	fun jsSetPortraitScreenSize() {
		if (toolbarHeight == 0) toolbarHeight = binding.toolBar.layoutParams.height
		if (sliderHeight == 0) sliderHeight = binding.sliderViewPortrait.layoutParams.height
		val barsHeight = binding.container.height
		handler.post(Runnable {
			binding.webView.loadUrl("javascript:setPortraitScreenSizeAndroid($toolbarHeight,$sliderHeight,$barsHeight)")
		})
	}

	/**
	 * Builds link-tap parameters from the current book id and name plus the tapped page and URL.
	 */
	private fun logEbookLinkTap(pageNo: Int, pageName: String, url: String) {
		val params = EbookPageAnalytics.shared.buildPageParams(
			ebookId,
			ebookName,
			pageNo,
			pageName,
			url
		)
		Analytics.logEvent(Analytics.Event.EBOOK_LINK_TAP, params, this)
	}

	private fun logEbookOpened() {
		val params = EbookAnalytics.shared.buildParams(ebookId, ebookName)
		Analytics.logEvent(Analytics.Event.EBOOK_OPENED, params, this)
	}

	/**
	 * Called only when updateBookmarkState reports that the page number changed, so re-reports of
	 * the same page are not logged.
	 */
	private fun logEbookPageView(pageNo: Int, pageName: String) {
		val params = EbookPageViewAnalytics.buildPageParams(
			ebookId,
			ebookName,
			pageNo,
			pageName
		)
		Analytics.logScreen(Analytics.Screen.EBOOK, params, this)
	}

	/**
	 * Toggles the toolbar and the page slider
	 */
	@SuppressLint("ResourceAsColor")
    private fun toggleMenuBarOnScreen() {
		// Visible toolbar means collapse both bars and hide link icons; otherwise expand them and
		// show the icons. Both bars are animated together in one AnimatorSet.
		if (binding.toolBar.visibility == View.VISIBLE) {
			val animatorSet = AnimatorSet()
			val animators = ArrayList<Animator>()

			// Animate visibility of toolbar
			animators += animateViewHeight(binding.toolBar, show = false,
				height = if (landscape) {
					// The toolbar target is 0 in landscape, so there it only switches between
					// VISIBLE and GONE without growing.
					0
				} else {
					toolbarHeight
				}
			)

			// Animate visibility of slider
			val sliderView: ViewGroup
			if (landscape) {
				sliderView = binding.sliderViewLandscape
				animators += animateViewHeight(sliderView, show = false, height = sliderHeight)
			} else {
				sliderView = binding.sliderViewPortrait
				animators += animateViewHeight(sliderView, show = false, height = sliderHeight)
			}

			animatorSet.playTogether(animators)
			animatorSet.start()

			// Hide link icons
			jsHiddenLinkIcon()
		} else {
			// Mirrors the collapse branch, but with show = true so each view becomes VISIBLE when
			// its animation starts.
			val animatorSet = AnimatorSet()
			val animators = ArrayList<Animator>()

			animators += animateViewHeight(binding.toolBar, show = true,
				height = if (landscape) {
					0
				} else {
					toolbarHeight
				}
			)
			val sliderView: ViewGroup
			if (landscape) {
				sliderView = binding.sliderViewLandscape
				animators += animateViewHeight(sliderView, show = true, height = sliderHeight)
			} else {
				sliderView = binding.sliderViewPortrait
				animators += animateViewHeight(sliderView, show = true, height = sliderHeight)
			}

			animatorSet.playTogether(animators)
			animatorSet.start()

			// Display link icons
			jsDispLinkIcon()
		}
	}

	/**
	 * Returns animator which changes view view height
	 *
	 * @param view View that will change
	 * @param show indicate whether to show or not.
	 * @param height Height that will view has
	 * @return ValueAnimator
	 */
	private fun animateViewHeight(view: View, show: Boolean, height: Int): ValueAnimator {
		// Example: show = true with height 120 animates 0→120 over 300 ms and makes the view
		// VISIBLE at the start; show = false goes 120→0 and sets GONE at the end. The caller must
		// call start().
		val layoutParams = view.layoutParams
		val heightAnimator = if (show) {
			ValueAnimator.ofFloat(0f, height.toFloat())
		} else {
			ValueAnimator.ofFloat(height.toFloat(), 0f)
		}

		heightAnimator.apply {
			duration = 300
			addUpdateListener {
				val heightProperty = it.animatedValue as Float
				layoutParams.height = heightProperty.toInt()
				// The same LayoutParams object is assigned again so the view requests a new layout
				// at each animated height.
				view.layoutParams = layoutParams
			}
			addListener(object : AnimatorListenerAdapter() {
				override fun onAnimationStart(animation: Animator) {
					if (show) view.visibility = View.VISIBLE
				}

				override fun onAnimationEnd(animation: Animator) {
					if (!show) view.visibility = View.GONE
				}

			})
		}
		return heightAnimator
	}

	/**
	 * Opens the full-screen movie for the linked article with its movie path.
	 */
	private fun startMovieActivity(articleId: Int, moviePath: String) {
		val intent = Intent(application, MovieFullActivity::class.java).apply {
			putExtra("article_id", articleId)
			putExtra("movie_path", moviePath)
		}
		startActivity(intent)
	}

	/**
	 * Builds {"bookmarkList":[...]} from the cached bookmarks. A null or empty cache still sends
	 * an empty array, which lets the page clear its list. The page is marked synced afterwards.
	 */
	private fun sendBookmarkList() {
		// ブックマーク
		val bookmarkJsonList = JSONObject()
		val bookmarks = JSONArray()
		if (!this.bookmarks.isNullOrEmpty()) {
			// Book info is read from the first bookmark and attached unchanged to every entry.
			val ebookInfo = this.bookmarks!![0].ebookInfo
			val ebookInfoJson = JSONObject()

			ebookInfoJson.apply {
				put("ebookId", ebookInfo.ebookId)
				put("ebookName", ebookInfo.ebookName)
				put("ebookSubtitle", ebookInfo.ebookSubtitle)
				put("ebookIssue", ebookInfo.ebookIssue)
				put("ebookPath", ebookInfo.ebookPath)
			}

			for (bookmark in this.bookmarks!!) {
				val json = JSONObject()
				json.apply {
					put("ebookInfo", ebookInfoJson)
					put("bookmarkId", bookmark.bookmarkId)
					put("bookmarkAt", bookmark.bookmarkAt)
					put("ebookPageNo", bookmark.ebookPageNo)
					put("ebookPageName", bookmark.ebookPageName)
					put("ebookPageImageURL", bookmark.ebookPageImageURL)
				}
				bookmarks.put(json)
			}
		}
		bookmarkJsonList.put("bookmarkList", bookmarks)
		jsReloadBookmarkInfo(bookmarkJsonList)
		bookmarksSynced = true
	}

	/**
	 * In landscape both half-page icons are set. In portrait the backButton tint also shows
	 * whether the page is bookmarked.
	 */
	private fun updateBookmarkIcons() {
		if (landscape) {
			if (rightBookmarked) {
				jsActiveBookmark("right", rightBookmarkId)
			} else {
				jsInactiveBookmark("right")
			}
			if (leftBookmarked) {
				jsActiveBookmark("left", leftBookmarkId)
			} else {
				jsInactiveBookmark("left")
			}
		} else {
			if (portraitBookmarked) {
				val color = ContextCompat.getColor(applicationContext, R.color.colorButton)
				binding.backButton.setColorFilter(color)
				jsActiveBookmark("portrait", portraitBookmarkId)
			} else {
				val color = ContextCompat.getColor(applicationContext, R.color.bText)
				binding.backButton.setColorFilter(color)
				jsInactiveBookmark("portrait")
			}
		}
	}

	/**
	 * The toolbar animation is posted, so it runs after this configuration callback returns.
	 */
	private fun enterLandscapeLayout() {
		landscape = true
		handler.post {
			animateViewHeight(binding.toolBar, true, 0).start()
		}
		binding.sliderViewLandscape.visibility = View.VISIBLE
		binding.sliderViewPortrait.visibility = View.GONE
	}

	private fun enterPortraitLayout() {
		landscape = false
		handler.post {
			animateViewHeight(binding.toolBar, true, toolbarHeight).start()
		}
		binding.sliderViewLandscape.visibility = View.GONE
		binding.sliderViewPortrait.visibility = View.VISIBLE
	}

	// ズーム
	private fun resetZoom() {
		// zoomBy with a factor below 1 zooms out. Clearing zoomed then lets setZoomStatus
		// re-enable the sliders and release the orientation lock.
		binding.webView.zoomBy(0.1f)
		zoomed = false
		setZoomStatus()
	}

	/**
	 * Records page, name and bookmark id for one position, moves the matching slider, and returns
	 * whether the page number changed. Slider moves are skipped while the max is 0, meaning the
	 * page count is not yet known.
	 */
	private fun updateBookmarkState(
		pagePosition: String,
		pageNo: Int,
		pageName: String,
		forceRefresh: Boolean
	): Boolean {
		if (landscape) {
			return when (pagePosition) {
				"right" -> {
					// Landscape example: seekBar.max 10 and pageNo 6 give progress 10 − 3 = 7,
					// which setupSeekBars turns back into page 6.
					if (forceRefresh || pageNo != rightPageNo) {
						rightPageNo = pageNo
						rightPageName = pageName
						rightBookmarkId = findBookmarkId(pageNo)
						rightBookmarked = rightBookmarkId > 0
						if (binding.seekBar.max > 0) {
							binding.seekBar.progress = binding.seekBar.max - pageNo / 2
						}
					}
					val leftChanged = pageNo != leftPageNo
					if (forceRefresh || leftChanged) {
						leftPageNo = pageNo
						leftPageName = pageName
						leftBookmarkId = findBookmarkId(pageNo)
						leftBookmarked = leftBookmarkId > 0
						if (binding.seekBar.max > 0) {
							binding.seekBar.progress = binding.seekBar.max - pageNo / 2
						}
					}
					leftChanged
				}
				"left" -> {
					val leftChanged = pageNo != leftPageNo
					if (forceRefresh || leftChanged) {
						leftPageNo = pageNo
						leftPageName = pageName
						leftBookmarkId = findBookmarkId(pageNo)
						leftBookmarked = leftBookmarkId > 0
						if (binding.seekBar.max > 0) {
							binding.seekBar.progress = binding.seekBar.max - pageNo / 2
						}
					}
					leftChanged
				}
				else -> false
			}
		}
		// Every position takes this branch when not in landscape. Example: brightnessSeekBar.max
		// 19 and pageNo 5 give progress 15.
		val changed = pageNo != portraitPageNo
		if (forceRefresh || changed) {
			portraitPageNo = pageNo
			portraitPageName = pageName
			portraitBookmarkId = findBookmarkId(pageNo)
			portraitBookmarked = portraitBookmarkId > 0
			if (binding.brightnessSeekBar.max > 0) {
				binding.brightnessSeekBar.progress = binding.brightnessSeekBar.max - pageNo + 1
			}
		}
		return changed
	}

	/**
	 * Labels update while dragging, but navigation happens only on release. Both sliders run
	 * reversed, so the highest progress means page 1.
	 */
	private fun setupSeekBars() {
		binding.brightnessSeekBar.setOnSeekBarChangeListener(object :
			SeekBar.OnSeekBarChangeListener {
			override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
				binding.pageCountText.text = getPageLabel(seekBar.progress)
			}

			override fun onStartTrackingTouch(seekBar: SeekBar) {}

			override fun onStopTrackingTouch(seekBar: SeekBar) {
				// Example: max 19 and progress 15 go to page 5.
				val pageNo = seekBar.max - seekBar.progress + 1
				jsGoToPage(pageNo)
			}
		})

		binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
			override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
				binding.pageText.text = getPageLabel(seekBar.progress)
			}

			override fun onStartTrackingTouch(seekBar: SeekBar) {}

			override fun onStopTrackingTouch(seekBar: SeekBar) {
				// Example: max 10 and progress 7 give value 3, so page 6. Value 0 maps to page 1,
				// the single first page.
				val value = seekBar.max - seekBar.progress
				val pageNo = if (value == 0) 1 else value * 2
				jsGoToPage(pageNo)
			}
		})
	}

	/**
	 * Clears the cache, uses a plain WebViewClient so links stay inside the WebView, and allows
	 * pinch zoom without on-screen controls. It registers JsBridge before loading. It runs after
	 * each successful loadEbookInfo, including the reload after a purchase.
	 */
	private fun loadEbookUrl(ebookPath: String?) {
		binding.webView.clearCache(true)
		binding.webView.webViewClient = WebViewClient()

		val webSettings = binding.webView.settings

		webSettings.javaScriptEnabled = true
		webSettings.domStorageEnabled = true
		webSettings.builtInZoomControls = true
		webSettings.setSupportZoom(true)
		webSettings.displayZoomControls = false

		binding.webView.addJavascriptInterface(JsBridge(binding.webView), "webkitAndroid")

		// The same binding variable follows menuVisible elsewhere; false matches the closed menu.
		binding.setNightMode(false)
		binding.webView.loadUrl(ebookPath.orEmpty())
	}

	/**
	 * The dialog cannot be cancelled. Going to purchase opens the purchase sheet, and its callback
	 * dismisses the dialog and reloads the book info, which checks the purchase again. Cancel
	 * closes the viewer.
	 */
	private fun showPurchaseDialog(ebook: Ebook) {
		dialog = SimpleBottomSheetDialog.SimpleBottomSheetDialogBuilder(this)
			.setDescription(R.string.message_prompt_purchased_ebook).setPositiveButton(
				R.string.title_dialog_go_to_purcase
			) { di, _ ->
				PurchaseContentDialog.newInstance(
					ebook.ebookId,
					ArticleType.EBOOK,
					ebook.thumbnailImagePath ?: "",
					ebook.ebookName ?: "",
					ebook.contentPrice?.priceId ?: 0,
					ebook.contentPrice?.coin ?: 0,
					ebook.note ?: ""
				).showPurchaseSheet(supportFragmentManager) {
					di.dismiss()
					loadEbookInfo()
				}
			}.setNegativeButton(R.string.title_dialog_cancel) { di, _ ->
				di.dismiss()
				finish()
			}.setCancelable(false).build()
		if (dialog != null) {
			dialog?.show(supportFragmentManager, dialog?.tag)
		}
	}

	/**
	 * true pins the current orientation, leaving an undefined orientation untouched. false hands
	 * orientation back to the system.
	 */
	private fun setOrientationLock(state: Boolean) {
		if (state) {
			// スクリーンの向きをフィックス
			when (resources.configuration.orientation) {
				Configuration.ORIENTATION_PORTRAIT -> {
					requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
				}
				Configuration.ORIENTATION_LANDSCAPE -> {
					requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
				}
				else -> {
				}
			}
		} else {
			requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
		}
	}

	/**
	 * Returns the id of the first bookmark on that page, so if two share a page the earlier one
	 * wins. Returns 0 when the list is null or nothing matches.
	 */
	private fun findBookmarkId(pageNo: Int): Int {
		if (bookmarks != null) {
			for (bookmark in bookmarks!!) {
				if (bookmark.ebookPageNo == pageNo) {
					return bookmark.bookmarkId
				}
			}
		}
		return 0
	}

	/**
	 * Closes the page menu and restores the back and settings buttons, with the back tint taken
	 * from portraitBookmarked. The slider is brought back only if the toolbar is visible and the
	 * slider is gone. It also runs after every normal page change.
	 */
	fun resetMenuState() {
		jsHiddenMenuPanel()
		binding.backButton.isEnabled = true
		val backColor =
			ContextCompat.getColor(
				applicationContext,
				if (portraitBookmarked) R.color.colorButton else R.color.bText
			)
		binding.backButton.setColorFilter(backColor)
		binding.settingsButton.isEnabled = true
		val settingsColor = ContextCompat.getColor(applicationContext, R.color.bText)
		binding.settingsButton.setColorFilter(settingsColor)
		if (binding.toolBar.visibility == View.VISIBLE) {
			val sliderView = if (landscape) binding.sliderViewLandscape else binding.sliderViewPortrait
			if (sliderView.visibility == View.GONE) {
				animateSliderView(true)
			}
		}
		menuVisible = false
		binding.setNightMode(menuVisible)
	}

	// ///////////////////////////////////////////////////////////////////////////
//	 入れ子クラス
// ///////////////////////////////////////////////////////////////////////////
	inner class JsBridge(private val webView: WebView) {
		
		/**
		 * Posted to the main thread. pageLoaded is set first so a bookmark fetch that finishes
		 * later sends the list itself. The JSONException catch covers sendBookmarkList.
		 */
		@JavascriptInterface
		fun jsBookOpened() {
			handler.post {
				try {
					pageLoaded = true
					// Get total pages
					jsGetTotalPages()

					// Set portrait layout size
					jsSetPortraitScreenSize()

					// Send bookmark list
					if (bookmarkInfoLoaded == true && bookmarksSynced == false) {
						// If the fetch has not finished yet, fetchBookmarkInfo sends the list on
						// success instead, since pageLoaded is now true.
						sendBookmarkList()
					}

					// Set page direction
					jsSetDirection()

					// Enable ebook buttons
					binding.bookmarkButton.isEnabled = true
					binding.settingsButton.isEnabled = true
					val settingsColor = ContextCompat.getColor(applicationContext, R.color.bText)
					binding.settingsButton.setColorFilter(settingsColor)
					binding.backButton.isEnabled = true
					val backColor = ContextCompat.getColor(applicationContext, R.color.bText)
					binding.backButton.setColorFilter(backColor)
					binding.prevPageButton.isEnabled = true
					binding.nextPageButton.isEnabled = true
					binding.menuButton.isEnabled = true
				} catch (ignored: JSONException) {
					ignored.printStackTrace()
				}
			}
		}

		/**
		 * The argument is JSON text with url, pageNo and pageName. Any failure, such as bad JSON,
		 * a non-numeric id or no matching activity, is printed and ignored.
		 */
		@JavascriptInterface
		fun jsClickLink(url: String) {
			try {
				val linkInfo = JSONObject(url)
				val linkUrl = linkInfo.getString("url")
				val pageNo = linkInfo.getString("pageNo").toInt()
				val pageName = linkInfo.getString("pageName")
				logEbookLinkTap(pageNo, pageName, linkUrl)
				// The custom-scheme check comes first, so a citymagapp link that also contains one
				// of the markers below takes this path.
				if (linkUrl.startsWith("citymagapp")) {
					val customLink = CustomLink.create(this@EbookViewerActivity, linkUrl)
					if (customLink.linkType != CustomLink.LinkType.ERROR) {
						// 正常なコンテンツリンクを解析
						val linkIntent = customLink.createIntent()
						startActivity(linkIntent)
					} else {
						AppUtils.showDialogWithMessage(this@EbookViewerActivity, R.string.error_url_missing)
					}
				} else if (linkUrl.contains("tcebookfullmovie")) {
					// Each marker link carries its id as the last path segment. For example,
					// ".../tcebookchangepage/12" goes to page 12.
					val contents = linkUrl.split("/").toTypedArray()
					val articleId = contents[contents.size - 1]
					fetchArticleMovie(articleId.toInt())
				} else if (linkUrl.contains("tcebookchangepage")) {
					val contents = linkUrl.split("/").toTypedArray()
					val pageNo = contents[contents.size - 1]
					jsGoToPage(pageNo.toInt())
				} else if (linkUrl.contains("tcebookparts")) {
					val contents = linkUrl.split("/").toTypedArray()
					val articlePartId = contents[contents.size - 1]
					val intent = Intent(
						this@EbookViewerActivity.application,
						ArticlePartsPhotoViewerActivity::class.java
					)
					intent.putExtra("articlePartID", articlePartId.toInt())
					startActivity(intent)
				} else {
					// 外部リンクを処理します
					val intent = Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl))
					startActivity(intent)
				}
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}

		/**
		 * Called by the page when its menu panel closes. It restores the native buttons on the
		 * main thread.
		 */
		@JavascriptInterface
		fun jsCloseMenuPanel() {
			handler.post {
				try {
					resetMenuState()
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
		}

		/**
		 * Portrait is checked first, so when the ids are equal (goToBookmarkPage gives all three
		 * the same id for portrait) the portrait cascade is used.
		 */
		@JavascriptInterface
		fun jsDeleteBookmark(bookmarkId: Int) {
			handler.post {
				try {
					val bookmarkIds = ArrayList<Int>()
					bookmarkIds.add(portraitBookmarkId)
					bookmarkIds.add(rightBookmarkId)
					bookmarkIds.add(leftBookmarkId)
					// An id not shown on screen is sent with position "", which clears no local
					// flags in fetchPageInfo but still refreshes the list.
					if (bookmarkIds.contains(bookmarkId)) {
						if (bookmarkId == portraitBookmarkId) {
							fetchPageInfo("portrait", bookmarkId)
						} else if (bookmarkId == rightBookmarkId) {
							fetchPageInfo("right", bookmarkId)
						} else if (bookmarkId == leftBookmarkId) {
							fetchPageInfo("left", bookmarkId)
						}
					} else {
						// 更新はブックマークリストのみを表示します。
						fetchPageInfo("", bookmarkId)
					}
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
		}

		/**
		 * The menu is reset before the bookmark list screen opens, so the viewer is back in its
		 * normal state when the user returns.
		 */
		@JavascriptInterface
		fun jsGotoBookmarkList() {
			handler.post {
				try {
					resetMenuState()
					startActivity(Intent(applicationContext, EbookBookmarksListActivity::class.java))
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
		}

		/**
		 * The payload holds pagePosition, pageNo as a string, and pageName. The direction is sent
		 * again on both branches.
		 */
		@JavascriptInterface
		fun jsPageChanged(pageInfo: String) {
			handler.post {
				try {
					val page = JSONObject(pageInfo)
					val pagePosition = page.getString("pagePosition")
					val pageNo = page.getString("pageNo").toInt()
					val pageName = page.getString("pageName")
					// The first event after a rotation jumps to the remembered page. Entering
					// landscape uses the portrait page; entering portrait uses the larger
					// half-page, so right 7 and left 6 give 7.
					if (configChanged) {
						configChanged = false
						jsGoToPage(if (landscape) portraitPageNo else rightPageNo.coerceAtLeast(leftPageNo))
					} else {
						// Only a real page change is logged as a page view. The label, icons, menu
						// state and page buttons are refreshed on every event.
						if (updateBookmarkState(pagePosition, pageNo, pageName, false)) {
							logEbookPageView(pageNo, pageName)
						}
						if (landscape) {
							binding.pageText.text = getPageLabel(binding.seekBar.progress)
						} else {
							binding.pageCountText.text = getPageLabel(binding.brightnessSeekBar.progress)
						}

						updateBookmarkIcons()
						resetMenuState()
						binding.nextPageButton.isEnabled = true
						binding.prevPageButton.isEnabled = true
					}

					// Set page direction
					jsSetDirection()
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
		}

		/**
		 * Only for premium users. The position picks which stored page to use. A bookmarked page
		 * goes to fetchPageInfo with the id from the payload; otherwise goToBookmarkPage adds one.
		 */
		@JavascriptInterface
		fun jsToggleBookmark(bookmark: String) {
			handler.post {
				try {
					if (CartTypes.isPremiumUser()) {
						val bookmarkInfo = JSONObject(bookmark)
						val bookmarkPosition = bookmarkInfo.getString("bookmarkPosition")
						var bookmarked = false

						val pageName: String
						val pageNo: Int
						val bookmarkId = bookmarkInfo.getString("bookmarkId").toInt()
						// An unknown position leaves bookmarked false and uses page 0 with an
						// empty name.
						when (bookmarkPosition) {
							"portrait" -> {
								pageNo = portraitPageNo
								pageName = portraitPageName
								bookmarked = portraitBookmarked
							}
							"right" -> {
								pageNo = rightPageNo
								pageName = rightPageName
								bookmarked = rightBookmarked
							}
							"left" -> {
								pageNo = leftPageNo
								pageName = leftPageName
								bookmarked = leftBookmarked
							}
							else -> {
								pageNo = 0
								pageName = ""
							}
						}
						if (bookmarked) {
							fetchPageInfo(bookmarkPosition, bookmarkId)
						} else {
							goToBookmarkPage(bookmarkPosition, pageNo, pageName)
						}
					} else {
						showRegisterMemberDialog()
					}
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
		}

		/**
		 * Taps are ignored while zoomed or before the book has opened.
		 */
		@JavascriptInterface
		fun jsTappedView() {
			handler.post {
				try {
					if (!zoomed && pageLoaded) toggleMenuBarOnScreen()
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
		}
	}

	// ///////////////////////////////////////////////////////////////////////////
//	 入れ子クラス
// ///////////////////////////////////////////////////////////////////////////
	inner class ViewerSettings {
		/**
		 * Two checks run in order. The IS_PREMIUM_MEMBER preference false leads to the ebook
		 * registration prompt. A true preference with a non-premium CartTypes result leads to the
		 * member prompt.
		 */
		fun onPremiumButtonClick() {
			val prefs = UserPreferenceManager.getInstance()
			val isPremium = prefs.getBoolean(
				UserPreferenceManager.UserPreferenceKey.IS_PREMIUM_MEMBER
			)
			if (isPremium) {
				if (CartTypes.isPremiumUser()) {
					// The backButton is disabled until the request ends; both the success and the
					// error handlers enable it again.
					binding.backButton.isEnabled = false
					if (portraitBookmarked) {
						fetchPageInfo("portrait", portraitBookmarkId)
					} else {
						goToBookmarkPage("portrait", portraitPageNo, portraitPageName)
					}
				} else {
					showRegisterMemberDialog()
				}
			} else {
				showRegisterEbookDialog()
			}
		}

		/**
		 * Opening the menu greys and disables the back and settings buttons, hides the slider and
		 * resets zoom before marking the menu visible.
		 */
		fun onOpenMenu() {
			jsDispMenuPanel()
			binding.backButton.isEnabled = false
			val backColor =
				ContextCompat.getColor(applicationContext, R.color.bBackLight2)
			binding.backButton.setColorFilter(backColor)
			binding.settingsButton.isEnabled = false
			val bText = ContextCompat.getColor(applicationContext, R.color.bBackLight2)
			binding.settingsButton.setColorFilter(bText)
			animateSliderView(false)
			resetZoom()
			menuVisible = true
			binding.setNightMode(menuVisible)
		}

		fun onCloseMenu() {
			resetMenuState()
		}

		fun onCloseClick() {
			finish()
		}
		
		/**
		 * Requests the opposite orientation, and it stays fixed until setOrientationLock(false)
		 * sets UNSPECIFIED. The resulting configuration change is handled in
		 * onConfigurationChanged.
		 */
		fun onOrientationToggle() {
			// Update ScreenMode
			when (resources.configuration.orientation) {
				Configuration.ORIENTATION_PORTRAIT -> {
					requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
				}
				Configuration.ORIENTATION_LANDSCAPE -> {
					requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
				}
				else -> {
				}
			}
		}
		
		fun onZoomInClick() {
			// zoomed becomes true whatever zoomIn returns.
			binding.webView.zoomIn()
			zoomed = true
			setZoomStatus()
		}
		
		fun onZoomOutClick() {
			// zoomOut returns false when the zoom cannot change any further, so only then does the
			// viewer leave zoom mode.
			zoomed = binding.webView.zoomOut()
			setZoomStatus()
		}
	}

	/**
	 * Posted, so landscape is read when the animation actually starts.
	 */
	fun animateSliderView(show: Boolean) {
		handler.post {
			val sliderView: ViewGroup
			if (landscape) {
				sliderView = binding.sliderViewLandscape
				animateViewHeight(sliderView, show, sliderHeight).start()
			} else {
				sliderView = binding.sliderViewPortrait
				animateViewHeight(sliderView, show, sliderHeight).start()
			}
		}
	}

	/**
	 * Tells the page the zoom state. While zoomed it disables and tints both sliders, disables
	 * page buttons and locks orientation. Otherwise it undoes all of that and releases the lock.
	 */
	@JavascriptInterface
	fun setZoomStatus() {
		handler.post {
			if (zoomed) {
				binding.webView.loadUrl("javascript:setZoomStatus(true)")
				binding.brightnessSeekBar.isEnabled = false
				binding.seekBar.isEnabled = false
				val disabledColor = ContextCompat.getColor(applicationContext, R.color.bBackBlackClear2)
				binding.brightnessSeekBar.thumb.setTint(disabledColor)
				binding.seekBar.thumb.setTint(disabledColor)
				
				binding.prevPageButton.isEnabled = false
				binding.nextPageButton.isEnabled = false
				setOrientationLock(true)
			} else {
				binding.webView.loadUrl("javascript:setZoomStatus(false)")
				binding.brightnessSeekBar.isEnabled = true
				binding.seekBar.isEnabled = true
				val enabledColor = ContextCompat.getColor(applicationContext, R.color.bText)
				binding.brightnessSeekBar.thumb.setTint(enabledColor)
				binding.seekBar.thumb.setTint(enabledColor)
				
				binding.prevPageButton.isEnabled = true
				binding.nextPageButton.isEnabled = true
				setOrientationLock(false)
			}
		}
	}

	// ///////////////////////////////////////////////////////////////////////////
//	 API呼び出し
// ///////////////////////////////////////////////////////////////////////////
	fun fetchPageInfo(pagePosition: String?, bookmarkId: Int) {
		// The request uses the bookmark id. On success it clears local flags in a cascade:
		// portrait clears all three positions, right clears right and left, left clears only left.
		viewModel.loadEbookFile(bookmarkId)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(object : SingleObserver<General> {
				override fun onSuccess(result: General) {
					Logger.debug(TAG, "onSuccess()")
					when (pagePosition) {
						"portrait" -> {
							portraitBookmarked = false
							portraitBookmarkId = 0
							rightBookmarked = false
							rightBookmarkId = 0
							leftBookmarked = false
							leftBookmarkId = 0
						}
						"right" -> {
							rightBookmarked = false
							rightBookmarkId = 0
							leftBookmarked = false
							leftBookmarkId = 0
						}
						"left" -> {
							leftBookmarked = false
							leftBookmarkId = 0
						}
						else -> {}
					}
					// The list is marked unsynced and fetched again, so the updated list is pushed
					// to the page because pageLoaded is already true.
					bookmarksSynced = false
					fetchBookmarkInfo(false)
					if (!menuVisible) updateBookmarkIcons()
					binding.backButton.isEnabled = true
				}

				override fun onError(error: Throwable) {
					Logger.logException(error)
					binding.backButton.isEnabled = true
				}

				override fun onSubscribe(d: Disposable) {
					disposables.add(d)
				}
			})
	}

	private fun loadEbookInfo() {
		val prefs = UserPreferenceManager.getInstance()
		val memberId = prefs.getInt(
			UserPreferenceManager.UserPreferenceKey.MEMBER_ID
		)
		// The member id comes from preferences.
		viewModel.loadEbookWithFormat(memberId, ebookId)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(object : SingleObserver<Ebook> {
				override fun onSuccess(response: Ebook) {
					Logger.debug(TAG, "onSuccess()")
					ebookId = response.ebookId
					ebookName = response.ebookName ?: ""
					binding.titleText.text = ebookName
					loadEbookUrl(response.ebookPath)
					// The book URL is loaded before the purchase check. The dialog appears only
					// for a non-empty path that is neither a sample nor purchased. On error the
					// controls stay disabled.
					if (!TextUtils.isEmpty(response.ebookPath)) {
						if (!response.isSampleFlag && !response.isPurchased) {
							showPurchaseDialog(response)
						}
					}
				}

				override fun onError(error: Throwable) {
					Logger.logException(error)
				}

				override fun onSubscribe(d: Disposable) {
					disposables.add(d)
				}
			})
	}

	/**
	 * Applies the id of the first returned bookmark with the same cascade as fetchPageInfo,
	 * marking positions bookmarked. An empty result changes nothing except enabling the backButton
	 * again.
	 */
	private fun goToBookmarkPage(pagePosition: String, pageNo: Int, pageName: String) {
		viewModel.loadEbookPage(ebookId, pageNo, pageName)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(object : SingleObserver<EbookBookmarkInfo> {
				override fun onSuccess(result: EbookBookmarkInfo) {
					Logger.debug(TAG, "onSuccess()")
					if (result.bookmarkList != null && result.bookmarkList.isNotEmpty()) {
						val bookmark = result.bookmarkList[0]
						when (pagePosition) {
							"portrait" -> {
								portraitBookmarked = true
								portraitBookmarkId = bookmark.bookmarkId
								rightBookmarked = true
								rightBookmarkId = bookmark.bookmarkId
								leftBookmarked = true
								leftBookmarkId = bookmark.bookmarkId
							}
							"right" -> {
								rightBookmarked = true
								rightBookmarkId = bookmark.bookmarkId
								leftBookmarked = true
								leftBookmarkId = bookmark.bookmarkId
							}
							"left" -> {
								leftBookmarked = true
								leftBookmarkId = bookmark.bookmarkId
							}
							else -> {}
						}
						bookmarksSynced = false
						fetchBookmarkInfo(false)
						updateBookmarkIcons()
					}
					binding.backButton.isEnabled = true
				}

				override fun onError(error: Throwable) {
					Logger.logException(error)
					binding.backButton.isEnabled = true
				}

				override fun onSubscribe(d: Disposable) {
					disposables.add(d)
				}
			})
	}

	/**
	 * forController is true only from onCreate, where it refreshes the portrait state if a page is
	 * already known.
	 */
	private fun fetchBookmarkInfo(forController: Boolean) {
		viewModel.loadEbookCover(ebookId)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(object : SingleObserver<EbookBookmarkInfo> {
				override fun onSuccess(bookmarkInfo: EbookBookmarkInfo) {
					Logger.debug(TAG, "onSuccess()")
					bookmarkInfoLoaded = true
					bookmarks = bookmarkInfo.bookmarkList
					if (forController && portraitPageNo > 0) {
						updateBookmarkState("portrait", portraitPageNo, portraitPageName, true)
					}
					// The list is sent here only when the page opened before this fetch finished;
					// otherwise jsBookOpened sends it.
					if (pageLoaded && !bookmarksSynced) {
						try {
							sendBookmarkList()
						} catch (error: JSONException) {
							error.printStackTrace()
						}
					}
				}

				override fun onError(error: Throwable) {
					Logger.logException(error)
					// On error both flags are set so jsBookOpened does not try to send a list.
					bookmarkInfoLoaded = true
					bookmarksSynced = true
				}

				override fun onSubscribe(d: Disposable) {
					disposables.add(d)
				}
			})
	}

	/**
	 * Looks up the linked article and opens its movie with the returned path; errors are only
	 * logged.
	 */
	fun fetchArticleMovie(articleId: Int) {
		viewModel.loadEbookById(articleId)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(object : SingleObserver<ArticleHeaderContent> {
				override fun onSuccess(response: ArticleHeaderContent) {
					Logger.debug(TAG, "onSuccess()")
					startMovieActivity(articleId, response.articleHeader.moviePath)
				}

				override fun onError(error: Throwable) {
					Logger.logException(error)
				}

				override fun onSubscribe(d: Disposable) {
					disposables.add(d)
				}
			})
	}

	/**
	 * The result is ignored; only errors are logged.
	 */
	private fun subscribeEbookData() {
		viewModel.loadEbookDetail(ebookId)
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSuccess { }
			.subscribe({ }, { error -> Logger.logException(error) })
	}

	/**
	 * This and the following js* helpers call page functions by loading javascript: URLs on the
	 * main thread.
	 */
	@JavascriptInterface
	fun jsActiveBookmark(pagePosition: String, bookmarkId: Int) {
		handler.post {
			binding.webView.loadUrl("javascript:activeBookmark('$pagePosition',$bookmarkId)")
		}
	}

	@JavascriptInterface
	fun jsDispLinkIcon() {
		handler.post { binding.webView.loadUrl("javascript:switchLinkIconDispType(true)") }
	}

	@JavascriptInterface
	fun jsDispMenuPanel() {
		handler.post { binding.webView.loadUrl("javascript:dispMenuPanel()") }
	}

	/**
	 * Example: a result of "20" gives totalPages 20, a portrait max of 19 and a landscape max of
	 * (20 − 2) / 2 + 1 = 10. Then it refreshes the portrait state and label, enables the sliders,
	 * shows the slider and opens the initial page.
	 */
	@JavascriptInterface
	fun jsGetTotalPages() {
		handler.post {
			binding.webView.evaluateJavascript("javascript:getTotalPages()", ValueCallback {
				totalPages = it.toInt()
				binding.brightnessSeekBar.max = it.toInt() - 1
				binding.seekBar.max = (it.toInt() - 2) / 2 + 1
				if (portraitPageNo > 0) {
					updateBookmarkState("portrait", portraitPageNo, portraitPageName, true)
				}
				if (landscape) {
					binding.pageText.text = getPageLabel(binding.seekBar.progress)
				} else {
					binding.pageCountText.text = getPageLabel(binding.brightnessSeekBar.progress)
				}
				binding.brightnessSeekBar.isEnabled = true
				binding.seekBar.isEnabled = true
				animateSliderView(true)
				// Set page
				if (initialPageNo > 0) {
					jsGoToPage(initialPageNo)
				}
				// Releases any orientation lock once the book is ready.
				setOrientationLock(false)
			})
		}
	}

	/**
	 * Both sliders, link taps and post-rotation restores navigate through this one page function.
	 */
	@JavascriptInterface
	fun jsGoToPage(pageNo: Int) {
		handler.post { binding.webView.loadUrl("javascript:gotoPageNo($pageNo)") }
	}

	@JavascriptInterface
	fun jsHiddenLinkIcon() {
		handler.post { binding.webView.loadUrl("javascript:switchLinkIconDispType(false)") }
	}

	@JavascriptInterface
	fun jsHiddenMenuPanel() {
		handler.post { binding.webView.loadUrl("javascript:hiddenMenuPanel()") }
	}

	@JavascriptInterface
	fun jsInactiveBookmark(pagePosition: String) {
		handler.post {
			binding.webView.loadUrl("javascript:inactiveBookmark('$pagePosition')")
		}
	}

	@JavascriptInterface
	fun jsReloadBookmarkInfo(bookmarkJsonList: JSONObject) {
		handler.post {
			// Passed as an escaped JS string literal so bookmark data cannot break out of it
			val bookmarkJsonLiteral = JSONObject.quote(bookmarkJsonList.toString())
			// Because of the quoting, the page function receives JSON text as a string, not an
			// object.
			binding.webView.loadUrl("javascript:reloadBookmarkInfo($bookmarkJsonLiteral)")
		}
	}

	/**
	 * Tells the page whether to lay out in landscape (true) or portrait (false); sent on book open
	 * and after every page event.
	 */
	@JavascriptInterface
	fun jsSetDirection() {
		handler.post {
			if (landscape) {
				binding.webView.loadUrl("javascript:switchDirection(true)")
			} else {
				binding.webView.loadUrl("javascript:switchDirection(false)")
			}
		}
	}

	/**
	 * Both slider positions are turned back into page numbers, and "/total" is added at the end.
	 */
	private fun getPageLabel(pos: Int): String {
		var pageLabel = ""
		if (landscape) {
			// Example: max 10, pos 7 gives 6, so the label is "6-7/20". pos 0 gives 20 ≥ 20, so
			// just "20/20". pos 10 gives "1/20".
			val hold = (binding.seekBar.max - pos) * 2
			pageLabel = if (hold == 0) {
				"1"
			} else {
				if (hold >= totalPages) {
					totalPages.toString()
				} else {
					"$hold-${hold + 1}"
				}
			}
		} else {
			// Example: max 19, pos 15 gives "5/20".
			val now = binding.brightnessSeekBar.max - pos + 1
			pageLabel = now.toString()
		}
		pageLabel += "/$totalPages"
		return pageLabel
	}

	// ダイアログ
	private fun showRegisterMemberDialog() {
		// Shown when a non-premium user tries to use bookmarks.
		AppUtils.showDialogWithMessage(this, R.string.message_prompt_register_member)
	}
	private fun showRegisterEbookDialog() {
		// Shown from onPremiumButtonClick when the IS_PREMIUM_MEMBER preference is false.
		AppUtils.showDialogWithMessage(this, R.string.message_prompt_register_member_ebook)
	}
}
