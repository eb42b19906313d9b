package jp.welvalin.tokyocalendarandroid

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding2.MainTab
import app.preference.ConfigPreferenceManager
import app.preference.ConfigPreferenceManager.ConfigPreferenceKey
import app.server.ApiServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.welvalin.tokyocalendarandroid.activity.ForceDisplayActivity
import jp.welvalin.tokyocalendarandroid.activity.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app from its launcher (MyApplication, then HomeActivity) against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    @Before
    fun startServer() {
        // The app keeps the first base URL it is given for the whole process: every test class serves on that port.
        ApiServer.start(System.getProperty("app.api.baseUrl")?.let { java.net.URI(it).port } ?: 0)
        System.setProperty("app.api.baseUrl", ApiServer.baseUrl())
    }

    @After
    fun stopServer() = ApiServer.stop()

    private fun settle() = repeat(30) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }

    private fun launch(): HomeActivity {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        settle()
        return activity
    }

    private fun select(activity: HomeActivity, tab: MainTab) {
        activity.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = tab.navigationItemId
        settle()
    }

    private fun fragments(activity: FragmentActivity): List<Fragment> {
        fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap(::all)
        return activity.supportFragmentManager.fragments.flatMap(::all)
    }

    private fun <T : View> views(root: View, type: Class<T>): List<T> =
        (if (type.isInstance(root)) listOf(type.cast(root)!!) else emptyList()) +
            ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), type) } } ?: emptyList())

    private fun filledList(fragment: Fragment): Boolean =
        views(fragment.requireView(), RecyclerView::class.java).any { (it.adapter?.itemCount ?: 0) > 0 }

    private fun shown(activity: HomeActivity, name: String): Fragment =
        fragments(activity).first { it.javaClass.simpleName == name && it.isResumed }

    @Test
    fun startShowsTheTabBarTheIntroAndTheHomeFeed() {
        val activity = launch()
        val nav = activity.findViewById<BottomNavigationView>(R.id.nav_view)!!
        assertEquals(5, nav.menu.size())
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("introduction"))
        assertTrue(filledList(shown(activity, "HomeTopFragment")))
    }

    @Test
    fun anUnsupportedVersionOpensTheUpdateScreen() {
        ApiServer.store().setSystemConfig("2", 999)
        // The config managers outlive one test's application: today's check of an earlier test is dropped.
        ConfigPreferenceManager.getInstance().remove(ConfigPreferenceKey.SYSTEM_CONFIG_CHECKED_DATE_STRING)
        val activity = launch()
        var next = shadowOf(activity).nextStartedActivity
        repeat(100) {
            if (next == null) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
                next = shadowOf(activity).nextStartedActivity
            }
        }
        assertEquals(ForceDisplayActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun eachTabShowsItsScreen() {
        val activity = launch()
        select(activity, MainTab.PREMIUM)
        shown(activity, "PremiumTopFragment")
        select(activity, MainTab.MY_LIST)
        shown(activity, "MyListFragment")
    }
}
