/*
 * Wraps the Pix payment error modal: inflate builds layout_modal_pix_error and hands the root to
 * bind. bind checks that the back-to-payment button, its container, the error image and three text
 * views are all present before returning a binding. Only the root and buttonBackToPayment are
 * exposed to callers.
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

public final class PixErrorModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonBackToPayment;

  private PixErrorModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonBackToPayment,
      @NonNull ConstraintLayout clButtonBackToPayment, @NonNull ImageView imagePixError,
      @NonNull TextView textNaoSePreocupe, @NonNull TextView textOcorreuUmErro,
      @NonNull TextView textPixPaymentError) {
    this.rootView = rootView;
    this.buttonBackToPayment = buttonBackToPayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PixErrorModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, and the parent only shapes the root's layout params.
    // Attaching happens through addView when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_modal_pix_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PixErrorModalBinding bind(@NonNull View rootView) {
    int id;
    // Each of the six IDs is a required view, and id is overwritten before each findViewById so a
    // break leaves the failing ID in it. For example, if the first four views exist and
    // text_ocorreu_um_erro does not, that is the ID reported.
    missingId: {
      id = R.id.button_back_to_payment;
      MaterialButton buttonBackToPayment = rootView.findViewById(id);
      if (buttonBackToPayment == null) {
        break missingId;
      }

      id = R.id.cl_button_back_to_payment;
      ConstraintLayout clButtonBackToPayment = rootView.findViewById(id);
      if (clButtonBackToPayment == null) {
        break missingId;
      }

      id = R.id.image_pix_error;
      ImageView imagePixError = rootView.findViewById(id);
      if (imagePixError == null) {
        break missingId;
      }

      id = R.id.text_nao_se_preocupe;
      TextView textNaoSePreocupe = rootView.findViewById(id);
      if (textNaoSePreocupe == null) {
        break missingId;
      }

      id = R.id.text_ocorreu_um_erro;
      TextView textOcorreuUmErro = rootView.findViewById(id);
      if (textOcorreuUmErro == null) {
        break missingId;
      }

      id = R.id.text_pix_payment_error;
      TextView textPixPaymentError = rootView.findViewById(id);
      if (textPixPaymentError == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ConstraintLayout fails here
      // with ClassCastException, even after all children were found.
      return new PixErrorModalBinding((ConstraintLayout) rootView, buttonBackToPayment,
          clButtonBackToPayment, imagePixError, textNaoSePreocupe, textOcorreuUmErro,
          textPixPaymentError);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the
    // NullPointerException message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
