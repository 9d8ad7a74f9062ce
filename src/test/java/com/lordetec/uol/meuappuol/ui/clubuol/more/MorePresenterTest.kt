/*
 * Starts the More presenter for the user "Ana Souza" against the local backend. It checks the
 * greeting, the categories and the exact order of every view call. The lifecycle registry wraps an
 * owner whose getLifecycle throws, and it is left in its initial state.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.more

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import backend.Backend
import com.lordetec.uol.meuappuol.club.campaign.CategoryList
import com.lordetec.uol.meuappuol.data.remote.remotesetup.ClubServiceApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.testing.BackendApis
import com.lordetec.uol.meuappuol.testing.TestSchedulers
import com.lordetec.uol.meuappuol.ui.clubuol.ViewCalls
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MorePresenterTest {

    @Test
    fun moreGreetsTheUserAndListsTheCategoriesToFilterBy() {
        Backend.start()
        val preferences = PreferencesStore(RuntimeEnvironment.getApplication())
        preferences.userIdPerson = 1001
        preferences.userName = "Ana Souza"
        val view = ViewCalls()
        val presenter = MorePresenter(TestSchedulers, MoreRepositoryImpl(preferences, BackendApis.create(ClubServiceApi::class.java)))
        presenter.attachView(view.of(MoreView::class.java))
        presenter.lifecycle = LifecycleRegistry(object : LifecycleOwner {
            override fun getLifecycle() = throw UnsupportedOperationException()
        })

        presenter.start()

        // The stored name is shown after the prefix "Olá, ".
        assertEquals("Olá, Ana Souza", view.last("showUserName")[0])
        val categories = (view.last("showCategories")[0] as CategoryList).categories
        assertEquals("Pra Você", categories.first().desCategory)
        assertEquals("Todas as categorias", categories.last().desCategory)
        // The first and last of the seven categories are "Pra Você" and "Todas as categorias".
        assertEquals(7, categories.size)
        // The name is shown while loading is still visible; loading is hidden before the content
        // and categories appear.
        assertEquals(listOf("showLoading", "showUserName", "hideLoading", "showContent", "showCategories"), view.names())
    }
}
