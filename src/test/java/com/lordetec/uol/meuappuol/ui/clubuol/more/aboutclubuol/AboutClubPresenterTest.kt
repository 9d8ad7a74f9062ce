/*
 * Loads the FAQ through AboutDataSourceImpl, built on the Robolectric application, with no
 * backend. It checks the topics passed to showAboutList and the three view calls, in order.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.more.aboutclubuol

import com.lordetec.uol.meuappuol.data.local.model.About
import com.lordetec.uol.meuappuol.ui.clubuol.ViewCalls
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AboutClubPresenterTest {

    @Test
    fun faqShowsItsSixTopicsAndThirteenQuestions() {
        val view = ViewCalls()
        val presenter = AboutClubPresenter(AboutDataSourceImpl(RuntimeEnvironment.getApplication()))
        presenter.attachView(view.of(AboutClubView::class.java))

        presenter.start()

        @Suppress("UNCHECKED_CAST")
        val topics = view.last("showAboutList")[0] as List<About>
        assertEquals("Sobre o Clube", topics[0].topic)
        // Questions per topic, in order; 3+3+3+2+1+1 gives the thirteen the test name states.
        assertEquals(listOf(3, 3, 3, 2, 1, 1), topics.map { it.questions.size })
        assertEquals(listOf("showLoading", "hideLoading", "showAboutList"), view.names())
    }
}
