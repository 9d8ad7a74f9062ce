/*
 * Inflates or wraps the item_club_coupon layout and exposes its card root, heart animation, image
 * and two text views as typed fields. bind checks five IDs in a fixed order and stops at the first
 * one that is missing, throwing with that ID's resource name. inflate adds only the steps of
 * creating the view tree and optionally attaching it to a parent before delegating to bind.
 */
package com.lordetec.uol.meuappuol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordetec.uol.meuappuol.R;

public final class CouponItemBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final LottieAnimationView animationHeart;

    @NonNull
    public final ShapeableImageView couponImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * The last argument, found under R.id.view, must exist for bind to succeed but is not stored
     * in any field.
     */
    private CouponItemBinding(@NonNull MaterialCardView rootView,
            @NonNull LottieAnimationView animationHeart, @NonNull ShapeableImageView couponImage,
            @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull View view) {
        this.rootView = rootView;
        this.animationHeart = animationHeart;
        this.couponImage = couponImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CouponItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root pick up the parent's layout
        // params. The explicit addView that follows needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_club_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouponItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each lookup records its ID in id first, so a null result breaks out with id naming
            // that view. For example, a layout lacking image_coupon ends with the message built
            // from the resource name of R.id.image_coupon.
            id = R.id.ic_heart;
            LottieAnimationView animationHeart = rootView.findViewById(R.id.ic_heart);
            if (animationHeart == null) {
                break missingId;
            }

            id = R.id.image_coupon;
            ShapeableImageView couponImage = rootView.findViewById(R.id.image_coupon);
            if (couponImage == null) {
                break missingId;
            }

            id = R.id.text_subitle_coupon;
            TextView subtitleText = rootView.findViewById(R.id.text_subitle_coupon);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.text_title_coupon;
            TextView titleText = rootView.findViewById(R.id.text_title_coupon);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.view;
            View view = rootView.findViewById(R.id.view);
            if (view == null) {
                break missingId;
            }

            // The layout root must be a MaterialCardView. Any other root type fails here with
            // ClassCastException rather than with the missing-ID message.
            return new CouponItemBinding((MaterialCardView) rootView, animationHeart, couponImage,
                    subtitleText, titleText, view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
