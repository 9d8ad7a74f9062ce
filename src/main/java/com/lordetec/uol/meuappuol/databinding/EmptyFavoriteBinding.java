package com.lordetec.uol.meuappuol.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lordetec.uol.meuappuol.R;

/**
 * Binding for the empty state of the favorite partners (include_club_favorite_empty, view_empty).
 */
public final class EmptyFavoriteBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout llIsEmptyFavorite;

    @NonNull
    public final MaterialButton buttonRetry;

    private EmptyFavoriteBinding(@NonNull View rootView, @NonNull LinearLayout llIsEmptyFavorite,
            @NonNull MaterialButton buttonRetry) {
        this.rootView = rootView;
        this.llIsEmptyFavorite = llIsEmptyFavorite;
        this.buttonRetry = buttonRetry;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyFavoriteBinding bind(@NonNull View rootView) {
        int id = R.id.ll_is_empty_favorite;
        LinearLayout llIsEmptyFavorite = rootView.findViewById(id);
        if (llIsEmptyFavorite != null) {
            id = R.id.btn_see;
            MaterialButton buttonRetry = rootView.findViewById(id);
            if (buttonRetry != null) {
                return new EmptyFavoriteBinding(rootView, llIsEmptyFavorite, buttonRetry);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
