/*
 * Binds the store list screen: a ConstraintLayout root containing a home container, an
 * empty-stores include, a progress bar, a store RecyclerView, a request-error include and a header
 * text. bind resolves these six children in a fixed order and wraps the two includes in
 * EmptyStoresRequestErrorBinding and RequestErrorBinding. It passes everything to the constructor,
 * which keeps five children as fields and the root for getRoot. A missing child ends bind with a
 * NullPointerException naming its id.
 */
package com.lordetec.uol.meuappuol.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

import com.lordetec.uol.meuappuol.R;

public final class HomeStoresBinding implements ViewBinding {

    /**
     * Found under R.id.constraint_layout_home_view; it is a child container, while the root is the
     * view passed to bind.
     */
    @NonNull
    public final ConstraintLayout homeLayout;

    /**
     * Built by EmptyStoresRequestErrorBinding.bind on the empty_stores include.
     */
    @NonNull
    public final EmptyStoresRequestErrorBinding emptyStores;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The RecyclerView found under R.id.recyler_stores.
     */
    @NonNull
    public final RecyclerView storesRecycler;

    /**
     * RequestErrorBinding.bind casts the request_error include to LinearLayoutCompat and requires
     * its back button and two text views.
     */
    @NonNull
    public final RequestErrorBinding requestError;

    private HomeStoresBinding(@NonNull ConstraintLayout constraintLayout,
                              @NonNull ConstraintLayout constraintLayout1,
                              @NonNull EmptyStoresRequestErrorBinding emptyStoresRequestErrorBinding,
                              @NonNull ProgressBar progressBar,
                              @NonNull RecyclerView recyclerView,
                              @NonNull RequestErrorBinding requestErrorBinding,
                              @NonNull MaterialTextView materialTextView) {
        this.homeLayout = constraintLayout1;
        this.emptyStores = emptyStoresRequestErrorBinding;
        this.progressBar = progressBar;
        this.storesRecycler = recyclerView;
        this.requestError = requestErrorBinding;
        this.rootView = constraintLayout;
    }

    // The root view passed to bind, kept for ViewBinding.getRoot().
    private final ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeStoresBinding bind(@NonNull View view) {
        int id;
        id = R.id.constraint_layout_home_view;
        ConstraintLayout constraint_layout_home_view = view.findViewById(id);
        if (constraint_layout_home_view != null) {
            id = R.id.empty_stores;
            View empty_stores = view.findViewById(id);
            if (empty_stores != null) {
                // An exception from this nested bind propagates out before progressBar is looked
                // up.
                EmptyStoresRequestErrorBinding bindingEmptyStores = EmptyStoresRequestErrorBinding.bind(empty_stores);
                id = R.id.progressBar;
                ProgressBar progressBar = view.findViewById(id);
                if (progressBar != null) {
                    id = R.id.recyler_stores;
                    RecyclerView recyler_stores = view.findViewById(id);
                    if (recyler_stores != null) {
                        id = R.id.request_error;
                        View request_error = view.findViewById(id);
                        if (request_error != null) {
                            RequestErrorBinding bindingRequestError = RequestErrorBinding.bind(request_error);
                            id = R.id.text_view_virtuol_home;
                            // Required for bind to succeed. A layout without
                            // R.id.text_view_virtuol_home fails here even when every exposed view
                            // is present.
                            MaterialTextView text_view_virtuol_home = view.findViewById(id);
                            if (text_view_virtuol_home != null) {
                                // The cast throws ClassCastException if the root is not a
                                // ConstraintLayout.
                                return new HomeStoresBinding((ConstraintLayout) view,
                                        constraint_layout_home_view,
                                        bindingEmptyStores,
                                        progressBar,
                                        recyler_stores,
                                        bindingRequestError,
                                        text_view_virtuol_home);
                            }
                        }
                    }
                }
            }
        }

        // id holds the last id assigned, which is the first lookup that returned null. Example: if
        // request_error is missing, the message names R.id.request_error, and
        // text_view_virtuol_home is never looked up.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
