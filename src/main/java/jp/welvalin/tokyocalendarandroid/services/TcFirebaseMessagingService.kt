/*
 * Turns each Firebase Cloud Messaging data payload into a system notification and registers
 * refreshed device tokens with the server. The payload fields title, body, id, image_url,
 * channel_id and channel_name drive the notification, with string-resource fallbacks, and an empty
 * payload is reported to Crashlytics instead. onNewToken saves a changed token, then sends it
 * through AuthRepository with the stored authentication token and the notification-enabled state,
 * on the service's own coroutine scope.
 */
package jp.welvalin.tokyocalendarandroid.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentValues.TAG
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import api.requests.AuthRepository
import app.preference.UserPreferenceManager
import app.settings.Preferences
import app.support.AppUtils
import app.support.Logger
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.crashlytics.setCustomKeys
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.squareup.picasso.Picasso
import java.io.IOException
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.activity.ArticleActivity
import jp.welvalin.tokyocalendarandroid.activity.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

//
// プッシュ通知サービス
//
class TcFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * The scope pairs the Default dispatcher with this service's own Job, so token-registration
     * flows run off the main thread under one parent job.
     */
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.Default + job)

    /**
     * プッシュメッセージ受信
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.debug(TAG, "onMessageReceived")
        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            // コンテンツ
            var title: String? = remoteMessage.data["title"]
            if (TextUtils.isEmpty(title)) {
                title = getString(R.string.title_push_notification)
            }
            val body: String? = remoteMessage.data["body"]
            // A missing id becomes an empty string, which later fails toInt and sends the tap to
            // HomeActivity.
            val articleId: String = remoteMessage.data["id"] ?: ""
            val imageUrl: String? = remoteMessage.data["image_url"]

            Logger.debug(TAG, "title：$title")
            Logger.debug(TAG, "body：$body")
            Logger.debug(TAG, "articleId：$articleId")
            Logger.debug(TAG, "image_url：$imageUrl")

            // チャンネルID
            var channelId: String? = remoteMessage.data["channel_id"]
            if (channelId.isNullOrEmpty()) {
                channelId = getString(R.string.default_notification_channel_id)
            }
            val builder: NotificationCompat.Builder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_notificaton)
                .setContentTitle(title)
                .setContentText(body)

            // 画像
            var bitmap: Bitmap?
            try {
                // Loads the image synchronously; if it fails with either caught exception, bitmap
                // stays null and the notification is posted without a picture.
                bitmap = Picasso.get().load(imageUrl).get()
            } catch (e: IOException) {
                e.printStackTrace()
                bitmap = null
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                bitmap = null
            }
            if (bitmap != null) {
                // The collapsed view shows the image as the large icon; the expanded big-picture
                // view passes a null large icon so the image is not shown twice.
                builder.setLargeIcon(bitmap)
                    .setStyle(
                        NotificationCompat.BigPictureStyle()
                            .bigLargeIcon(null as Bitmap?)
                            .bigPicture(bitmap)
                    )
            }

            // 通知の一意Id
            val notificationId = remoteMessage.data.hashCode()

            // 通知タッチ時のIntent設定
            var intent: Intent
            try {
                intent = Intent(this, ArticleActivity::class.java)
                // For example, id "42" opens ArticleActivity with article_id 42, while "" or "abc"
                // throws NumberFormatException and the catch swaps in HomeActivity.
                intent.putExtra("article_id", articleId.toInt()) // 失敗する可能性あり(Exception)
            } catch (e: NumberFormatException) {
                intent = Intent(this, HomeActivity::class.java)
            }

            val pendingIntent = PendingIntent.getActivity(
                this, notificationId, intent,
                PendingIntent.FLAG_IMMUTABLE
            )
            builder.setContentIntent(pendingIntent)
            builder.setAutoCancel(true)


            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // An absent or empty channel_name falls back to the same resource title used for a
            // missing title.
            val channelName: CharSequence =
                remoteMessage.data["channel_name"].takeUnless { it.isNullOrEmpty() }
                    ?: getString(R.string.title_push_notification)
            val channelImportance = NotificationManager.IMPORTANCE_DEFAULT

            //　通知チャンネルの設定
            val notificationChannel =
                NotificationChannel(channelId, channelName, channelImportance).apply {
                    description = body
                }
            // The channel is registered on every message before notify; registering an ID that
            // already exists does not reset the importance the channel already has.
            notificationManager.createNotificationChannel(notificationChannel)
            builder.setChannelId(channelId)


            // 通知
            notificationManager.notify(notificationId, builder.build())

        } else {
            Logger.debug(TAG, "data is empty.")
            // No notification is shown here; the message ID, sent time and TTL become custom keys
            // and a non-fatal exception is recorded.
            Firebase.crashlytics.apply {
                setCustomKeys {
                    key("messageId", remoteMessage.messageId ?: "")
                    key("sentTime", remoteMessage.sentTime)
                    key("ttl", remoteMessage.ttl)
                }
                log("Received message data is Empty.")
                recordException(RuntimeException("Message data is Empty"))
            }
        }
    }


    override fun onNewToken(token: String) {
        Logger.debug(TAG, "Refreshed token: $token")

        // 既にデバイストークンを保持していて、新しいトークンと同じであることを確認
        if (UserPreferenceManager.requireInstance.getString(UserPreferenceManager.UserPreferenceKey.DEVICE_TOKEN) == token) {
            return
        }

        UserPreferenceManager.requireInstance
            .putString(UserPreferenceManager.UserPreferenceKey.DEVICE_TOKEN, token)

        // An empty token when none is stored; the server then refuses the registration.
        val appToken: String = UserPreferenceManager.requireInstance
            .getString(UserPreferenceManager.UserPreferenceKey.AUTHENTICATION_TOKEN)

        // The request flow is collected on the service scope: errors are logged by catch and never
        // reach onEach, and each response's target device ID is saved.
        AuthRepository
            .registerDeviceToken(
                appToken,
                token,
                AppUtils.areNotificationsEnabled(this)
            )
            .catch { e ->
                Logger.debug(e.stackTrace.toString())
                Logger.logException(e)
            }
            .onEach {
                val targetId = it.pushNoticeTargetDeviceId
                // A target ID of "0" is not stored, so any previously saved value stays in place.
                if (targetId != "0") {
                    Preferences.put(Preferences.Key.PUSH_TARGET_DEVICE_ID, targetId)
                }
            }
            .launchIn(scope)
    }

}
