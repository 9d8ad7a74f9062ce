/*
 * Binds a card list item with a heart animation, an image, a title, a subtitle and a background
 * view. inflate builds R.layout.item_favorite_partner, taking layout params from parent but adding
 * the view to it only when asked. bind checks each child in order and throws with the name of the
 * first missing id. The card root is exposed twice, through getRoot and as cardView.
 */
package com.lordetec.uol.meuappuol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;
import com.lordetec.uol.meuappuol.R;

public final class ItemFavoritePartnerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LottieAnimationView heartAnimation;

  @NonNull
  public final ShapeableImageView couponImage;

  @NonNull
  public final TextView couponSubtitle;

  @NonNull
  public final TextView couponTitle;

  private ItemFavoritePartnerBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull LottieAnimationView heartAnimation,
      @NonNull ShapeableImageView couponImage, @NonNull TextView couponSubtitle,
      @NonNull TextView couponTitle, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.heartAnimation = heartAnimation;
    this.couponImage = couponImage;
    this.couponSubtitle = couponSubtitle;
    this.couponTitle = couponTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists. With a RecyclerView as parent, pass false, because
   * RecyclerView adds item views itself.
   */
  @NonNull
  public static ItemFavoritePartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_favorite_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoritePartnerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      // The root itself is the card, so cardView needs no lookup. This cast throws
      // ClassCastException before any child is checked if the layout's top element is not a
      // MaterialCardView.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // The result is assigned to a LottieAnimationView, so the element with this id must be that
      // class or a subclass, or the assignment throws ClassCastException.
      id = R.id.ic_heart;
      LottieAnimationView heartAnimation = rootView.findViewById(id);
      if (heartAnimation == null) {
        break missingId;
      }

      id = R.id.image_coupon;
      ShapeableImageView couponImage = rootView.findViewById(id);
      if (couponImage == null) {
        break missingId;
      }

      id = R.id.text_subitle_coupon;
      TextView couponSubtitle = rootView.findViewById(id);
      if (couponSubtitle == null) {
        break missingId;
      }

      id = R.id.text_title_coupon;
      TextView couponTitle = rootView.findViewById(id);
      if (couponTitle == null) {
        break missingId;
      }

      // The view with id view must exist for bind to succeed, though callers get no field for it.
      id = R.id.view;
      View viewBackground = rootView.findViewById(id);
      if (viewBackground == null) {
        break missingId;
      }

      // rootView is passed both as the root and as cardView, so both refer to the same object.
      return new ItemFavoritePartnerBinding((MaterialCardView) rootView, cardView, heartAnimation,
          couponImage, couponSubtitle, couponTitle, viewBackground);
    }
    // Reached only when a break leaves id set to the missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
