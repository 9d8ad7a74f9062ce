/*
 * Wraps an already inflated order-filter screen. bind takes the root view, looks up 32 required
 * child IDs one after another, and builds a binding only when every lookup succeeds. Twenty of the
 * found views, plus the root, are kept in public or private fields; the other twelve are passed to
 * the constructor only after their presence has been proven. The view under request_error is
 * wrapped through RequestErrorBinding.bind. The class offers bind alone, so callers inflate the
 * layout themselves and pass a root that is a ConstraintLayout.
 */
package com.lordetec.uol.meuappuol.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;
import com.lordetec.uol.meuappuol.R;

public final class OrdersFilterBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, cast to ConstraintLayout. getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under R.id.button_confirm, the second ID bind checks, right after appCompatImageView3.
     */
    @NonNull
    public final MaterialButton buttonConfirm;

    /**
     * Found under R.id.constraintLayout_data. This ID mixes camel case with underscores, unlike
     * constraint_layout_search_error a few fields down, so a text search for these IDs has to
     * match each spelling as written.
     */
    @NonNull
    public final ConstraintLayout constraintLayoutData;

    /**
     * Found under R.id.constraintLayout_requests_empty, the fourth lookup. The text views under
     * text_view_request_empty_info and textView_request_empty_title are required by bind but get
     * no field, so code that needs them has to look them up from getRoot itself.
     */
    @NonNull
    public final ConstraintLayout constraintLayoutRequestsEmpty;

    /**
     * Found under R.id.constraint_layout_search_error. The MaterialTextViews under
     * text_view_search_message and text_view_error_tittle are checked in bind but are not stored
     * here.
     */
    @NonNull
    public final ConstraintLayout constraintLayoutSearchError;

    /**
     * Found under R.id.imageView_calendar_final_date, the eighth lookup. It is a different view
     * from imageViewFinalDate below, which has its own ID.
     */
    @NonNull
    public final AppCompatImageView imageViewCalendarFinalDate;

    /**
     * Found under R.id.imageView_close, checked right after the calendar image.
     */
    @NonNull
    public final AppCompatImageView imageViewClose;

    /**
     * Found under R.id.imageView_final_date. The image under imageView_requests, checked just
     * after it, is required but not kept.
     */
    @NonNull
    public final AppCompatImageView imageViewFinalDate;

    /**
     * Found under R.id.linearLayout_final_date and typed LinearLayoutCompat, the same type as the
     * initial-date and period containers below.
     */
    @NonNull
    public final LinearLayoutCompat linearLayoutFinalDate;

    /**
     * Found under R.id.linearLayout_initial_date. It is looked up after the final-date container,
     * so a layout missing both reports linearLayout_final_date.
     */
    @NonNull
    public final LinearLayoutCompat linearLayoutInitialDate;

    /**
     * Found under R.id.linear_layout_period, which is spelled with underscores only. The
     * MaterialTextView under textViewPeriod is checked later and is not kept, while
     * textViewPeriodInterval is.
     */
    @NonNull
    public final LinearLayoutCompat linearLayoutPeriod;

    /**
     * Typed ConstraintLayout, matching the class bind assigns from R.id.linear_order_status. A
     * view of another class under that ID fails with ClassCastException in bind.
     */
    @NonNull
    public final ConstraintLayout linearOrderStatus;

    /**
     * Holds the view found under R.id.progressBar; the one under progressBar_data is checked in
     * bind but not kept.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Found under R.id.recycler_orders, which is looked up only after both progress bars have been
     * found.
     */
    @NonNull
    public final RecyclerView recyclerOrders;

    /**
     * Holds no view directly: this is the RequestErrorBinding returned by RequestErrorBinding.bind
     * for the view found under R.id.request_error, and that view itself is not stored.
     */
    @NonNull
    public final RequestErrorBinding requestError;

    /**
     * Found under R.id.search_orders as a MaterialAutoCompleteTextView.
     */
    @NonNull
    public final MaterialAutoCompleteTextView searchOrders;

    /**
     * Found under R.id.spinner_order_period as an AppCompatSpinner.
     */
    @NonNull
    public final AppCompatSpinner spinnerOrderPeriod;

    /**
     * Found under R.id.textView_delete_all_dates, the first of the MaterialTextView lookups in
     * bind.
     */
    @NonNull
    public final MaterialTextView textViewDeleteAllDates;

    /**
     * Found under R.id.textView_final_date.
     */
    @NonNull
    public final MaterialTextView textViewFinalDate;

    /**
     * Found under R.id.textView_initial_date, which is checked after textView_final_date.
     */
    @NonNull
    public final MaterialTextView textViewInitialDate;

    /**
     * Found under R.id.text_view_period_interval. Of the two period text views, this is the only
     * one stored.
     */
    @NonNull
    public final MaterialTextView textViewPeriodInterval;

    /**
     * Takes all 33 views in bind's lookup order, root first, but assigns only 21 of them (the root
     * plus 20) to fields. The other twelve, such as appCompatImageView3, horizontalScroll, ll and
     * viewDivisor, are dropped after the call. Many neighbouring parameters share a type, so a
     * reordered argument list in bind would still compile and silently put views in the wrong
     * fields. Any change here must be matched at the single call site.
     */
    private OrdersFilterBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView appCompatImageView3, @NonNull MaterialButton buttonConfirm,
            @NonNull ConstraintLayout constraintLayoutData,
            @NonNull ConstraintLayout constraintLayoutRequestsEmpty,
            @NonNull ConstraintLayout constraintLayoutSearchError,
            @NonNull HorizontalScrollView horizontalScroll, @NonNull AppCompatImageView imageSearch,
            @NonNull AppCompatImageView imageViewCalendarFinalDate,
            @NonNull AppCompatImageView imageViewClose,
            @NonNull AppCompatImageView imageViewFinalDate,
            @NonNull AppCompatImageView imageViewRequests,
            @NonNull LinearLayoutCompat linearLayoutFinalDate,
            @NonNull LinearLayoutCompat linearLayoutInitialDate,
            @NonNull LinearLayoutCompat linearLayoutPeriod,
            @NonNull ConstraintLayout linearOrderStatus, @NonNull LinearLayoutCompat ll,
            @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarData,
            @NonNull RecyclerView recyclerOrders, @NonNull RequestErrorBinding requestError,
            @NonNull MaterialAutoCompleteTextView searchOrders,
            @NonNull AppCompatSpinner spinnerOrderPeriod,
            @NonNull MaterialTextView textViewDeleteAllDates,
            @NonNull MaterialTextView textViewErrorTittle,
            @NonNull MaterialTextView textViewFinalDate,
            @NonNull MaterialTextView textViewInitialDate, @NonNull MaterialTextView textViewPeriod,
            @NonNull MaterialTextView textViewPeriodInterval,
            @NonNull MaterialTextView textViewRequestEmptyInfo,
            @NonNull MaterialTextView textViewRequestEmptyTitle,
            @NonNull MaterialTextView textViewSearchMessage, @NonNull View viewDivisor) {
        this.rootView = rootView;
        this.buttonConfirm = buttonConfirm;
        this.constraintLayoutData = constraintLayoutData;
        this.constraintLayoutRequestsEmpty = constraintLayoutRequestsEmpty;
        this.constraintLayoutSearchError = constraintLayoutSearchError;
        this.imageViewCalendarFinalDate = imageViewCalendarFinalDate;
        this.imageViewClose = imageViewClose;
        this.imageViewFinalDate = imageViewFinalDate;
        this.linearLayoutFinalDate = linearLayoutFinalDate;
        this.linearLayoutInitialDate = linearLayoutInitialDate;
        this.linearLayoutPeriod = linearLayoutPeriod;
        this.linearOrderStatus = linearOrderStatus;
        // The progressBarData argument is checked in bind but not kept.
        this.progressBar = progressBar;
        this.recyclerOrders = recyclerOrders;
        this.requestError = requestError;
        this.searchOrders = searchOrders;
        this.spinnerOrderPeriod = spinnerOrderPeriod;
        this.textViewDeleteAllDates = textViewDeleteAllDates;
        this.textViewFinalDate = textViewFinalDate;
        this.textViewInitialDate = textViewInitialDate;
        this.textViewPeriodInterval = textViewPeriodInterval;
    }

    /**
     * Returns the same ConstraintLayout that bind received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each nesting level does one lookup: it sets id to the ID about to be searched, tests the
     * result against null, and enters the next level only on a non-null result. A failure at any
     * level skips every deeper level and falls out through the closing braces to the throw at the
     * end, where id still holds the failing ID. Success can only happen at the innermost level,
     * after all 32 lookups have returned views.
     */
    @NonNull
    public static OrdersFilterBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // This is checked first, so a root that contains none of the IDs reports
            // appCompatImageView3. The view is required but not kept.
            id = R.id.appCompatImageView3;
            AppCompatImageView appCompatImageView3 = rootView.findViewById(R.id.appCompatImageView3);
            if (appCompatImageView3 != null) {
                id = R.id.button_confirm;
                MaterialButton buttonConfirm = rootView.findViewById(R.id.button_confirm);
                if (buttonConfirm != null) {
                    // If this lookup returns null, id already equals R.id.constraintLayout_data,
                    // so the error names this container and not button_confirm.
                    id = R.id.constraintLayout_data;
                    ConstraintLayout constraintLayoutData = rootView
                            .findViewById(R.id.constraintLayout_data);
                    if (constraintLayoutData != null) {
                        id = R.id.constraintLayout_requests_empty;
                        ConstraintLayout constraintLayoutRequestsEmpty = rootView
                                .findViewById(R.id.constraintLayout_requests_empty);
                        if (constraintLayoutRequestsEmpty != null) {
                            // This is the only one of the three state containers whose ID is
                            // written fully in snake case.
                            id = R.id.constraint_layout_search_error;
                            ConstraintLayout constraintLayoutSearchError = rootView
                                    .findViewById(R.id.constraint_layout_search_error);
                            if (constraintLayoutSearchError != null) {
                                // Typed HorizontalScrollView, so a view of another class under
                                // horizontal_scroll throws ClassCastException on assignment,
                                // before the null check. Like the image under image_search that
                                // follows, it is required but never stored.
                                id = R.id.horizontal_scroll;
                                HorizontalScrollView horizontalScroll = rootView
                                        .findViewById(R.id.horizontal_scroll);
                                if (horizontalScroll != null) {
                                    id = R.id.image_search;
                                    AppCompatImageView imageSearch = rootView.findViewById(R.id.image_search);
                                    if (imageSearch != null) {
                                        // Two separate date images are required, one under
                                        // imageView_calendar_final_date and one under
                                        // imageView_final_date. Both end up in fields.
                                        id = R.id.imageView_calendar_final_date;
                                        AppCompatImageView imageViewCalendarFinalDate = rootView
                                                .findViewById(R.id.imageView_calendar_final_date);
                                        if (imageViewCalendarFinalDate != null) {
                                            id = R.id.imageView_close;
                                            AppCompatImageView imageViewClose = rootView
                                                    .findViewById(R.id.imageView_close);
                                            if (imageViewClose != null) {
                                                id = R.id.imageView_final_date;
                                                AppCompatImageView imageViewFinalDate = rootView
                                                        .findViewById(R.id.imageView_final_date);
                                                if (imageViewFinalDate != null) {
                                                    // The image under imageView_requests is required
                                                    // only for presence. Its variable is passed to the
                                                    // constructor and then discarded.
                                                    id = R.id.imageView_requests;
                                                    AppCompatImageView imageViewRequests = rootView
                                                            .findViewById(R.id.imageView_requests);
                                                    if (imageViewRequests != null) {
                                                        // The three LinearLayoutCompat containers for final
                                                        // date, initial date and period are looked up in
                                                        // that order, each one only after the previous one
                                                        // was found.
                                                        id = R.id.linearLayout_final_date;
                                                        LinearLayoutCompat linearLayoutFinalDate = rootView
                                                                .findViewById(R.id.linearLayout_final_date);
                                                        if (linearLayoutFinalDate != null) {
                                                            id = R.id.linearLayout_initial_date;
                                                            LinearLayoutCompat linearLayoutInitialDate = rootView
                                                                    .findViewById(R.id.linearLayout_initial_date);
                                                            if (linearLayoutInitialDate != null) {
                                                                id = R.id.linear_layout_period;
                                                                LinearLayoutCompat linearLayoutPeriod = rootView
                                                                        .findViewById(R.id.linear_layout_period);
                                                                if (linearLayoutPeriod != null) {
                                                                    // Assigned to a ConstraintLayout variable. The type
                                                                    // comes from the declaration, not from the ID name.
                                                                    id = R.id.linear_order_status;
                                                                    ConstraintLayout linearOrderStatus = rootView
                                                                            .findViewById(R.id.linear_order_status);
                                                                    if (linearOrderStatus != null) {
                                                                        // The LinearLayoutCompat under R.id.ll must exist,
                                                                        // but no field keeps it.
                                                                        id = R.id.ll;
                                                                        LinearLayoutCompat ll = rootView
                                                                                .findViewById(R.id.ll);
                                                                        if (ll != null) {
                                                                            // Both progress bars must be present. Only the one
                                                                            // under progressBar ends up in the public
                                                                            // progressBar field.
                                                                            id = R.id.progressBar;
                                                                            ProgressBar progressBar = rootView
                                                                                    .findViewById(R.id.progressBar);
                                                                            if (progressBar != null) {
                                                                                // Worked case: when progressBar is found but
                                                                                // progressBar_data is not, id has just been set to
                                                                                // R.id.progressBar_data, so the message names
                                                                                // progressBar_data.
                                                                                id = R.id.progressBar_data;
                                                                                ProgressBar progressBarData = rootView
                                                                                        .findViewById(R.id.progressBar_data);
                                                                                if (progressBarData != null) {
                                                                                    id = R.id.recycler_orders;
                                                                                    RecyclerView recyclerOrders = rootView
                                                                                            .findViewById(R.id.recycler_orders);
                                                                                    if (recyclerOrders != null) {
                                                                                        // request_error is an include whose root is found
                                                                                        // here and then bound separately.
                                                                                        id = R.id.request_error;
                                                                                        View requestError = rootView
                                                                                                .findViewById(R.id.request_error);
                                                                                        if (requestError != null) {
                                                                                            // RequestErrorBinding.bind runs here, before the
                                                                                            // remaining twelve lookups. An exception from it
                                                                                            // propagates out of bind, and the missing-ID throw
                                                                                            // is not reached.
                                                                                            RequestErrorBinding binding_requestError = RequestErrorBinding
                                                                                                    .bind(requestError);
                                                                                            id = R.id.search_orders;
                                                                                            MaterialAutoCompleteTextView searchOrders = rootView
                                                                                                    .findViewById(R.id.search_orders);
                                                                                            if (searchOrders != null) {
                                                                                                // The spinner is looked up after the search field. A
                                                                                                // layout missing both reports search_orders.
                                                                                                id = R.id.spinner_order_period;
                                                                                                AppCompatSpinner spinnerOrderPeriod
                                                                                                        = rootView
                                                                                                                .findViewById(R.id.spinner_order_period);
                                                                                                if (spinnerOrderPeriod
                                                                                                        != null) {
                                                                                                    // From here on, each remaining lookup is a
                                                                                                    // MaterialTextView, except the last one, under
                                                                                                    // view_divisor.
                                                                                                    id = R.id.textView_delete_all_dates;
                                                                                                    MaterialTextView textViewDeleteAllDates = rootView
                                                                                                            .findViewById(R.id.textView_delete_all_dates);
                                                                                                    if (textViewDeleteAllDates
                                                                                                            != null) {
                                                                                                        // The ID is used exactly as spelled here,
                                                                                                        // text_view_error_tittle, and the view must exist
                                                                                                        // under that name. The view is not stored.
                                                                                                        id = R.id.text_view_error_tittle;
                                                                                                        MaterialTextView textViewErrorTittle
                                                                                                                = rootView
                                                                                                                        .findViewById(R.id.text_view_error_tittle);
                                                                                                        if (textViewErrorTittle
                                                                                                                != null) {
                                                                                                            // The final-date text is checked before the
                                                                                                            // initial-date text, which mirrors the order used
                                                                                                            // for the date images and containers above.
                                                                                                            id = R.id.textView_final_date;
                                                                                                            MaterialTextView textViewFinalDate
                                                                                                                    = rootView
                                                                                                                            .findViewById(R.id.textView_final_date);
                                                                                                            if (textViewFinalDate
                                                                                                                    != null) {
                                                                                                                id = R.id.textView_initial_date;
                                                                                                                MaterialTextView textViewInitialDate
                                                                                                                        = rootView
                                                                                                                                .findViewById(R.id.textView_initial_date);
                                                                                                                if (textViewInitialDate
                                                                                                                        != null) {
                                                                                                                    // textViewPeriod is an ID with no underscores. The
                                                                                                                    // view is required but not kept, unlike the interval
                                                                                                                    // text checked next.
                                                                                                                    id = R.id.textViewPeriod;
                                                                                                                    MaterialTextView textViewPeriod
                                                                                                                            = rootView
                                                                                                                                    .findViewById(R.id.textViewPeriod);
                                                                                                                    if (textViewPeriod
                                                                                                                            != null) {
                                                                                                                        id = R.id.text_view_period_interval;
                                                                                                                        MaterialTextView textViewPeriodInterval
                                                                                                                                = rootView
                                                                                                                                        .findViewById(R.id.text_view_period_interval);
                                                                                                                        if (textViewPeriodInterval
                                                                                                                                != null) {
                                                                                                                            // The two empty-state texts under
                                                                                                                            // text_view_request_empty_info and
                                                                                                                            // textView_request_empty_title are both required and
                                                                                                                            // neither is stored.
                                                                                                                            id = R.id.text_view_request_empty_info;
                                                                                                                            MaterialTextView textViewRequestEmptyInfo
                                                                                                                                    = rootView
                                                                                                                                            .findViewById(R.id.text_view_request_empty_info);
                                                                                                                            if (textViewRequestEmptyInfo
                                                                                                                                    != null) {
                                                                                                                                id = R.id.textView_request_empty_title;
                                                                                                                                MaterialTextView textViewRequestEmptyTitle
                                                                                                                                        = rootView
                                                                                                                                                .findViewById(R.id.textView_request_empty_title);
                                                                                                                                if (textViewRequestEmptyTitle
                                                                                                                                        != null) {
                                                                                                                                    // The search message text is required but not
                                                                                                                                    // stored.
                                                                                                                                    id = R.id.text_view_search_message;
                                                                                                                                    MaterialTextView textViewSearchMessage
                                                                                                                                            = rootView
                                                                                                                                                    .findViewById(R.id.text_view_search_message);
                                                                                                                                    if (textViewSearchMessage
                                                                                                                                            != null) {
                                                                                                                                        // Declared as plain View, so any view class passes
                                                                                                                                        // the assignment, and only the presence of
                                                                                                                                        // view_divisor is enforced.
                                                                                                                                        id = R.id.view_divisor;
                                                                                                                                        View viewDivisor
                                                                                                                                                = rootView
                                                                                                                                                        .findViewById(R.id.view_divisor);
                                                                                                                                        if (viewDivisor
                                                                                                                                                != null) {
                                                                                                                                            // The root is cast only after all 32 lookups
                                                                                                                                            // succeed. A root of the wrong type that is also
                                                                                                                                            // missing a child therefore reports the missing ID,
                                                                                                                                            // not a ClassCastException.
                                                                                                                                            return new OrdersFilterBinding(
                                                                                                                                                    (ConstraintLayout) rootView,
                                                                                                                                                    appCompatImageView3,
                                                                                                                                                    buttonConfirm,
                                                                                                                                                    constraintLayoutData,
                                                                                                                                                    constraintLayoutRequestsEmpty,
                                                                                                                                                    constraintLayoutSearchError,
                                                                                                                                                    horizontalScroll,
                                                                                                                                                    imageSearch,
                                                                                                                                                    imageViewCalendarFinalDate,
                                                                                                                                                    imageViewClose,
                                                                                                                                                    imageViewFinalDate,
                                                                                                                                                    imageViewRequests,
                                                                                                                                                    linearLayoutFinalDate,
                                                                                                                                                    linearLayoutInitialDate,
                                                                                                                                                    linearLayoutPeriod,
                                                                                                                                                    linearOrderStatus,
                                                                                                                                                    ll,
                                                                                                                                                    progressBar,
                                                                                                                                                    progressBarData,
                                                                                                                                                    recyclerOrders,
                                                                                                                                                    binding_requestError,
                                                                                                                                                    searchOrders,
                                                                                                                                                    spinnerOrderPeriod,
                                                                                                                                                    textViewDeleteAllDates,
                                                                                                                                                    textViewErrorTittle,
                                                                                                                                                    textViewFinalDate,
                                                                                                                                                    textViewInitialDate,
                                                                                                                                                    textViewPeriod,
                                                                                                                                                    textViewPeriodInterval,
                                                                                                                                                    textViewRequestEmptyInfo,
                                                                                                                                                    textViewRequestEmptyTitle,
                                                                                                                                                    textViewSearchMessage,
                                                                                                                                                    viewDivisor);
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields a package:type/entry string. For example, a missing spinner
        // produces "Missing required view with ID: " followed by the app package and
        // ":id/spinner_order_period". The exception type is NullPointerException, so callers that
        // catch by type must catch that class.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView
                .getResources().getResourceName(id)));
    }
}
