/*
 * Builds a restaurant search form. When the view is created it loads the option catalogue from the
 * view model on an IO thread. Back on the main thread it fills the opening-hour, seat, magazine,
 * character, pickup, theme and article sections, plus a banner, and hides any section whose list
 * comes back empty. The user's picks build up in optionInfo, an immutable value that the inner
 * OptionListener and the genre dialog callback replace through copy(). lastOptionInfo keeps the
 * last server response, which the genre dialog, the banner and the magazine search read from.
 * Searches go through startResultActivity, and pull-to-refresh reruns the same load, cancelling
 * the one before it.
 */
package jp.welvalin.tokyocalendarandroid.fragments.search

import app.support.ActionHistory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import adapter.MagazineAdapter
import adapter.RecommendAdapter
import adapter.SearchOptionAdapter
import adapter.ThemeAdapter

import com.annimon.stream.Stream

import app.binding.FragmentSearchRestaurantSetOptionBinding

import decoration.SpacingItemDecoration
import jp.welvalin.tokyocalendarandroid.view.decoration.MarginItemDecoration as VerticalSpaceItemDecoration

import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.activity.InquiryActivity
import jp.welvalin.tokyocalendarandroid.activity.WebViewActivity
import jp.welvalin.tokyocalendarandroid.activity.search.SearchAreaActivity
import jp.welvalin.tokyocalendarandroid.activity.search.SearchRestaurantResultActivity
import jp.welvalin.tokyocalendarandroid.activity.search.SituationArchiveActivity
import jp.welvalin.tokyocalendarandroid.models.Article
import jp.welvalin.tokyocalendarandroid.models.search.AreaOrPlace
import jp.welvalin.tokyocalendarandroid.models.search.RestaurantCharacter
import jp.welvalin.tokyocalendarandroid.models.search.SearchRestaurantOption
import jp.welvalin.tokyocalendarandroid.models.search.SearchRestaurantOptionInfo
import jp.welvalin.tokyocalendarandroid.models.search.Situation

import preferences.AppPreferences
import preferences.AppPreferences.PrefKey

import app.support.AppUtils
import util.AnalyticsLogger
import app.support.Logger

import viewmodel.SearchRestaurantOptionViewModel

/**
 * Listens for its own genre dialog and for pull-to-refresh. binding and viewModel are set in
 * onCreateView and dereferenced with !! in every other method, so those methods assume the view
 * has already been created.
 */
class SearchRestaurantSetOptionFragment : Fragment(), SearchRestaurantOptionDialog.Listener, SwipeRefreshLayout.OnRefreshListener {
    companion object {
        private const val TAG = "SearchRestSetOption"
    }
    /**
     * Holds the inflated layout; every view access in this class goes through it.
     */
    private var binding: FragmentSearchRestaurantSetOptionBinding? = null
    private var viewModel: SearchRestaurantOptionViewModel? = null
    /**
     * The last catalogue returned by the server. It is stored before the detached check in
     * onSuccessResult. openGenreDialog, openBannerUrl and selectMagazine read it with !!, so they
     * depend on at least one load having succeeded.
     */
    private var lastOptionInfo: SearchRestaurantOptionInfo? = null
    /**
     * Set only from the area-search result and cleared by clearArea; when non-null,
     * startResultActivity also marks the search as nearby.
     */
    private var location: Location? = null
    /**
     * The most recent genre dialog, kept so onPause can dismiss it.
     */
    private var optionDialog: SearchRestaurantOptionDialog? = null
    /**
     * Subscription of the running options load; replaced in onSubscribe and disposed in
     * onDestroyView.
     */
    private var loadDisposable: Disposable? = null
    /**
     * The user's current criteria. Each update replaces the whole value through copy(), so the
     * layout sees a change only when setOptionInfo is called again. That happens only in
     * onCreateView and on genre changes.
     */
    private var optionInfo = SearchRestaurantOptionInfo()
    /**
     * Starts as an empty AreaOrPlace rather than null. The area-search result can set it to null
     * if the extra is missing, and clearArea resets it to an empty one.
     */
    private var areaOrPlace: AreaOrPlace? = AreaOrPlace()
    /**
     * Column count for the option grids, also passed as the span to each SpacingItemDecoration.
     */
    private val spanCount = 2
    /**
     * One instance serves the layout binding, the header and all adapters. Because it is created
     * as the fragment is constructed, the launcher it registers is also created at construction
     * time.
     */
    private val listener = OptionListener()

    /**
     * Routes clicks from the adapters and the data-bound layout back into fragment state. As an
     * inner class it reads and writes optionInfo, areaOrPlace and location directly.
     */
    inner class OptionListener :  SearchOptionAdapter.Listener, ThemeAdapter.Listener, RecommendAdapter.Listener, MagazineAdapter.Listener {

        // Registered in a property initializer, which runs while the fragment is being
        // constructed, as registerForActivityResult requires. On RESULT_OK it replaces both the
        // area and the location from the returned extras and rebinds the area. Any other result
        // code leaves them unchanged.
        private var launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The returned intent is assumed to be non-null whenever the result code is OK.
                val intent = result.data!!
                // If the extra is missing, the nullable cast yields null instead of throwing.
                areaOrPlace = intent.getSerializableExtra("selected_item") as AreaOrPlace?
                location = intent.getParcelableExtra<Location>("location")
                binding!!.setAreaOrPlace(areaOrPlace)
            }
        }

        // Handles single-choice updates for the three option grids built by setupOptionList; other
        // tags are ignored here.
        override fun onOptionToggled(option: SearchRestaurantOption?, tag: SearchRestaurantOptionInfo.Tag?) {
            when(tag) {
                SearchRestaurantOptionInfo.Tag.SEAT -> updateSeatOption(option)
                SearchRestaurantOptionInfo.Tag.CHARACTER -> updateCharacterOption(option)
                SearchRestaurantOptionInfo.Tag.OPENING_HOUR -> updateOpeningHourOption(option)
                else -> {}
            }
        }

        override fun onMagazineSelected(magazine: RestaurantCharacter) {
            selectMagazine(magazine)
        }

        // A pickup or theme tap starts a new search holding only that situation. The user's
        // current criteria, area and location are not carried over. Any other non-null tag still
        // launches, with an empty option set.
        override fun onSituationSelected(situation: Situation?, tag: SearchRestaurantOptionInfo.Tag?) {
            if (situation == null) {
                return
            }
            val searchOptionInfo = when(tag) {
                SearchRestaurantOptionInfo.Tag.RECOMMEND_THEME -> SearchRestaurantOptionInfo(recommendThemeOptions = listOf(situation))
                SearchRestaurantOptionInfo.Tag.PICKUP -> SearchRestaurantOptionInfo(pickupOptions = listOf(situation))
                else -> SearchRestaurantOptionInfo()
            }
            startResultActivity(searchOptionInfo, AreaOrPlace(), null, situation)
        }



        override fun onArticleClicked(article: Article) {
            startActivity(AppUtils.createArticleIntent(context!!, article))
        }

        // Keeps at most one character option. A selected option replaces any earlier one, and
        // deselecting any option empties the list.
        private fun updateCharacterOption(option: SearchRestaurantOption?) {
            optionInfo = optionInfo.copy(characterOptions = if (option!!.isSelected) listOf(option) else listOf())
        }

        private fun updateOpeningHourOption(option: SearchRestaurantOption?) {
            optionInfo = optionInfo.copy(openingHourOptions = if (option!!.isSelected) listOf(option) else listOf())
        }

        // Builds a new option set holding the chosen magazine and the server's full sort list, not
        // the user's narrowed sort choice. It searches with an empty area and no location.
        private fun selectMagazine(character: RestaurantCharacter) {
            val magazineOptionList = listOf(character)
            val searchOptionInfo = SearchRestaurantOptionInfo(
                magazineOptions = magazineOptionList,
                sortOptions = lastOptionInfo!!.sortOptions
            )
            startResultActivity(searchOptionInfo, AreaOrPlace(), null, null)
        }

        // Uses the same single-choice rule as updateCharacterOption, here for seat preference.
        private fun updateSeatOption(option: SearchRestaurantOption?) {
            optionInfo = optionInfo.copy(seatPreferenceOptions = if (option!!.isSelected) listOf(option) else listOf())
        }

        // Unlike the adapter callbacks, this method flips isSelected itself before storing the
        // term. Example: an unselected term becomes selected and termOptions becomes [term]; a
        // second call deselects it and empties the list.
        fun toggleOption(term: SearchRestaurantOption) {
            term.isSelected = !term.isSelected
            optionInfo = optionInfo.copy(termOptions = if (term.isSelected) listOf(term) else listOf())
        }

        // The picked area and location come back through launcher.
        fun openAreaSearch() {
            launcher.launch(Intent(context, SearchAreaActivity::class.java))
        }

        // TextUtils.isEmpty treats null as empty, so a banner without a URL opens nothing. banner
        // itself must be non-null here because of the !!.
        fun openBannerUrl() {
            if (!TextUtils.isEmpty(lastOptionInfo!!.banner!!.url)) {
                val intent = Intent(context, WebViewActivity::class.java)
                // The extra's key is read from a string resource, not a literal.
                intent.putExtra(getString(R.string.title_web_view_extra), lastOptionInfo!!.banner!!.url)
                startActivity(intent)
            }
        }

        // Resets to an empty area rather than null and drops the location, so the next search no
        // longer carries the nearby flag.
        fun clearArea() {
            areaOrPlace = AreaOrPlace()
            location = null
            binding!!.setAreaOrPlace(areaOrPlace)
        }

        // Clears every genre pick and pushes the new state to the layout, as onOptionsSelected
        // does.
        fun clearGenreOptions() {
            optionInfo = optionInfo.copy(genreOptions = listOf())
            binding!!.setOptionInfo(optionInfo)
        }

        // Does nothing when the host is not an AppCompatActivity. The dialog lists every genre
        // from the last server response and is passed the current genre picks. Its result comes
        // back through onOptionsSelected with Tag.GENRE.
        fun openGenreDialog() {
            val appCompatActivity = activity as AppCompatActivity?
            if (appCompatActivity != null) {
                optionDialog = SearchRestaurantOptionDialog.newInstance(
                    lastOptionInfo!!.genreOptions,
                    this@SearchRestaurantSetOptionFragment,
                    R.string.title_search_restaurant_search_genre, false, SearchRestaurantOptionInfo.Tag.GENRE
                )
                optionDialog!!.show(appCompatActivity.supportFragmentManager, optionDialog!!.tag, optionInfo.genreOptions)
            }
        }

        // Opens the inquiry screen with the restaurant-info inquiry type.
        fun openInquiry() {
            val intent = Intent(context, InquiryActivity::class.java)
            intent.putExtra("inquiry_type", InquiryActivity.InquiryType.RESTAURANT_INFO)
            context!!.startActivity(intent)
        }

        // The keyword and shop-name fields are read only here, at submit time, and stored in
        // optionInfo before launching. Empty fields become empty strings, not null.
        fun submitSearch() {
            optionInfo = optionInfo.copy(
                freeWord = binding!!.keywordEditText.text.toString(),
                restaurantWord = binding!!.shopNameEditText.text.toString()
            )
            startResultActivity(optionInfo, areaOrPlace, location, null)
        }

        // The arrow follows the section state: down when collapsed, up when expanded.
        fun toggleMoreOptions() {
            if (binding!!.moreOptionsLayout.visibility == View.VISIBLE) {
                binding!!.moreOptionsToggle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_arrow_down, 0, 0, 0)
                binding!!.moreOptionsLayout.visibility = View.GONE
            } else {
                binding!!.moreOptionsToggle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_arrow_up, 0, 0, 0)
                binding!!.moreOptionsLayout.visibility = View.VISIBLE
            }
        }

        fun openSituationArchive() {
            val intent = Intent(context, SituationArchiveActivity::class.java)
            // The member id falls back to 0 when the preference is unset, just as in loadOptions.
            intent.putExtra("comment_member_id", AppPreferences.getInstance().getInt(PrefKey.MEMBER_ID, 0))
            context!!.startActivity(intent)
        }
    }

    /**
     * Each call opens a new subscription, and onSubscribe disposes of the previous one first.
     * Overlapping refreshes therefore deliver only the newest result. Work runs on the IO
     * scheduler and results arrive on the main thread, where views may be touched.
     */
    private fun loadOptions() {
        val memberId = AppPreferences.getInstance().getInt(PrefKey.MEMBER_ID, 0)
        val restaurantOptionLiveData = viewModel!!.fetchSearchOptionInfo(memberId)
        restaurantOptionLiveData
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<SearchRestaurantOptionInfo> {
                override fun onSuccess(searchRestaurantOptionInfo: SearchRestaurantOptionInfo) {
                    Logger.debug(TAG, "onSuccess()")
                    onSuccessResult(searchRestaurantOptionInfo)
                    // This still runs when onSuccessResult returns early for a detached fragment.
                    binding!!.swipeRefreshLayout.isRefreshing = false
                }

                // Called before any emission, so a refresh cancels the earlier load before that
                // load can deliver.
                override fun onSubscribe(d: Disposable) {
                    loadDisposable?.dispose()
                    loadDisposable = d
                }

                // On failure every option section and the progress area are hidden. The banner and
                // the loading cover keep their current state.
                override fun onError(e: Throwable) {
                    Logger.logException(e)
                    hideAllSections()
                    binding!!.swipeRefreshLayout.isRefreshing = false
                }
            })
    }

    /**
     * Each search logs an analytics event and an action-history entry before launching.
     * search_area is always put, even when it is null. search_location and is_near_by are added
     * together, only when a location is known.
     */
    private fun startResultActivity(searchOptionInfo: SearchRestaurantOptionInfo, areaOrPlace: AreaOrPlace?, location: Location?, situation: Situation?) {
        AnalyticsLogger.logEvent(AnalyticsLogger.Event.SEARCH_RESTAURANT)
        ActionHistory.record(ActionHistory.ActionType.SEARCH_RESTAURANT)
        val intent = Intent(context, SearchRestaurantResultActivity::class.java)
        intent.putExtra("search_option", searchOptionInfo)
        intent.putExtra("search_area", areaOrPlace)
        if (location != null) {
            intent.putExtra("search_location", location)
            intent.putExtra("is_near_by", true)
        }
        if (situation != null) {
            intent.putExtra("search_situation", situation)
        }
        startActivity(intent)
    }

    private fun hideAllSections() {
        // Same guard as onSuccessResult: views stay untouched once isDetached holds or no activity is
        // attached.
        if (isDetached || activity == null) {
            return
        }
        binding!!.pickupLayout.visibility = View.GONE
        binding!!.progressLayout.visibility = View.GONE
        binding!!.openingHourLayout.visibility = View.GONE
        binding!!.seatPreferenceLayout.visibility = View.GONE
        binding!!.characterLayout.visibility = View.GONE
        binding!!.magazineLayout.visibility = View.GONE
        binding!!.recommendThemeLayout.visibility = View.GONE
        binding!!.articlesLayout.visibility = View.GONE
    }

    /**
     * Each section follows one rule: build it and show it when its list has items, otherwise hide
     * it. A refresh that returns an empty list therefore hides a section that was shown before.
     */
    private fun onSuccessResult(searchRestaurantOptionInfo: SearchRestaurantOptionInfo) {
        lastOptionInfo = searchRestaurantOptionInfo
        // A response that arrives after isDetached holds, or after the activity is gone, updates
        // lastOptionInfo but touches no views.
        if (isDetached || activity == null) {
            return
        }
        // Preselects the first sort option whose defaultOnFlag is 10. If none matches, optionInfo
        // keeps its current sort, which may come from an earlier load.
        Stream.of(lastOptionInfo!!.sortOptions)
            .filter { it.defaultOnFlag == 10 }
            .findFirst()
            .ifPresent {
                optionInfo = optionInfo.copy(sortOptions = listOf(it))
            }
        // The banner shows only when it has a non-empty image path; openBannerUrl checks the link
        // URL separately.
        if (lastOptionInfo!!.banner != null && !TextUtils.isEmpty(lastOptionInfo!!.banner!!.imagePath)) {
            binding!!.bannerLayout.visibility = View.VISIBLE
            binding!!.setBannerImagePath(lastOptionInfo!!.banner!!.imagePath)
        } else {
            binding!!.bannerLayout.visibility = View.GONE
        }
        if (!searchRestaurantOptionInfo.openingHourOptions.isEmpty()) {
            setupOptionList(
                SearchRestaurantOptionInfo.Tag.OPENING_HOUR,
                binding!!.openingHourRecyclerView,
                searchRestaurantOptionInfo.openingHourOptions
            )
            binding!!.openingHourLayout.visibility = View.VISIBLE
        } else {
            binding!!.openingHourLayout.visibility = View.GONE
        }
        if (!searchRestaurantOptionInfo.seatPreferenceOptions.isEmpty()) {
            setupOptionList(
                SearchRestaurantOptionInfo.Tag.SEAT,
                binding!!.seatPreferenceRecyclerView,
                searchRestaurantOptionInfo.seatPreferenceOptions
            )
            binding!!.seatPreferenceLayout.visibility = View.VISIBLE
        } else {
            binding!!.seatPreferenceLayout.visibility = View.GONE
        }
        if (!searchRestaurantOptionInfo.magazineOptions.isEmpty()) {
            val magazineOptions = searchRestaurantOptionInfo.magazineOptions
            val listener = listener
            val tag = SearchRestaurantOptionInfo.Tag.MAGAZINE
            val magazineAdapter = MagazineAdapter(magazineOptions, listener, tag)
            binding!!.magazineViewPager.adapter = magazineAdapter
            // ViewPager2 keeps three pages on each side of the current one laid out.
            binding!!.magazineViewPager.offscreenPageLimit = 3
            val viewPagerMargin = requireContext().resources.getDimensionPixelOffset(R.dimen.serch_restaurant_magagine_page_margin)
            val offsetPx = requireContext().resources.getDimensionPixelOffset(R.dimen.serch_restaurant_magagine_offset)
            // Each page moves by −(4 × offsetPx + margin) × position and shrinks by a sixth of its
            // distance from the centre. Example: with offsetPx 10 and margin 20, the page at
            // position 1 moves −60 px and scales to 5/6 ≈ 0.83, while the current page (position
            // 0) keeps full size.
            binding!!.magazineViewPager.setPageTransformer { page, position ->
                page.translationX = -((offsetPx * 4 + viewPagerMargin) * position)
                val scaleFactor = 1 - Math.abs(position) / 6
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
            }
            // start deep inside the looping pager, aligned to the first item
            val start = 1000 - 1000 % magazineAdapter.itemCount
            // start is the largest multiple of itemCount not above 1000. With 3 items, 1000 % 3 =
            // 1, so start is 999; with 4 items it stays 1000. Passing false jumps there without
            // smooth scrolling.
            binding!!.magazineViewPager.setCurrentItem(start, false)
            // An empty title keeps the text already set in the layout; the same rule applies to
            // the pickup title.
            if (!TextUtils.isEmpty(searchRestaurantOptionInfo.magazineOptionsTitle)) {
                binding!!.magazineTitle.text = searchRestaurantOptionInfo.magazineOptionsTitle
            }
            binding!!.magazineLayout.visibility = View.VISIBLE
        } else {
            binding!!.magazineLayout.visibility = View.GONE
        }
        if (!searchRestaurantOptionInfo.characterOptions.isEmpty()) {
            setupOptionList(
                SearchRestaurantOptionInfo.Tag.CHARACTER,
                binding!!.characterRecyclerView,
                searchRestaurantOptionInfo.characterOptions
            )
            binding!!.characterLayout.visibility = View.VISIBLE
        } else {
            binding!!.characterLayout.visibility = View.GONE
        }
        if (!searchRestaurantOptionInfo.pickupOptions.isEmpty()) {
            // The override resizes each child's layout params whenever the manager checks them.
            // Example: a 400 px wide list makes each card 400 × 95 / 100 = 380 px.
            val layoutManagerPickup = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                    // force sub views to take 95% of parent width
                    lp.width = width * 95 / 100
                    return true
                }
            }
            binding!!.pickupRecyclerView.layoutManager = layoutManagerPickup
            binding!!.pickupRecyclerView.adapter = ThemeAdapter(
                context,
                searchRestaurantOptionInfo.pickupOptions,
                listener,
                false,
                SearchRestaurantOptionInfo.Tag.PICKUP
            )
            // The decoration is added only once. The RecyclerView outlives refreshes, so adding it
            // on every load would stack the spacing. The theme, article and option grids use the
            // same guard.
            if (binding!!.pickupRecyclerView.itemDecorationCount < 1) {
                binding!!.pickupRecyclerView.addItemDecoration(
                    SpacingItemDecoration(
                        requireContext(),
                        R.dimen.recycle_view_margin_medium,
                        spanCount,
                        SpacingItemDecoration.Orientation.HORIZONTAL
                    )
                )
            }
            if (!TextUtils.isEmpty(searchRestaurantOptionInfo.pickupOptionsTitle)) {
                binding!!.pickupTitle.text = searchRestaurantOptionInfo.pickupOptionsTitle
            }
            binding!!.pickupLayout.visibility = View.VISIBLE
        } else {
            binding!!.pickupLayout.visibility = View.GONE
        }
        if (!searchRestaurantOptionInfo.recommendThemeOptions.isEmpty()) {
            // Themes are laid out as a single vertical list.
            val gridLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding!!.recommendThemeRecyclerView.layoutManager = gridLayoutManager

            // Read on every load, so a change in premium status shows after the next refresh.
            val isPremier = AppPreferences.getInstance().getBoolean(PrefKey.IS_PREMIUM_MEMBER)
            binding!!.recommendThemeRecyclerView.adapter = ThemeAdapter(
                context,
                searchRestaurantOptionInfo.recommendThemeOptions,
                listener,
                false,
                SearchRestaurantOptionInfo.Tag.RECOMMEND_THEME,
                isPremier
            )
            if (binding!!.recommendThemeRecyclerView.itemDecorationCount < 1) {
                binding!!.recommendThemeRecyclerView.addItemDecoration(
                    VerticalSpaceItemDecoration(
                        requireContext(),
                        R.dimen.recycle_view_margin_large
                    )
                )
            }
            binding!!.recommendThemeLayout.visibility = View.VISIBLE
        } else {
            binding!!.recommendThemeLayout.visibility = View.GONE
        }
        if (!searchRestaurantOptionInfo.articlesOptions.isEmpty()) {
            val layoutManagerArticles = object :
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                    // force sub views to take 65% of parent width
                    lp.width = width * 65 / 100
                    return true
                }
            }
            binding!!.articlesRecyclerView.layoutManager = layoutManagerArticles
            binding!!.articlesRecyclerView.adapter =
                RecommendAdapter(context, searchRestaurantOptionInfo.articlesOptions.toMutableList(), listener)
            if (binding!!.articlesRecyclerView.itemDecorationCount < 1) {
                binding!!.articlesRecyclerView.addItemDecoration(
                    SpacingItemDecoration(
                        requireContext(),
                        R.dimen.recycle_view_margin_large,
                        spanCount
                    )
                )
            }
            binding!!.articlesLayout.visibility = View.VISIBLE
        } else {
            binding!!.articlesLayout.visibility = View.GONE
        }
        // Fades the cover out over the platform's short animation time and sets it to GONE when
        // the fade ends. This runs on every successful load, including refreshes.
        binding!!.loadingCover.animate()
            .alpha(0f)
            .setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding!!.loadingCover.visibility = View.GONE
                }
            })
        binding!!.progressLayout.visibility = View.GONE
    }

    /**
     * Shared by the opening-hour, seat and character sections. The tag given to the adapter is
     * what onOptionToggled switches on. Each call installs a new two-column grid and a new
     * adapter.
     */
    private fun setupOptionList(
        tag: SearchRestaurantOptionInfo.Tag, view: RecyclerView, list:
        List<SearchRestaurantOption>
    ) {
        view.layoutManager = GridLayoutManager(context, spanCount, LinearLayoutManager.VERTICAL, false)
        if (view.itemDecorationCount < 1) {
            view.addItemDecoration(SpacingItemDecoration(requireContext(), R.dimen.recycle_view_margin_medium, spanCount))
        }
        view.adapter = SearchOptionAdapter(list, listener, tag)
    }

    /**
     * Order matters: the binding receives the listener and current state, and the view model is
     * fetched, before loadOptions dereferences both. Because optionInfo and areaOrPlace are
     * fields, a recreated view is bound with the picks made earlier.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_restaurant_set_option, group, false)
        binding!!.setListener(listener)
        binding!!.setAreaOrPlace(areaOrPlace)
        binding!!.setOptionInfo(optionInfo)
        binding!!.searchHeader.setListener(listener)
        binding!!.swipeRefreshLayout.setOnRefreshListener(this)
        // ViewModelProvider(this) scopes the view model to this fragment.
        viewModel = ViewModelProvider(this).get(SearchRestaurantOptionViewModel::class.java)
        loadOptions()
        return binding!!.root
    }

    // jp.welvalin.tokyocalendarandroid.fragments.search.SearchRestaurantOptionDialog.Listener
    override fun onOptionsSelected(dialog: DialogFragment, list: List<SearchRestaurantOption>, tag: SearchRestaurantOptionInfo.Tag) {
        // Only genre results are kept. The new list replaces the old one entirely and is pushed to
        // the layout.
        when(tag) {
            SearchRestaurantOptionInfo.Tag.GENRE -> {
                optionInfo = optionInfo.copy(genreOptions = list)
                binding!!.setOptionInfo(optionInfo)
            }
            else -> {}
        }
    }

    /**
     * Single-item and live-change callbacks from the dialog are ignored.
     */
    override fun onOptionSelected(dialog: DialogFragment, item: SearchRestaurantOption, tag: SearchRestaurantOptionInfo.Tag) {}

    override fun onOptionsChanged(dialog: DialogFragment, list: List<SearchRestaurantOption>, tag: SearchRestaurantOptionInfo.Tag) {}

    override fun onDestroyView() {
        // Disposing here stops a pending load from calling back after the view is gone.
        loadDisposable?.dispose()
        loadDisposable = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Closes the genre dialog when the fragment pauses; genres already applied through
        // onOptionsSelected stay in optionInfo.
        if (optionDialog != null) {
            optionDialog!!.dismiss()
        }
        super.onPause()
    }

    // SwipeRefreshLayout.OnRefreshListener
    override fun onRefresh() {
        // The refresh spinner is turned off in both onSuccess and onError of the new load.
        loadOptions()
    }
}
