/*
 * Enlarges the first child of its first child in step with the drag when pulled down while
 * scrolled to the top, and animates it back on release. That view is found once in
 * onFinishInflate. Its natural size is taken on the first touch after it has been measured.
 * ACTION_MOVE grows it through setZoom, while ACTION_UP and ACTION_CANCEL shrink it with
 * startZoomBackAnimation. A long enough pull also notifies OnPullListener.
 */
package jp.welvalin.tokyocalendarandroid.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView

class ZoomTopImageScrollView(context: Context?, attrs: AttributeSet?) :
    NestedScrollView(context!!, attrs) {
    interface OnPullListener
    {
        fun onPulled()
    }

    private var onPullListener: OnPullListener? = null
    private var startY = 0f
    private var baseWidth = 0
    private var baseHeight = 0
    private var dragging = false
    private var zoomView: View? = null
    /**
     * dragFactor scales finger travel into width growth, maxZoom caps the width at twice
     * baseWidth, and durationFactor gives milliseconds of animation per pixel of growth.
     */
    private var dragFactor = 0.5f
    private var maxZoom = 2.0f
    private var durationFactor = 0.4f

    private fun startZoomBackAnimation()
    {
        // Animates from the current extra width down to 0 at durationFactor ms per pixel, so 100
        // px of growth shrinks back over 40 ms.
        val z = zoomView!!.measuredWidth - baseWidth.toFloat()
        val backAnimation = ValueAnimator.ofFloat(z, 0f).setDuration((z * durationFactor).toLong())
        backAnimation.addUpdateListener { animation -> setZoom(animation.animatedValue as Float) }
        backAnimation.start()
    }

    private fun setZoom(expand: Float) {
        // Growth past maxZoom is skipped rather than clamped, so the view keeps its last size:
        // with baseWidth 400, an expand of 500 gives 2.25 and is ignored.
        if (((baseWidth + expand) / (baseWidth * 1.0)).toFloat() > maxZoom) return
        val zoomTarget: View = zoomView!!
        val lp = zoomTarget.layoutParams
        lp.width = (baseWidth + expand).toInt()
        // The height follows the same ratio, so a 400x300 base with expand 100 becomes 500x375.
        lp.height = (baseHeight * ((baseWidth + expand) / baseWidth)).toInt()
        // The cast requires the parent to supply MarginLayoutParams.
        val mlpLp = lp as ViewGroup.MarginLayoutParams
        // Negative margins of half the growth on each side (-50 in the example above) keep the
        // enlarged view centred.
        mlpLp.setMargins(-(lp.width - baseWidth) / 2, 0, -(lp.width - baseWidth) / 2, 0)
        zoomTarget.layoutParams = lp
    }

    fun setOnPullListener(listener: OnPullListener?)
    {
        onPullListener = listener
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setOverScrollMode(OVER_SCROLL_NEVER)
        // If the first child is not a ViewGroup with children, zoomView stays null and touches
        // scroll normally.
        if (getChildAt(0) != null && getChildAt(0) is ViewGroup && zoomView == null) {
            val zoomWrap = getChildAt(0) as ViewGroup
            if (zoomWrap.childCount > 0) {
                zoomView = zoomWrap.getChildAt(0)
            }
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // 幅と高さが無効な場合、ズームを開始しない
        if (zoomView != null && (baseWidth <= 0 || baseHeight <= 0))
        {
            baseWidth = zoomView!!.measuredWidth
            baseHeight = zoomView!!.measuredHeight
        }
        if (zoomView == null || baseWidth <= 0 || baseHeight <= 0) return super.onTouchEvent(ev)

        when (ev.action)
        {
            MotionEvent.ACTION_MOVE ->
            {
                // startY is taken from the first move at the top, and a later move above that
                // point passes through to normal scrolling.
                if (!dragging)
                {
                    // スクロール位置が最上部でない場合ドラッグを開始しない
                    if (scrollY != 0)
                    {
                        return super.onTouchEvent(ev)
                    }

                    // ドラッグ開始座標
                    startY = ev.y
                }

                // スクロール量を算出
                val moveY = ((ev.y - startY) * dragFactor).toInt()

                // スクロール量がマイナス値のときは通常のスクロールイベント
                if (moveY < 0) return super.onTouchEvent(ev)

                // A zero move also starts dragging, so later moves keep the same startY.
                dragging = true
                setZoom(moveY.toFloat())

                return true
            }
            MotionEvent.ACTION_UP -> 
            {
                val wasDragging = dragging
                dragging = false

                // 引っ張り移動量がある場合、引っ張り後イベントを通知
                val moveY = ((ev.y - startY) * dragFactor).toInt()
                // 300 after the factor means 600 px of finger travel. An unset listener is
                // skipped.
                if (wasDragging && moveY > 300) onPullListener?.onPulled()

                startZoomBackAnimation()
            }
            MotionEvent.ACTION_CANCEL ->
            {
                dragging = false
                startZoomBackAnimation()
            }
            else -> return super.onTouchEvent(ev)
        }
        // UP and CANCEL also reach NestedScrollView so that its own touch handling ends.
        return super.onTouchEvent(ev)
    }

}
