/*
 * Shows a store dashboard of top-selling products and order summaries for a chosen period, acting
 * as the view side of a presenter pair. onViewCreated gives the presenter the lifecycle and this
 * view before calling start, then builds both lists and the period spinner. Picking a period
 * becomes a start and end date, and the presenter is asked to fetch for that range. The presenter
 * answers through the show and hide callbacks, which toggle the shared header views and fill the
 * two adapters, while product taps and the info button open a product detail screen or a popup.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.dashboard

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.analytics.trackEvent as logEvent
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Period
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.TopOrder
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.TopProduct
import com.lordetec.uol.meuappuol.binding.DashboardBinding as FragmentVirtuolDashboardBinding
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.text.DateUtils
import com.lordetec.uol.meuappuol.text.applyLayoutAnimation
import com.lordetec.uol.meuappuol.text.setGone
import com.lordetec.uol.meuappuol.text.setInvisible
import com.lordetec.uol.meuappuol.text.setVisible
import com.lordetec.uol.meuappuol.text.setVisibleOrGone
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.base.VirtuolLoggedBaseActivity
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.dashboard.adapter.PeriodAdapter
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.dashboard.adapter.TopOrderAdapter
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.dashboard.adapter.TopProductAdapter
import com.lordetec.uol.meuappuol.utils.FormatUtils
import com.lordetec.uol.meuappuol.utils.fragmentViewBinding
import org.koin.android.ext.android.inject
import java.time.LocalDate
import java.time.ZoneId

class VirtuolDashboardFragment :
  Fragment(R.layout.fragment_virtuol_dashboard), DashboardView {

  /**
   * Gets its lifecycle and view in onViewCreated, which must happen before start or fetchDashboard
   * so results have a view to reach.
   */
  val presenter: VirtuolDashboardPresenter by inject()
  private val binding by fragmentViewBinding(FragmentVirtuolDashboardBinding::bind)
  private lateinit var periodAdapter: PeriodAdapter

  /**
   * Lazy because requireContext throws until the fragment is attached, which is not yet true when
   * properties initialize; first use is in setupRecyclerViews.
   */
  private val topProductsAdapter by lazy {
    TopProductAdapter(requireContext(), ::onTopProductClickListener)
  }

  private val topOrdersAdapter by lazy {
    TopOrderAdapter(requireContext())
  }

  /**
   * Each show callback re-shows the same four header views; here the product list gives way to the
   * not-found layout and the progress bar is removed from layout, whereas showTopProducts only
   * makes it invisible.
   */
  override fun showTopProductsError() {
    binding.apply {
      infoDashboardLayout.setVisible()
      periodSpinner.setVisible()
      bestSellersText.setVisible()
      requestsText.setVisible()
      progressBar.setVisibleOrGone(false)
      topSellingProductsRecycler.setVisibleOrGone(false)
      notFoundProductsLayout.setVisibleOrGone(true)
    }
  }

  private fun onTopProductClickListener(topProduct: TopProduct) {
    trackEvent("dashboard_see_product")
    openProductDetail(topProduct)
  }

  private val sessionRepository by inject<PreferencesStore>()

  override fun showTopProducts(topProducts: List<TopProduct>) {
    binding.apply {
      infoDashboardLayout.setVisible()
      periodSpinner.setVisible()
      bestSellersText.setVisible()
      requestsText.setVisible()
      progressBar.setInvisible()
      notFoundProductsLayout.setVisibleOrGone(false)
      topSellingProductsRecycler.setVisibleOrGone(true)
    }
    topProductsAdapter.setProducts(topProducts)
  }

  /**
   * With a null summariesPerStatus only the requests layout is shown and the method returns;
   * otherwise the ticket, cancelled and total texts are filled, status quantities are summed into
   * the unit label and the order list receives the summaries.
   */
  override fun showTopOrder(it: TopOrder) {

    binding.apply {
      infoDashboardLayout.setVisible()
      periodSpinner.setVisible()
      bestSellersText.setVisible()
      requestsText.setVisible()
    }

    if (it.summariesPerStatus != null) {

      binding.apply {
        requestsLayout.setVisibleOrGone(false)
        requestsEmptyLayout.setVisibleOrGone(true)
      }

      it.averageTicket.let {
        if (it != null) {
          binding.apply {
            ticketText.setVisibleOrGone(true)
            ticketText.text =
              "R$ ${FormatUtils.formatCurrency(it.toDouble())} - Ticket médio"
          }
        } else {
          binding.ticketText.setVisibleOrGone(false)
        }
      }

      it.totalCancelled.let {
        if (it != null) {
          binding.cancelledText.apply {
            setVisible()
            text = "R$ ${FormatUtils.formatCurrency(it.toDouble())} - Total cancelado"
          }
        } else {
          // Invisible rather than gone, so this row keeps its space, unlike the ticket text which
          // collapses.
          binding.cancelledText.setInvisible()
        }
      }

      it.total.let {
        if (it != null) {
          // Commas are removed before the last two characters are shrunk to 65 percent; a
          // 7-character result, for example, gets the span over indices 5 to 7.
          val formatted = FormatUtils.formatCurrency(it.toDouble())
            .replace(",", "")

          // Shrinks the last two characters (the cents)
          val split = SpannableString(formatted)
          split.setSpan(
            RelativeSizeSpan(0.65f),
            formatted.length - 2,
            formatted.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
          )
          binding.totalValueText.text = split
        } else {
          // A null total shows this fixed text with no shrunken part.
          binding.totalValueText.text = "0.00"
        }
      }
    } else {
      binding.apply {
        requestsEmptyLayout.setVisibleOrGone(false)
        requestsLayout.setVisibleOrGone(true)
      }
      return
    }

    val units = it.summariesPerStatus!!

    var counter = 0
    // Sums quantity across all statuses, so quantities 2 and 3 give 5, which both picks the plural
    // form and fills the format argument.
    units.forEach {
      counter += it.quantity
    }

    // If the fragment has no context, the safe calls yield null and the label text is cleared.
    binding.unitText.text = context?.resources?.getQuantityString(
      R.plurals.stock_itens_quantity,
      counter,
      counter
    )

    binding.requestsEmptyLayout.setVisibleOrGone(true)
    topOrdersAdapter.setOrders(it.summariesPerStatus!!)
  }

  /**
   * Invisible keeps the progress bar's space, so content does not shift when loading starts or
   * stops.
   */
  override fun hideLoading() = binding.progressBar.setInvisible()

  override fun showLoading() = binding.progressBar.setVisible()

  override fun showError() {
    binding.apply {
      infoDashboardLayout.setVisible()
      periodSpinner.setVisible()
      bestSellersText.setVisible()
      requestsText.setVisible()
      requestsEmptyLayout.setVisibleOrGone(false)
      requestsLayout.setVisibleOrGone(true)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Both assignments must come before start, since start may already report back to the view.
    presenter.lifecycle = lifecycle
    presenter.view = this

    trackScreenView("screen_virt_dashboad")
    presenter.start()
    setupRecyclerViews()
    setupPeriodSpinner()
    // Set after the adapter is attached; a Spinner also reports its initial selection once laid
    // out, so this listener makes the first fetch and logs a filter event without user input.
    binding.periodSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

      override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
      ) {
        trackEvent("dashboard_filter")
        val imageView: ImageView? =
          parent?.selectedView?.findViewById(R.id.appCompatImageView6)
        imageView?.setGone()
        val period = parent?.getItemAtPosition(position) as Period

        // Both branches build yyyy-MM-dd strings, as LocalDate.toString uses ISO format; java.time
        // needs API 26, so older devices use DateUtils. With daysInt 7 the range runs from seven
        // days before today to today.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          val endDate: String = LocalDate.now(ZoneId.systemDefault()).toString()
          val startDates: String =
            LocalDate.now(ZoneId.systemDefault()).minusDays(period.daysInt.toLong()).toString()
          presenter.fetchDashboard(startDates, endDate, 10)
        } else {
          val endDate: String = DateUtils.format(DateUtils.today(), "yyyy-MM-dd")
          val startDates: String =
            DateUtils.format(DateUtils.daysAgo(period.daysInt), "yyyy-MM-dd")
          presenter.fetchDashboard(startDates, endDate, 10)
        }
      }

      override fun onNothingSelected(parent: AdapterView<*>?) {
      }
    }
    // A new popup is built on every tap and anchored below the info layout.
    binding.infoDashboardLayout.setOnClickListener {
      val popupWindow = createInfoPopup()
      popupWindow.showAsDropDown(binding.infoDashboardLayout)
    }
  }

  /**
   * Passes the category to the analytics extension as its contentType.
   */
  private fun trackEvent(name: String, category: String) {
    requireActivity().logEvent(name, contentType = category)
  }

  /**
   * Every event logged from this screen uses the category "MULV" through this overload.
   */
  private fun trackEvent(name: String) {
    trackEvent(name, "MULV")
  }

  fun trackScreenView(name: String) = requireActivity().trackScreen(
    name
  )

  private fun setupRecyclerViews() {
    binding.topSellingProductsRecycler.apply {
      applyLayoutAnimation()
      adapter = topProductsAdapter
      layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
    }

    binding.topOrdersRecycler.apply {
      applyLayoutAnimation()
      adapter = topOrdersAdapter
      layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }
  }

  private fun setupPeriodSpinner() {
    periodAdapter = PeriodAdapter()
    binding.periodSpinner.adapter = periodAdapter
    // The spinner items are Period objects, which onItemSelected casts back from the adapter.
    periodAdapter.setPeriods(presenter.periods)
  }

  /**
   * Does nothing unless the host is a VirtuolLoggedBaseActivity; the product id is converted to
   * Int and sent with the stored logged domain.
   */
  private fun openProductDetail(product: TopProduct) {
    val idProduct = product.idProduct
    val activity = activity
    if (activity is VirtuolLoggedBaseActivity) {
      idProduct.let { activity.openProductDetails(it.toInt(), sessionRepository.storeLoggedDomain) }
    }
  }

  private fun createInfoPopup(): PopupWindow {
    val popupWindow = PopupWindow(context)
    // The layout is inflated with a null parent, so its root layout params are not applied and the
    // popup's WRAP_CONTENT size governs.
    val layoutInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val customView = layoutInflater.inflate(R.layout.pop_up_layout_info, null)
    popupWindow.apply {
      // Being focusable with a background set lets taps outside the popup and the Back key dismiss
      // it.
      isFocusable = true
      width = ViewGroup.LayoutParams.WRAP_CONTENT
      height = ViewGroup.LayoutParams.WRAP_CONTENT
      contentView = customView
      setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }
    return popupWindow
  }
}
