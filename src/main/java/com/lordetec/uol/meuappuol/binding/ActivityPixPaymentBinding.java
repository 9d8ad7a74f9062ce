/*
 * Binds a screen that holds two overlay layouts, two included blocks and a scroll view, under an
 * included toolbar. inflate builds R.layout.activity_pix_payment and passes the root to bind. bind
 * looks up each id in order, wraps the included layouts in their own binding classes, and throws
 * naming the first missing id. The constructor only assigns fields, so all checking lives in bind.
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

public final class ActivityPixPaymentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final ConstraintLayout pixExpiredLayout;

  @NonNull
  public final PixInfoBinding payWithPix;

  @NonNull
  public final PixCodeBinding pixExpired;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ToolbarBaseBinding toolbar;

  private ActivityPixPaymentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout loadingLayout, @NonNull ConstraintLayout pixExpiredLayout,
      @NonNull PixInfoBinding payWithPix, @NonNull PixCodeBinding pixExpired,
      @NonNull ScrollView scrollView, @NonNull ToolbarBaseBinding toolbar) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.pixExpiredLayout = pixExpiredLayout;
    this.payWithPix = payWithPix;
    this.pixExpired = pixExpired;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPixPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPixPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pix_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPixPaymentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      // Another binding uses the same cl_loading id, but each bind searches only within its own
      // root, so the shared id does not clash.
      id = R.id.cl_loading;
      ConstraintLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.cl_pix_expired;
      // Stored in the pixExpiredLayout field. The local name differs from the field name, so
      // search by the id or the field when tracing usage.
      ConstraintLayout clPixExpired = rootView.findViewById(id);
      if (clPixExpired == null) {
        break missingId;
      }

      id = R.id.pay_with_pix;
      View payWithPix = rootView.findViewById(id);
      if (payWithPix == null) {
        break missingId;
      }
      // Wraps the included layout, so its children are reached through payWithPix.
      PixInfoBinding binding_payWithPix = PixInfoBinding.bind(payWithPix);

      id = R.id.pix_expired;
      View pixExpired = rootView.findViewById(id);
      if (pixExpired == null) {
        break missingId;
      }
      // pix_expired is bound with PixCodeBinding while pay_with_pix uses PixInfoBinding, so the
      // two included blocks expose different fields.
      PixCodeBinding binding_pixExpired = PixCodeBinding.bind(pixExpired);

      id = R.id.sv_pay_with_pix;
      // Exposed as the scrollView field, a name that differs from both this local and the id.
      ScrollView svPayWithPix = rootView.findViewById(id);
      if (svPayWithPix == null) {
        break missingId;
      }

      id = R.id.toolbar_pix_payment;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBaseBinding binding_toolbar = ToolbarBaseBinding.bind(toolbar);

      // Argument order must match the constructor exactly. Several parameters share the
      // ConstraintLayout type, so a swap would still compile.
      return new ActivityPixPaymentBinding((CoordinatorLayout) rootView, loadingLayout,
          clPixExpired, binding_payWithPix, binding_pixExpired, svPayWithPix, binding_toolbar);
    }
    // Turns the numeric id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
