package com.lordetec.uol.meuappuol.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lordetec.uol.meuappuol.R;

/**
 * Binding for R.layout.fragment_highlights: the home list, its back-to-top button, the loading
 * indicator and the generic error block.
 */
public final class FragmentHighlightsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerHome;

    @NonNull
    public final MaterialButton btnTopo;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final GenericErrorBinding genericError;

    private FragmentHighlightsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerHome,
            @NonNull MaterialButton btnTopo, @NonNull ProgressBar progressBar,
            @NonNull GenericErrorBinding genericError) {
        this.rootView = rootView;
        this.recyclerHome = recyclerHome;
        this.btnTopo = btnTopo;
        this.progressBar = progressBar;
        this.genericError = genericError;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHighlightsBinding bind(@NonNull View rootView) {
        int id = R.id.recycler_home;
        RecyclerView recyclerHome = rootView.findViewById(id);
        if (recyclerHome != null) {
            id = R.id.btn_topo;
            MaterialButton btnTopo = rootView.findViewById(id);
            if (btnTopo != null) {
                id = R.id.progress_bar;
                ProgressBar progressBar = rootView.findViewById(id);
                if (progressBar != null) {
                    id = R.id.generic_error;
                    View genericError = rootView.findViewById(id);
                    if (genericError != null) {
                        return new FragmentHighlightsBinding((FrameLayout) rootView, recyclerHome, btnTopo,
                                progressBar, GenericErrorBinding.bind(genericError));
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
