/*
 * Wraps a layout whose root is a FrameLayout holding a partner RecyclerView, an empty-state
 * include and a loading include. bind finds the RecyclerView, binds the view_empty include as a
 * SeeButtonBinding and the view_loading_favorite include as a LoadingOverlayBinding, then builds
 * the binding. It throws a NullPointerException naming the first id it cannot find.
 */
package com.lordetec.uol.meuappuol.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.lordetec.uol.meuappuol.R;

public final class FavoritePartnersBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * The RecyclerView found under R.id.recycler_favorite_partner.
     */
    @NonNull
    public final RecyclerView recyclerFavoritePartner;

    /**
     * Built by SeeButtonBinding.bind on the view_empty include.
     */
    @NonNull
    public final SeeButtonBinding emptyView;

    private FavoritePartnersBinding(@NonNull FrameLayout frameLayout,
                                    @NonNull RecyclerView recyclerView,
                                    @NonNull SeeButtonBinding viewEmpty,
                                    @NonNull LoadingOverlayBinding viewLoading) {
        this.rootView = frameLayout;
        this.recyclerFavoritePartner = recyclerView;
        this.emptyView = viewEmpty;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FavoritePartnersBinding bind(@NonNull View view) {
        int id;
        id = R.id.recycler_favorite_partner;
        RecyclerView recycler_favorite_partner = view.findViewById(id);
        if (recycler_favorite_partner != null) {
            id = R.id.view_empty;
            View view_empty = view.findViewById(id);
            if (view_empty != null) {
                // Any exception thrown by SeeButtonBinding.bind propagates from here, before the
                // loading include is looked up.
                SeeButtonBinding bindingEmpty = SeeButtonBinding.bind(view_empty);
                id = R.id.view_loading_favorite;
                View view_loading_favorite = view.findViewById(id);
                if (view_loading_favorite != null) {
                    LoadingOverlayBinding bindingLoading = LoadingOverlayBinding.bind(view_loading_favorite);
                    // The cast throws ClassCastException if the root passed to bind is not a
                    // FrameLayout.
                    return new FavoritePartnersBinding((FrameLayout) view,
                            recycler_favorite_partner,
                            bindingEmpty,
                            bindingLoading);
                }
            }
        }

        // id holds R.id.recycler_favorite_partner, R.id.view_empty or R.id.view_loading_favorite,
        // whichever lookup returned null first.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
