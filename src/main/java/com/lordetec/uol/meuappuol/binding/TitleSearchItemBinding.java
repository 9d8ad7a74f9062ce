/*
 * Inflates or wraps item_club_title_search and holds its LinearLayout root, an ImageView and a
 * TextView. It refuses to build a binding when either of the two IDs is missing from the view
 * tree.
 */
package com.lordetec.uol.meuappuol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordetec.uol.meuappuol.R;

public final class TitleSearchItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageTitle;

    @NonNull
    public final TextView titleText;

    /**
     * titleText here comes from text_title_club, not from the text_title_item ID that
     * CitySearchItemBinding and DiscountSearchItemBinding read.
     */
    private TitleSearchItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageTitle,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.imageTitle = imageTitle;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleSearchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params at this point. It is attached separately below
        // and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_club_title_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleSearchItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // image_title is checked first, so a layout lacking both views is reported by the
            // resource name of image_title.
            id = R.id.image_title;
            ImageView imageTitle = rootView.findViewById(R.id.image_title);
            if (imageTitle == null) {
                break missingId;
            }

            id = R.id.text_title_club;
            TextView titleText = rootView.findViewById(R.id.text_title_club);
            if (titleText == null) {
                break missingId;
            }

            return new TitleSearchItemBinding((LinearLayout) rootView, imageTitle, titleText);
        }
        // getResourceName turns the int ID into a package:type/entry string for the message. It
        // throws Resources.NotFoundException if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
