/*
 * Exercises RatingPresenter's branches through a view stub that appends one label per callback to
 * shown, so the order of labels is what the tests assert. The stub's submitRating at once calls
 * sendRating with a padded, multi-line message, which carries onActionClick through to the
 * backend. setUp gives each test a fresh backend and presenter.
 */
package com.lordetec.uol.meuappuol.ui.common.rating

import backend.Backend
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.testing.BackendApis
import com.lordetec.uol.meuappuol.testing.TestSchedulers
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RatingPresenterTest {
    /**
     * JUnit builds a new instance for each test method, so this list starts empty in every test.
     */
    private val shown = mutableListOf<String>()
    private lateinit var presenter: RatingPresenter

    @Before
    fun setUp() {
        Backend.start()
        presenter = RatingPresenter(RatingRepositoryImpl(BackendApis.create(UserDataHttpApi::class.java)), TestSchedulers)
        presenter.attachView(object : RatingView {
            override fun showRatingError() { shown += "rating error" }
            override fun showEmptyMessageError() { shown += "empty message" }
            override fun submitRating() {
                shown += "submit"
                // The message has leading and trailing spaces and a line break inside. It also
                // exercises how the presenter cleans the text before sending it.
                presenter.sendRating("Bearer api-token", "  Falta a segunda via\ndo boleto ", "Ana Souza", "ana@example.com", 2f)
            }
            override fun showErrorPopup() { shown += "error popup" }
            override fun showZeroRatingError() { shown += "zero" }
            override fun showSavingState() { shown += "saving" }
            override fun showSuccessRating() { shown += "success rating" }
            override fun showSuccessDialog() { shown += "sent" }
            override fun openPlayStore() { shown += "store" }
            override fun showFailurePopup() { shown += "failure" }
        })
    }

    @Test
    fun aLowRatingSendsTheFeedback() {
        presenter.onActionClick("ENVIAR", 2f)

        // A two-star send goes submit, saving, sent, with no "success rating" or store step.
        assertEquals(listOf("submit", "saving", "sent"), shown)
        val saved = Backend.section("products").getAsJsonArray("ratings").single().asJsonObject
        // "  Falta a segunda via\ndo boleto " is stored as "Falta a segunda via do boleto": both
        // ends are trimmed and the line break becomes a single space.
        assertEquals("Falta a segunda via do boleto", saved["mensagem"].asString)
        assertEquals(2.0, saved["pontuacao"].asDouble, 0.0)
    }

    @Test
    fun onlyMoreThanThreeStarsLeadToTheStore() {
        // Traced against the expected labels: 3 stars with AVALIAR gives "rating error", and 4
        // stars with AVALIAR gives "success rating".
        listOf(3f, 4f).forEach { presenter.onActionClick("AVALIAR", it) }
        // The store button with 5 stars gives "store".
        presenter.onActionClick("AVALIAR NA GOOGLE PLAY", 5f)
        // Sending with zero stars gives "zero" and no request.
        presenter.onActionClick("ENVIAR", 0f)
        // A message of only whitespace gives "empty message". Nothing is sent in this test, so no
        // "saving" label appears.
        presenter.sendRating("Bearer api-token", " \n ", "Ana Souza", "ana@example.com", 1f)

        assertEquals(listOf("rating error", "success rating", "store", "zero", "empty message"), shown)
    }
}
