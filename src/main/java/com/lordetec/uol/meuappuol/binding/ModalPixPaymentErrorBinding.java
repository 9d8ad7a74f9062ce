/*
 * Inflates or binds layout_modal_pix_payment_error and exposes its root ConstraintLayout and the
 * two buttons buttonBackToPayment and buttonTryAgain. inflate builds the view tree and passes it
 * straight to bind. bind looks up eight child ids in a fixed order and throws NullPointerException
 * naming the first one absent. Otherwise it calls the private constructor, which keeps the root
 * and the two buttons. bind can also be called directly on a tree inflated from that layout by
 * other means.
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

public final class ModalPixPaymentErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonBackToPayment;

  @NonNull
  public final MaterialButton buttonTryAgain;

  /**
   * Private, so instances come only from bind, after all eight views were found.
   */
  private ModalPixPaymentErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonBackToPayment, @NonNull MaterialButton buttonTryAgain,
      @NonNull ConstraintLayout clButtonBackToPayment,
      @NonNull ConstraintLayout clButtonTryAgain, @NonNull ImageView imagePixError,
      @NonNull TextView textNaoSePreocupe, @NonNull TextView textOcorreuUmErro,
      @NonNull TextView textPixPaymentError) {
    this.rootView = rootView;
    this.buttonBackToPayment = buttonBackToPayment;
    this.buttonTryAgain = buttonTryAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalPixPaymentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_modal_pix_payment_error, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs. So if a required view is missing, the exception is
      // thrown while the root is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalPixPaymentErrorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      // The order of these lookups decides which id the exception names when several are absent.
      id = R.id.button_back_to_payment;
      MaterialButton buttonBackToPayment = rootView.findViewById(id);
      if (buttonBackToPayment == null) {
        break missingId;
      }

      id = R.id.button_try_again;
      MaterialButton buttonTryAgain = rootView.findViewById(id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      id = R.id.cl_button_back_to_payment;
      ConstraintLayout clButtonBackToPayment = rootView.findViewById(id);
      if (clButtonBackToPayment == null) {
        break missingId;
      }

      id = R.id.cl_button_try_again;
      ConstraintLayout clButtonTryAgain = rootView.findViewById(id);
      if (clButtonTryAgain == null) {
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

      // Casts the root; a root of any other type throws ClassCastException here instead of the
      // missing-view message.
      return new ModalPixPaymentErrorBinding((ConstraintLayout) rootView, buttonBackToPayment,
          buttonTryAgain, clButtonBackToPayment, clButtonTryAgain, imagePixError,
          textNaoSePreocupe, textOcorreuUmErro, textPixPaymentError);
    }
    // Example message: "Missing required view with ID:
    // com.lordetec.uol.meuappuol:id/button_try_again".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
