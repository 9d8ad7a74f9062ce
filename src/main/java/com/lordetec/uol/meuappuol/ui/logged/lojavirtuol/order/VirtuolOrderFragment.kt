/*
 * Shows the signed-in user's store orders as a paged list, narrowed by a status spinner, a
 * slide-up date-range panel and a text search. onViewCreated gives the injected presenter this
 * fragment's lifecycle and itself as the view, then starts it. Every UI event feeds the shared
 * query state (startDate, endDate, statusFilter, page) into presenter.fetchOrders, filterOrders or
 * searchOrder. The presenter answers through the OrderView callbacks, which switch between the
 * list, error, empty and not-found panels. A scroll listener built in onViewCreated is added in
 * onStart and removed in onStop, and it asks for more orders at the list's end. The companion's
 * selectedOrder holds the tapped order for the details screen.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.order

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.TranslateAnimation
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.analytics.trackEvent as sendEvent
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Order
import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.OrderStatus
import com.lordetec.uol.meuappuol.binding.OrdersFilterBinding as FragmentVirtuolOrderBinding
import com.lordetec.uol.meuappuol.text.addAfterTextChanged
import com.lordetec.uol.meuappuol.text.DateUtils.daysAgo
import com.lordetec.uol.meuappuol.text.DateUtils.format as formatDate
import com.lordetec.uol.meuappuol.text.hideFragmentKeyboard
import com.lordetec.uol.meuappuol.text.setGone
import com.lordetec.uol.meuappuol.text.setInvisible
import com.lordetec.uol.meuappuol.text.setVisible
import com.lordetec.uol.meuappuol.text.DateUtils.today
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.base.VirtuolLoggedBaseActivity
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.order.adapter.OrderAdapter
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.order.adapter.StatusAdapter
import com.lordetec.uol.meuappuol.utils.fragmentViewBinding
import org.koin.android.ext.android.inject
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar

class VirtuolOrderFragment : Fragment(R.layout.fragment_virtuol_order), OrderView {

    private val bindingDelegate = fragmentViewBinding(FragmentVirtuolOrderBinding::bind)
    val binding: FragmentVirtuolOrderBinding by bindingDelegate

    /**
     * Lazy because requireContext() only works once the fragment is attached; it is first touched
     * from setupStatusSpinner during onViewCreated.
     */
    private val statusAdapter by lazy {
        StatusAdapter(requireContext())
    }

    /**
     * Built on first use in setupOrdersList; each row's details action calls
     * seeDetailsClickListener.
     */
    private val ordersAdapter by lazy {
        OrderAdapter(requireContext(), ::seeDetailsClickListener)
    }

    /**
     * Injected through Koin; onViewCreated must set its lifecycle and view before start() is
     * called.
     */
    val presenter by inject<VirtuolOrderPresenter>()

    /**
     * Assigned in createScrollListener during onViewCreated, which runs before onStart and onStop
     * read it.
     */
    private lateinit var paginationListener: ViewTreeObserver.OnScrollChangedListener
    private var bottomNavigation: BottomNavigationView? = null
    /**
     * Holds the chosen start date so the end-date picker can use it as its minimum; null until a
     * start date is picked.
     */
    private var startDateCalendar: Calendar? = null
    /**
     * Total order count reported by the presenter; scroll paging stops once the adapter holds this
     * many orders.
     */
    private var totalItems = 0
    /**
     * An item offset rather than a page index: new queries reset it to 0, and the scroll listener
     * sets it to the number of orders already loaded.
     */
    private var page = 0
    /**
     * False while a text search is shown, so scrolling does not load filtered pages over the
     * search results.
     */
    private var paginationEnabled = true
    /**
     * Both dates use the yyyy-MM-dd form sent to the presenter; onViewCreated fills them with the
     * default range.
     */
    private var startDate = ""
    private var endDate = ""
    /**
     * Holds the apiName of the selected status; it is "none" until the spinner reports a
     * selection.
     */
    private var statusFilter = FILTER_NONE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.apply {
            lifecycle = this@VirtuolOrderFragment.lifecycle
            this.view = this@VirtuolOrderFragment
            start()
        }

        // The end-date row stays locked until updateButtonsState sees a valid start date.
        binding.linearLayoutFinalDate.apply {
            isClickable = false
            isEnabled = false
        }

        // Each call computes today again, giving the range from 30 days before today through
        // today.
        startDate = getDefaultDateRange().first
        endDate = getDefaultDateRange().second

        setupOrdersList()
        setupStatusSpinner()

        // Copied to a local val so the smart cast to VirtuolLoggedBaseActivity holds.
        val activity = activity
        if (activity is VirtuolLoggedBaseActivity) {
            bottomNavigation = activity.findViewById(R.id.bottom_navigation)
        }

        binding.imageViewClose.setOnClickListener {
            hidePeriodPanel(binding.linearLayoutPeriod)
        }

        binding.linearOrderStatus.setOnClickListener {
            showPeriodPanel(binding.linearLayoutPeriod)
        }

        setupSwipeToHidePeriod()

        // Read once here; this moment caps both pickers' maxDate and sets the date each picker
        // first shows.
        val instance = Calendar.getInstance()
        val year = instance[Calendar.YEAR]
        val month = instance[Calendar.MONTH]
        val day = instance[Calendar.DAY_OF_MONTH]
        binding.spinnerOrderPeriod.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Hides the dropdown arrow inside the row shown as the current selection.
                    val arrow = parent?.selectedView?.findViewById<ImageView>(R.id.imageView_arrow)
                    arrow?.setGone()

                    val statusModel = parent?.getItemAtPosition(position) as OrderStatus
                    // A status change starts a fresh query from offset 0 with the current date
                    // range.
                    page = 0
                    statusFilter = statusModel.apiName
                    // The event name takes the first three characters of the apiName; for example,
                    // "abcdef" sends "filter_ord_by_abc".
                    trackEvent("filter_ord_by_${statusModel.apiName.substring(0, 3)}")
                    presenter.fetchOrders(
                        startDate,
                        endDate,
                        statusModel.apiName,
                        page
                    )
                }

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }

        // The picked date goes into startDate for queries and into the label in dd/MM/yyyy for
        // display.
        binding.linearLayoutInitialDate.setOnClickListener {
            val dialog: DatePickerDialog = DatePickerDialog(
                requireContext(),
                R.style.calendarTheme,
                { view, year, monthOfYear, dayOfMonth ->
                    startDateCalendar = Calendar.getInstance().apply {
                        set(year, monthOfYear, dayOfMonth)
                        startDate = formatDate(time, "yyyy-MM-dd")
                        // Changing this label fires the end-date watcher, so the confirm button is
                        // checked again against the placeholder text.
                        binding.textViewFinalDate.text = getString(R.string.final_date) //Reset Final Date
                        binding.textViewInitialDate.text = formatDate(time, "dd/MM/yyyy")
                    }
                },
                year,
                month,
                day
            )
            // Limits the start date to today or earlier.
            dialog.datePicker.maxDate = instance.time.time
            dialog.show()
        }

        binding.linearLayoutFinalDate.setOnClickListener {
            val dialog: DatePickerDialog = DatePickerDialog(
                requireContext(),
                R.style.calendarTheme,
                { view, year, monthOfYear, dayOfMonth ->
                    Calendar.getInstance().apply {
                        set(year, monthOfYear, dayOfMonth)
                        endDate = formatDate(time, "yyyy-MM-dd")
                        binding.textViewFinalDate.text = formatDate(time, "dd/MM/yyyy")
                    }
                },
                year,
                month,
                day
            )

            // Once a start date exists, the end picker cannot go before it, which keeps start on
            // or before end.
            startDateCalendar?.let { dialog.datePicker.minDate = it.time.time }
            dialog.datePicker.maxDate = instance.time.time
            dialog.show()
        }

        // Fires on programmatic text changes too, so every picked start date unlocks or locks the
        // end-date controls and checks the range again.
        binding.textViewInitialDate.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) = Unit

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    updateButtonsState(s.toString())
                    // The presenter takes the end text first and the start text second, both in
                    // the dd/MM/yyyy display form or as placeholder labels.
                    binding.buttonConfirm.isEnabled = presenter.isValidDateRange(
                        binding.textViewFinalDate.text.toString(),
                        s.toString()
                    )
                }
            }
        )

        binding.textViewFinalDate.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Same check as the start-date watcher, with the arguments in the same order of
                // end then start.
                binding.buttonConfirm.isEnabled = presenter.isValidDateRange(
                    s.toString(),
                    binding.textViewInitialDate.text.toString()
                )
            }
        })

        binding.textViewDeleteAllDates.setOnClickListener {
            // Restoring the placeholder labels fires both text watchers, which run the validity
            // checks again on the placeholder text.
            binding.textViewFinalDate.text = getString(R.string.final_date)
            binding.textViewInitialDate.text = getString(R.string.initial_date)
            binding.textViewPeriodInterval.text = getString(R.string.period)

            // Goes back to the default 30-day range but keeps the chosen status filter.
            startDate = getDefaultDateRange().first
            endDate = getDefaultDateRange().second
            page = 0
            presenter.fetchOrders(startDate, endDate, statusFilter, page)
        }

        binding.buttonConfirm.setOnClickListener {
            hidePeriodPanel(binding.linearLayoutPeriod)

            // The summary uses the displayed dd/MM/yyyy labels, while the query below uses the
            // yyyy-MM-dd fields.
            binding.textViewPeriodInterval.text = "${binding.textViewInitialDate.text} - ${binding.textViewFinalDate.text}"

            page = 0
            trackEvent("order_selected_period")

            presenter.fetchOrders(
                startDate,
                endDate,
                statusFilter,
                page
            )
        }

        // Only the keyboard's search action is handled; returning true consumes it and false
        // leaves other actions to the system.
        binding.searchOrders.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideFragmentKeyboard()
                paginationEnabled = false
                page = 0
                presenter.searchOrder(binding.searchOrders.text.toString())
                true
            } else {
                false
            }
        }

        // Retries the last list query with the current filters and offset.
        binding.requestError.backButton.setOnClickListener {
            trackEvent("search_order")
            presenter.fetchOrders(
                startDate,
                endDate,
                statusFilter,
                page
            )
        }

        // Clearing the box ends search mode and reloads the filtered list from offset 0; non-empty
        // text waits for the search action.
        binding.searchOrders.addAfterTextChanged {
            if (it.isEmpty()) {
                paginationEnabled = true
                page = 0
                presenter.fetchOrders(
                    startDate,
                    endDate,
                    statusFilter,
                    page
                )
            }
        }

        trackScreenView("virt_order_screen")
    }

    /**
     * Unregisters the scroll listener so no page loads run while stopped. onStart registers it
     * again.
     */
    override fun onStop() {
        super.onStop()
        binding.recyclerOrders.viewTreeObserver?.removeOnScrollChangedListener(
            paginationListener
        )
    }

    override fun onStart() {
        super.onStart()
        binding.recyclerOrders.viewTreeObserver?.addOnScrollChangedListener(paginationListener)
    }

    override fun showError() {
        // The presenter can call back after the fragment is detached, so nothing is touched unless
        // it is still added.
        if (isAdded) {
            binding.constraintLayoutData.setInvisible()
            binding.requestError.backButton.text = "Tentar novamente"
            binding.recyclerOrders.setInvisible()
            binding.constraintLayoutRequestsEmpty.setInvisible()
            binding.constraintLayoutSearchError.setInvisible()
            binding.requestError.root.setVisible()
        }
    }

    /**
     * Replaces the list: the adapter is cleared and totalItems is updated before the new orders
     * are added.
     */
    override fun showOrders(orders: List<Order>, apiStatusName: String, orderCount: Int) {
        binding.requestError.root.setInvisible()
        binding.constraintLayoutRequestsEmpty.setInvisible()
        binding.constraintLayoutData.setVisible()
        binding.recyclerOrders.setVisible()
        binding.constraintLayoutSearchError.setInvisible()
        ordersAdapter.clearOrders()
        totalItems = orderCount
        ordersAdapter.addOrders(orders, apiStatusName)
    }

    /**
     * Unlike showOrders, the adapter is not cleared, so the orders already loaded stay in place.
     */
    override fun showFilteredOrders(orders: List<Order>, apiStatusName: String, orderCount: Int) {
        binding.requestError.root.setInvisible()
        binding.constraintLayoutData.setVisible()
        binding.constraintLayoutRequestsEmpty.setInvisible()
        binding.constraintLayoutSearchError.setInvisible()
        binding.recyclerOrders.setVisible()
        totalItems = orderCount
        ordersAdapter.addOrders(orders, apiStatusName)
    }

    override fun hideLoading() {
        binding.progressBar.setInvisible()
    }

    override fun showLoading() {
        binding.progressBar.setVisible()
    }

    /**
     * Out of the error, empty-state, no-result and list panels, only the no-result panel is left
     * visible here.
     */
    override fun showOrderNotFound() {
        binding.constraintLayoutData.setVisible()
        binding.recyclerOrders.setInvisible()
        binding.requestError.root.setInvisible()
        binding.constraintLayoutRequestsEmpty.setInvisible()
        binding.constraintLayoutSearchError.setVisible()
    }

    /**
     * Same panel switching as showOrderNotFound, but the empty-state panel is the one shown.
     */
    override fun showEmptyState() {
        binding.constraintLayoutData.setVisible()
        binding.recyclerOrders.setInvisible()
        binding.requestError.root.setInvisible()
        binding.constraintLayoutSearchError.setInvisible()
        binding.constraintLayoutRequestsEmpty.setVisible()
    }

    fun trackScreenView(name: String) {
        requireActivity().trackScreen(name)
    }

    /**
     * Every event from this screen is sent under the category "MULV".
     */
    private fun trackEvent(action: String) {
        sendTrackingEvent(action, "MULV")
    }

    private fun sendTrackingEvent(action: String, category: String) {
        requireActivity().sendEvent(action, contentType = category)
    }

    /**
     * The order goes into the companion field before navigation, so the details screen can read it
     * there.
     */
    private fun seeDetailsClickListener(order: Order) {
        trackEvent("order_see_details")
        selectedOrder = order
        findNavController().navigate(VirtuolOrderFragmentDirections.toOrderDetailsActivity())
    }

    private fun updateButtonsState(text: String) {
        // A valid start date unlocks the end-date row and shows confirm and delete; otherwise they
        // are disabled, hidden with gone, and the icons are greyed.
        if (presenter.isValidStartDate(text)) {
            binding.linearLayoutFinalDate.apply {
                isClickable = true
                isEnabled = true
            }

            binding.textViewFinalDate.isEnabled = true
            binding.textViewDeleteAllDates.isEnabled = true
            binding.imageViewCalendarFinalDate.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.color_neutral_login)
            )
            binding.imageViewFinalDate.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.color_text_black)
            )
            binding.buttonConfirm.setVisible()
            binding.textViewDeleteAllDates.setVisible()
        } else {
            binding.linearLayoutFinalDate.apply {
                isClickable = false
                isEnabled = false
            }

            binding.textViewFinalDate.isEnabled = false
            binding.textViewDeleteAllDates.isEnabled = false
            binding.buttonConfirm.setGone()
            binding.textViewDeleteAllDates.setGone()
            binding.imageViewCalendarFinalDate.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.color_neutral_light)
            )
            binding.imageViewFinalDate.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.color_neutral_light)
            )
        }
    }

    /**
     * Slides the panel down by its own height over 500 ms. fillAfter is false, so no offset
     * remains after the animation, and the bottom bar comes back.
     */
    private fun hidePeriodPanel(view: View) {
        view.setInvisible()
        // For a panel 600 px tall, the animation moves it from 0 to 600 px down.
        val animate = TranslateAnimation(0f, 0f, 0f, view.height.toFloat())
        animate.apply {
            duration = 500
            fillAfter = false
        }
        view.startAnimation(animate)
        bottomNavigation?.setVisible()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupSwipeToHidePeriod() {
        val gestureDetector = GestureDetector(
            requireContext(),
            object : GestureDetector.SimpleOnGestureListener() {

                override fun onFling(
                    e1: MotionEvent,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    try {
                        val diffY = e2.y - e1.y

                        // Both the travel and the speed must exceed 100. For example, e1.y 200 and
                        // e2.y 350 give diffY 150, and with velocityY 800 the fling counts.
                        val isDirectSameDirection = Math.abs(diffY) > SWIPE_THRESHOLD &&
                                Math.abs(velocityY) > SWIPE_THRESHOLD

                        if (isDirectSameDirection) {
                            // Only downward flings close the panel; upward flings are ignored.
                            if (diffY > 0) {
                                hidePeriodPanel(binding.linearLayoutPeriod)
                            }
                        }
                    } catch (exception: Exception) {
                        /* ignore */
                    }

                    // Always reports the fling as not consumed.
                    return false
                }
            }
        )

        // The touch listener returns whatever the detector reports as handled.
        binding.linearLayoutPeriod.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
    }

    /**
     * The bottom bar is removed first, then the panel slides up from its own height to its resting
     * place.
     */
    private fun showPeriodPanel(view: View) {
        bottomNavigation?.setGone()
        view.setVisible()
        val animate = TranslateAnimation(0f, 0f, view.height.toFloat(), 0f)
        animate.apply {
            duration = 500
            fillAfter = false
        }
        view.startAnimation(animate)
    }

    private fun setupOrdersList() {
        binding.recyclerOrders.apply {
            adapter = ordersAdapter
            layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
        }
        createScrollListener()
    }

    private fun setupStatusSpinner() {
        binding.spinnerOrderPeriod.apply {
            setAdapter(statusAdapter)
        }
        // The spinner's choices come from the presenter.
        statusAdapter.setStatuses(presenter.getOrderStatuses())
    }

    private fun createScrollListener() {
        // Also implements OnGlobalLayoutListener, but it is only ever added as a scroll listener.
        paginationListener = object : ViewTreeObserver.OnScrollChangedListener,
            ViewTreeObserver.OnGlobalLayoutListener {

            override fun onScrollChanged() {
                try {
                    // With no children, getChildAt returns null; the exception that follows is
                    // caught below and nothing loads.
                    val view = binding.recyclerOrders
                        .getChildAt(binding.recyclerOrders.childCount - 1)
                    // Zero when the last child's bottom edge meets the list's visible bottom. For
                    // example, height 1000, scrollY 0 and last child bottom 1000 give diff 0.
                    val diff = view.bottom - (binding.recyclerOrders.height +
                            binding.recyclerOrders.scrollY)

                    // For example, with 20 orders loaded and totalItems 45, page becomes 20 and
                    // the presenter is asked for orders from offset 20.
                    if (paginationEnabled && diff == 0 && ordersAdapter.getOrderCount() < totalItems) {
                        page = ordersAdapter.getOrderCount()
                        presenter.filterOrders(startDate, endDate, statusFilter, page)
                    }
                } catch (exception: Exception) {
                    /* ignore */
                }
            }

            override fun onGlobalLayout() {
                /* ignore */
            }
        }
    }

    private fun getDefaultDateRange(): Pair<String, String> {
        // On API 26 and later, LocalDate.toString gives ISO yyyy-MM-dd; older versions format with
        // DateUtils and the same pattern, so both branches give the same string form.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val endDate = LocalDate.now(ZoneId.systemDefault())
            val startDate = LocalDate.now(ZoneId.systemDefault()).minusDays(DAYS_AGO.toLong())
            Pair(startDate.toString(), endDate.toString())
        } else {
            val endDate = formatDate(today(), "yyyy-MM-dd")
            val startDate = formatDate(daysAgo(DAYS_AGO), "yyyy-MM-dd")
            Pair(startDate, endDate)
        }
    }

    companion object {
        /**
         * Sent as the status before the spinner reports any selection.
         */
        private const val FILTER_NONE = "none"
        /**
         * Used both as a distance in pixels and as a fling speed in pixels per second.
         */
        private const val SWIPE_THRESHOLD = 100
        private const val DAYS_AGO = 30
        /**
         * Other screens can read it, but only this fragment sets it, when a row's details action
         * is tapped.
         */
        var selectedOrder: Order? = null
            private set
    }
}
