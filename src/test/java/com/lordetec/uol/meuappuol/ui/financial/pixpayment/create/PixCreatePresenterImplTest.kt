/*
 * Checks the Pix creation presenter's polling. After a charge is created the view gets a process
 * id, and the recorder answers each showProcessId by asking the presenter to check that process's
 * status. Polling ends either with the quittance shown or with a status error once the retries the
 * rate limiter allows are used up. The presenter posts through a main-looper Handler, so the tests
 * wait with await, which moves the looper clock on 100 ms a turn.
 */
package com.lordetec.uol.meuappuol.ui.financial.pixpayment.create

import android.os.Handler
import android.os.Looper
import backend.Backend
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.service.RateLimiter
import com.lordetec.uol.meuappuol.testing.BackendApis
import com.lordetec.uol.meuappuol.testing.TestRemoteConfig
import com.lordetec.uol.meuappuol.testing.TestSchedulers
import com.lordetec.uol.meuappuol.ui.financial.ViewRecorder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class PixCreatePresenterImplTest {
    private lateinit var presenter: PixCreatePresenterImpl
    /**
     * The answer reads the presenter, which setUp assigns before any call can reach the view.
     */
    private val screen = ViewRecorder(PixCreateView::class.java, mapOf("showProcessId" to { args: List<Any?> ->
        presenter.checkPixStatus("Bearer api-token", args[0] as String)
    }))

    @Before
    fun setUp() {
        Backend.start()
        presenter = PixCreatePresenterImpl(TestSchedulers, PixCreateServiceImpl(BackendApis.create(UserDataHttpApi::class.java)),
            RateLimiter(TestRemoteConfig.get()), Handler(Looper.getMainLooper()))
        presenter.attachView(screen.view)
    }

    @Test
    fun `a Pix charge is polled while it is being made, then shows its code and expiry`() {
        presenter.createPixProcess("Bearer api-token", "oauth-ana", 5003, BigDecimal("40.00"))

        val (quittanceId, expiration, code) = screen.await("showQuittance")
        // Each showProcessId started one status check, so two checks were made before the
        // quittance arrived.
        assertEquals(2, screen.names().count { it == "showProcessId" })
        assertTrue((code as String).startsWith("000201"))
        assertTrue((expiration as String).matches(Regex("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d")))
        // The quittance id shown must match the only Pix charge stored for user 1001.
        assertEquals(quittanceId.toString(), Backend.section("payments").getAsJsonObject("users").getAsJsonObject("1001")
            .getAsJsonArray("pix").single().asJsonObject.get("quittanceId").asString)
    }

    @Test
    fun `polling stops with the status error once the retries the settings allow are used up`() {
        // Raises the backend's pixProcessPolls before the charge is created, so the presenter's
        // retry limit ends the polling.
        Backend.section("payments").addProperty("pixProcessPolls", 100)

        presenter.createPixProcess("Bearer api-token", "oauth-ana", 5003, BigDecimal("40.00"))

        screen.await("showStatusError")
        // Eleven showProcessId calls, each starting a status check, as the retry setting from
        // TestRemoteConfig allows.
        assertEquals(11, screen.names().count { it == "showProcessId" })
    }
}
