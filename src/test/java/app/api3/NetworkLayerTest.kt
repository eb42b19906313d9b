/*
 * Runs the app's repositories under Robolectric against the local API server, started once for the
 * class and stopped after it. Each test reads the first value of a repository flow: anonymous
 * sign-up, a category feed, posting then reading back a comment, and e-mail sign-in with a right
 * and a wrong password. The comment test needs the token from an e-mail sign-in first.
 */
package app.api3

import api.requests.ArticleRepository
import app.api.CommentPostBuilder
import app.api.LoginParams
import app.api.QueryBuilder
import app.api2.UserRequestBuilder
import app.server.ApiServer
import jp.welvalin.tokyocalendarandroid.models.CommentsList
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's repositories against the API server stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {

    /**
     * Class-level setup and teardown, so all tests share one server.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The app keeps the first base URL it is given for the whole process: every test class serves on that port.
            ApiServer.start(System.getProperty("app.api.baseUrl")?.let { java.net.URI(it).port } ?: 0)
            // Written back after start so later test classes reuse whatever port the server ended
            // up on.
            System.setProperty("app.api.baseUrl", ApiServer.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // Runs once after every test in the class.
            ApiServer.stop()
        }
    }

    @Test
    fun anonymousSignUpGivesASession() = runBlocking {
        // Only the device token is given; the server must issue the id, password and token.
        val user = SessionRepository.submitParams(UserRequestBuilder().putDeviceToken("device-1")).first()
        assertTrue(user.userId.isNotEmpty())
        assertTrue(user.pass.isNotEmpty())
        assertTrue(user.authenticationToken.isNotEmpty())
    }

    @Test
    fun categoryFeedListsOnlyThatCategory() = runBlocking {
        val ids = ArticleRepository.getCategoryFeed("3").first().map { it.id }
        // Sorted so the test does not depend on the feed's order; exactly items 2 and 5 must come
        // back.
        assertEquals(listOf("2", "5"), ids.sorted())
    }

    @Test
    fun postedCommentIsReadBack() = runBlocking {
        // The post needs an authentication token, taken here from an e-mail sign-in.
        val token = ApiRepository2.loadEvents(LoginParams().setEmail("free@example.com").setPassword("free-pass")).first().authenticationToken!!
        RequestFlows.statsFlow(
            CommentPostBuilder().setArticleHeaderId(1).setName("reader").setContents("Worth the queue.")
                .setDeviceToken("device-1").setAuthenticationToken(token)
        ).first()

        // The detail flow's element type is cast to CommentsList; a different type fails the test
        // here.
        val list = RequestFlows.detailFlow(QueryBuilder().setId(1).setAuthenticationToken(token).setPageNo(1)).first() as CommentsList
        assertTrue(list.comments.any { it.contents == "Worth the queue." })
    }

    @Test
    fun emailSignInChecksThePassword() = runBlocking {
        val ok = ApiRepository2.loadEvents(LoginParams().setEmail("free@example.com").setPassword("free-pass")).first()
        assertNull(ok.errorMessage)
        assertTrue(ok.authenticationToken!!.isNotEmpty())

        // The same account with a wrong password must come back with a non-empty error message.
        val refused = ApiRepository2.loadEvents(LoginParams().setEmail("free@example.com").setPassword("wrong")).first()
        assertTrue(refused.errorMessage!!.isNotEmpty())
    }
}
