/*
 * Inflates or wraps activity_favorite_coupon and keeps its RecyclerView plus two included
 * sub-layouts as nested bindings, one for the toolbar and one for the empty view. bind checks
 * recycler_coupon, then toolbar_list_coupon, then view_empty. It binds each include as soon as
 * that include is found and throws naming the first ID it cannot find.
 */
package com.lordetec.uol.meuappuol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordetec.uol.meuappuol.R;

public final class FavoriteCouponBinding implements ViewBinding {
    @NonNull
    public final SeeButtonBinding emptyViewBinding;

    @NonNull
    public final ToolbarBaseBinding toolbarBinding;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerCoupon;

    /**
     * The parameters follow bind's lookup order (recycler, toolbar, empty view), which differs
     * from the order in which the fields are declared.
     */
    private FavoriteCouponBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerCoupon, @NonNull ToolbarBaseBinding toolbarBinding,
            @NonNull SeeButtonBinding emptyViewBinding) {
        this.rootView = rootView;
        this.recyclerCoupon = recyclerCoupon;
        this.toolbarBinding = toolbarBinding;
        this.emptyViewBinding = emptyViewBinding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FavoriteCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FavoriteCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_favorite_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FavoriteCouponBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.recycler_coupon;
            RecyclerView recyclerCoupon = rootView.findViewById(R.id.recycler_coupon);
            if (recyclerCoupon == null) {
                break missingId;
            }

            id = R.id.toolbar_list_coupon;
            View toolbarList = rootView.findViewById(R.id.toolbar_list_coupon);
            if (toolbarList == null) {
                break missingId;
            }
            // ToolbarBaseBinding.bind runs before view_empty is checked, so a layout with a
            // toolbar but no empty view still runs the toolbar binding before failing.
            ToolbarBaseBinding binding_toolbarList = ToolbarBaseBinding.bind(toolbarList);

            id = R.id.view_empty;
            View viewEmpty = rootView.findViewById(R.id.view_empty);
            if (viewEmpty == null) {
                break missingId;
            }
            // The include found under view_empty is handed to SeeButtonBinding.bind, and
            // emptyViewBinding exposes the result.
            SeeButtonBinding binding_viewEmpty = SeeButtonBinding.bind(viewEmpty);

            // The root must be a ConstraintLayout for the cast to succeed.
            return new FavoriteCouponBinding((ConstraintLayout) rootView, recyclerCoupon,
                    binding_toolbarList, binding_viewEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
