/*
 * Reports touch state through callback: false when a gesture begins, true when it ends or is
 * cancelled; the end is caught in both dispatch and onTouchEvent, so true may arrive twice.
 */
package jp.welvalin.tokyocalendarandroid.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * タッチ開始時にfalse、タッチ終了・キャンセル時にtrueをcallbackへ通知するRecyclerView
 */
class SwipeControlledRecyclerView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): RecyclerView(context, attrs, defStyleAttr) {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Null means touches are not reported.
     */
    var callback: ((Boolean) -> Unit)? = null

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {

        // ViewGroup always offers ACTION_DOWN for interception, so false is sent even when a child
        // takes the gesture.
        if (e?.action == MotionEvent.ACTION_DOWN) {
            callback?.invoke(false)
        }

        return super.onInterceptTouchEvent(e)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val handled = super.dispatchTouchEvent(ev)
        // Dispatch sees the gesture's last event even when a child handles it.
        if (ev?.action == MotionEvent.ACTION_UP || ev?.action == MotionEvent.ACTION_CANCEL) {
            // Invoked after super, so the event is fully handled first.
            callback?.invoke(true)
        }
        return handled
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent?): Boolean {

        if (e?.action == MotionEvent.ACTION_UP || e?.action == MotionEvent.ACTION_CANCEL) {
            callback?.invoke(true)
        }

        return super.onTouchEvent(e)
    }
}
