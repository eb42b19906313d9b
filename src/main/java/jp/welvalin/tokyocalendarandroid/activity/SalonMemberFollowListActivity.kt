/*
 * Shows a paged list of salon profiles that follow, or are followed by, one salon member; the
 * member and the direction come from intent extras read in onCreate. onCreate reads the extras,
 * builds the views and loads page 1, and the endless scroll listener asks for further pages, which
 * are appended to the adapter. A follow click either posts the follow through the view model or,
 * when no salon member id is stored in preferences, opens a registration web page and sets
 * pendingAction. onResume then checks pendingAction and fetches the user so their salon member id
 * gets stored. The list and follow subscriptions share one CompositeDisposable, which onDestroy
 * disposes.
 */
package jp.welvalin.tokyocalendarandroid.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.SalonMemberFollowAdapter
import analytics.Analytics
import analytics.Analytics.AnalyticsEvent
import analytics.Analytics.AnalyticsParam
import com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder
import app.binding.ActivitySalonMemberFollowListBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import jp.welvalin.tokyocalendarandroid.MyApplication
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.General
import jp.welvalin.tokyocalendarandroid.models.SalonMemberFollow
import jp.welvalin.tokyocalendarandroid.models.SalonProfile
import jp.welvalin.tokyocalendarandroid.models.User
import app.support.Logger
import preferences.AppPreferences
import preferences.AppPreferences.PrefKey.DEVICE_ID
import preferences.AppPreferences.PrefKey.DEVICE_TOKEN
import preferences.AppPreferences.PrefKey.FOLLOW_STATUS_CHANGED_OBJECT_SALON_MEMBER_ID
import preferences.AppPreferences.PrefKey.MEMBER_ID
import preferences.AppPreferences.PrefKey.SALON_MEMBER_ID
import ad.ApiObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import app.movie.LinearEndlessScrollListener as EndlessScrollListener
import analyticsparams.AnalyticsParams
import viewmodels.SalonMemberFollowListener
import viewmodels.SalonMemberFollowViewModel

class SalonMemberFollowListActivity : AppCompatActivity(), SalonMemberFollowListener {
  private var salonMemberId: Int = 0
  // 10: members this member follows, 0: this member's followers
  private var followListType: Int = 0
  // 10 while the salon member registration page opened from a follow click is pending
  private var pendingAction: Int = 0

  private val viewModel: SalonMemberFollowViewModel by viewModels()
  /**
   * Lazy, so the layout is only inflated and set as content on first access, which happens in
   * setupViews called from onCreate.
   */
  private val binding by lazy { DataBindingUtil.setContentView<ActivitySalonMemberFollowListBinding>(this, R.layout.activity_salon_member_follow_list) }
  /**
   * Stays null until setupViews runs; the !! uses in callbacks and onResume depend on onCreate
   * having run first.
   */
  private var adapter: SalonMemberFollowAdapter? = null
  private val disposables = CompositeDisposable()

  /**
   * Sends the viewer's stored salon member id, or 0 when none is stored, alongside the listed
   * member, so results can reflect the viewer's own follow state.
   */
  private fun loadPage(page: Int) {
    viewModel
      .fetchFollowList(
        salonMemberId,
        AppPreferences.getInstance().getInt(
          SALON_MEMBER_ID, 0
        ), followListType, page
      )
      .subscribeOn(Schedulers.io())
      .subscribe(object : ApiObserver<SalonMemberFollow>() {
        override fun onNext(followList: SalonMemberFollow) {
          Logger.debug("SalonActivity", "onNext()")
          // An empty page leaves the adapter untouched, so a page past the end adds nothing.
          if (followList.salonProfiles.isNotEmpty()) {
            // Page 1 replaces the whole list, as on the initial load from onCreate; pages 2, 3 and
            // later are appended.
            if (page == 1) {
              adapter!!.setProfiles(followList.salonProfiles as MutableList<SalonProfile>)
            } else {
              adapter!!.addProfiles(followList.salonProfiles)
            }
          }
        }

        override fun onSubscribe(d: Disposable) {
          disposables.add(d)
        }

        override fun onError(e: Throwable) {
          Logger.logException(e)
        }
      })
  }

  /**
   * Asks for the current user by member id, device id and token, then stores the returned salon
   * member id, so later follow clicks take the direct follow branch.
   */
  private fun fetchSalonMemberId() {
    viewModel
      .fetchUser(
        AppPreferences.getInstance().getInt(
          MEMBER_ID, 0
        ),
        AppPreferences.getInstance()
          .getString(DEVICE_ID, ""),
        AppPreferences.getInstance().getString(DEVICE_TOKEN, "")
      )
      .subscribeOn(Schedulers.io())
      .subscribe(object : ApiObserver<User>() {
        override fun onNext(user: User) {
          Logger.debug("SalonActivity", "onNext()")
          AppPreferences.getInstance().putInt(
            SALON_MEMBER_ID,
            user.salonMemberId
          )
        }

        // This disposable is not added to disposables, so onDestroy does not cancel this call.
        override fun onSubscribe(d: Disposable) {
        }

        override fun onError(e: Throwable) {
          Logger.logException(e)
        }
      })
  }

  /**
   * The cast requires the list's layout manager to already be a LinearLayoutManager; any other
   * type throws here during setupViews.
   */
  private fun createScrollListener(): EndlessScrollListener {
    val linearLayoutManager: LinearLayoutManager = binding.followList.layoutManager as LinearLayoutManager
    return object : EndlessScrollListener(linearLayoutManager) {
      /**
       * The listener's page number goes straight to loadPage, so its counting has to continue from
       * the page 1 loaded in onCreate.
       */
      override fun onLoadMore(page: Int) {
        loadPage(page)
      }
    }
  }

  private fun setupViews() {
    // The activity is passed both as context and as the click listener, so follow and salon clicks
    // come back to onFollowClick and onSalonClick.
    adapter = SalonMemberFollowAdapter(this, this)
    val toolBar: Toolbar = binding.toolBar
    // Only types 10 and 0 set a title; any other value leaves the toolbar title as the layout
    // defines it.
    if (followListType == 10) {
      toolBar.title = getString(R.string.title_salon_member_follow_list_follow)
    }
    if (followListType == 0) {
      toolBar.title = getString(R.string.title_salon_member_follow_list_follower)
    }
    toolBar.setNavigationOnClickListener { this.finish() }
    binding.followList.adapter = adapter
    binding.followList.addOnScrollListener(createScrollListener())
  }

  override fun onFollowClick(profile: SalonProfile, position: Int) {
    // A stored salon member id of 0 means the viewer has no salon membership yet, so a follow
    // cannot be posted.
    if (AppPreferences.getInstance().getInt(SALON_MEMBER_ID, 0) == 0) {
      val memberId = AppPreferences.getInstance().getInt(MEMBER_ID, 0)
      // A member id of 0 is sent as an empty parameter, giving "member_id=" at the end of the
      // query.
      val memberIdText = if (memberId == 0) "" else memberId.toString()
      val deviceToken = AppPreferences.getInstance().getString(DEVICE_TOKEN, "")
      val url = "/salon_member/new?device_id=" + AppPreferences.getInstance().getString(
        DEVICE_ID, ""
      ) + "&device_token=" + deviceToken + "&member_id=" + memberIdText
      val intent = Intent(application, WebViewActivity::class.java).apply {
        putExtra(getString(R.string.title_web_view_extra), "https://app-host.example" + url)
      }
      startActivity(intent)
      // Set after launching the page so the onResume that follows the web view's return sees it.
      pendingAction = 10
    } else {
      val activeSalonMemberId = AppPreferences.getInstance().getInt(SALON_MEMBER_ID, 0)
      // The position is passed through so the adapter can update that one row's follow state on
      // success.
      viewModel.followSalonMember(activeSalonMemberId, profile.id, position)
        .subscribeOn(Schedulers.io())
        .subscribe(object : ApiObserver<General>() {
          @SuppressLint("NotifyDataSetChanged")
          override fun onNext(general: General) {
            Logger.debug("SalonActivity", "onNext()")
            adapter!!.updateFollowState(profile.id, position)
            adapter!!.notifyDataSetChanged()
          }

          override fun onSubscribe(d: Disposable) {
            disposables.add(d)
          }

          override fun onError(e: Throwable) {
            Logger.logException(e)
          }
        })
    }
  }

  override fun onSalonClick(profile: SalonProfile) {
    val salonId = profile.id
    val salonDetails = Intent(applicationContext, SalonProfileActivity::class.java).apply {
      putExtra("salon_id", salonId)
    }
    startActivity(salonDetails)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    intent.run {
      salonMemberId = getIntExtra("salon_member_id", 0)
      followListType = getIntExtra("salon_member_follow_list_type", 0)
    }

    setupViews()
    loadPage(1)
  }

  override fun onResume() {
    super.onResume()
    // pendingAction is cleared only when the fetch starts; if an id is already stored it stays 10
    // and this check repeats on every resume.
    if (pendingAction == 10) {
      if (AppPreferences.getInstance().getInt(SALON_MEMBER_ID, 0) == 0) {
        fetchSalonMemberId()
        pendingAction = 0
      }
    }
    // Another screen can store the id of a member whose follow state changed; a value of 0 means
    // nothing changed.
    val followStatusChangedSalonMemberId = AppPreferences.getInstance().getInt(
      FOLLOW_STATUS_CHANGED_OBJECT_SALON_MEMBER_ID, 0
    )
    if (followStatusChangedSalonMemberId != 0) {
      adapter!!.updateFollowStatus(followStatusChangedSalonMemberId)
      // Reset to 0 so the same change is applied once, not on every resume.
      AppPreferences.getInstance().putInt(FOLLOW_STATUS_CHANGED_OBJECT_SALON_MEMBER_ID, 0)
    }
  }

  override fun onStart() {
    super.onStart()
    // The screen name and event depend on the list type; for other types a screen view is still
    // sent, but no screen name is set here.
    val appBarController = (application as MyApplication).getTracker()
    val analytics: HashMap<AnalyticsParam, String> = AnalyticsParams.forSalonMemberId(salonMemberId)
    if (followListType == 10) {
      appBarController.setScreenName("フォロー：$salonMemberId")
      Analytics.track(AnalyticsEvent.SALON_MEMBER_FOLLOW, analytics, this)
    }
    if (followListType == 0) {
      appBarController.setScreenName("フォロワー：$salonMemberId")
      Analytics.track(AnalyticsEvent.SALON_MEMBER_FOLLOWER, analytics, this)
    }
    appBarController.send(ScreenViewBuilder().build())
  }

  override fun onDestroy() {
    // Disposing cancels pending list and follow calls so their callbacks no longer reach the
    // adapter after the activity is gone.
    disposables.dispose()
    super.onDestroy()
  }

  companion object
}
