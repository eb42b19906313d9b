/*
 * Shows the notice list by chaining two view-model requests: loadNotices fetches a first
 * NoticesList, and only when it succeeds does appendNotices fetch a second one and merge it in.
 * Each success replaces a Realm table with the ids of the notices it received, each stamped as
 * read now: ReadNotice for the first list and ReadNoticeTarget for the second. The merged list is
 * kept in notices, sorted newest first and handed to the adapter. After that the stored notice
 * count is reset to 0, and an empty list swaps in frameLayout. The whole chain reruns on every
 * onStart.
 */
package jp.welvalin.tokyocalendarandroid.activity

import com.google.android.gms.analytics.HitBuilders
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import app.binding2.NoticeAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.binding.NoticesBaseBinding
import db.ReadNotice
import db.ReadNoticeTarget
import io.realm.Realm
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import jp.welvalin.tokyocalendarandroid.MyApplication
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.Notice
import jp.welvalin.tokyocalendarandroid.models.NoticesList
import app.home.NoticeListener
import app.preference.UserPreferenceManager
import app.support.Logger
import app.support.AppUtils
import app.article.AuthViewModel

/**
 * Notice一覧画面
 * フラグメントを使わないActivity
 */
class NoticeActivity : BaseActivity(), NoticeListener {

	/**
	 * The layout is inflated and set as content on the first access of binding, which happens in
	 * setupViews during onCreate.
	 */
	private val binding by lazy { DataBindingUtil.setContentView<NoticesBaseBinding>(this, R.layout.activity_notice) }
	private val viewModel: AuthViewModel by viewModels()

	/**
	 * Both callbacks share this list. loadNotices replaces it with the first response, and
	 * appendNotices appends the second response and then sorts it in place.
	 */
	private var notices: List<Notice>? = null
	//adapter
	private var adapter: NoticeAdapter? = null

	// realm
	private val realm: Realm = Realm.getDefaultInstance()

	/**
	 * Returns the parsed time in epoch milliseconds, or null when date doesn't fit sdf's pattern.
	 * The comparator in appendNotices maps that null to Long.MIN_VALUE.
	 */
	private fun parseTime(sdf: SimpleDateFormat, date: String?): Long? {
		return try {
			sdf.parse(date)?.time
		} catch (e: ParseException) {
			e.printStackTrace()
			null
		}
	}

	/**
	 * お知らせ一覧を取得
	 */
	private fun loadNotices() {
		// 一覧データ取得
		viewModel.login(
			UserPreferenceManager.requireInstance.getString(UserPreferenceManager.UserPreferenceKey.AUTHENTICATION_TOKEN),
			UserPreferenceManager.requireInstance.getString(UserPreferenceManager.UserPreferenceKey.DEVICE_TOKEN)
		)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(object : SingleObserver<NoticesList> {
				override fun onSubscribe(d: Disposable) {
				}

				override fun onSuccess(noticesList: NoticesList) {
					Logger.debug("NoticeActivity", "onSuccess()")

					notices = noticesList.notices

					// A separate Realm instance is opened here and closed once the rewrite below
					// is done. It is independent of the activity's realm field.
					val noticeRealm = Realm.getDefaultInstance()
					val noticeId00 = noticeRealm.where(ReadNotice::class.java).findAll()
					Logger.debug("results.getNoticeId", noticeId00.size.toString())
					if (noticeId00.size != 0){
						Logger.debug("results.getNoticeId", noticeId00[0]!!.noticeId.toString())
					}
					// The results are live and shrink after each committed delete, so removing
					// index 0 size times empties the ReadNotice table, with one transaction per
					// row.
					for (i in 0 until noticeId00.size) {
						noticeRealm.executeTransaction { noticeId00.deleteFromRealm(0) }
					}
					val results2 = noticeRealm.where(ReadNotice::class.java).findAll()
					Logger.debug("results2.getNoticeId", results2.size.toString())
					if (results2.size != 0){
						Logger.debug("results2.getNoticeId", results2[0]!!.noticeId.toString())
					}
					// トランザクション処理
					for (notice in noticesList.notices) {
						// createObject throws on a primary key that already exists. This relies on
						// the table having been emptied above and on the ids within the list being
						// distinct.
						noticeRealm.beginTransaction()
						var mCurrentNo = noticeRealm.createObject(ReadNotice::class.java, notice.id)
						mCurrentNo.readAt = Date(System.currentTimeMillis())
						mCurrentNo.readFlag = 1
						noticeRealm.commitTransaction()
					}
					val results3 = noticeRealm.where(ReadNotice::class.java).findAll()
					Logger.debug("results3.getNoticeId", results3.size.toString())
					if (results3.size != 0){
						Logger.debug("results3.getNoticeId", results3[0]!!.noticeId.toString())
					}
					// After this instance is closed, control moves on to appendNotices. If this
					// first request fails, onError only logs and the second request never starts.
					noticeRealm.close()
					//通知既読処理
					appendNotices()
				}

				override fun onError(e: Throwable) {
					Logger.logException(e)
				}
			})
	}

	/**
	 * お知らせ一覧を取得
	 */
	private fun appendNotices() {
		// 一覧データ取得
		viewModel.logout(
			UserPreferenceManager.requireInstance.getString(UserPreferenceManager.UserPreferenceKey.AUTHENTICATION_TOKEN),
			UserPreferenceManager.requireInstance.getString(UserPreferenceManager.UserPreferenceKey.DEVICE_TOKEN)
		)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(object : SingleObserver<NoticesList> {
				override fun onSubscribe(d: Disposable) {
				}

				override fun onSuccess(noticesList: NoticesList) {
					Logger.debug("NoticeActivity", "onSuccess()")

					// The response can arrive after onDestroy has closed realm. Returning here
					// keeps the reads and writes below off a closed instance.
					if (realm.isClosed) return

					// A null notices, meaning no first list has been stored yet, counts as empty,
					// so the second list alone is shown.
					val allNotices = (notices ?: listOf()).toMutableList()
					allNotices.addAll(noticesList.notices)
					notices = allNotices

					// publicStartAtDate must match this pattern; a value that fails to parse sorts
					// after all parsed dates.
					val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm")

					//並び替え
					Collections.sort(notices!!) { obj, anotherObj ->
						val time = parseTime(sdf, obj.publicStartAtDate) ?: Long.MIN_VALUE
						val anotherTime = parseTime(sdf, anotherObj.publicStartAtDate) ?: Long.MIN_VALUE

						// Comparing anotherTime to time orders the list newest first. With obj at
						// 200 ms and anotherObj at 100 ms, the result is 100.compareTo(200) = -1,
						// so obj goes first.
						anotherTime.compareTo(time)
					}
					// adapter is created in setupViews during onCreate, which always runs before
					// onStart starts this chain.
					adapter!!.setNotices(notices!!)

					// ReadNoticeTarget is rewritten the same way as ReadNotice in loadNotices, but
					// on the activity's realm and keyed by the noticeTargetId of each notice in
					// the second list.
					val articleCommentId00 = realm.where(ReadNoticeTarget::class.java).findAll()
					Logger.debug("results.getNoticeId", articleCommentId00.size.toString())
					if (articleCommentId00.size != 0) {
						Logger.debug(
							"results.getNoticeId",
							articleCommentId00[0]!!.noticeId.toString()
						)
					}
					for (i in 0 until articleCommentId00.size) {
						realm.executeTransaction { articleCommentId00.deleteFromRealm(0) }
					}

					val results2 = realm.where(ReadNoticeTarget::class.java).findAll()
					Logger.debug("results2.getNoticeId", results2.size.toString())
					if (results2.size != 0) {
						Logger.debug(
							"results2.getNoticeId",
							results2[0]!!.noticeId.toString()
						)
					}
					// トランザクション処理
					for (notice in noticesList.notices) {
						realm.beginTransaction()

						// Unlike the ReadNotice rows, these rows also store publicStartAtDate.
						var mCurrentNo = realm.createObject(ReadNoticeTarget::class.java, notice.noticeTargetId)
						mCurrentNo.publicStartAtDate = notice.publicStartAtDate
						mCurrentNo.readAt = Date(System.currentTimeMillis())
						mCurrentNo.readFlag = 1

						realm.commitTransaction()
					}

					val results3 = realm.where(ReadNoticeTarget::class.java).findAll()
					Logger.debug("results3.getNoticeId", results3.size.toString())
					if (results3.size != 0) {
						Logger.debug(
							"results3.getNoticeId",
							results3[0]!!.noticeId.toString()
						)
					}

					// お知らせカウントをリセット
					UserPreferenceManager.requireInstance.putInt(UserPreferenceManager.UserPreferenceKey.NOTICE_COUNT, 0)

					// Only the empty case switches views here. When items exist, the visibility of
					// both views is left as it is.
					if (adapter!!.itemCount == 0) {
						binding.noticesList.visibility = View.GONE
						binding.frameLayout.visibility = View.VISIBLE
					}

				}
				override fun onError(e: Throwable) {
					Logger.logException(e)
				}
			})
	}

	/**
	 * 各画面をセットアップ
	 */
	private fun setupViews() {
		binding.toolbar.setNavigationIcon(R.drawable.ic_back_24dp)
		binding.toolbar.setNavigationOnClickListener { onBackPressed() }

		adapter = NoticeAdapter(this, this)
		binding.noticesList.setAdapter(adapter)
	}

	/**
	 * お知らせを選択
	 * @param position
	 * @param detailUrl
	 * @param notice
	 */
	override fun onNoticeSelected(position: Int, detailUrl: String, notice: Notice) {
		//url未定義の場合 -->内部ジャンプ
		if (TextUtils.isEmpty(detailUrl)) {
			// With no detailUrl, position itself is sent as article_id, and a position of 0 opens
			// nothing. The if_from_notice flag is added only when the notice has a non-zero
			// commentId.
			if (position != 0) {
				val intent = Intent(applicationContext, ArticleActivity::class.java)
				intent.putExtra("article_id", position)
				if (notice.commentId != 0){
					intent.putExtra("if_from_notice", true)
				}
				startActivity(intent)
			}
			return
		}
		// url定義の場合
		else {
			// matches() requires the whole string to be digits, so 123 passes and 12a does not.
			var numReg: Regex = Regex("[\\d]+")

			// Both ids come from detailUrl, and a numeric article id wins over a store id. A URL
			// that yields neither is opened through an ACTION_VIEW intent.
			val article_id = AppUtils.extractArticleId(detailUrl)
			val store_id = AppUtils.extractStoreId(detailUrl)

			//intentに詳細記事IDを持って詳細に飛ぶ
			if (article_id?.toIntOrNull() != null) {
				val intent3 = Intent(applicationContext, ArticleActivity::class.java)
				intent3.putExtra("article_id", article_id!!.toInt())
				startActivity(intent3)
			}
			//ストアIDを持って
			else if (!TextUtils.isEmpty(store_id)) {
				// URlの中に、?がある場合
				if (detailUrl.contains("?")) {
					// tagId is everything after the first '?', so a detailUrl ending in ?7 gives
					// 7. store_id is sent along as direct_product_id.
					val tagId = detailUrl.substring(
						detailUrl.indexOf(
							'?'
						) + 1, detailUrl.length
					)
					val intent = Intent(applicationContext, StoreRenewalProductListActivity::class.java)
					intent.putExtra("direct_product_tag_id", tagId)
					intent.putExtra("direct_product_id", store_id)
					startActivity(intent)
				} else {
					// ストアIDが数字のみの時
					if (!detailUrl.contains("?")) {
						// A digits-only store_id other than the literal 0 is sent as the tag id,
						// and the method returns. Any other value falls through to opening
						// StoreRenewalActivity with no extras.
						if (numReg.matches(store_id!!) && "0" != store_id) {
							val intent = Intent(applicationContext, StoreRenewalProductListActivity::class.java)
							intent.putExtra("direct_product_tag_id", store_id)
							startActivity(intent)
							return
						}
					}
					val intent = Intent(applicationContext,StoreRenewalActivity::class.java)
					startActivity(intent)
				}
			}
			//こっちはそれ以外
			else {
				startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(detailUrl)))
			}
		}
	}

	/**
	 * 画面生成処理
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		Realm.init(this)

		setupViews()
	}

	override fun onDestroy() {
		// Closing realm here is the state that the isClosed check in appendNotices watches for.
		realm.close()
		super.onDestroy()
	}

	override fun onStart() {
		super.onStart()

		// This runs on every return to the screen, so the list and both Realm tables are refreshed
		// each time. Each start also sends one screen-view hit to Google Analytics and one to
		// Firebase.
		loadNotices()

		// Google Analytics
		val myApp = getApplication() as MyApplication
		val t = myApp.getTracker()
		t.setScreenName(getString(R.string.title_notice))
		t.send(HitBuilders.ScreenViewBuilder().build())

		val bundle = Bundle()
		bundle.putString("screen_name", getString(R.string.title_notice))
		Firebase.analytics.logEvent("screen", bundle)
	}
}
