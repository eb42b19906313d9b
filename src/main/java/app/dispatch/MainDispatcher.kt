/*
 * Builds a coroutine dispatcher on the main looper whose messages are marked asynchronous, so sync
 * barriers do not hold them back. createHandler uses the createAsync factory on API 28 and above,
 * the hidden three-argument constructor below that, and a plain Handler when async is false or
 * that constructor is missing.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainDispatcher {

    @Volatile
    private var choreographer: Choreographer? = null

    // Null when the main-looper handler cannot be created.
    val frameDispatcher: HandlerDispatcher? = runCatching {
        // Other reflection errors thrown by createHandler end up here in runCatching and leave
        // frameDispatcher null.
        val handler = createHandler(Looper.getMainLooper(), true)
        handler.asCoroutineDispatcher()
    }.getOrNull()




    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (!async) return Handler(looper)
        return when {
            Build.VERSION.SDK_INT >= 28 -> {
                val m = Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                )
                // The receiver is null because createAsync is static.
                m.invoke(null, looper) as Handler
            }
            else -> {
                // Hidden async constructor; falls back to a plain handler when absent.
                val ctor = try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                } catch (_: NoSuchMethodException) {
                    return Handler(looper)
                }
                // The arguments follow the looked-up signature: looper, no callback, then true for
                // async.
                ctor.newInstance(looper, null, true)
            }
        }
    }



}
