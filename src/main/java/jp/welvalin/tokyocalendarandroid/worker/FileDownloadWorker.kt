package jp.welvalin.tokyocalendarandroid.worker

import a2.g_2
import a2.y_2
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.k_2
import androidx.work.WorkerParameters
import androidx.work.b_2
import androidx.work.c_2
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
import lh.f0_2
import oc.r_2

/**
 * Holds per-run download state; the size fields feed both the progress rate and the notification
 * text.
 */
class FileDownloadWorker(private val mContext: Context, parameters: WorkerParameters) : RxWorker(mContext, parameters) {
    private var productId: Int = 0
    private var productName: String? = ""
    private var outputFileName: String? = null
    private var formattedSize: String = ""
    /**
     * Starts at 1 and is overwritten from the response before any progress is computed from it.
     */
    private var totalBytes: Long = 1

    override fun createWork(): r_2<c_2.a_2> {
        val url = inputData.j("KEY_INPUT_URL")
        outputFileName = inputData.j("KEY_OUTPUT_FILE_NAME")
        productName = inputData.j("KEY_PRODUCT_NAME")
        productId = inputData.h("KEY_PRODUCT_ID", 0)

        // The first notification is built before the request starts, in the DOWNLOADING phase with
        // 0 bytes and a progress rate of 0.
        m(buildNotification(DownloadPhase.DOWNLOADING, 0))
        n(progressData(0))

        return CodeRequests.request(url).map { downloadResponse(it) }
    }

    private fun downloadResponse(response: f0_2): c_2.a_2{
        return writeResponseToFile(response)
    }

    private fun writeResponseToFile(response: f0_2): c_2.a_2 {
        return try {
            formattedSize = formatSize(response.contentLength())

            val sampleFile = File(outputFileName)

            totalBytes = response.contentLength()
            // Reads in chunks of up to 4096 bytes.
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
                        // Updates on the first chunk and then every tenth (chunk 0, 10, 20, …),
                        // not on every read. Example: 2048 of 8192 bytes gives a rate of 25.
                        if (count++ % 10 == 0) {
                            m(buildNotification(DownloadPhase.FILE_WRITING, total))
                            // Multiplies before dividing so integer division keeps the percentage.
                            n(progressData((100 * total / totalBytes).toInt()))
                        }
                    }
                }
            }
            c_2.a_2.c()
        } catch (e: IOException) {
            // Rethrown unchecked so the failure surfaces as an error of the Rx stream mapped in
            // createWork.
            throw UncheckedIOException(e)
        }
    }

    private fun formatSize(size: Long): String{
        val units = mContext.resources.getStringArray(R.array.data_unit)
        var s = size.toDouble()
        // Index of the unit: 0 up to 1024 bytes, then the floor of log base 1024. Example: 1536
        // gives 1, shown as "1.5" followed by units[1]; 1024 stays group 0 as "1024.0". The
        // data_unit array must have an entry for every index reached.
        val digitGroups = (if (size > 1024) (ln(size.toDouble()) / ln(1024.0)).toInt() else 0)
        s /= 1024.0.pow(digitGroups.toDouble())
        return String.format("%.1f", s) + units[digitGroups]
    }


    enum class DownloadPhase(private val messageResId: Int) {
        DOWNLOADING(R.string.title_product_download_processing),
        FILE_WRITING(R.string.title_product_saving_processing);

        fun getTitle(context: Context): String {
            return context.getString(messageResId)
        }
    }

    private fun createNotificationChannel2(context: Context, channelId: String) {
        val name: CharSequence = context.getString(R.string.title_push_notification)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel(channelId, name, importance)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(channel)
    }

    private fun progressData(i: Int): b_2 {
        return b_2.a_2()
            .d("KEY_PROGRESS_RATE", i).a()
    }


    private fun buildNotification(phase: DownloadPhase, total: Long): g_2 {
        val context = a()
        val channelId = context.getString(R.string.file_download_notification_channel_id)
        val title = phase.getTitle(context)

        // Sizes are shown only while writing and only for a positive total.
        val contentText: String = if (phase == DownloadPhase.FILE_WRITING && totalBytes > 0) {
            "$title\n${formatSize(total)} / ${formatSize(totalBytes)}"
        } else {
            title
        }

        // This PendingIntent can be used to cancel the worker
        val intent = y_2.d(context).a(e())

        val builder = k_2.e_2(context, channelId)
            .j(productName)
            .y(productName)
            .i(contentText)
            .v(2131231069) // small notification icon
            .r(true)
            .a(android.R.drawable.ic_delete, context.getString(R.string.cancel_download), intent)

        if (phase == DownloadPhase.FILE_WRITING && totalBytes > 0) {
            builder.t(totalBytes.toInt(), total.toInt(), false)
        }

        // The channel is registered before the notification is built. Repeating this for an
        // existing id is allowed.
        createNotificationChannel2(context, channelId)
        builder.f(channelId)

        val info = g_2(productId, builder.b())

        return info
    }

    companion object
}
