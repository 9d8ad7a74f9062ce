/*
 * Checks the Pix status screen. A scheduled check polls an existing charge until the backend marks
 * it paid. A charge still without its code is retried and then shown. The countdown timer formats
 * the time left and reports expiry. createdPix makes a charge through the create service, so the
 * status presenter has a quittance id the backend knows. The polling test sleeps on the test
 * thread and then waits on the main looper, while the countdown test only moves Robolectric's
 * looper clock.
 */
package com.lordetec.uol.meuappuol.ui.financial.pixpayment.created

import android.os.Looper
import android.widget.TextView
import backend.Backend
import backend.PaymentRoutes
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.service.RateLimiter
import com.lordetec.uol.meuappuol.testing.BackendApis
import com.lordetec.uol.meuappuol.testing.TestRemoteConfig
import com.lordetec.uol.meuappuol.testing.TestSchedulers
import com.lordetec.uol.meuappuol.testing.await
import com.lordetec.uol.meuappuol.testing.awaitMain
import com.lordetec.uol.meuappuol.ui.financial.ViewRecorder
import com.lordetec.uol.meuappuol.ui.financial.pixpayment.create.PixCreateServiceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PixPaymentStatusPresenterTest {
    private val api = BackendApis.create(UserDataHttpApi::class.java)
    private val screen = ViewRecorder(PixPaymentCreatedView::class.java)

    @Before
    fun setUp() = Backend.start()

    /** A Pix charge for the debt of account 5003, made as the create screen makes it; its quittance id. */
    private fun createdPix(): Long {
        val service = PixCreateServiceImpl(api)
        val processId = service.requestQuittanceByPix(5003, "Bearer api-token", "oauth-ana", BigDecimal("40.00")).blockingGet().body()!!.processId
        // Asks for the status twice and reads the quittance id only from the second answer, whose
        // data is expected to be filled in.
        service.requestPixProcessStatus("Bearer api-token", processId).blockingGet()
        return service.requestPixProcessStatus("Bearer api-token", processId).blockingGet().body()!!.data!!.quittanceId
    }

    @Test
    fun `the status is polled at the consult rate until the bank pays, however far the expiry`() {
        val remoteConfig = TestRemoteConfig.get()
        // Sets the rate_pix_quittance_consult_time default to 1 and waits for it to apply before
        // the presenter is built.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("rate_pix_quittance_consult_time" to 1L)).await()
        val presenter = PixPaymentStatusPresenter(TestSchedulers, PixStatusRepositoryImpl(api), RateLimiter(remoteConfig), remoteConfig)
        presenter.attachView(screen.view)
        val quittanceId = createdPix()

        // Thirty minutes to expiry, far longer than the test runs, so only the payment can end the
        // polling.
        presenter.schedulePixStatusCheck("Bearer api-token", quittanceId, TimeUnit.MINUTES.toMillis(30))
        // Lets polls run before the charge is paid.
        Thread.sleep(1500)
        PaymentRoutes.payPix(quittanceId)

        awaitMain(4_000) { "showPixGenerated" in screen.names() }
        // Stops the polling so no scheduled check outlives the test.
        presenter.stopChecking()
        // Debt 5003 must be gone from the user's debts once the paid charge is seen.
        assertEquals(emptyList<Any>(), Backend.section("payments").getAsJsonObject("users").getAsJsonObject("1001")
            .getAsJsonArray("debts").map { it.asJsonObject.get("idAccount").asString }.filter { it == "5003" })
    }

    @Test
    fun `a charge still without its code is asked for again, then shown`() {
        val remoteConfig = TestRemoteConfig.get()
        val presenter = PixPaymentStatusPresenter(TestSchedulers, PixStatusRepositoryImpl(api), RateLimiter(remoteConfig), remoteConfig)
        presenter.attachView(screen.view)

        // 424242 was made by no createdPix call here, so the charge has no data, and the presenter
        // shows loading and then asks the view to retry.
        presenter.checkPixStatus("Bearer api-token", 424242)
        assertEquals(listOf("showLoading", "retryStatusCheck"), screen.names())

        val quittanceId = createdPix()
        presenter.checkPixStatus("Bearer api-token", quittanceId)
        // With a charge the backend knows, the view gets its data, starting with the same
        // quittance id.
        assertEquals(quittanceId, screen.args("showPixData")[0])
    }

    @Test
    fun `the countdown shows the time left and ends at expiry`() {
        val text = TextView(RuntimeEnvironment.getApplication())
        var expired = false
        // 3,661,000 ms is 1 hour, 1 minute and 1 second, hence 01:01:01.
        CountdownTextTimer(3_661_000L, text) { expired = true }.start()

        // Runs what is due now, so the first text is shown before any time passes.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("01:01:01", text.text.toString())
        // Two hours moves the looper clock well past the 3,661-second expiry, so the finish
        // callback runs.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.HOURS)
        assertTrue(expired)
    }
}
