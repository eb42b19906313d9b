/*
 * Checks that once Robolectric has created MyApplication, its preference managers, Realm's default
 * configuration and the purchase store can be used. Each preference check is a round trip: a value
 * put is read back from the same instance. The purchase part runs in runBlocking because
 * hasContentFlow returns a Flow whose first value is taken with first().
 */
package jp.welvalin.tokyocalendarandroid

import org.robolectric.RuntimeEnvironment
import app.preference.AnonymousUserPreferenceManager
import app.preference.ConfigPreferenceManager
import app.preference.UserPreferenceManager
import app.purchase.PurchaseStore
import app.support.ArticleType
import io.realm.Realm
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyApplicationTest {

    @Test
    fun onCreateSetsUpPreferencesPurchaseStoreAndRealm() {
        val app = RuntimeEnvironment.getApplication() as MyApplication

        UserPreferenceManager.requireInstance.putBoolean(UserPreferenceManager.UserPreferenceKey.COMPLETE_INTRO_VC, true)
        assertTrue(UserPreferenceManager.requireInstance.getBoolean(UserPreferenceManager.UserPreferenceKey.COMPLETE_INTRO_VC))
        ConfigPreferenceManager.requireInstance.putString(ConfigPreferenceManager.ConfigPreferenceKey.SYSTEM_CONFIG, "{}")
        AnonymousUserPreferenceManager.requireInstance.putString(AnonymousUserPreferenceManager.AnonymousPreferenceKey.USER_ID, "u1")
        assertEquals("u1", AnonymousUserPreferenceManager.requireInstance.getString(AnonymousUserPreferenceManager.AnonymousPreferenceKey.USER_ID))

        // Realm's default configuration must exist and carry schema version 1.
        assertEquals(1L, Realm.getDefaultConfiguration()!!.schemaVersion)
        // getInstance2, given the application, must return that same instance.
        assertEquals(app, MyApplication.getInstance2(app))

        // The purchase database opens on first use and keeps what is saved.
        val store = PurchaseStore.requireInstance()
        // Saved content is keyed by id and type together: after id 7 is saved as STORY, the same
        // id as EBOOK still reads false.
        runBlocking {
            assertFalse(store.hasContentFlow(7, ArticleType.STORY).first())
            store.saveContent(7, ArticleType.STORY)
            assertTrue(store.hasContentFlow(7, ArticleType.STORY).first())
            assertFalse(store.hasContentFlow(7, ArticleType.EBOOK).first())
        }
    }
}
