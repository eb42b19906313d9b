/*
 * After start, polls every 500 ms on a single background thread and asks ActivityManager which
 * processes are in an error state. For this app's uid in NOT_RESPONDING, it captures the main
 * thread's stack and saves an InstrumentData report. A report is saved only when that stack
 * differs from the last one and the thread is SDK-related. Each entry point first asks
 * CrashShieldHandler whether this class is marked as crashing, and hands it any throwable it
 * catches.
 */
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

object AnrDetector {
    private val myUid = android.os.Process.myUid()
    private val scheduledExecutor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * Holds the last saved stack, so an ANR that persists across polls is reported once per
     * distinct stack.
     */
    private var previousStackTrace: String? = ""

    // Polls the process error states; ordinary exceptions while polling are ignored
    private val anrDetectorRunnable = Runnable {
        if (CrashShieldHandler.isObjectCrashing(AnrDetector::class.java)) return@Runnable
        // Exception is matched before Throwable, so only Errors such as OutOfMemoryError reach
        // CrashShieldHandler.
        try {
            checkProcessError(FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        } catch (ignored: Exception) {
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AnrDetector::class.java)
        }
    }

    /**
     * Start observing ANRs.
     */
    @JvmStatic
    fun start() {
        if (CrashShieldHandler.isObjectCrashing(AnrDetector::class.java)) return
        try {
            // A delay of 0 runs the first check at once. With a fixed delay, the 500 ms gap counts
            // from the end of each check, so checks never overlap. Each call to start schedules
            // another poller.
            scheduledExecutor.scheduleWithFixedDelay(
                anrDetectorRunnable,
                0,
                500,
                TimeUnit.MILLISECONDS,
            )
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AnrDetector::class.java)
        }
    }

    /**
     * Reports the main thread's stack when this process is not responding
     * and the stack differs from the last reported one.
     */
    @JvmStatic
    fun checkProcessError(am: ActivityManager?) {
        if (CrashShieldHandler.isObjectCrashing(AnrDetector::class.java)) return
        try {
            val processes =
                am?.processesInErrorState ?: return
            for (process in processes) {
                if (process.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING ||
                    process.uid != myUid
                ) {
                    continue
                }
                val mainThread = Looper.getMainLooper().thread
                val foregroundStack = InstrumentUtility.getStackTrace(mainThread)
                // Both conditions must hold: a changed stack alone is not saved unless the main
                // thread counts as SDK-related.
                if (foregroundStack != previousStackTrace && InstrumentUtility.isSDKRelatedThread(mainThread)) {
                    // Only report if the state is changed since last time
                    previousStackTrace = foregroundStack

                    InstrumentData.Builder.build(process.shortMsg, foregroundStack).save()
                }
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AnrDetector::class.java)
        }
    }
}
