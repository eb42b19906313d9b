/*
 * Walks from the launcher through the intro dialog, home, an article, My Page, settings, the login
 * prompt, sign-in, every later tab and a search result, and checks each screen on the way. For
 * each screen, check draws the root into a PNG, writes an indented tree of the shown views with
 * their window positions and sizes, and adds any fault it finds to the shared faults list. Touches
 * go in as DOWN/UP pairs sent to the root view. reached sends DOWN/CANCEL under a temporary
 * listener, so probing a control never clicks it. Faults are asserted only at the end, so every
 * screen is saved even when one fails.
 */
package jp.welvalin.tokyocalendarandroid

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.binding2.MainTab
import com.google.android.material.button.MaterialButton
import java.io.File
import java.io.FileOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The screens within a few touches of the start on a 360 x 740 dp phone: each control and text that a
 * screen shows has a size, lies on the screen and takes a touch at its centre, and a list with items
 * shows some. Each screen's picture and its views' places are saved to target/walk.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class ScreenWalkTest : AppTest() {

    /**
     * Gathered across all screens as "screen: view fault", so one run reports every fault instead
     * of stopping at the first.
     */
    private val faults = mutableListOf<String>()

    /**
     * Simple class name, then "#entry" when the id is positive (or the bare number if the resource
     * lookup throws), then up to 20 chars of non-blank text in quotes, e.g. Button#nextButton
     * "Next".
     */
    private fun name(v: View): String =
        v.javaClass.simpleName + (if (v.id > 0) "#" + runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("${v.id}") else "") +
            ((v as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { " \"${it.take(20)}\"" } ?: "")

    /** Whether a touch at the centre of [v]'s visible part reaches [v] rather than a view over it. */
    private fun reached(root: View, v: View): Boolean {
        val r = Rect()
        // A view with no visible part counts as not reached.
        if (!v.getGlobalVisibleRect(r)) return false
        var got = false
        // The listener consumes the event, so got turns true only if dispatch from the root
        // actually lands on v.
        v.setOnTouchListener { _, _ -> got = true; true }
        val t = SystemClock.uptimeMillis()
        // CANCEL ends the gesture without an UP, so the probe fires no click and opens nothing.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL).forEach {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t, it, r.exactCenterX(), r.exactCenterY(), 0))
        }
        v.setOnTouchListener(null)
        return got
    }

    /** Checks what [root] shows and saves its picture and its views' places as [screen]. */
    private fun check(screen: String, root: View) {
        // Runs pending work first, so the picture and the places show the settled layout.
        settle()
        val out = File("target/walk").apply { mkdirs() }
        // Sized from the root's current layout; a root not yet laid out (0 px) makes createBitmap
        // throw.
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        FileOutputStream(File(out, "$screen.png")).use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val places = StringBuilder()
        // inList turns true below any scroller, pager or list, where rows may sit off screen by
        // design; this relaxes the bounds and reach checks for those rows.
        fun visit(v: View, depth: Int, inList: Boolean) {
            // A hidden view is skipped together with all its children.
            if (!v.isShown) return
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            places.append("  ".repeat(depth)).append("${name(v)} ${at[0]},${at[1]} ${v.width}x${v.height}\n")
            val control = v.hasOnClickListeners() || v is EditText || v is CompoundButton
            // The first matching case wins. Blank non-controls and image views with no drawable or
            // background are dropped before the size, bounds, label and reach checks.
            val fault = when {
                v is RecyclerView && !inList && (v.adapter?.itemCount ?: 0) > 0 && v.childCount == 0 -> "shows none of its items"
                !control && (v !is TextView || v.text.isBlank()) -> null
                // A picture that code fetches has no size till it arrives, and this host reaches no image server.
                v is ImageView && v.drawable == null && v.background == null -> null
                v.width == 0 || v.height == 0 -> "is 0 px"
                // At 360 dp xhdpi the root is 720 px wide, so a view at x=700 that is 40 px wide
                // ends at 740 and is off the screen.
                !inList && (at[0] < 0 || at[1] < 0 || at[0] + v.width > root.width || at[1] + v.height > root.height) -> "is off the screen"
                v is Button && v.text.isBlank() && (v as? MaterialButton)?.icon == null && v.compoundDrawables.all { it == null } -> "has no word"
                // A bottom sheet's outside area lies under the sheet by design.
                control && v.isEnabled && v.id != com.google.android.material.R.id.touch_outside && (!inList || v.getGlobalVisibleRect(Rect())) && !reached(root, v) -> "is not reached by a touch"
                else -> null
            }
            fault?.let { faults += "$screen: ${name(v)} $it" }
            // The flag is passed to the children only, so a list container is still checked as if
            // it were outside a list.
            val list = inList || v is RecyclerView || v is ScrollView || v is NestedScrollView || v is HorizontalScrollView ||
                v is ViewPager || v is AdapterView<*>
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { visit(g.getChildAt(it), depth + 1, list) } }
        }
        visit(root, 0, false)
        File(out, "$screen.txt").writeText(places.toString())
    }

    /**
     * Uses the decor view, so the whole window is drawn and walked.
     */
    private fun check(screen: String, activity: Activity) = check(screen, activity.window.decorView)

    /**
     * first throws if no fragment has that simple class name; the !! calls throw if its dialog or
     * window does not exist yet.
     */
    private fun dialog(activity: FragmentActivity, name: String): View =
        (fragments(activity).first { it.javaClass.simpleName == name } as DialogFragment).dialog!!.window!!.decorView

    /** Touches the centre of [v] as a finger does. */
    private fun touch(v: View) {
        // The centre of the visible part, in window coordinates, which is what the root view
        // expects.
        val r = Rect().also { v.getGlobalVisibleRect(it) }
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, it, r.exactCenterX(), r.exactCenterY(), 0))
        }
        // Settling after the UP lets the click's effects, such as a started screen or a shown
        // dialog, happen before the caller looks.
        settle()
    }

    /**
     * T is chosen by the caller; what next reports for from after the touch is handed to open.
     */
    private fun <T : Activity> touchOpen(from: Activity, v: View): T {
        touch(v)
        return open(next(from))
    }

    /**
     * The first clickable row under the list that holds non-blank text. first throws if the list
     * has laid out no such row.
     */
    private fun firstItem(root: View, listId: Int): View =
        views(root.findViewById<RecyclerView>(listId)!!, View::class.java)
            .first { it !is RecyclerView && it.hasOnClickListeners() && views(it, TextView::class.java).any { t -> t.text.isNotBlank() } }

    /** The shown text that starts with [start], as a finger finds it. */
    private fun text(root: View, start: String): View = views(root, TextView::class.java).first { it.isShown && it.text.startsWith(start) }

    @Test
    fun theScreensNearTheStartShowTheirControlsOnTheScreenWithinReach() {
        val home = launch()
        // The intro dialog is checked before its next button dismisses it, and home is checked
        // after.
        check("intro", dialog(home, "IntroDialogFragment"))
        touch(dialog(home, "IntroDialogFragment").findViewById<View>(R.id.nextButton)!!)
        check("home", home)

        val article = touchOpen<Activity>(home, firstItem(home.window.decorView, R.id.home_main_contents_view))
        check("article", article)

        val myPage = touchOpen<FragmentActivity>(home, home.findViewById<View>(R.id.mypage_icon_view)!!)
        check("mypage", myPage)
        check("settings", touchOpen<Activity>(myPage, text(myPage.window.decorView, "設定")))
        // The follow button is expected to raise LoginPromptDialogFragment; its sign-in button
        // then opens the sign-in screen from My Page.
        touch(myPage.findViewById<View>(R.id.followButton)!!)
        check("login-prompt", dialog(myPage, "LoginPromptDialogFragment"))
        val login = touchOpen<Activity>(myPage, dialog(myPage, "LoginPromptDialogFragment").findViewById<View>(R.id.sign_in_button)!!)
        check("sign-in", login)

        // drop(1) skips the first tab, already checked as "home". Each later tab is saved under
        // its lower-cased name.
        MainTab.values().drop(1).forEach { tab ->
            touch(home.findViewById<View>(tab.navigationItemId)!!)
            check(tab.name.lowercase(), home)
        }
        touch(home.findViewById<View>(MainTab.SEARCH.navigationItemId)!!)
        // Touches the first shown text starting with "#" in the search input fragment.
        touch(text(shown(home, "SearchInputFragment").requireView(), "#"))
        check("search-result", home)
        // Comparing with an empty list prints every gathered fault when the test fails.
        assertEquals(emptyList<String>(), faults)
    }
}
