/*
 * Binds a product search screen with a ConstraintLayout root. bind resolves eleven children in a
 * fixed order: two images, an error container, a LinearLayoutCompat, two progress bars, the
 * results RecyclerView, a request-error include wrapped in RequestErrorBinding, the search input
 * and two texts. It hands them to the constructor by position. All but the image under
 * image_search and the LinearLayoutCompat become public fields. A missing child stops bind with a
 * NullPointerException naming its id.
 */
package com.lordetec.uol.meuappuol.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

import com.lordetec.uol.meuappuol.R;

public final class SearchProductsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The AppCompatImageView found under R.id.appCompatImageView3.
     */
    @NonNull
    public final AppCompatImageView topImage;

    /**
     * The ConstraintLayout found under R.id.constraint_layout_search_error.
     */
    @NonNull
    public final ConstraintLayout searchErrorLayout;

    /**
     * Found under R.id.progressBar. progressBarData is the separate view under
     * R.id.progressBar_data.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar progressBarData;

    /**
     * The RecyclerView found under R.id.recycler_view_products.
     */
    @NonNull
    public final RecyclerView productsRecycler;

    /**
     * Built by RequestErrorBinding.bind on the request_error include.
     */
    @NonNull
    public final RequestErrorBinding requestError;

    /**
     * The MaterialAutoCompleteTextView found under R.id.search_products.
     */
    @NonNull
    public final MaterialAutoCompleteTextView searchProducts;

    /**
     * The MaterialTextView found under R.id.text_view_error_tittle.
     */
    @NonNull
    public final MaterialTextView errorTitle;

    /**
     * The MaterialTextView found under R.id.text_view_search_message.
     */
    @NonNull
    public final MaterialTextView searchMessage;

    /**
     * Only argument position ties views to fields. The two ProgressBar arguments and the two
     * MaterialTextView arguments share types, so swapping either pair in bind's call compiles but
     * exchanges progressBar with progressBarData, or errorTitle with searchMessage.
     */
    private SearchProductsBinding(@NonNull ConstraintLayout constraintLayout,
                                  @NonNull AppCompatImageView appCompatImageView,
                                  @NonNull ConstraintLayout constraintLayout1,
                                  @NonNull AppCompatImageView appCompatImageView2,
                                  @NonNull LinearLayoutCompat linearLayoutCompat,
                                  @NonNull ProgressBar progressBar,
                                  @NonNull ProgressBar progressBar2,
                                  @NonNull RecyclerView recyclerView,
                                  @NonNull RequestErrorBinding requestErrorBinding,
                                  @NonNull MaterialAutoCompleteTextView materialAutoCompleteTextView,
                                  @NonNull MaterialTextView materialTextView,
                                  @NonNull MaterialTextView materialTextView1) {
        this.rootView = constraintLayout;
        this.topImage = appCompatImageView;
        this.searchErrorLayout = constraintLayout1;
        this.progressBar = progressBar;
        this.progressBarData = progressBar2;
        this.productsRecycler = recyclerView;
        this.requestError = requestErrorBinding;
        this.searchProducts = materialAutoCompleteTextView;
        this.errorTitle = materialTextView;
        this.searchMessage = materialTextView1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchProductsBinding bind(@NonNull View view) {
        int id;
        id = R.id.appCompatImageView3;
        AppCompatImageView appCompatImageView3 = view.findViewById(id);
        if (appCompatImageView3 != null) {
            id = R.id.constraint_layout_search_error;
            ConstraintLayout constraint_layout_search_error = view.findViewById(id);
            if (constraint_layout_search_error != null) {
                id = R.id.image_search;
                AppCompatImageView image_search = view.findViewById(id);
                if (image_search != null) {
                    id = R.id.ll;
                    // Required under R.id.ll; bind fails here if it is absent, even though no
                    // field keeps it.
                    LinearLayoutCompat ll = view.findViewById(id);
                    if (ll != null) {
                        id = R.id.progressBar;
                        ProgressBar progressBar = view.findViewById(id);
                        if (progressBar != null) {
                            id = R.id.progressBar_data;
                            ProgressBar progressBar_data = view.findViewById(id);
                            if (progressBar_data != null) {
                                id = R.id.recycler_view_products;
                                RecyclerView recycler_view_products = view.findViewById(id);
                                if (recycler_view_products != null) {
                                    id = R.id.request_error;
                                    View request_error = view.findViewById(id);
                                    if (request_error != null) {
                                        // RequestErrorBinding.bind casts the include to
                                        // LinearLayoutCompat and requires three ids inside it. Any
                                        // failure propagates before search_products is looked up.
                                        RequestErrorBinding bindingRequestError = RequestErrorBinding.bind(request_error);
                                        id = R.id.search_products;
                                        MaterialAutoCompleteTextView search_products = view.findViewById(id);
                                        if (search_products != null) {
                                            id = R.id.text_view_error_tittle;
                                            MaterialTextView text_view_error_tittle = view.findViewById(id);
                                            if (text_view_error_tittle != null) {
                                                id = R.id.text_view_search_message;
                                                MaterialTextView text_view_search_message = view.findViewById(id);
                                                if (text_view_search_message != null) {
                                                    // The cast throws ClassCastException if the root is
                                                    // not a ConstraintLayout.
                                                    return new SearchProductsBinding((ConstraintLayout) view,
                                                            appCompatImageView3,
                                                            constraint_layout_search_error,
                                                            image_search,
                                                            ll,
                                                            progressBar,
                                                            progressBar_data,
                                                            recycler_view_products,
                                                            bindingRequestError,
                                                            search_products,
                                                            text_view_error_tittle,
                                                            text_view_search_message);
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

        // Example: if text_view_error_tittle is missing, the nine earlier lookups succeeded, id
        // equals R.id.text_view_error_tittle, and that resource name ends the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
