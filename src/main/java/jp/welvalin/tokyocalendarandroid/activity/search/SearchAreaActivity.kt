/*
 * Lets the user pick an area or place, either by search or by current location, and returns the
 * pick to the caller. Each text change reruns the area query and disposes the previous
 * subscription first, so only the latest response fills the list. With an empty search word a
 * synthetic "near by" entry is put at the top. Choosing it starts a LocationHelper fetch, and
 * onLocationReceived, onLocationUnavailable or the 1001 permission result carry the flow on. The
 * result reuses the launching intent with "selected_item" and, for near-by, also "location".
 */
package jp.welvalin.tokyocalendarandroid.activity.search

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import adapters.AreaOrPlaceAdapter
import analytics.Analytics
import analytics.Analytics.AnalyticsEvent
import analytics.Analytics.AnalyticsParam
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.android.gms.location.LocationResult
import app.binding.SearchAreaBinding
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.search.AreaOrPlace
import preferences.AppPreferences
import preferences.AppPreferences.PrefKey
import searchviewmodels.SearchAreaViewModel
import app.support.AppUtils
import util.LocationHelper
import app.support.Logger
import java.util.HashMap

class SearchAreaActivity : AppCompatActivity(), AreaOrPlaceAdapter.OnAreaOrPlaceSelectedListener,
    LocationHelper.LocationListener {
    companion object

    /**
     * Inflating and setting the content view happens on first access, which is setupToolbar during
     * onCreate.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<SearchAreaBinding>(this, R.layout.activity_search_area)
    }

    private val viewModel by viewModels<SearchAreaViewModel>()

    /**
     * Created at the end of onCreate; onAreaSelected and the permission callback use it with a
     * non-null assertion.
     */
    private var areaPresenter: LocationHelper? = null

    /**
     * The current query's subscription, disposed before each new query and in onDestroy.
     */
    private var searchDisposable: Disposable? = null

    /**
     * Hides the keyboard from the focused view, if any, before finishing.
     */
    private fun closeScreen() {
        val view = currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        finish()
    }

    private fun loadAreas(searchWord: String) {
        // Cancels the previous query so a slower older response cannot overwrite results for a
        // newer word.
        searchDisposable?.dispose()
        // Falls back to member id 0 when none is stored.
        val memberId = AppPreferences.getInstance().getInt(PrefKey.MEMBER_ID, 0)
        viewModel.getAreas(memberId, searchWord)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<List<AreaOrPlace>> {
                override fun onSuccess(areaOrPlaces: List<AreaOrPlace>) {
                    Logger.debug("SearchAreaActivity", "onSuccess()")
                    val areaList = areaOrPlaces.toMutableList()
                    // Without a search word, "near by" is offered as the first entry
                    if (TextUtils.isEmpty(searchWord)) {
                        // Inserted at index 0 with id 0 and no other data besides the label.
                        areaList.add(
                            0,
                            AreaOrPlace(
                                0,
                                null,
                                null,
                                null,
                                getString(R.string.search_restaurant_near_by),
                                true
                            )
                        )
                    }
                    // A fresh adapter replaces the whole list on each result.
                    binding.allBoroughs.adapter = AreaOrPlaceAdapter(
                        this@SearchAreaActivity,
                        areaList.toList(),
                        this@SearchAreaActivity
                    )
                }

                override fun onSubscribe(d: Disposable) {
                    // Kept so the next loadAreas call or onDestroy can cancel it.
                    searchDisposable = d
                }

                override fun onError(e: Throwable) {
                    // Errors are only logged; the list keeps showing the previous results.
                    Logger.logException(e)
                }
            })
    }

    private fun setupToolbar() {
        binding.toolBar.apply {
            setNavigationIcon(R.drawable.ic_close_white)
            setNavigationOnClickListener { closeScreen() }
        }

        binding.search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // The areasAndPlaces view is hidden while a search word is typed and shown again
                // when the field is cleared.
                if (binding.search.text.isNotEmpty()) {
                    binding.areasAndPlaces.visibility = View.GONE
                } else {
                    binding.areasAndPlaces.visibility = View.VISIBLE
                }

                // Every edit queries again; clearing the field reloads with the "near by" entry
                // back on top.
                loadAreas(editable.toString())
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, count2: Int) {
                // Nothing to do
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, count: Int, count2: Int) {
                // Nothing to do
            }
        })
    }

    override fun onAreaSelected(areaOrPlace: AreaOrPlace?) {
        // The launching intent itself is the result, so the caller gets its own extras back plus
        // "selected_item".
        val intent = intent
        intent.putExtra("selected_item", areaOrPlace)
        // A null selection throws. For near-by the screen stays open with a spinner until
        // onLocationReceived or onLocationUnavailable runs.
        if (areaOrPlace!!.nearBy) {
            binding.loading.visibility = View.VISIBLE
            areaPresenter!!.fetchLocation()
        } else {
            // Any other selection returns at once.
            setResult(RESULT_OK, intent)
            closeScreen()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        // Empty word on start, so the first list includes the "near by" entry.
        loadAreas("")
        areaPresenter = LocationHelper(this, this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The spinner is hidden for any request code and shown again only when the fetch is
        // retried.
        binding.loading.visibility = View.GONE
        // Request code of the location permission request
        if (requestCode == 1001) {
            // Only the first grant result is checked.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                binding.loading.visibility = View.VISIBLE
                areaPresenter!!.fetchLocation()
            } else {
                AppUtils.showAlert(
                    this,
                    getString(R.string.error_location_access_is_not_allowed)
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // No extra parameters are sent with this event.
        val props = HashMap<AnalyticsParam, String>()
        Analytics.trackShow(AnalyticsEvent.RESTAURANT_SEARCH_AREA, props, this)
    }

    override fun onDestroy() {
        // Stops a pending query before the activity goes away, so onSuccess never touches a
        // destroyed screen.
        searchDisposable?.dispose()
        super.onDestroy()
    }

    override fun onLocationUnavailable() {
        binding.loading.visibility = View.GONE
        // Offers the system location settings screen instead of returning a result.
        AppUtils.showSettingsAlert(
            this,
            getString(R.string.error_location_is_not_available),
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        )
    }

    override fun onLocationReceived(locationResult: LocationResult?) {
        binding.loading.visibility = View.GONE
        val intent = intent
        // Added to the same intent that onAreaSelected already filled, so the caller gets both
        // "selected_item" and "location"; a null result throws.
        intent.putExtra("location", locationResult!!.lastLocation)
        setResult(RESULT_OK, intent)
        closeScreen()
    }
}
