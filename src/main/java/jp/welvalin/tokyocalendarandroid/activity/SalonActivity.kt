package jp.welvalin.tokyocalendarandroid.activity

import com.google.android.gms.analytics.HitBuilders
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import adapter.NewMemberListAdapter
import adapter.PopularCreatorListAdapter
import adapter.SalonListAdapter
import adapter.SalonTopicListAdapter
import analytics.Analytics
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivitySalonBinding
import jp.welvalin.tokyocalendarandroid.MyApplication
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.activity.comment.SalonTopicCommentActivity
import jp.welvalin.tokyocalendarandroid.models.Salon
import jp.welvalin.tokyocalendarandroid.models.SalonInfosList
import jp.welvalin.tokyocalendarandroid.models.SalonNewRegisteredSalonMembersList
import jp.welvalin.tokyocalendarandroid.models.SalonPopularTopicCreatorRankingList
import jp.welvalin.tokyocalendarandroid.models.SalonTopic
import jp.welvalin.tokyocalendarandroid.models.SalonTopicFavInfosList
import jp.welvalin.tokyocalendarandroid.models.User
import app.support.Logger
import preferences.AppPreferences
import viewmodel.SalonEventListener
import viewmodel.SalonViewModel
import app.movie.HorizontalRecyclerView

class SalonActivity : AppCompatActivity(), SalonEventListener {
    /**
     * The layout is inflated and set as content on the first access to binding, which happens in
     * setupViews() from onCreate.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivitySalonBinding>(this, R.layout.activity_salon)
    }
    private var salonMemberId = 0
    private var returnedFromRegistration = false

    private val viewModel by viewModels<SalonViewModel>()

    /**
     * Builds one two-column grid per salon group, then a header row and a horizontal topic list
     * per topic group.
     */
    private fun loadSalonInfos() {
        val memberId = AppPreferences.getInstance().getInt(AppPreferences.PrefKey.MEMBER_ID, 0)
        val deviceId = AppPreferences.getInstance().getString(AppPreferences.PrefKey.DEVICE_ID, "")
        viewModel.fetchSalonInfos(memberId, deviceId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<SalonInfosList> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    override fun onSuccess(salonInfosList: SalonInfosList) {
                        binding.salonInfoList = salonInfosList

                        // The banner URL is captured once here, so the click always opens the URL
                        // from this response.
                        val urlSalonIntroduction = salonInfosList.salonBannerUrl
                        binding.salonIntroduction.setOnClickListener {
                            val intent = Intent(application, WebViewActivity::class.java)
                            intent.putExtra(getString(R.string.title_web_view_extra), urlSalonIntroduction)
                            startActivity(intent)
                        }

                        Logger.debug("SalonActivity", "onNext()")

                        // Rows are only appended to salonsContainer and never cleared, so each
                        // call adds another full set.
                        for (salonInfo in salonInfosList.salonInfos) {
                            // The placeholder is shown only when at least one salon group arrives;
                            // an empty list leaves its visibility unchanged.
                            binding.veilRecyclerSalons.visibility = View.VISIBLE
                            val recyclerView = HorizontalRecyclerView(this@SalonActivity)
                            recyclerView.isNestedScrollingEnabled = false

                            // Two columns, so the salons of one group fill rows of two.
                            GridLayoutManager(this@SalonActivity, 2).apply {
                                LinearLayoutManager(this@SalonActivity).apply {
                                    orientation = LinearLayoutManager.VERTICAL
                                }
                                recyclerView.layoutManager = this
                            }

                            val salonListAdapter = SalonListAdapter(this@SalonActivity, salonInfo, this@SalonActivity)
                            salonListAdapter.setDataSet(salonInfo.salons.toMutableList())
                            recyclerView.adapter = salonListAdapter
                            binding.salonsContainer.addView(recyclerView)
                        }

                        salonInfosList.salonsTopicsInfos.forEach {
                            val layout = LinearLayout(this@SalonActivity).apply {
                                orientation = LinearLayout.HORIZONTAL
                                gravity = Gravity.CENTER
                                layoutParams = LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    // Margins are given in dp and converted to pixels; at density
                                    // 2.0, 10 becomes 20 px and 20 becomes 40 px, and toInt()
                                    // truncates fractions.
                                    setMargins(
                                            (10 * resources.displayMetrics.density).toInt(),
                                            (20 * resources.displayMetrics.density).toInt(),
                                            (10 * resources.displayMetrics.density).toInt(),
                                            0
                                    )
                                }

                                TextView(this@SalonActivity).apply {
                                    text = it.salonsTopicsListName
                                    setTextColor(ContextCompat.getColor(this@SalonActivity, R.color.bText))
                                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f)
                                    typeface = Typeface.DEFAULT_BOLD
                                    addView(this)
                                }
                            }
                            // The header row goes in before its topic list, so each title sits
                            // directly above its own list.
                            binding.topicsLinearLayout.addView(layout)

                            val arrowImage = ImageView(this@SalonActivity)
                            // 12 dp square; at density 3.0 this is 36 px per side.
                            val width = (12 * resources.displayMetrics.density).toInt()
                            val height = (12 * resources.displayMetrics.density).toInt()
                            val layoutParams = LinearLayout.LayoutParams(width, height)
                            layoutParams.setMargins(10, 0, 0, 0)
                            arrowImage.layoutParams = layoutParams
                            arrowImage.setImageResource(R.drawable.icon_arrow_right)
                            // salon_idが0の場合はサロンページに飛ばさない
                            if (it.salonId != 0) {
                                layout.addView(arrowImage)
                                layout.setOnClickListener(SalonInfoClickListener(it, this@SalonActivity))
                            }

                            // Topics scroll sideways inside the vertical page, one list per topic
                            // group.
                            binding.topicsLinearLayout.addView(HorizontalRecyclerView(this@SalonActivity).apply {
                                setBackgroundColor(ContextCompat.getColor(context, R.color.clear))
                                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                                LinearLayoutManager(this@SalonActivity).apply {
                                    orientation = LinearLayoutManager.HORIZONTAL
                                }.also {
                                    layoutManager = it
                                }
                                SalonTopicListAdapter(this@SalonActivity, this@SalonActivity).also { adapter ->
                                    adapter.notifyDataSetChanged()
                                    adapter.setDataSet(it.salonsTopicsList)
                                    setAdapter(adapter)
                                }
                            })
                        }
                    }

                    override fun onError(e: Throwable) {
                        Logger.logException(e)
                    }
                })
    }

    /**
     * This local salonMemberId shadows the field, so favorites use the stored preference value.
     */
    private fun loadFavoriteTopics() {
        val salonMemberId = AppPreferences.getInstance().getInt(AppPreferences.PrefKey.SALON_MEMBER_ID, 0)
        val memberId = AppPreferences.getInstance().getInt(AppPreferences.PrefKey.MEMBER_ID, 0)
        viewModel.fetchFavoriteTopics(salonMemberId, memberId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<SalonTopicFavInfosList> {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onSuccess(salonTopicFavInfosList: SalonTopicFavInfosList) {
                        Logger.debug("SalonActivity", "onNext()")

                        // An empty favorites list adds nothing and leaves favTopicsLinearLayout at
                        // its current visibility, which onResume sets to GONE before a reload.
                        if (salonTopicFavInfosList.salonTopicFavInfo.isNotEmpty()) {
                            salonTopicFavInfosList.salonTopicFavInfo.iterator().apply {
                                while (hasNext()) {
                                    val salonTopicFavInfo = next()
                                    with(binding) {
                                        favTopicsLinearLayout.visibility = View.VISIBLE
                                        favTopicsLinearLayout.addView(TextView(this@SalonActivity).apply {
                                            text = salonTopicFavInfo.salonsTopicsListName
                                            setTextColor(ContextCompat.getColor(this@SalonActivity, R.color.bText))
                                            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f)
                                            typeface = Typeface.DEFAULT_BOLD
                                        })

                                        val recyclerView = HorizontalRecyclerView(this@SalonActivity)
                                        recyclerView.setBackgroundColor(ContextCompat.getColor(this@SalonActivity, R.color.clear))
                                        recyclerView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                                        val layoutManager = LinearLayoutManager(this@SalonActivity)
                                        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                                        recyclerView.layoutManager = layoutManager
                                        val adapter = SalonTopicListAdapter(this@SalonActivity, this@SalonActivity)
                                        adapter.notifyDataSetChanged()
                                        adapter.setDataSet(salonTopicFavInfo.favriteSalonTopics)
                                        recyclerView.setAdapter(adapter)

                                        val textLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                                        textLayoutParams.setMargins((10 * resources.displayMetrics.density).toInt(), (20 * resources.displayMetrics.density).toInt(), 0, 0)
                                        (favTopicsLinearLayout.getChildAt(favTopicsLinearLayout.getChildCount() - 1) as TextView).layoutParams = textLayoutParams

                                        favTopicsLinearLayout.addView(recyclerView)
                                    }
                                }
                            }
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onError(e: Throwable) {
                        Logger.logException(e)
                    }
                })
    }

    /**
     * Only loadPopularTopicCreators() calls this, after it has put its block at index 0.
     */
    private fun loadNewRegisteredMembers() {
        viewModel.fetchNewRegisteredSalonMembers().observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<SalonNewRegisteredSalonMembersList> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onSuccess(salonNewRegisteredSalonMembersList: SalonNewRegisteredSalonMembersList) {
                        Logger.debug("SalonActivity", "onNext()")
                        Logger.debug("SalonActivity", salonNewRegisteredSalonMembersList.newRegisteredSalonMembers.toString())

                        val layout = LinearLayout(this@SalonActivity).apply {
                            orientation = LinearLayout.VERTICAL
                            gravity = Gravity.CENTER
                            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                                setMargins(
                                        (10 * resources.displayMetrics.density).toInt(),
                                        (20 * resources.displayMetrics.density).toInt(),
                                        (10 * resources.displayMetrics.density).toInt(),
                                        0
                                )
                            }
                        }

                        val textView = TextView(this@SalonActivity).apply {
                            text = "新規オーナー"
                            setTextColor(ContextCompat.getColor(this@SalonActivity, R.color.bTextGold))
                            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f)
                            typeface = Typeface.DEFAULT_BOLD
                            layout.addView(this)
                        }

                        val recyclerView = HorizontalRecyclerView(this@SalonActivity).apply {
                            layoutManager = LinearLayoutManager(this@SalonActivity).also {
                                it.orientation = LinearLayoutManager.VERTICAL
                                setBackgroundColor(ContextCompat.getColor(this@SalonActivity, R.color.clear))
                            }
                        }

                        val adapter = NewMemberListAdapter(this@SalonActivity).also {
                            it.members = salonNewRegisteredSalonMembersList.newRegisteredSalonMembers
                            recyclerView.adapter = it
                        }

                        layout.addView(recyclerView)
                        // Index 1 places new members after the popular-creator block; adding at 1
                        // needs at least one child already present.
                        binding.salonNewMemberContainer.addView(layout, 1)
                        // The container becomes visible only here, so it stays in its layout state
                        // until both fetches have succeeded.
                        binding.salonNewMemberContainer.visibility = View.VISIBLE

                    }

                    override fun onError(e: Throwable) {
                        Logger.logException(e)
                    }
                })
    }

    /**
     * Creators go in at index 0 and new members are fetched only afterwards; if this fetch fails,
     * the new-members block is never loaded.
     */
    private fun loadPopularTopicCreators() {
        viewModel.fetchPopularTopicCreators().observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<SalonPopularTopicCreatorRankingList> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onSuccess(salonPopularTopicCreatorRankingList: SalonPopularTopicCreatorRankingList) {
                        Logger.debug("SalonActivity", "onNext()")
                        Logger.debug("SalonActivity", salonPopularTopicCreatorRankingList.popularTopicCreators.toString())

                        val layout = LinearLayout(this@SalonActivity).apply {
                            orientation = LinearLayout.VERTICAL
                            gravity = Gravity.CENTER
                            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                                setMargins(
                                        (10 * resources.displayMetrics.density).toInt(),
                                        (20 * resources.displayMetrics.density).toInt(),
                                        (10 * resources.displayMetrics.density).toInt(),
                                        0
                                )
                            }
                        }

                        val textView = TextView(this@SalonActivity).apply {
                            text = "人気オーナー"
                            setTextColor(ContextCompat.getColor(this@SalonActivity, R.color.bTextGold))
                            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f)
                            typeface = Typeface.DEFAULT_BOLD
                            layout.addView(this)
                        }

                        val recyclerView = HorizontalRecyclerView(this@SalonActivity).apply {
                            layoutManager = LinearLayoutManager(this@SalonActivity).also {
                                setBackgroundColor(ContextCompat.getColor(this@SalonActivity, R.color.clear))
                                it.orientation = LinearLayoutManager.VERTICAL
                            }
                        }

                        val adapter = PopularCreatorListAdapter(this@SalonActivity).also {
                            it.creators = salonPopularTopicCreatorRankingList.popularTopicCreators
                            recyclerView.adapter = it
                        }

                        layout.addView(recyclerView)
                        // Insert first, then start the next fetch, so the index-1 insert in
                        // loadNewRegisteredMembers() has a child to follow.
                        binding.salonNewMemberContainer.addView(layout, 0)
                        loadNewRegisteredMembers()
                    }

                    override fun onError(e: Throwable) {
                        Logger.logException(e)
                    }
                })
    }

    private fun loadPopularTopics() {
        viewModel.fetchPopularTopics(AppPreferences.getInstance().getInt(AppPreferences.PrefKey.MEMBER_ID, 0))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<SalonInfosList> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    override fun onSuccess(salonInfosList: SalonInfosList) {
                        // loadSalonInfos() sets the same binding variable, so whichever response
                        // arrives last is the one bound.
                        binding.salonInfoList = salonInfosList
                        Logger.debug("SalonActivity", "onNext()")

                        for (salonInfo in salonInfosList.salonsTopicsInfos) {
                            val layout = LinearLayout(this@SalonActivity).apply {
                                orientation = LinearLayout.HORIZONTAL
                                gravity = Gravity.CENTER
                                layoutParams = LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    setMargins(
                                            (10 * resources.displayMetrics.density).toInt(),
                                            (20 * resources.displayMetrics.density).toInt(),
                                            (10 * resources.displayMetrics.density).toInt(),
                                            0
                                    )
                                }

                                TextView(this@SalonActivity).apply {
                                    text = salonInfo.salonsTopicsListName
                                    setTextColor(ContextCompat.getColor(this@SalonActivity, R.color.bText))
                                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f)
                                    typeface = Typeface.DEFAULT_BOLD
                                    addView(this)
                                }
                            }
                            binding.popularTopicsLinearLayout.addView(layout)

                            val recyclerView = HorizontalRecyclerView(this@SalonActivity).apply {
                                setBackgroundColor(ContextCompat.getColor(this@SalonActivity, R.color.clear))
                                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                                val layoutManager = LinearLayoutManager(this@SalonActivity)
                                layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                                setLayoutManager(layoutManager)

                                SalonTopicListAdapter(this@SalonActivity, this@SalonActivity).also { adapter ->
                                    adapter.notifyDataSetChanged()
                                    adapter.setDataSet(salonInfo.salonsTopicsList)
                                    setAdapter(adapter)
                                }
                            }
                            binding.popularTopicsLinearLayout.addView(recyclerView)
                        }
                    }

                    override fun onError(e: Throwable) {
                        Logger.logException(e)
                    }
                })
    }

    /**
     * Refreshes membership from the server and stores the result, including 0, under
     * SALON_MEMBER_ID.
     */
    private fun loadSalonMemberStatus() {
        viewModel.fetchSalonMemberStatus(AppPreferences.getInstance().getInt(AppPreferences.PrefKey.MEMBER_ID, 0),
                AppPreferences.getInstance().getString(AppPreferences.PrefKey.DEVICE_ID, ""),
                AppPreferences.getInstance().getString(AppPreferences.PrefKey.DEVICE_TOKEN, ""))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<User> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onSuccess(user: User) {
                        Logger.debug("SalonActivity", "onNext()")
                        // Zero is stored as well, so a member reported as not registered is
                        // cleared from preferences.
                        AppPreferences.getInstance().putInt(AppPreferences.PrefKey.SALON_MEMBER_ID, user.salonMemberId)
                        // サーバーからの返却値を0、すなわち有効以外サロンメンバーIDがないことの前提条件
                        if (user.salonMemberId != 0) {
                            // The field is updated only for nonzero ids; on 0 it keeps its earlier
                            // value.
                            salonMemberId = user.salonMemberId
                            binding.salonMember = true
                            // Rebuilds the views and listeners so the registration and new-topic
                            // URLs use the current stored values.
                            setupViews()
                        } else {
                            binding.salonMember = false
                        }
                    }

                    override fun onError(e: Throwable) {
                        Logger.logException(e)
                    }
                })
    }

    private fun openSalonDetail(salon: Salon) {
        Intent(application, SalonDetailActivity::class.java).apply {
            putExtra("salon_id", salon.id)
            putExtra("salon_name", salon.salonName)
            putExtra("salon_description", salon.salonDescription)
            putExtra("salon_thumbnail_image_path", salon.salonThumbnailImagePath)
            // Reads the stored preference rather than the field, so it reflects the last server
            // response.
            putExtra("salon_member_id", AppPreferences.getInstance().getInt(AppPreferences.PrefKey.SALON_MEMBER_ID, 0))
        }.also {
            startActivity(it)
        }
    }

    private fun openTopicComments(topic: SalonTopic) {
        Intent(application, SalonTopicCommentActivity::class.java).apply {
            putExtra("salon_topic_id", topic.id)
            putExtra("salon_topic_name", topic.topicName)
            putExtra("salon_topic_theme", topic.topicThema)
            putExtra("salon_topic_rule", topic.topicRule)
            putExtra("salon_member_profile_image_path", topic.salonMemberProfileImagePath)
            // The topic owner comes from the topic, while salon_member_id below is the viewer's id
            // from the field.
            putExtra("salon_topic_owner_id", topic.salonMemberId)
            putExtra("salon_member_id", salonMemberId)
            putExtra("salon_topic_comment_cnt", topic.commentCnt)
            putExtra("salon_id", topic.salonId)
        }.also {
            startActivity(it)
        }
    }

    class NoOpHandler

    private fun setupViews() {
        binding.apply {
            mainTitle.setText(R.string.title_salon_full)
            setVariable(59, NoOpHandler())
        }

        (findViewById<View>(R.id.salon_info_icon) as ImageView).setColorFilter(Color.parseColor("#EEEEEE"))

        binding.toolBar.apply {
            setNavigationIcon(R.drawable.ic_back)
            setNavigationOnClickListener {
                finishOnNavigate(it)
            }
        }

        val urlRegisterSalonMember: String

        val deviceToken = AppPreferences.getInstance().getString(AppPreferences.PrefKey.DEVICE_TOKEN, "")
        val deviceId = AppPreferences.getInstance().getString(AppPreferences.PrefKey.DEVICE_ID, "")
        val memberId = AppPreferences.getInstance().getInt(AppPreferences.PrefKey.MEMBER_ID, 0)
        // サロンメンバーIDが保存済みならサロンメンバーとして表示する
        if (AppPreferences.getInstance().getInt(AppPreferences.PrefKey.SALON_MEMBER_ID, 0) != 0) {
            binding.salonMember = true
        }
        // A memberId of 0 sends an empty value, e.g. "member_id=&salon_function_name=salon_top";
        // 1234 gives "member_id=1234".
        urlRegisterSalonMember = "/salon_member/new?device_id=${deviceId}&device_token=${deviceToken}&member_id=${if (memberId == 0) "" else memberId}&salon_function_name=salon_top"
        binding.registSalonMember.setOnClickListener {
            openRegisterSalonMember(urlRegisterSalonMember, it)
        }

        // Same query as above with salon_function_name=new_topic.
        val urlRegisterSalonMemberFromTopTopic: String = "/salon_member/new?device_id=${deviceId}&device_token=${deviceToken}&member_id=${if (memberId == 0) "" else memberId}&salon_function_name=new_topic"
        binding.createNewTopic.setOnClickListener {
            openNewTopic(urlRegisterSalonMemberFromTopTopic, it)
        }
    }

    private fun finishOnNavigate(view: View) {
        finish()
    }

    private fun openRegisterSalonMember(urlRegisterSalonMember: String, view: View) {
        // WebViewActivityを開く
        Intent(application, WebViewActivity::class.java).apply {
            putExtra(getString(R.string.title_web_view_extra), "https://www.salon-app.example$urlRegisterSalonMember")
        }.also {
            startActivity(it)
            // Set after launching so onResume re-checks membership once on return.
            returnedFromRegistration = true
        }
    }

    private fun openNewTopic(urlRegisterSalonMemberFromTopTopic: String, view: View) {
        // Gated on the stored preference, while the URL below uses the salonMemberId field.
        if (AppPreferences.getInstance().getInt(AppPreferences.PrefKey.SALON_MEMBER_ID, 0) != 0) {
            // WebViewActivityを開く
            val intent = Intent(application, WebViewActivity::class.java)
            intent.putExtra(getString(R.string.title_web_view_extra), "https://www.salon-app.example/topic/new?&salon_member_id=${salonMemberId}")
            startActivity(intent)

        } else {
            // WebViewActivityを開く
            val intent = Intent(application, WebViewActivity::class.java)
            intent.putExtra(getString(R.string.title_web_view_extra), "https://www.salon-app.example$urlRegisterSalonMemberFromTopTopic")
            startActivity(intent)
            // Only the registration branch sets the flag; opening the new-topic page does not
            // trigger a membership refresh.
            returnedFromRegistration = true
        }
    }

    override fun onSalonClick(salon: Salon) {
        openSalonDetail(salon)
    }

    override fun onSalonTopicClick(salonTopic: SalonTopic) {
        openTopicComments(salonTopic)
    }

    fun onClickSalonProfile(view: View) {
        val intent = Intent(application, SalonProfileActivity::class.java)
        // Sends 0 when no salon member id is stored.
        intent.putExtra("salon_id", AppPreferences.getInstance().getInt(AppPreferences.PrefKey.SALON_MEMBER_ID, 0))
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read before setupViews() so the first render and the checks below use the stored id.
        salonMemberId = AppPreferences.getInstance().getInt(AppPreferences.PrefKey.SALON_MEMBER_ID, 0)

        setupViews()
        // Runs for every visitor; the new-members block is loaded from inside this call.
        loadPopularTopicCreators()

        // Membership status and favorites are fetched only when an id is already stored; otherwise
        // only public content loads.
        if (salonMemberId != 0) {
            // サロンメンバーの判定はサロンメンバーIDを使う
            loadSalonMemberStatus()
            loadFavoriteTopics()
        }

        // Both calls run concurrently and both set salonInfoList on the binding.
        loadPopularTopics()
        loadSalonInfos()
    }

    /**
     * トピックお気に入の件数は常に最新の状態にする
     */
    override fun onResume() {
        super.onResume()
        val favPrefKey = AppPreferences.PrefKey.IF_TAP_TOPIC_FAVORITE
        // Runs once per trip to the registration page, then the flag is cleared so later resumes
        // skip it.
        if (returnedFromRegistration) {
            loadSalonMemberStatus()
            returnedFromRegistration = false
        }
        // This only turns membership on; clearing it is left to loadSalonMemberStatus().
        if (AppPreferences.getInstance().getInt(AppPreferences.PrefKey.SALON_MEMBER_ID, 0) != 0) {
            binding.salonMember = true
        }
        // Existing favorite views are removed and hidden before the reload, or the new rows would
        // stack on the old ones.
        if (AppPreferences.getInstance().getBoolean(favPrefKey)) {
            binding.favTopicsLinearLayout.removeAllViews()
            binding.favTopicsLinearLayout.visibility = View.GONE
            loadFavoriteTopics()
            // Cleared after starting the reload so the next resume does not fetch again unless the
            // flag is set anew.
            AppPreferences.getInstance().putBoolean(favPrefKey, false)
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, including returns from the web view and detail screens, so each
        // return counts as a new view.
        with((application as MyApplication).getTracker()) {
            setScreenName(getString(R.string.title_salon_top))
            send(HitBuilders.ScreenViewBuilder().build())
        }

        Analytics.logEvent(Analytics.AnalyticsEvent.SALON_TOP, HashMap(), this)
    }

    companion object

}
