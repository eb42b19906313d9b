package k3

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

object b_2 {
    private val b = android.os.Process.myUid()
    /**
     * A single thread runs every poll, so the last reported stack is read and written from that
     * thread only.
     */
    private val c: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    private var d: String? = ""

    // Polls the process error states; ordinary exceptions while polling are ignored
    private val e = Runnable {
        if (CrashShieldHandler.isObjectCrashing(b_2::class.java)) return@Runnable
        try {
            c(FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        } catch (ignored: Exception) {
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, b_2::class.java)
        }
    }

    /**
     * Start observing ANRs.
     */
    @JvmStatic
    fun d() {
        if (CrashShieldHandler.isObjectCrashing(b_2::class.java)) return
        try {
            // Starts at once and repeats 500 ms after each poll ends, so polls never overlap.
            c.scheduleWithFixedDelay(
                e,
                0,
                500,
                TimeUnit.MILLISECONDS,
            )
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, b_2::class.java)
        }
    }

    /**
     * Reports the main thread's stack when this process is not responding
     * and the stack differs from the last reported one.
     */
    @JvmStatic
    fun c(am: ActivityManager?) {
        if (CrashShieldHandler.isObjectCrashing(b_2::class.java)) return
        try {
            val processes =
                am?.processesInErrorState ?: return
            for (process in processes) {
                // Only this app's uid in the NOT_RESPONDING state counts.
                if (process.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING ||
                    process.uid != b
                ) {
                    continue
                }
                val mainThread = Looper.getMainLooper().thread
                val foregroundStack = InstrumentUtility.getStackTrace(mainThread)
                // The last stack starts empty, so the first stack that passes the check is always
                // reported. A repeat of the same stack is skipped.
                if (foregroundStack != d && InstrumentUtility.isSDKRelatedThread(mainThread)) {
                    // Only report if the state is changed since last time
                    d = foregroundStack

                    InstrumentData.Builder.build(process.shortMsg, foregroundStack).save()
                }
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, b_2::class.java)
        }
    }
}
