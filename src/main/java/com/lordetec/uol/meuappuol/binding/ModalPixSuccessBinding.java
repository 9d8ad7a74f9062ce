/*
 * Inflates or binds layout_modal_pix_success and exposes the root ConstraintLayout,
 * buttonBackToHomeScreen and three TextViews: textDatetimePixSuccess, textPixCliqueAqui and
 * textPixValue. inflate produces the tree and delegates to bind. bind resolves eight ids in a
 * fixed order and fails on the first absent one. The private constructor keeps the root and the
 * four exposed views. All these fields are final, so a binding always refers to the views it was
 * built from.
 */
package com.lordetec.uol.meuappuol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lordetec.uol.meuappuol.R;

public final class ModalPixSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonBackToHomeScreen;

  @NonNull
  public final TextView textDatetimePixSuccess;

  @NonNull
  public final TextView textPixCliqueAqui;

  @NonNull
  public final TextView textPixValue;

  /**
   * Private; only bind calls it, and only once every lookup has returned a non-null view.
   */
  private ModalPixSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonBackToHomeScreen,
      @NonNull ConstraintLayout clButtonBackToHomeScreen,
      @NonNull ConstraintLayout clPixDatetimeSuccess, @NonNull ImageView imagePixSuccess,
      @NonNull TextView textDatetimePixSuccess, @NonNull TextView textPixCliqueAqui,
      @NonNull TextView textPixPaymentSuccess, @NonNull TextView textPixValue) {
    this.rootView = rootView;
    this.buttonBackToHomeScreen = buttonBackToHomeScreen;
    this.textDatetimePixSuccess = textDatetimePixSuccess;
    this.textPixCliqueAqui = textPixCliqueAqui;
    this.textPixValue = textPixValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalPixSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_modal_pix_success, parent, false);
    if (attachToParent) {
      // Attaching happens before bind. A missing view therefore throws after the root has already
      // been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalPixSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      // Lookups run in this order; the first null one stops the block and is the only id reported.
      id = R.id.button_back_to_home_screen;
      MaterialButton buttonBackToHomeScreen = rootView.findViewById(id);
      if (buttonBackToHomeScreen == null) {
        break missingId;
      }

      id = R.id.cl_button_back_to_home_screen;
      ConstraintLayout clButtonBackToHomeScreen = rootView.findViewById(id);
      if (clButtonBackToHomeScreen == null) {
        break missingId;
      }

      id = R.id.cl_pix_datetime_success;
      ConstraintLayout clPixDatetimeSuccess = rootView.findViewById(id);
      if (clPixDatetimeSuccess == null) {
        break missingId;
      }

      id = R.id.image_pix_success;
      ImageView imagePixSuccess = rootView.findViewById(id);
      if (imagePixSuccess == null) {
        break missingId;
      }

      id = R.id.text_datetime_pix_success;
      TextView textDatetimePixSuccess = rootView.findViewById(id);
      if (textDatetimePixSuccess == null) {
        break missingId;
      }

      id = R.id.text_pix_clique_aqui;
      TextView textPixCliqueAqui = rootView.findViewById(id);
      if (textPixCliqueAqui == null) {
        break missingId;
      }

      id = R.id.text_pix_payment_success;
      TextView textPixPaymentSuccess = rootView.findViewById(id);
      if (textPixPaymentSuccess == null) {
        break missingId;
      }

      id = R.id.text_pix_value;
      TextView textPixValue = rootView.findViewById(id);
      if (textPixValue == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // the lookups have succeeded.
      return new ModalPixSuccessBinding((ConstraintLayout) rootView, buttonBackToHomeScreen,
          clButtonBackToHomeScreen, clPixDatetimeSuccess, imagePixSuccess, textDatetimePixSuccess,
          textPixCliqueAqui, textPixPaymentSuccess, textPixValue);
    }
    // Example message: "Missing required view with ID:
    // com.lordetec.uol.meuappuol:id/text_pix_value".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
