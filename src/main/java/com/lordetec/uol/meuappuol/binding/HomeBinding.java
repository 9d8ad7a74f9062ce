/*
 * Binds the home screen: a ConstraintLayout root with a top bar, a server-error include, a
 * progress bar and a RecyclerView. bind checks those four children in that order and wraps
 * generic_error in a ServerErrorBinding. It then either builds the binding or throws a
 * NullPointerException naming the first missing id. getRoot returns the root view given to bind.
 */
package com.lordetec.uol.meuappuol.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.lordetec.uol.meuappuol.R;

public final class HomeBinding implements ViewBinding {

    /**
     * The LinearLayout found under R.id.btn_topo.
     */
    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final ServerErrorBinding genericError;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The RecyclerView found under R.id.recycler_home.
     */
    @NonNull
    public final RecyclerView recyclerHome;

    private HomeBinding(@NonNull ConstraintLayout constraintLayout,
                        @NonNull LinearLayout linearLayout,
                        @NonNull ServerErrorBinding serverErrorBinding,
                        @NonNull ProgressBar progressBar,
                        @NonNull RecyclerView recyclerView) {
        this.topLayout = linearLayout;
        this.genericError = serverErrorBinding;
        this.progressBar = progressBar;
        this.recyclerHome = recyclerView;
        this.rootView = constraintLayout;
    }

    // The root view passed to bind, kept for ViewBinding.getRoot().
    private final ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeBinding bind(@NonNull View view) {
        int id;
        id = R.id.btn_topo;
        LinearLayout btn_topo = view.findViewById(id);
        if (btn_topo != null) {
            id = R.id.generic_error;
            View generic_error = view.findViewById(id);
            if (generic_error != null) {
                // ServerErrorBinding.bind needs the include to be a LinearLayout containing
                // btn_back_home, ll_button_server_error and text_server_error. Otherwise it throws
                // before progressBar is looked up.
                ServerErrorBinding bindingGenericError = ServerErrorBinding.bind(generic_error);
                id = R.id.progressBar;
                ProgressBar progressBar = view.findViewById(id);
                if (progressBar != null) {
                    id = R.id.recycler_home;
                    RecyclerView recycler_home = view.findViewById(id);
                    if (recycler_home != null) {
                        // Requires the root view to be a ConstraintLayout, or the cast throws
                        // ClassCastException.
                        return new HomeBinding((ConstraintLayout) view,
                                btn_topo,
                                bindingGenericError,
                                progressBar,
                                recycler_home);
                    }
                }
            }
        }

        // Example: if recycler_home is absent, the first three lookups succeed, id ends as
        // R.id.recycler_home, and the message names that resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
