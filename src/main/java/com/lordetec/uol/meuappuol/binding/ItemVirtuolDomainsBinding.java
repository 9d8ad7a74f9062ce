/*
 * Binds a card list item showing a bordered area, two text views and an image. inflate builds
 * R.layout.item_virtuol_domains and calls bind. bind takes the card root as cardView, searches the
 * remaining ids in order, and throws with the name of the first one missing. Every child found is
 * exposed, so the constructor assigns each argument to its field.
 */
package com.lordetec.uol.meuappuol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import com.lordetec.uol.meuappuol.R;

public final class ItemVirtuolDomainsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout borderLayout;

  @NonNull
  public final MaterialTextView domainAddress;

  @NonNull
  public final MaterialTextView domainType;

  @NonNull
  public final ImageView domainImage;

  private ItemVirtuolDomainsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull ConstraintLayout borderLayout,
      @NonNull MaterialTextView domainAddress, @NonNull MaterialTextView domainType,
      @NonNull ImageView domainImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.borderLayout = borderLayout;
    this.domainAddress = domainAddress;
    this.domainType = domainType;
    this.domainImage = domainImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVirtuolDomainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_virtuol_domains, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVirtuolDomainsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      // cardView is the root itself. The cast fails with ClassCastException before any lookup if
      // the top element is not a MaterialCardView.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.constraintLayout_border;
      ConstraintLayout borderLayout = rootView.findViewById(id);
      if (borderLayout == null) {
        break missingId;
      }

      id = R.id.domain_address;
      MaterialTextView domainAddress = rootView.findViewById(id);
      if (domainAddress == null) {
        break missingId;
      }

      id = R.id.domain_type;
      MaterialTextView domainType = rootView.findViewById(id);
      if (domainType == null) {
        break missingId;
      }

      // Declared as ImageView, so any ImageView subclass in the layout satisfies the lookup.
      id = R.id.image_view_domain;
      ImageView domainImage = rootView.findViewById(id);
      if (domainImage == null) {
        break missingId;
      }

      // The root and cardView receive the same object.
      return new ItemVirtuolDomainsBinding((MaterialCardView) rootView, cardView, borderLayout,
          domainAddress, domainType, domainImage);
    }
    // id holds the last value set before the break, which is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
