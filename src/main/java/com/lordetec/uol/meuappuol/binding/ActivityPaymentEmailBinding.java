/*
 * Gives typed access to a screen with a toolbar, an email input with its wrapping TextInputLayout,
 * and a button. inflate builds R.layout.activity_payment_email and passes the root to bind. bind
 * checks each required child in order and throws with the name of the first missing id; otherwise
 * it returns an instance wrapping the ConstraintLayout root.
 */
package com.lordetec.uol.meuappuol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;
import com.lordetec.uol.meuappuol.R;

public final class ActivityPaymentEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton generateTicketButton;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind, after all lookups succeed. The label view is required at lookup time
   * even though no field exposes it.
   */
  private ActivityPaymentEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton generateTicketButton, @NonNull TextInputEditText emailInput,
      @NonNull TextInputLayout emailInputLayout, @NonNull Toolbar toolbar,
      @NonNull TextView txtLabel) {
    this.rootView = rootView;
    this.generateTicketButton = generateTicketButton;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_email, parent, false);
    // parent must be non-null here; the inflater call above only borrows its layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentEmailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // id is set before each search, so the message after the block names the first absent view in
    // lookup order.
    missingId: {
      id = R.id.btn_generate_second_ticket;
      MaterialButton generateTicketButton = rootView.findViewById(id);
      if (generateTicketButton == null) {
        break missingId;
      }

      id = R.id.edit_email;
      TextInputEditText emailInput = rootView.findViewById(id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.text_input_email;
      TextInputLayout emailInputLayout = rootView.findViewById(id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_payment_methods_email;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The label must exist for bind to succeed, so removing it from the layout makes every bind
      // of this screen throw.
      id = R.id.txt_label;
      TextView txtLabel = rootView.findViewById(id);
      if (txtLabel == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ActivityPaymentEmailBinding((ConstraintLayout) rootView, generateTicketButton,
          emailInput, emailInputLayout, toolbar, txtLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
