/*
 * Shows the user's favorite partners in a vertical list, passes taps from the list to the
 * presenter, and carries out the view calls the presenter makes back. setupView gives the
 * presenter this fragment's lifecycle and the fragment itself, then calls start(). This must
 * happen before any adapter callback reaches the presenter, because both fields are lateinit.
 * Picking a partner loads its coupons and opens FavoriteCouponActivity. An OK result from that
 * screen pops this one off the back stack too. The recycler and the empty-state layout swap
 * visibility according to what the presenter reports.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.favorite.partner

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.analytics.Analytics2
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.favorites.response.FavoritePartner
import com.lordetec.uol.meuappuol.data.remote.model.api.club.news.CouponResult
import com.lordetec.uol.meuappuol.binding.FavoritePartnersBinding as FragmentFavoritePartnerBinding
import com.lordetec.uol.meuappuol.text.ToastUtils
import com.lordetec.uol.meuappuol.text.setGone
import com.lordetec.uol.meuappuol.text.setInvisible
import com.lordetec.uol.meuappuol.text.setVisible
import com.lordetec.uol.meuappuol.text.toArrayList
import com.lordetec.uol.meuappuol.ui.clubuol.favorite.coupon.FavoriteCouponActivity
import com.lordetec.uol.meuappuol.utils.fragmentViewBinding
import org.koin.android.ext.android.inject

class FavoritePartnerFragment : Fragment(R.layout.fragment_favorite_partner), FavoritePartnerView {

    private val binding by fragmentViewBinding(FragmentFavoritePartnerBinding::bind)
    val presenter by inject<FavoritePartnerPresenter>()
    /**
     * The four lambdas are positional, so their order must match the adapter's constructor:
     * partner tapped, favorite removed, list emptied, favorite added.
     */
    private val adapter by lazy {
        FavoritePartnerAdapter(
            { favoritePartnerSelected(it) },
            { favoriteDesSelected(it) },
            { isEmptyList() },
            { favoriteSelected(it) }
        )
    }

    /**
     * Every event is sent under the HIGHLIGHTS_CATEGORY category, with an empty label unless one
     * is given.
     */
    private fun trackEvent(action: String, label: String = "") =
        Analytics2.sendFirebaseEvent(requireContext(), action, label, HIGHLIGHTS_CATEGORY)

    /**
     * The removal event is tracked as soon as the request is issued, whatever the server later
     * answers.
     */
    private fun favoriteDesSelected(partnerId: Int) {
        presenter.removeFavorite(partnerId)
        trackEvent(getString(R.string.highlights_remove_favorite))
    }

    private fun favoritePartnerSelected(partnerId: Int) {
        trackEvent(SELECTION_PARTNER)
        presenter.loadCoupons(partnerId)
    }

    private fun favoriteSelected(partnerId: Int) {
        presenter.addFavorite(partnerId)
        trackEvent(getString(R.string.highlights_add_favorite))
    }


    /**
     * When the adapter reports that its list is empty, this hides the recycler and shows the
     * empty-state layout through showLoading.
     */
    private fun isEmptyList() {
        showLoading()
    }

    /**
     * lifecycle and view are assigned before start(), because start() registers the presenter on
     * that lifecycle. Its ON_START handler uses view straight away.
     */
    private fun setupView() {
        with(presenter) {
            lifecycle = this@FavoritePartnerFragment.lifecycle
            view = this@FavoritePartnerFragment
            start()
        }
        with(binding.recyclerFavoritePartner) {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = this@FavoritePartnerFragment.adapter
        }
    }

    override fun showError() =
        ToastUtils.showToast(requireContext(), getString(R.string.highlights_favorite_exception))

    /**
     * Hides the recycler and shows the empty-state layout. The presenter calls this when a
     * successful page holds no partners.
     */
    override fun showLoading() = setGone(binding.recyclerFavoritePartner).also {
        setVisible(binding.emptyView.root)
    }

    override fun showFavoritePartners(listFavorite: List<FavoritePartner>) {
        // Flags every received partner as favorite, changing the presenter's objects in place,
        // before the adapter gets them.
        listFavorite.forEach { it.isFavorite = true }
        setInvisible(binding.emptyView.root)
        adapter.updatePartners(listFavorite)
    }

    override fun hideLoading() = setVisible(binding.recyclerFavoritePartner)

    /**
     * Hides the loading view by id. The presenter calls this when each partners or coupons request
     * ends.
     */
    override fun showEmpty() {
        setGone(requireView().findViewById(ViewIds.view_loading_favorite))
    }

    /**
     * Makes the recycler invisible, so it keeps its layout space, and shows the loading view while
     * a request is running.
     */
    override fun hideEmpty() {
        setInvisible(requireView().findViewById(ViewIds.recycler_favorite_partner))
        setVisible(requireView().findViewById(ViewIds.view_loading_favorite))
    }

    /**
     * Shows the same toast as showError. The presenter uses it when adding or removing a favorite
     * fails.
     */
    override fun hideError() = ToastUtils.showToast(
        requireContext(),
        getString(R.string.highlights_favorite_exception)
    )

    override fun showCoupons(list: List<CouponResult>) {
        val intent = FavoriteCouponActivity.createIntent(requireContext(), list.toArrayList())
        // The request code lets onActivityResult recognize the coupon screen's result.
        startActivityForResult(
            intent,
            CLOSE_ALL_REQUEST
        )
    }

    override fun showRetry() {
        setGone(binding.recyclerFavoritePartner)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The coupon screen asked to close this screen as well
        if (resultCode == Activity.RESULT_OK && requestCode == CLOSE_ALL_REQUEST) {
            view?.findNavController()?.popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates the same layout passed to the Fragment constructor; the binding attaches to
        // this view.
        return inflater.inflate(R.layout.fragment_favorite_partner, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        requireActivity().trackScreen(SCREEN_EVENT)
        // The empty state's button leaves the screen by popping the navigation back stack.
        binding.emptyView.seeButton.setOnClickListener {
            view.findNavController().popBackStack()
        }
    }

    companion object {
        private const val SCREEN_EVENT = "parceiros_favoritos"
        private const val CLOSE_ALL_REQUEST = 1
        private const val SELECTION_PARTNER = "selecao_parceiro"
        private const val HIGHLIGHTS_CATEGORY = "CBPF"
    }
}
