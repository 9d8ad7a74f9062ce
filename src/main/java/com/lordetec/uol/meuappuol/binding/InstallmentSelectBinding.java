/*
 * Builds the installment-selection screen's views and holds references to them: inflate turns
 * activity_select_installment into views, optionally adds the root to a parent, and passes it to
 * bind. bind looks up the installment list, the toolbar and the label text by ID and fails on the
 * first one missing. Callers then use rvInstalment and toolbarPaymentMethodsCard directly instead
 * of searching the view tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordetec.uol.meuappuol.R;

public final class InstallmentSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvInstalment;

  @NonNull
  public final Toolbar toolbarPaymentMethodsCard;

  private InstallmentSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvInstalment, @NonNull Toolbar toolbarPaymentMethodsCard,
      @NonNull TextView txtSelectInstallment) {
    this.rootView = rootView;
    this.rvInstalment = rvInstalment;
    this.toolbarPaymentMethodsCard = toolbarPaymentMethodsCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallmentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallmentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the parent only supplies layout params; addView below
    // does the attaching, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_installment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallmentSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first missing view; for example, with
    // rv_instalment present and toolbar_payment_methods_card absent, id still holds the toolbar's
    // ID when the message is built.
    missingId: {
      id = R.id.rv_instalment;
      RecyclerView rvInstalment = rootView.findViewById(id);
      if (rvInstalment == null) {
        break missingId;
      }

      id = R.id.toolbar_payment_methods_card;
      Toolbar toolbarPaymentMethodsCard = rootView.findViewById(id);
      if (toolbarPaymentMethodsCard == null) {
        break missingId;
      }

      id = R.id.txt_select_installment;
      TextView txtSelectInstallment = rootView.findViewById(id);
      if (txtSelectInstallment == null) {
        break missingId;
      }

      return new InstallmentSelectBinding((ConstraintLayout) rootView, rvInstalment,
          toolbarPaymentMethodsCard, txtSelectInstallment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
