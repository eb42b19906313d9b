/*
 * Shows a paged list of restaurant search results, fetched either by an explicit list of
 * restaurant IDs or by area, option, situation and sort conditions taken from the launching
 * intent. onCreate reads the extras, builds the views and adapter, then calls searchRestaurants,
 * which picks the ID path or the condition path. Both paths subscribe to a view-model Single and
 * pass the result to showResultList, which appends into the restaurants list that the adapter also
 * holds. The page counter, isLoading and locationError are shared state: isLoading blocks
 * overlapping requests, a scroll listener raises page to load more, and refreshSearch resets page
 * and the list before searching again. When the server reports that no location was given,
 * LocationHelper is asked for one and onLocationReceived repeats the search; bookmark changes go
 * through the view model and report back to the adapter by list position.
 */
package jp.welvalin.tokyocalendarandroid.activity.search

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import adapters.SearchRestaurantResultAdapter
import analytics.Analytics
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.location.LocationResult
import app.binding.ActivitySearchRestaurantResultBinding
import dialogs.BookmarkEditDialogFragment
import eventparams.RestaurantIdsEventParams
import eventparams.RestaurantInfoEventParams
import eventparams.SearchRestaurantEventParams
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.activity.InAppPurchaseActivity
import jp.welvalin.tokyocalendarandroid.fragments.RecommendSituationExpandingBottomSheetFragment
import jp.welvalin.tokyocalendarandroid.fragments.search.SearchOptionSelectDialogFragment
import jp.welvalin.tokyocalendarandroid.models.AdBanner
import jp.welvalin.tokyocalendarandroid.models.UpdateRestaurantBookmark
import jp.welvalin.tokyocalendarandroid.models.search.AreaOrPlace
import jp.welvalin.tokyocalendarandroid.models.search.Restaurant
import jp.welvalin.tokyocalendarandroid.models.search.RestaurantCharacter
import jp.welvalin.tokyocalendarandroid.models.search.SearchRestaurantOption
import jp.welvalin.tokyocalendarandroid.models.search.SearchRestaurantOptionInfo
import jp.welvalin.tokyocalendarandroid.models.search.SearchRestaurantResultInfo
import jp.welvalin.tokyocalendarandroid.models.search.Situation
import app.movie.LinearEndlessScrollListener as EndlessScrollListener
import listeners.HidingScrollListener
import preferences.AppPreferences
import app.support.AppUtils
import util.LocationHelper
import app.support.Logger
import jp.welvalin.tokyocalendarandroid.utils.TransitionEnum as PurchaseTransition
import viewmodels.SearchRestaurantResultViewModel

class SearchRestaurantResultActivity :
    AppCompatActivity(),
    LocationHelper.LocationListener,
    SearchRestaurantResultAdapter.Listener,
    SwipeRefreshLayout.OnRefreshListener,
    SearchOptionSelectDialogFragment.OnSelectListener,
    BookmarkEditDialogFragment.Listener
{

    // View関連
    private val binding by lazy {
        // The first access inflates the layout and sets it as the content view, so the first
        // binding use in initView is what attaches the layout to the activity.
        DataBindingUtil.setContentView<ActivitySearchRestaurantResultBinding>(this, R.layout.activity_search_restaurant_result)
    }
    private val viewModel: SearchRestaurantResultViewModel by viewModels()
    // Holds the restaurants list by reference, so any change to that list must be followed by a
    // notifyDataSetChanged on the adapter.
    private var adapter: SearchRestaurantResultAdapter? = null // nullable - activity周りのライフサイクル考慮

    // 渡ってくるデータ
    private var inAppPurchaseFlag: Boolean? = null // nullable - intent経由の為
    private var searchOptionInfo: SearchRestaurantOptionInfo? = null // nullable - intent経由の為
    private var areaOrPlace: AreaOrPlace? = null // nullable - intent経由の為
    private var location: Location? = null // nullable - intent及び、location情報の取得・保持のタイミング関係
    // Passed both to the search request and to the analytics parameters, so the server and the
    // logged event see the same near-by flag.
    private var isNearBy: Boolean = false
    private var situation: Situation? = null // nullable - intent経由の為
    // Last accepted result; the sort menu reads its sortOptions, and it stays unset when a
    // premium-only situation is shown to a non-premium user.
    private var searchResultInfo: SearchRestaurantResultInfo? = null
    private var adBanner: AdBanner? = null
    // Location source for condition searches; the activity registers itself as its listener and
    // gets onLocationReceived or onLocationUnavailable back.
    private var presenter: LocationHelper? = null
    // Fixed in onCreate from whether a situation extra was present; it selects the situation sort
    // code and keeps the sort menu hidden.
    private var isSituationMode: Boolean = false
    private var menu: Menu? = null
    private var actionBar: ActionBar? = null
    // True from subscription until doFinally, so searchRestaurants ignores scroll or refresh calls
    // while a request is running.
    private var isLoading = false
    // Despite its name, this is true while a location fetch is pending; hideLoading then keeps the
    // progress view on screen.
    private var locationError = false
    private var sortFragment: SearchOptionSelectDialogFragment? = null
    private var hidingScrollListener: HidingScrollListener? = null

    // レストランリスト関連
    private val pageSize = 20 // 1度に取得数
    // Fade length in milliseconds for hiding and showing the bottom sheet during scrolling.
    private val animationDuration = 150
    // One-based page sent with condition searches and raised by ScrollPaginationListener; page 1
    // is the only page that installs the pagination listener.
    private var page = 1 // 取得するリストのページ - 1スタート
    // IDs from the "restaurant_id" extra; when non-empty they switch the screen to an ID search,
    // and the first one is passed to the purchase screen.
    private var restaurantIds: MutableList<Int>? = ArrayList()
    // The same list object the adapter displays; pages are appended to it and it is cleared on
    // reset or when premium content is withheld.
    private val restaurants: MutableList<Restaurant> = ArrayList()

    companion object {}

    // The screen is logged on every start, but the purchase screen opens at most once per activity
    // instance because the flag is cleared before openPurchase.
    override fun onStart() {
        super.onStart()
        Analytics.logScreen(Analytics.Screen.SEARCH_RESTAURANT_SEARCH_RESULT, hashMapOf(), this)
        // onCreate always assigns this flag before onStart runs, which is why the non-null
        // assertion holds here.
        if (inAppPurchaseFlag!!) {
            inAppPurchaseFlag = false
            // Stays 0 when no restaurant IDs were passed, so the purchase screen then receives 0
            // as the selected item.
            var restaurantId = 0
            if (restaurantIds != null && restaurantIds!!.isNotEmpty()) {
                restaurantId = restaurantIds!![0]
            }
            openPurchase(PurchaseTransition.RESTAURANT_SEARCH_RESULT_FROM_CUSTOM_URL, restaurantId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras are read before initView because the header, the adapter and the first search all
        // depend on them.
        val intent = intent
        searchOptionInfo = intent.getSerializableExtra("search_option") as SearchRestaurantOptionInfo?
        areaOrPlace = intent.getSerializableExtra("search_area") as AreaOrPlace?
        location = intent.getParcelableExtra<Location>("search_location")
        situation = intent.getSerializableExtra("search_situation") as Situation?
        isNearBy = intent.getBooleanExtra("is_near_by", false)
        inAppPurchaseFlag = intent.getBooleanExtra("will_show_in_app_purchase_flag", false)
        // Missing area and option extras are replaced by empty objects so that later non-null
        // assertions on them hold.
        if (areaOrPlace == null) {
            areaOrPlace = AreaOrPlace()
        }
        if (searchOptionInfo == null) {
            searchOptionInfo = SearchRestaurantOptionInfo()
        }
        // Can be null when the extra is absent; searchRestaurants then takes the condition search
        // path.
        restaurantIds = intent.getIntegerArrayListExtra("restaurant_id")
        isSituationMode = situation != null
        initView()
        presenter = LocationHelper(this, this)
        searchRestaurants()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        // The sort item starts hidden and appears only after showResultList finds the result
        // sortable.
        inflater.inflate(R.menu.search_restaurant_result, menu)
        // Kept so that search callbacks can toggle the sort item later; several of them assert
        // that it is already set.
        this.menu = menu
        menu.findItem(R.id.sort).isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId // Handle item selection
        if (itemId == android.R.id.home) {
            finish()
            return true
        } else if (itemId == R.id.sort) {
            // The dialog opens only after a result has arrived with sort options and at least two
            // restaurants, and it shows the currently chosen sort options as selected.
            if (searchResultInfo != null) {
                if (canSort(searchResultInfo!!.sortOptions, restaurants)) {
                    sortFragment = SearchOptionSelectDialogFragment.newInstance(searchResultInfo!!.sortOptions, this, R.string.title_search_restaurant_sort_order, true, SearchRestaurantOptionInfo.Tag.SORT)
                    sortFragment!!.showWithSelectedOptions(supportFragmentManager, sortFragment!!.tag, searchOptionInfo!!.sortOptions)
                }
            }
        }
        // Reached for the sort item too, so the sort case does not mark the event as consumed
        // itself.
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any permission answer first hides the progress view; only the granted case turns it back
        // on while a location is fetched.
        binding.progressView.visibility = View.GONE
        when (requestCode) {
            // For request code 1001, a granted first permission starts a location fetch and sets
            // locationError so that hideLoading keeps the spinner visible until the location
            // arrives.
            1001 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                binding.progressView.visibility = View.VISIBLE
                presenter!!.fetchLocation()
                locationError = true
            } else {
                AppUtils.showAlert(this, getString(R.string.error_location_access_is_not_allowed))
                locationError = false
            }
        }
    }

    private fun initView() {
        // This is the first binding access, so the layout is set as the content view here.
        binding.setIsSituation(situation != null)

        binding.emptyView.visibility = View.GONE
        // The progress view stays visible from start-up until the first request completes.
        binding.progressView.visibility = View.VISIBLE
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        setupAdapter()
        setSupportActionBar(binding.toolbar)
        actionBar = supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        actionBar!!.setDisplayShowTitleEnabled(false)
        // Situation mode takes priority; otherwise the first magazine option, if there is one,
        // decides the header title and color.
        if (isSituationMode) {
            applySituation()
        } else if (searchOptionInfo!!.magazineOptions.isNotEmpty()) {
            applyMagazineCharacter(searchOptionInfo!!.magazineOptions[0])
        }
    }

    private fun applySituation() {
        // The title appears only when the caption is non-empty, so an empty caption leaves the
        // title hidden as initView set it.
        if (!TextUtils.isEmpty(situation?.caption)) {
            actionBar!!.setTitle(situation!!.caption)
            actionBar!!.setDisplayShowTitleEnabled(true)
        }
        if (!TextUtils.isEmpty(situation?.bgColorIndex)) {
            // The header color is set only when bgColorIndex is non-empty.
            binding.headerView.setBackgroundColor(situation!!.getBgColorInt())
        }
    }

    private fun applyMagazineCharacter(restaurantCharacter: RestaurantCharacter) {
        if (!TextUtils.isEmpty(restaurantCharacter.title)) {
            actionBar!!.setTitle(restaurantCharacter.title)
            actionBar!!.setDisplayShowTitleEnabled(true)
        }
        if (!TextUtils.isEmpty(restaurantCharacter.bgColorIndex)) {
            // Same as applySituation, but the color string is parsed by AppUtils instead of being
            // converted by the model.
            binding.headerView.setBackgroundColor(AppUtils.parseColor(restaurantCharacter.bgColorIndex))
        }
    }

    private fun setupAdapter() {
        // The recycler listener comes from the adapter class, which handles rows as they are
        // recycled.
        binding.recyclerView.setRecyclerListener(SearchRestaurantResultAdapter.ViewRecycledListener())
        var character: RestaurantCharacter? = null
        // The first magazine option, if any, is passed as the character so that the adapter sees
        // the same character as the header.
        if (searchOptionInfo!!.magazineOptions.isEmpty() == false) {
            character = searchOptionInfo!!.magazineOptions[0]
        }
        // adBanner is still null here; showResultList passes it to the adapter later, only for
        // premium-only situations.
        adapter = SearchRestaurantResultAdapter(this, restaurants, adBanner, this, situation, character)
        binding.recyclerView.adapter = adapter
    }

    private fun setupBottomSheet() {
        // Removes the previous hiding listener first, so calling this on every ID search never
        // stacks duplicate scroll listeners.
        hidingScrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        hidingScrollListener = object : HidingScrollListener() {
            override fun onHide() {
                // Fades out only from VISIBLE, and onShow fades in only from INVISIBLE, so
                // repeated scroll callbacks in one direction do not restart the animation.
                if (binding.bottomSheetContainer.visibility == View.VISIBLE) {
                    val alphaAnimation: Animation = AlphaAnimation(1f, 0f)
                    alphaAnimation.duration = animationDuration.toLong()
                    binding.bottomSheetContainer.startAnimation(alphaAnimation)
                    binding.bottomSheetContainer.visibility = View.INVISIBLE
                }
            }

            override fun onShow() {
                if (binding.bottomSheetContainer.visibility == View.INVISIBLE) {
                    val alphaAnimation: Animation = AlphaAnimation(0f, 1f)
                    alphaAnimation.duration = animationDuration.toLong()
                    binding.bottomSheetContainer.startAnimation(alphaAnimation)
                    binding.bottomSheetContainer.visibility = View.VISIBLE
                }
            }
        }
        binding.recyclerView.addOnScrollListener(hidingScrollListener!!)
        // The recommendation fragment is added only once; later calls reuse the fragment already
        // in the container and only reattach the scroll listener.
        if (supportFragmentManager.findFragmentById(R.id.recommend_situation_fragment_container) != null) {
            return
        }
        val recommendSituationExpandingBottomSheetFragment =
            RecommendSituationExpandingBottomSheetFragment()
        val fragmentManager: FragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.recommend_situation_fragment_container,
            recommendSituationExpandingBottomSheetFragment)
        fragmentTransaction.commit()
    }

    private fun isCharacterAccessible(restaurantCharacter: RestaurantCharacter?): Boolean {
        // Returns true when there is no character, or when the stored premium flag is set.
        return restaurantCharacter == null ||
                // 有料会員の場合は表示する
                AppPreferences.getInstance().getBoolean(AppPreferences.PrefKey.IS_PREMIUM_MEMBER)
    }

    private fun resetSearch() {
        page = 1
        // The sort item is hidden until the new first page proves the result sortable again.
        menu!!.findItem(R.id.sort).isVisible = false
        // Removes every scroll listener, both the pagination listener and the bottom-sheet hiding
        // listener; the ID path re-adds the hiding listener through setupBottomSheet.
        binding.recyclerView.clearOnScrollListeners()
        restaurants.clear()
    }

    private fun setLoading() {
        isLoading = true
    }

    private fun hideLoading() {
        // Runs from doFinally after success or error, so both the pull-to-refresh spinner and
        // isLoading are always reset.
        binding.swipeRefreshLayout.isRefreshing = false
        isLoading = false
        // 位置情報の取得中はローディング表示を維持する
        if (!locationError) {
            binding.progressView.visibility = View.GONE
        }
    }

    private fun showEmptyState() {
        // Same visibility changes as showErrorState: the empty view replaces the list and the sort
        // item is hidden.
        binding.emptyView.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
        if (menu != null) {
            menu!!.findItem(R.id.sort).isVisible = false
        }
    }

    private fun showErrorState() {
        binding.emptyView.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
        if (menu != null) {
            menu!!.findItem(R.id.sort).isVisible = false
        }
    }

    // IDが指定されていればID検索、なければ条件検索
    private fun searchRestaurants() {
        // Drops the call while a request is running, which prevents duplicate page loads when
        // scroll callbacks fire quickly.
        if (isLoading) {
            return
        }
        // A non-empty ID list always wins over the search conditions, and that path also sets up
        // the bottom sheet.
        if (restaurantIds != null && restaurantIds!!.isNotEmpty()) {
            searchRestaurantsByIds()
            setupBottomSheet()
            return
        }
        searchRestaurantsByCondition()
    }

    private fun searchRestaurantsByCondition() {
        if (searchOptionInfo == null) {
            return
        }
        // A member ID of 0 is sent when none is stored.
        val memberId = AppPreferences.getInstance().getInt(AppPreferences.PrefKey.MEMBER_ID, 0)
        val isPremiumMember = AppPreferences.getInstance().getBoolean(AppPreferences.PrefKey.IS_PREMIUM_MEMBER)
        val sortCode: Int
        // Example: options [A default-on, B selected] give B's id; with nothing selected, A's id
        // is used; with neither, the default sort code resource is used.
        if (isSituationMode) {
            sortCode = resources.getInteger(R.integer.search_restaurant_sort_code_situation)
        } else {
            // 選択中のソート、なければデフォルトONのソート
            sortCode = (searchOptionInfo!!.sortOptions.firstOrNull { it.isSelected }
                ?: searchOptionInfo!!.sortOptions.firstOrNull {
                    // Default-on is found by comparing defaultOnFlag with an integer resource, not
                    // by a boolean.
                    it.defaultOnFlag == resources.getInteger(R.integer.defaunt_on_flag)
                })?.id
                ?: resources.getInteger(R.integer.search_restaurant_sort_code_default)
        }
        // The event parameters include the current page, so each load-more page is logged as its
        // own search event.
        val paramMap = SearchRestaurantEventParams.generateSearchConditionMap(areaOrPlace!!, searchOptionInfo!!, isNearBy, sortCode, page, this)
        Analytics.logEvent(Analytics.Event.SEARCH_RESTAURANT_SEARCH, paramMap, this)
        // The callbacks below run on the main thread; doFinally calls hideLoading after onSuccess
        // or onError has returned.
        viewModel.searchRestaurants(memberId, isPremiumMember, page, isNearBy, location, areaOrPlace, searchOptionInfo, situation, sortCode, pageSize)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { hideLoading() }
            .subscribe(object : SingleObserver<SearchRestaurantResultInfo> {
                override fun onSuccess(searchResult: SearchRestaurantResultInfo) {
                    Logger.debug("SearchRestaurantResult", "onNext()")
                    Logger.debug("SearchRestaurantResult", "get Item:" + searchResult.totalCount)
                    // A response that arrives after the activity is destroyed is ignored, so no
                    // views are touched after teardown.
                    if (isDestroyed) {
                        return
                    }
                    // A missing location is reported through error_message, not through onError;
                    // the progress view stays on and a location fetch starts, and
                    // onLocationReceived then repeats this search.
                    if (searchResult.error_message == getString(R.string.search_restaurant_location_was_not_provided)) {
                        binding.progressView.visibility = View.VISIBLE
                        menu!!.findItem(R.id.sort).isVisible = false
                        // Set before doFinally runs hideLoading, so the progress view is not
                        // hidden while the location is being fetched.
                        locationError = true
                        presenter!!.fetchLocation()
                        return
                    }
                    // The empty view appears only when nothing is loaded at all; an empty later
                    // page leaves the rows already shown in place.
                    if (restaurants.isEmpty() && searchResult.restaurants.isEmpty()) {
                        showEmptyState()
                        return
                    }
                    showResultList(searchResult)
                }

                override fun onSubscribe(d: Disposable) {
                    // Marks loading as soon as the request is subscribed, before any response, so
                    // the guard in searchRestaurants takes effect at once.
                    setLoading()
                }

                override fun onError(e: Throwable) {
                    Logger.logException(e)
                    if (isDestroyed) {
                        return
                    }
                    // Errors replace the list with the empty view, even when earlier pages were
                    // already shown.
                    showErrorState()
                }
            })
    }

    // Called only when restaurantIds is non-empty, so the assertion on the list holds; this
    // request sends no page, so the whole ID list comes back in one response.
    private fun searchRestaurantsByIds() {
        val memberId = AppPreferences.getInstance().getInt(AppPreferences.PrefKey.MEMBER_ID, 0)
        val paramMap = RestaurantIdsEventParams.generateRestaurantIdsMap(restaurantIds!!, this)
        Analytics.logEvent(Analytics.Event.SEARCH_RESTAURANT_SEARCH, paramMap, this)
        viewModel.searchRestaurantsByIds(memberId, restaurantIds)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { hideLoading() }
            .subscribe(object : SingleObserver<SearchRestaurantResultInfo> {
                override fun onSuccess(searchResult: SearchRestaurantResultInfo) {
                    Logger.debug("SearchRestaurantResult", "onNext()")
                    Logger.debug("SearchRestaurantResult", "get Item:" + searchResult.totalCount)
                    if (isDestroyed) {
                        return
                    }
                    // Handled the same way as the condition path, including the location fetch and
                    // the retry.
                    if (searchResult.error_message == getString(R.string.search_restaurant_location_was_not_provided)) {
                        binding.progressView.visibility = View.VISIBLE
                        menu!!.findItem(R.id.sort).isVisible = false
                        locationError = true
                        presenter!!.fetchLocation()
                        return
                    }
                    if (restaurants.isEmpty() && searchResult.restaurants.isEmpty()) {
                        showEmptyState()
                        return
                    }
                    showResultList(searchResult)
                }

                override fun onSubscribe(d: Disposable) {
                    setLoading()
                }

                override fun onError(e: Throwable) {
                    Logger.logException(e)
                    if (isDestroyed) {
                        return
                    }
                    showErrorState()
                }
            })
    }

    // Pull to refresh starts again from page 1 with the current options.
    override fun onRefresh() {
        refreshSearch()
    }

    // dialog 選択肢選択時
    override fun onOptionsConfirmed(
        dialog: DialogFragment,
        optionList: List<SearchRestaurantOption>,
        tag: SearchRestaurantOptionInfo.Tag
    ) {
        // do nothing
    }

    override fun onOptionsCleared(
        dialog: DialogFragment,
        optionList: List<SearchRestaurantOption>,
        tag: SearchRestaurantOptionInfo.Tag
    ) {
        // do nothing
    }

    override fun onOptionSelected(
        dialog: DialogFragment,
        option: SearchRestaurantOption,
        tag: SearchRestaurantOptionInfo.Tag
    ) {
        // Only sort choices are handled; any other tag is ignored.
        when (tag) {
            SearchRestaurantOptionInfo.Tag.SORT -> {
                // optionInfo更新
                option.isSelected = true
                searchOptionInfo = searchOptionInfo?.copy(sortOptions = listOf(option))
                refreshSearch()
            }

            else -> {}
        }
    }

    override fun onRegisterBookmark(position: Int, restaurantId: Int, visitedFlag: Int, memo: String) {
        registerBookmark(position, restaurantId, visitedFlag, memo)
    }

    override fun onDeleteBookmark(position: Int, bookmarkId: Int, restaurantId: Int, visitedFlag: Int) {
        deleteBookmark(position, bookmarkId, restaurantId, visitedFlag)
    }

    override fun onBookmarkButtonClick(position: Int, restaurantId: Int, visitedFlag: Int, bookmarkId: Int) {
        // A positive bookmarkId means the restaurant is already bookmarked, so the button removes
        // it; otherwise it registers a bookmark with an empty memo.
        if (bookmarkId > 0) {
            deleteBookmark(position, bookmarkId, restaurantId, visitedFlag)
        } else {
            registerBookmark(position, restaurantId, visitedFlag, "")
        }
    }

    override fun onUpdateVisitBookmark(position: Int, restaurantId: Int, bookmarkId: Int, memo: String) {
        updateVisitBookmark(position, restaurantId, bookmarkId, memo)
    }

    override fun onShowBookmarkEditDialog(oldVisitedFlag: Int, newVisitedFlag: Int, resId: Int, bookmarkId: Int, memo: String?) {
        val dialog = BookmarkEditDialogFragment(oldVisitedFlag, newVisitedFlag, resId, bookmarkId, memo!!)
        val manager: FragmentManager = supportFragmentManager
        dialog.show(manager, dialog.tag)
    }

    override fun onRestaurantTapped(resId: Int, bookmarkId: Int, restaurantName: String?) {
        // Only logs the tap to analytics.
        RestaurantInfoEventParams.generateRestaurantInfoMap(resId, bookmarkId, restaurantName!!)
            .also { paramMap ->
                Analytics.logEvent(Analytics.Event.SEARCH_RESTAURANT_SEARCH_TAP, paramMap, this)
            }
    }

    override fun onPause() {
        // Closes the sort dialog when the activity pauses.
        if (sortFragment != null) sortFragment!!.dismiss()
        super.onPause()
    }

    private fun showResultList(result: SearchRestaurantResultInfo) {
        binding.emptyView.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        val newSituation = result.situation
        // If the current situation lacks a thumbnail or a caption, it is replaced by the result's
        // situation, which may be null, and the adapter and header are updated to match.
        if (TextUtils.isEmpty(situation?.thumbnailImagePath)
            || TextUtils.isEmpty(situation?.caption)
        ) {
            situation = newSituation
            (binding.recyclerView.adapter as SearchRestaurantResultAdapter?)!!.setSituation(newSituation)
            applySituation()
        }

        // A premium-only situation for a non-premium member clears the list and hands the result's
        // ad banner to the adapter instead of the restaurants, and returns before saving the
        // result or adding paging.
        if (newSituation?.isPremiumFlag == true &&
            !AppPreferences.getInstance()
                .getBoolean(AppPreferences.PrefKey.IS_PREMIUM_MEMBER)
        ) {
            restaurants.clear()
            adBanner = result.adBanner
            (binding.recyclerView.adapter as SearchRestaurantResultAdapter?)!!.setAdBanner(adBanner)
            binding.recyclerView.adapter!!.notifyDataSetChanged()
            return
        }

        searchResultInfo = result
        // Appends rather than replaces, so pages build up in order until resetSearch clears them.
        restaurants.addAll(result.restaurants)
        binding.recyclerView.adapter!!.notifyDataSetChanged()

        // Load more on scroll
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager?
        // スクロール時のリスナを追加
        if (page == 1) layoutManager?.let {
            // Installed only for page 1; resetSearch has already removed the old listener, so
            // exactly one pagination listener exists per search, and it keeps the maxPageNum of
            // that first page.
            val listener = ScrollPaginationListener(layoutManager, searchResultInfo!!.maxPageNum)
            binding.recyclerView.addOnScrollListener(listener)
        }

        // The sort item appears only outside situation mode, when this page is sortable and the
        // character is accessible; it is never hidden here.
        if (!isSituationMode &&
            canSort(result.sortOptions, searchResultInfo!!.restaurants) &&
            isCharacterAccessible(result.restaurantCharacter)
        ) {
            menu!!.findItem(R.id.sort).isVisible = true
        }
    }

    // Public entry point for a new search with the current options, also used after a sort choice.
    fun refreshSearch() {
        resetSearch()
        binding.progressView.visibility = View.VISIBLE
        // Scrolls back to the top so that the new first page is shown from its first row.
        binding.recyclerView.scrollToPosition(0)
        searchRestaurants()
    }

    private fun deleteBookmark(position: Int, bookmarkId: Int, restaurantId: Int, visitedFlag: Int) {
        // An empty token is sent when none is stored.
        val authenticationToken = AppPreferences.getInstance().getString(AppPreferences.PrefKey.AUTHENTICATION_TOKEN, "")
        viewModel.deleteBookmark(authenticationToken, bookmarkId, restaurantId, visitedFlag)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<UpdateRestaurantBookmark> {
                override fun onSuccess(updateRestaurantBookmark: UpdateRestaurantBookmark) {
                    Logger.debug("DelRestaurantBookmark", "onSuccess()")
                    // Both bookmark kinds show the same delete message; any other flag value shows
                    // no toast.
                    when(visitedFlag) {
                        resources.getInteger(R.integer.visited) -> AppUtils.showToast(applicationContext, R.string.message_success_to_delete_bookmark)
                        resources.getInteger(R.integer.wish_to_visit) -> AppUtils.showToast(applicationContext, R.string.message_success_to_delete_bookmark)
                    }
                    // The adapter updates the row at the given position from the server response.
                    adapter?.onBookmarkUpdated(position, updateRestaurantBookmark, visitedFlag)
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    Logger.error(e.toString())
                    when(visitedFlag) {
                        resources.getInteger(R.integer.visited) -> AppUtils.showToast(applicationContext, R.string.message_fail_to_delete_bookmark)
                        resources.getInteger(R.integer.wish_to_visit) -> AppUtils.showToast(applicationContext, R.string.message_fail_to_delete_bookmark)
                    }
                    // The adapter is told about the failure for the same position.
                    adapter?.onBookmarkUpdateFailed(position)
                }
            })
    }

    /**
     * ブックマーク登録
     *
     * @param position
     * @param restaurantId
     * @param visitedFlag
     * @param memo
     */
    private fun registerBookmark(position: Int, restaurantId: Int, visitedFlag: Int, memo: String) {
        // Unlike deleteBookmark, this request is explicitly subscribed on the IO scheduler.
        val authenticationToken = AppPreferences.getInstance().getString(AppPreferences.PrefKey.AUTHENTICATION_TOKEN, "")
        viewModel.registerBookmark(authenticationToken, restaurantId, visitedFlag, memo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<UpdateRestaurantBookmark> {
                override fun onSuccess(updateRestaurantBookmark: UpdateRestaurantBookmark) {
                    Logger.debug("RegRestaurantBookmark", "onSuccess()")
                    // The success message differs by kind: visited or wish to visit.
                    when(visitedFlag) {
                        resources.getInteger(R.integer.visited) -> AppUtils.showToast(applicationContext, R.string.message_success_to_registor_visit_bookmark)
                        resources.getInteger(R.integer.wish_to_visit) -> AppUtils.showToast(applicationContext, R.string.message_success_to_registor_bookmark)
                    }
                    // 成功したことを通知
                    adapter?.onBookmarkUpdated(position, updateRestaurantBookmark, visitedFlag)
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    Logger.logException(e)
                    when(visitedFlag) {
                        resources.getInteger(R.integer.visited) -> AppUtils.showToast(applicationContext, R.string.message_fail_to_registor_visit_bookmark)
                        resources.getInteger(R.integer.wish_to_visit) -> AppUtils.showToast(applicationContext, R.string.message_fail_to_registor_bookmark)
                    }
                    // 失敗したことを通知
                    adapter?.onBookmarkUpdateFailed(position)
                }
            })
    }

    private fun updateVisitBookmark(position: Int, restaurantId: Int, bookmarkId: Int, memo: String) {
        // ブックマークレコードを更新
        val visitedFlag = resources.getInteger(R.integer.visited)
        val authenticationToken = AppPreferences.getInstance().getString(AppPreferences.PrefKey.AUTHENTICATION_TOKEN, "")
        viewModel.updateVisitBookmark(authenticationToken, restaurantId, bookmarkId, visitedFlag, memo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<UpdateRestaurantBookmark> {
                override fun onSuccess(updateRestaurantBookmark: UpdateRestaurantBookmark) {
                    Logger.debug("RegRestaurantBookmark", "onSuccess()")
                    AppUtils.showToast(applicationContext, R.string.message_success_to_update_visit_bookmark)
                    // 成功したことを通知
                    adapter?.onBookmarkUpdated(position, updateRestaurantBookmark, visitedFlag)
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    Logger.logException(e)
                    AppUtils.showToast(applicationContext, R.string.message_fail_to_update_visit_bookmark)
                    // 失敗したことを通知
                    adapter?.onBookmarkUpdateFailed(position)
                }
            })
    }

    override fun onLocationReceived(result: LocationResult?) {
        binding.progressView.visibility = View.GONE
        // Stores the latest location and clears the pending flag before searching again, so the
        // next hideLoading can hide the progress view.
        location = result!!.lastLocation
        locationError = false
        searchRestaurants()
    }

    override fun onLocationUnavailable() {
        binding.progressView.visibility = View.GONE
        // Opens an alert that leads to the system location settings and ends the wait for a
        // location without searching again.
        AppUtils.showSettingsAlert(
            this,
            getString(R.string.error_location_is_not_available),
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        )
        locationError = false
    }

    /**
     * ソートオプションがあり、店舗が2件以上あればソート可能
     */
    private fun canSort(sortOptions: List<SearchRestaurantOption>?, restaurants: List<Restaurant>?): Boolean {
        // Example: two sort options with one restaurant gives false; one option with two
        // restaurants gives true.
        return (sortOptions != null && sortOptions.isNotEmpty()
                && restaurants != null && restaurants.size >= 2)
    }

    private fun openPurchase(wallPointTransition: PurchaseTransition, restaurantId: Int) {
        // Sends the transition kind and the selected restaurant ID to the purchase screen with the
        // limited-function flag set.
        val intent = Intent(application, InAppPurchaseActivity::class.java)
        intent.putExtra("function_limited_message_flg", true)
        intent.putExtra("transition_enum", wallPointTransition)
        intent.putExtra("selected_item_id", restaurantId)
        startActivity(intent)
    }

    // 続きを読み込むロジック
    private inner class ScrollPaginationListener(
        layout: LinearLayoutManager,
        private var maxPageNum: Int
    ) : EndlessScrollListener(layout) {

        /**
         * Goes by the activity's own page counter: with maxPageNum 3, the calls move page from 1
         * to 2 and then to 3, and later calls return before searching.
         */
        override fun onLoadMore(pageNum: Int) {
            if (page >= maxPageNum) {
                return
            }
            page += 1
            searchRestaurants()
        }
    }
}
