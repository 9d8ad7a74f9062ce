package com.lordetec.uol.meuappuol.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordetec.uol.meuappuol.R;

/**
 * Binding for R.layout.fragment_favorite_partner: the partner list and its empty state.
 */
public final class FragmentFavoritePartnerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerFavoritePartner;

    @NonNull
    public final EmptyFavoriteBinding viewEmpty;

    private FragmentFavoritePartnerBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerFavoritePartner, @NonNull EmptyFavoriteBinding viewEmpty) {
        this.rootView = rootView;
        this.recyclerFavoritePartner = recyclerFavoritePartner;
        this.viewEmpty = viewEmpty;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFavoritePartnerBinding bind(@NonNull View rootView) {
        int id = R.id.recycler_favorite_partner;
        RecyclerView recyclerFavoritePartner = rootView.findViewById(id);
        if (recyclerFavoritePartner != null) {
            id = R.id.view_empty;
            View viewEmpty = rootView.findViewById(id);
            if (viewEmpty != null) {
                return new FragmentFavoritePartnerBinding((FrameLayout) rootView, recyclerFavoritePartner,
                        EmptyFavoriteBinding.bind(viewEmpty));
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
