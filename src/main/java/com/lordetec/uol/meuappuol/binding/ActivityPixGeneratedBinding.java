/*
 * Binds a screen made of a loading overlay, an included payment block, a scroll view and an
 * included toolbar. inflate builds R.layout.activity_pix_generated and calls bind. bind searches
 * each id in order, wraps each included layout in its own binding, and throws naming the first
 * missing id. The root must be a CoordinatorLayout.
 */
package com.lordetec.uol.meuappuol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.lordetec.uol.meuappuol.R;

public final class ActivityPixGeneratedBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final PixPaymentBinding pixGenerated;

  @NonNull
  public final ToolbarBaseBinding toolbar;

  private ActivityPixGeneratedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout loadingLayout, @NonNull PixPaymentBinding pixGenerated,
      @NonNull ScrollView svPixGenerated, @NonNull ToolbarBaseBinding toolbar) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.pixGenerated = pixGenerated;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPixGeneratedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPixGeneratedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pix_generated, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPixGeneratedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.cl_loading;
      ConstraintLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.pix_generated;
      View pixGenerated = rootView.findViewById(id);
      if (pixGenerated == null) {
        break missingId;
      }
      // The included layout is bound through PixPaymentBinding.bind on the found view, so callers
      // reach its children through pixGenerated rather than by id here.
      PixPaymentBinding binding_pixGenerated = PixPaymentBinding.bind(pixGenerated);

      // The scroll view must exist for binding to succeed, even though callers get no field for
      // it.
      id = R.id.sv_pix_generated;
      ScrollView svPixGenerated = rootView.findViewById(id);
      if (svPixGenerated == null) {
        break missingId;
      }

      id = R.id.toolbar_pix_payment;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      // Casting the root throws ClassCastException if the layout's top element is not a
      // CoordinatorLayout.
      return new ActivityPixGeneratedBinding((CoordinatorLayout) rootView, loadingLayout,
          binding_pixGenerated, svPixGenerated, binding_toolbar);
    }
    // Reached only by a break, with id still holding the first absent view's id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
