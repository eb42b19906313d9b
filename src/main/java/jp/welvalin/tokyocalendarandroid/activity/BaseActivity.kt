package jp.welvalin.tokyocalendarandroid.activity

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import api.requests.AuthRepository
import api.requests.ConfigUpdater
import app.preference.AnonymousUserPreferenceManager
import app.preference.AnonymousUserPreferenceManager.AnonymousPreferenceKey
import app.preference.UserPreferenceManager
import app.preference.UserPreferenceManager.UserPreferenceKey
import app.purchase.PurchaseStore
import app.settings.Preferences
import app.support.AppException
import app.support.AppUtils
import app.support.CartTypes
import app.support.Logger
import app.support.ReviewCancelException
import app.support.ReviewFailureException
import app.support.ForbiddenException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * アプリ共通の基底Activity
 * - 起動時のユーザー情報取得
 * - システム設定チェック
 * - 通知設定同期
 */
open class BaseActivity(contentLayoutId: Int = 0) : AppCompatActivity(contentLayoutId) {

    /**
     * ユーザー情報・購入情報を取得
     * - 会員/ 匿名ユーザーのみ対象
     */
    private fun loadUserData() {
        // A user who is neither a member nor anonymous returns here, so no request is launched.
        val token = when {
            CartTypes.isMember() -> {
                //会員である場合
                UserPreferenceManager.getInstance().getString(UserPreferenceKey.AUTHENTICATION_TOKEN)
            }
            CartTypes.isAnonymous() -> {
                //匿名ユーザーの場合
                AnonymousUserPreferenceManager.getInstance().getString(AnonymousPreferenceKey.AUTHENTICATION_TOKEN)
            }
            else -> {
                //どちらでもない場合はリクエストしない
                return
            }
        }

        lifecycleScope.launch {
            AuthRepository.fetchUser(authenticationToken = token)
                .catch { error ->
                    Logger.logException(error)

                    // Only these two errors lead to further handling. Any other error is only
                    // logged, and the purchase store stays unchanged.
                    if (error is ReviewFailureException) {
                        observeLoginState()
                    } else if (error is ForbiddenException) {
                        checkUserExists()
                    }
                }
                .collectLatest { userResponse ->
                    val contents = userResponse.purchasedContents
                    PurchaseStore.getInstance().saveContents(contents)
                }
        }
    }

    /** ホーム画面へ遷移 */
    private fun navigateToHome(activity: BaseActivity, dialog: DialogInterface, which: Int) {
        val intent = Intent(activity, HomeActivity::class.java).apply {
            // CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity and removes the activities
            // above it.
            this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        activity.startActivity(intent)
    }

    /** 保存済みの資格情報で再ログインし、結果をダイアログで通知 */
    private fun observeLoginState() {
        lifecycleScope.launch {
            AuthRepository.loginWithStoredCredentials()
                .catch { error ->
                    Logger.logException(error)
                    // Only ReviewCancelException clears the session and purchases and shows a
                    // dialog. Other login errors are only logged.
                    if (error is ReviewCancelException) {
                        CartTypes.clearSession()
                        PurchaseStore.getInstance().clearPurchases()
                        showAlertDialog("ユーザーが存在しません")
                    }
                }
                .collectLatest { token ->
                    UserPreferenceManager.getInstance().putString(UserPreferenceKey.AUTHENTICATION_TOKEN, token)
                    CartTypes.clearSession()
                    showAlertDialog("ログインしました")
                }
        }
    }

    /**
     * 通知設定を同期
     * - 保存済みの設定と端末の通知許可状態が異なる場合にサーバーへ送信
     */
    private fun syncNotificationSetting() {
        val userPref = UserPreferenceManager.getInstance()
        val token = userPref.getString(UserPreferenceKey.DEVICE_TOKEN)
        // Without a stored device token nothing is registered.
        if (token.isEmpty()) return

        val savedEnabled = userPref.getBoolean(UserPreferenceKey.ENABLE_NOTIFICATION)
        val notificationsEnabled = AppUtils.areNotificationsEnabled(this)

        // Only a mismatch sends a request. The saved flag is updated only after a successful
        // response, so a failed request leaves the mismatch and is retried on the next onStart.
        if (savedEnabled != notificationsEnabled) {
            AuthRepository.registerDeviceToken(
                userPref.getString(UserPreferenceKey.AUTHENTICATION_TOKEN),
                token,
                notificationsEnabled,
            )
                .catch {
                    Logger.debug(it.stackTrace.toString())
                    Logger.logException(it)
                }
                .onEach { response ->
                    val pushNoticeTargetDeviceId = response.pushNoticeTargetDeviceId

                    // A "0" id is not stored and any earlier id is kept, while ENABLE_NOTIFICATION
                    // is updated either way.
                    if (pushNoticeTargetDeviceId != "0") {
                        Preferences.putString(Preferences.Key.PUSH_TARGET_DEVICE_ID, pushNoticeTargetDeviceId)
                    }
                    userPref.putBoolean(
                        UserPreferenceKey.ENABLE_NOTIFICATION,
                        notificationsEnabled,
                    )
                }
                .launchIn(lifecycleScope)
        }
    }

    /** ユーザーが存在しない場合、セッションと購入情報を消去して通知 */
    private fun checkUserExists() {
        lifecycleScope.launch {
            // This path uses clearAll, while the re-login path uses clearSession.
            CartTypes.clearAll()
            PurchaseStore.getInstance().clearPurchases()

            showAlertDialog("ユーザーが存在しません")
        }
    }

    /** アラートダイアログ表示 */
    private fun showAlertDialog(message: String) {
        val activity: BaseActivity = this

        // The dialog cannot be cancelled, so it closes only through OK, which always leads to
        // HomeActivity.
        val alertDialog: Dialog = AlertDialog.Builder(this)
            .setCancelable(false)
            .setMessage(message)
            .setPositiveButton("OK") { dialog, which ->
                navigateToHome(activity, dialog, which)
            }
            .create()

        alertDialog.show()
    }

    /**
     * 生成時のライフサイクル処理
     * - デバイスID確認
     * - UUID生成（必要なら）
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // DEVICE_ID is generated only while empty, so the same UUID is reused on later launches.
        UserPreferenceManager.getInstance().let { userPref ->
            if (TextUtils.isEmpty(userPref.getString(UserPreferenceKey.DEVICE_ID))) {
                val uuid = UUID.randomUUID().toString()
                userPref.putString(UserPreferenceKey.DEVICE_ID, uuid)
                Logger.debug("set UUID:${uuid}")
            } else {
                Logger.debug("tokyo calendar devise id:${userPref.getString(UserPreferenceKey.DEVICE_ID)}")
            }
        }
    }

    /**
     * 表示開始時のライフサイクル処理
     * - システム設定チェック
     * - 通知設定同期
     * - ユーザー情報・購入情報取得
     */
    override fun onStart() {
        // onStart runs each time the activity becomes visible, so the config check, notification
        // sync and user fetch repeat on every return.
        super.onStart()
        // システム設定をチェック
        ConfigUpdater.systemConfig
            .catch {
                // Only an AppException opens the update screen. Other config errors are dropped,
                // and emitted values are ignored.
                if (it is AppException) {
                    val intent = ForceDisplayActivity.createIntent(this@BaseActivity, ForceDisplayActivity.ScreenType.UPDATE_APP)
                    this@BaseActivity.startActivity(intent)
                }
            }
            .launchIn(lifecycleScope)

        // 通知設定同期
        syncNotificationSetting()

        // ユーザー情報・購入情報取得
        loadUserData()
    }
}
