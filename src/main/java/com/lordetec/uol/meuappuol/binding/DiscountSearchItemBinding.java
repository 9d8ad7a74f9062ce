/*
 * Inflates or wraps item_club_discount_search and holds its LinearLayout root plus two text views,
 * a category and a title. bind fails with the resource name of whichever of the two IDs it finds
 * absent first.
 */
package com.lordetec.uol.meuappuol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordetec.uol.meuappuol.R;

public final class DiscountSearchItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView categoryText;

    @NonNull
    public final TextView titleText;

    private DiscountSearchItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView categoryText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.categoryText = categoryText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiscountSearchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. When attachToParent is true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.item_club_discount_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiscountSearchItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.text_category_item;
            TextView categoryText = rootView.findViewById(R.id.text_category_item);
            if (categoryText == null) {
                break missingId;
            }

            // CitySearchItemBinding reads this same text_title_item ID into its titleText. Here it
            // is checked second, so a layout missing both IDs reports text_category_item.
            id = R.id.text_title_item;
            TextView titleText = rootView.findViewById(R.id.text_title_item);
            if (titleText == null) {
                break missingId;
            }

            // rootView must be a LinearLayout for this cast to succeed.
            return new DiscountSearchItemBinding((LinearLayout) rootView, categoryText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
