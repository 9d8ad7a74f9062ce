/*
 * Renders the club's "more" screen as the passive side of MorePresenter. onViewCreated gives the
 * presenter this fragment and its lifecycle, builds the category list and the click handlers, and
 * then calls start. After that the presenter drives loading, content, error and categories through
 * the MoreView methods. Category taps open the highlights screen, and the search and about rows
 * start activities with a slide animation.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.more

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.analytics.trackEvent
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.binding.AboutUolClubBinding as FragmentMoreBinding
import com.lordetec.uol.meuappuol.club.campaign.CategoryList
import com.lordetec.uol.meuappuol.text.setGone
import com.lordetec.uol.meuappuol.text.setInvisible
import com.lordetec.uol.meuappuol.text.setVisible
import com.lordetec.uol.meuappuol.ui.clubuol.more.aboutclubuol.AboutClubActivity
import com.lordetec.uol.meuappuol.ui.clubuol.more.categories.CategoryAdapter
import com.lordetec.uol.meuappuol.ui.clubuol.search.SearchActivity
import com.lordetec.uol.meuappuol.utils.fragmentViewBinding
import org.koin.android.ext.android.inject

class MoreFragment : Fragment(R.layout.fragment_more), MoreView {

    /**
     * Injected by Koin; it must be given lifecycle and view before start is called.
     */
    val presenter: MorePresenter by inject()

    private val binding by fragmentViewBinding(FragmentMoreBinding::bind)

    /**
     * Built in onViewCreated before presenter.start, so it is set before any presenter callback
     * reaches showCategories.
     */
    private lateinit var categoryMoreAdapter: CategoryAdapter

    private fun trackEvent(label: String, source: String) {
        requireActivity().trackEvent(
            itemName = label,
            featureTag = source
        )
    }

    private fun trackCategoryEvent(label: String) {
        trackEvent(label, "CBM")
    }

    override fun showUserName(userName: String) {
        binding.userName.text = userName
    }

    /**
     * Shows the shared error block with this screen's message and hides its separate server-error
     * layout.
     */
    override fun showError() {
        binding.genericError.rootLayout.setVisible()
        binding.genericError.serverErrorText.setVisible()
        binding.genericError.serverErrorText.text = getString(R.string.more_server_error)
        binding.genericError.serverErrorLayout.setGone()
    }

    override fun showCategories(categoryList: CategoryList) {
        categoryMoreAdapter.categories = categoryList.categories
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().trackScreen(getString(R.string.screen_name_club_mais))
        // Both must precede start: start registers on lifecycle and calls view at once, and
        // lateinit would throw otherwise.
        presenter.lifecycle = lifecycle
        presenter.view = this
        // Each tap logs the category name under "CBM", then passes the normalized name as the
        // parameter and the list position as selectedItem. isFilter is always true from this
        // screen, and notification is sent empty instead of the single-space default.
        categoryMoreAdapter = CategoryAdapter(requireContext()) { category, position ->
            trackCategoryEvent(category.desCategory)
            val directions = MoreFragmentDirections.actionToHighlights(
                category.desCategoryNormalized, category.desCategory, true, position, ""
            )
            findNavController().navigate(directions)
        }
        binding.moreCategoriesRecycler.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = categoryMoreAdapter
        }
        binding.byCityLayout.setOnClickListener {
            trackCategoryEvent("busca_cupom")
            // SearchActivity receives its title under the "searchTitle" extra. The transition
            // override follows startActivity so that it applies to this launch.
            startActivity(Intent(context, SearchActivity::class.java).apply {
                putExtra("searchTitle", "O que você procura?")
            })
            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
        }
        // Unlike the other rows, this one sends no analytics event.
        binding.aboutClubLayout.setOnClickListener {
            startActivity(Intent(context, AboutClubActivity::class.java))
            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
        }
        presenter.start()
    }

    override fun showLoading() = binding.progressBar.setVisible()

    override fun hideLoading() = binding.progressBar.setInvisible()

    override fun showContent() {
        binding.moreCategoriesRecycler.setVisible()
        binding.moreCategoriesTitle.setVisible()
        binding.moreStaticOptions.setVisible()
        binding.moreProfileLayout.setVisible()
    }
}
