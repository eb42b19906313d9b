package jp.welvalin.tokyocalendarandroid

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.binding.FragmentSignInBinding
import app.binding2.MainTab
import app.preference.AnonymousUserPreferenceManager
import app.preference.ConfigPreferenceManager
import app.preference.UserPreferenceManager
import app.server.ApiServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.welvalin.tokyocalendarandroid.activity.HomeActivity
import jp.welvalin.tokyocalendarandroid.activity.LoginActivity
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the tests of the app's jobs share: the API server stand-in, a fresh install per test, the launcher start and view lookups. */
abstract class AppTest {

    @Before
    fun startServer() {
        // The app keeps the first base URL it is given for the whole process: every test class serves on that port.
        ApiServer.start(System.getProperty("app.api.baseUrl")?.let { java.net.URI(it).port } ?: 0)
        System.setProperty("app.api.baseUrl", ApiServer.baseUrl())
        // The preference managers outlive each test's application: every test starts as a fresh install.
        listOf(AnonymousUserPreferenceManager.getInstance(), UserPreferenceManager.getInstance(), ConfigPreferenceManager.getInstance()).forEach { it.clear() }
    }

    @After
    fun stopServer() = ApiServer.stop()

    protected fun settle() = repeat(30) {
        // Advancing the clock lets the frames lay out and draw what changed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }

    protected fun launch(): HomeActivity {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        settle()
        return activity
    }

    /** Starts the activity that [intent] names, as the app started it. */
    protected fun <T : Activity> open(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        settle()
        return activity
    }

    /** The next activity that [from] started, waiting for background calls to finish. */
    protected fun next(from: Activity): Intent {
        repeat(100) {
            shadowOf(from).nextStartedActivity?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        throw AssertionError("no activity started")
    }

    /** Signs in on the app's sign-in screen with e-mail and password; returns that screen. */
    protected fun signIn(email: String, password: String): LoginActivity {
        val activity = open<LoginActivity>(LoginActivity.Companion(null).createIntent(RuntimeEnvironment.getApplication(), true))
        val binding = DataBindingUtil.getBinding<FragmentSignInBinding>(shown(activity, "SignInFragment").requireView())!!
        binding.emailInput.setText(email)
        binding.passwordInput.setText(password)
        binding.signUpButton.performClick()
        settle()
        return activity
    }

    protected fun select(activity: HomeActivity, tab: MainTab) {
        activity.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = tab.navigationItemId
        settle()
    }

    protected fun fragments(activity: FragmentActivity): List<Fragment> {
        fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap(::all)
        return activity.supportFragmentManager.fragments.flatMap(::all)
    }

    protected fun <T : View> views(root: View, type: Class<T>): List<T> =
        (if (type.isInstance(root)) listOf(type.cast(root)!!) else emptyList()) +
            ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), type) } } ?: emptyList())

    /** What [found] finds on [root], scrolling each of its lists row by row, as a finger does, till it does. */
    protected fun <T : Any> scrolled(root: View, found: () -> T?): T {
        found()?.let { return it }
        for (list in views(root, RecyclerView::class.java)) for (i in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            found()?.let { return it }
        }
        throw NoSuchElementException("nothing found in any row")
    }

    protected fun filledList(fragment: Fragment): Boolean =
        views(fragment.requireView(), RecyclerView::class.java).any { (it.adapter?.itemCount ?: 0) > 0 }

    protected fun shown(activity: FragmentActivity, name: String): Fragment =
        fragments(activity).first { it.javaClass.simpleName == name && it.isResumed }
}
