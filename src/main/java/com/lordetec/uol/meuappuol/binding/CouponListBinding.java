/*
 * Inflates or wraps the activity_list_coupon layout and collects its RecyclerView, two text views
 * and two included sub-layouts. bind resolves five IDs in order. For each included layout it finds
 * the include root by ID and hands it to ErrorViewBinding.bind or ToolbarBaseBinding.bind, then
 * keeps the returned binding as a field. The one-argument inflate is the entry point when there is
 * no parent to attach to.
 */
package com.lordetec.uol.meuappuol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordetec.uol.meuappuol.R;

public final class CouponListBinding implements ViewBinding {
    @NonNull
    public final ErrorViewBinding errorCityBinding;

    @NonNull
    public final ToolbarBaseBinding toolbarBinding;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerCoupon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView quantityText;

    private CouponListBinding(@NonNull LinearLayout rootView,
            @NonNull ErrorViewBinding errorCityBinding, @NonNull RecyclerView recyclerCoupon,
            @NonNull TextView nameText, @NonNull TextView quantityText,
            @NonNull ToolbarBaseBinding toolbarBinding) {
        this.rootView = rootView;
        this.errorCityBinding = errorCityBinding;
        this.recyclerCoupon = recyclerCoupon;
        this.nameText = nameText;
        this.quantityText = quantityText;
        this.toolbarBinding = toolbarBinding;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CouponListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no layout params to apply to the root, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CouponListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_list_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouponListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.error_city;
            View errorCity = rootView.findViewById(R.id.error_city);
            if (errorCity == null) {
                break missingId;
            }
            // The nested bind runs as soon as error_city is found, before the remaining IDs are
            // checked. Any exception it throws propagates from here and never reaches the
            // missing-ID throw below.
            ErrorViewBinding binding_errorCity = ErrorViewBinding.bind(errorCity);

            id = R.id.recycler_list_coupon;
            RecyclerView recyclerCoupon = rootView.findViewById(R.id.recycler_list_coupon);
            if (recyclerCoupon == null) {
                break missingId;
            }

            id = R.id.text_name;
            TextView nameText = rootView.findViewById(R.id.text_name);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.text_quantity;
            TextView quantityText = rootView.findViewById(R.id.text_quantity);
            if (quantityText == null) {
                break missingId;
            }

            // FavoriteCouponBinding also reads this ID, and both classes pass the view found under
            // it to ToolbarBaseBinding.bind.
            id = R.id.toolbar_list_coupon;
            View toolbarList = rootView.findViewById(R.id.toolbar_list_coupon);
            if (toolbarList == null) {
                break missingId;
            }
            ToolbarBaseBinding binding_toolbarList = ToolbarBaseBinding.bind(toolbarList);

            return new CouponListBinding((LinearLayout) rootView, binding_errorCity,
                    recyclerCoupon, nameText, quantityText, binding_toolbarList);
        }
        // This line is reached only through a break, so id holds the last ID assigned, which is
        // the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
