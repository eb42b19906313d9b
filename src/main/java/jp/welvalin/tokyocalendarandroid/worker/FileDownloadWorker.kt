/*
 * Runs as a WorkManager RxWorker that downloads a URL given in its input data into a file, as
 * foreground work with a notification and a progress percentage. createWork reads the input keys
 * into fields, posts the first notification and 0% progress, then maps the response body into
 * writeResponseToFile. The write loop keeps totalBytes and the byte count current, and
 * buildNotification reads them together with productName and productId. A failed write ends the
 * Single with an error instead of returning a Result.
 */
package jp.welvalin.tokyocalendarandroid.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import api.requests.CodeRequests
import app.support.Logger
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.IOException
import java.io.UncheckedIOException
import jp.welvalin.tokyocalendarandroid.R
import kotlin.math.ln
import kotlin.math.pow
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody

class FileDownloadWorker(private val mContext: Context, parameters: WorkerParameters) : RxWorker(mContext, parameters) {
    private var productId: Int = 0
    private var productName: String? = ""
    private var outputFileName: String? = null
    private var formattedSize: String = ""
    /**
     * Replaced by the response's content length before writing. OkHttp reports -1 when the length
     * is unknown, and the totalBytes > 0 checks then drop the percentage, the sizes and the
     * progress bar.
     */
    private var totalBytes: Long = 1

    override fun createWork(): Single<ListenableWorker.Result> {
        val url = inputData.getString("KEY_INPUT_URL")
        outputFileName = inputData.getString("KEY_OUTPUT_FILE_NAME")
        productName = inputData.getString("KEY_PRODUCT_NAME")
        productId = inputData.getInt("KEY_PRODUCT_ID", 0)

        setForegroundAsync(buildNotification(DownloadPhase.DOWNLOADING, 0))
        setProgressAsync(progressData(0))

        // The mapping runs only when WorkManager subscribes to the Single, and the whole file is
        // written inside it.
        return CodeRequests.INSTANCE.request(url).map { downloadResponse(it) }
    }

    private fun downloadResponse(response: ResponseBody): ListenableWorker.Result{
        return writeResponseToFile(response)
    }

    private fun writeResponseToFile(response: ResponseBody): ListenableWorker.Result {
        return try {
            formattedSize = formatSize(response.contentLength())

            val sampleFile = File(outputFileName)

            totalBytes = response.contentLength()
            // Reads in 4 KiB chunks; read may return fewer bytes, so only the first read bytes are
            // written and counted.
            val data = ByteArray(1024 * 4)
            var read: Int
            var total: Long = 0
            var count = 0
            BufferedInputStream(response.byteStream()).use { input ->
                BufferedOutputStream(sampleFile.outputStream()).use { output ->
                    while (input.read(data).also { read = it } != -1) {
                        output.write(data, 0, read)
                        total += read.toLong()
                        Logger.debug("file download: $total of $totalBytes")
                        // count++ % 10 == 0 is true on reads 1, 11, 21 and so on. The notification
                        // and progress therefore update once per ten reads, not on every chunk.
                        if (count++ % 10 == 0) {
                            setForegroundAsync(buildNotification(DownloadPhase.FILE_WRITING, total))
                            if (totalBytes > 0) {
                                // Multiplying before dividing keeps the Long math exact, e.g.
                                // 1,500 of 6,000 bytes gives 150000 / 6000 = 25.
                                setProgressAsync(progressData((100 * total / totalBytes).toInt()))
                            }
                        }
                    }
                }
            }
            ListenableWorker.Result.success()
        } catch (e: IOException) {
            // Rethrown unchecked, so the IOException escapes the map lambda and the Single ends in
            // an error.
            throw UncheckedIOException(e)
        }
    }

    private fun formatSize(size: Long): String{
        val units = mContext.resources.getStringArray(R.array.data_unit)
        var s = size.toDouble()
        // The exponent picks the unit. For 1,536,000 bytes, ln ratio ≈ 2.05 gives 2, and 1536000 /
        // 1024² ≈ 1.46 gives "1.5" plus units[2]. Sizes up to 1024 stay at group 0. String.format
        // uses the default locale, so the decimal separator may be a comma.
        val digitGroups = (if (size > 1024) (ln(size.toDouble()) / ln(1024.0)).toInt() else 0)
        s /= 1024.0.pow(digitGroups.toDouble())
        return String.format("%.1f", s) + units[digitGroups]
    }


    /**
     * DOWNLOADING is shown before any bytes arrive. FILE_WRITING is used inside the write loop,
     * where sizes and a progress bar can be added.
     */
    enum class DownloadPhase(private val messageResId: Int) {
        DOWNLOADING(R.string.title_product_download_processing),
        FILE_WRITING(R.string.title_product_saving_processing);

        fun getTitle(context: Context): String {
            return context.getString(messageResId)
        }
    }

    /**
     * Called on every notification build. Creating a channel that already exists with the same
     * values does nothing, so channels are not duplicated.
     */
    private fun createNotificationChannel2(context: Context, channelId: String) {
        val name: CharSequence = context.getString(R.string.title_push_notification)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel(channelId, name, importance)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(channel)
    }

    private fun progressData(i: Int): Data {
        return Data.Builder()
            .putInt("KEY_PROGRESS_RATE", i).build()
    }


    private fun buildNotification(phase: DownloadPhase, total: Long): ForegroundInfo {
        val context = applicationContext
        val channelId = context.getString(R.string.file_download_notification_channel_id)
        val title = phase.getTitle(context)

        // Sizes are added only while writing with a known length, giving the title, a newline,
        // then something like "1.5… / 3.0…".
        val contentText: String = if (phase == DownloadPhase.FILE_WRITING && totalBytes > 0) {
            "$title\n${formatSize(total)} / ${formatSize(totalBytes)}"
        } else {
            title
        }

        // This PendingIntent can be used to cancel the worker
        val intent = WorkManager.getInstance(context).createCancelPendingIntent(id)

        val builder = NotificationCompat.Builder(context, channelId)
            .setContentTitle(productName)
            .setTicker(productName)
            .setContentText(contentText)
            .setSmallIcon(2131231069) // small notification icon
            .setOngoing(true)
            .addAction(android.R.drawable.ic_delete, context.getString(R.string.cancel_download), intent)

        if (phase == DownloadPhase.FILE_WRITING && totalBytes > 0) {
            // A determinate bar whose maximum and current values are byte counts.
            builder.setProgress(totalBytes.toInt(), total.toInt(), false)
        }

        createNotificationChannel2(context, channelId)
        builder.setChannelId(channelId)

        // productId is the notification id on every call, so each update replaces the previous
        // notification instead of adding one.
        val info = ForegroundInfo(productId, builder.build())

        return info
    }

    companion object
}
