package app.api3

import app.api2.UserRequestBuilder
import app.server.ApiServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's repositories against the API server stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            ApiServer.start(0)
            System.setProperty("app.api.baseUrl", ApiServer.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            ApiServer.stop()
        }
    }

    @Test
    fun anonymousSignUpGivesASession() = runBlocking {
        val user = SessionRepository.submitParams(UserRequestBuilder().putDeviceToken("device-1")).first()
        assertTrue(user.userId.isNotEmpty())
        assertTrue(user.pass.isNotEmpty())
        assertTrue(user.authenticationToken.isNotEmpty())
    }
}
