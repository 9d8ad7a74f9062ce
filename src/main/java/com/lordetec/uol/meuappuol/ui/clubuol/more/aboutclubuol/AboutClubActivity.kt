/*
 * Shows the club's about screen as a vertical RecyclerView of topics filled by an injected
 * presenter. onCreate builds the adapter, then hands itself to the presenter and starts it. The
 * presenter calls showLoading, hideLoading and showAboutList back synchronously inside start, so
 * the adapter must exist before start runs.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.more.aboutclubuol

import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.data.local.model.About
import com.lordetec.uol.meuappuol.text.setInvisible
import com.lordetec.uol.meuappuol.text.setVisible
import com.lordetec.uol.meuappuol.ui.clubuol.ClubBaseActivity
import com.lordetec.uol.meuappuol.ui.clubuol.more.aboutclubuol.adapter.AboutTopicAdapter
import kotlinx.android.synthetic.main.activity_about_club.*
import org.koin.android.ext.android.inject

class AboutClubActivity : ClubBaseActivity(), AboutClubView {

    /**
     * Resolved lazily by Koin on first access, which happens in onCreate.
     */
    val presenter: AboutClubPresenter by inject()
    private lateinit var aboutClubAdapter: AboutTopicAdapter

    override fun hideLoading() {
        progressbar_about_club.setInvisible()
    }

    override fun showLoading() {
        progressbar_about_club.setVisible()
    }

    override fun getToolbarConfig(): Triple<Boolean, String, Boolean> {
        return Triple(true, getString(R.string.about_club_toolbar_tittle), false)
    }

    override fun showAboutList(aboutList: List<About>) {
        Log.d("teste", aboutList.size.toString())
        // Assigns the presenter's list to the adapter, which is lateinit and so must already be
        // built in onCreate.
        aboutClubAdapter.topics = aboutList
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_club)
        aboutClubAdapter = AboutTopicAdapter(this)
        recycler_view_about_club.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recycler_view_about_club.adapter = aboutClubAdapter
        // The view is set before start, because start reads the lateinit view at once and would
        // throw if it were unset.
        presenter.view = this
        presenter.start()
        analyticsScreen(getString(R.string.club_about_screen))
    }
}
