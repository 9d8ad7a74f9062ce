/*
 * Inflates or binds activity_ticket_process_payment, a tree rooted at a LinearLayout, and exposes
 * eight of its views as fields plus the root. The one-argument inflate passes a null parent and no
 * attachment. The three-argument inflate builds the tree and calls bind. bind checks sixteen ids
 * in a fixed order before the private constructor stores the subset. The field textValueTotal is
 * filled from the view under txt_text_value_total, not from txt_total_value.
 */
package com.lordetec.uol.meuappuol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lordetec.uol.meuappuol.R;

public final class TicketProcessPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonConfirmPayment;

  @NonNull
  public final AppCompatImageView imageViewShowStatus;

  /**
   * Typed as ConstraintLayout. findViewById's result is cast to this type on assignment in bind,
   * so a different widget under ll_see_payment throws ClassCastException there.
   */
  @NonNull
  public final ConstraintLayout llSeePayment;

  @NonNull
  public final RecyclerView rvProductsPaymentTicket;

  @NonNull
  public final TextView textYouPay;

  @NonNull
  public final Toolbar toolbarPaymentMethods;

  /**
   * Holds the TextView found under txt_text_value_total.
   */
  @NonNull
  public final TextView textValueTotal;

  /**
   * A plain View, so any widget type under view_margin satisfies the lookup.
   */
  @NonNull
  public final View viewMargin;

  /**
   * Private; only bind calls it, once all sixteen views are found, and it stores eight of them
   * plus the root.
   */
  private TicketProcessPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonConfirmPayment, @NonNull Guideline guideline,
      @NonNull ImageView imageTicket, @NonNull AppCompatImageView imageViewShowStatus,
      @NonNull ConstraintLayout llSeePayment, @NonNull ConstraintLayout paymentData,
      @NonNull RecyclerView rvProductsPaymentTicket, @NonNull TextView textYouPay,
      @NonNull Toolbar toolbarPaymentMethods, @NonNull TextView txtConfirmPayment,
      @NonNull TextView txtDetailsPayment, @NonNull TextView txtTextValueTotal,
      @NonNull TextView txtTotal, @NonNull TextView txtTotalValue, @NonNull View view9,
      @NonNull View viewMargin) {
    this.rootView = rootView;
    this.buttonConfirmPayment = buttonConfirmPayment;
    this.imageViewShowStatus = imageViewShowStatus;
    this.llSeePayment = llSeePayment;
    this.rvProductsPaymentTicket = rvProductsPaymentTicket;
    this.textYouPay = textYouPay;
    this.toolbarPaymentMethods = toolbarPaymentMethods;
    this.textValueTotal = txtTextValueTotal;
    this.viewMargin = viewMargin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketProcessPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketProcessPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here lets parent only supply layout params; attaching is done below. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_ticket_process_payment, parent, false);
    if (attachToParent) {
      // Attaching comes before bind, so a missing view throws after the root is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketProcessPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      id = R.id.button_confirm_payment;
      MaterialButton buttonConfirmPayment = rootView.findViewById(id);
      if (buttonConfirmPayment == null) {
        break missingId;
      }

      // Views with no content of their own, such as the Guideline and the plain views view9 and
      // view_margin, are still required. Removing any of them from the layout makes bind throw.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageTicket;
      ImageView imageTicket = rootView.findViewById(id);
      if (imageTicket == null) {
        break missingId;
      }

      id = R.id.image_view_show_status;
      AppCompatImageView imageViewShowStatus = rootView.findViewById(id);
      if (imageViewShowStatus == null) {
        break missingId;
      }

      id = R.id.ll_see_payment;
      ConstraintLayout llSeePayment = rootView.findViewById(id);
      if (llSeePayment == null) {
        break missingId;
      }

      id = R.id.payment_data;
      ConstraintLayout paymentData = rootView.findViewById(id);
      if (paymentData == null) {
        break missingId;
      }

      id = R.id.rv_products_payment_ticket;
      RecyclerView rvProductsPaymentTicket = rootView.findViewById(id);
      if (rvProductsPaymentTicket == null) {
        break missingId;
      }

      id = R.id.text_you_pay;
      TextView textYouPay = rootView.findViewById(id);
      if (textYouPay == null) {
        break missingId;
      }

      id = R.id.toolbar_payment_methods;
      Toolbar toolbarPaymentMethods = rootView.findViewById(id);
      if (toolbarPaymentMethods == null) {
        break missingId;
      }

      id = R.id.txt_confirm_payment;
      TextView txtConfirmPayment = rootView.findViewById(id);
      if (txtConfirmPayment == null) {
        break missingId;
      }

      id = R.id.txt_details_payment;
      TextView txtDetailsPayment = rootView.findViewById(id);
      if (txtDetailsPayment == null) {
        break missingId;
      }

      // This is the view stored as textValueTotal.
      id = R.id.txt_text_value_total;
      TextView txtTextValueTotal = rootView.findViewById(id);
      if (txtTextValueTotal == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = rootView.findViewById(id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txt_total_value;
      TextView txtTotalValue = rootView.findViewById(id);
      if (txtTotalValue == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = rootView.findViewById(id);
      if (view9 == null) {
        break missingId;
      }

      id = R.id.view_margin;
      View viewMargin = rootView.findViewById(id);
      if (viewMargin == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type throws ClassCastException here
      // after all lookups pass.
      return new TicketProcessPaymentBinding((LinearLayout) rootView, buttonConfirmPayment,
          guideline, imageTicket, imageViewShowStatus, llSeePayment, paymentData,
          rvProductsPaymentTicket, textYouPay, toolbarPaymentMethods, txtConfirmPayment,
          txtDetailsPayment, txtTextValueTotal, txtTotal, txtTotalValue, view9, viewMargin);
    }
    // id still holds the id whose lookup failed. getResourceName gives package:type/entry, e.g.
    // com.lordetec.uol.meuappuol:id/guideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
