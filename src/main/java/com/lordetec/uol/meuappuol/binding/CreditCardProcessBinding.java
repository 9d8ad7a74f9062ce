/*
 * Holds typed references to the views of the credit-card payment screen, whose root is a
 * LinearLayout. inflate builds the layout, optionally adds it to a parent, and passes the root to
 * bind. bind checks twenty ids in a fixed order and throws a NullPointerException naming the first
 * one that is missing. Only thirteen of those views are kept as public fields for callers.
 */
package com.lordetec.uol.meuappuol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.lordetec.uol.meuappuol.R;

public final class CreditCardProcessBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton buttonConfirmPayment;

  public final MaterialCheckBox checkNewCard;

  public final ImageView imageCard;

  public final AppCompatImageView imageViewShowStatus;

  public final TextView installmentAmount;

  public final ConstraintLayout llSeePayment;

  public final RecyclerView rvProductsPaymentCredit;

  public final TextView textYouPay;

  public final Toolbar toolbarPaymentMethods;

  public final TextView txtAmount;

  public final TextView txtCard;

  public final TextView valueTotal;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  public final View viewMargin;

  /**
   * The parameters follow bind's lookup order. Only the views with matching fields are stored, so
   * guideline, paymentData, txtConfirmPayment, txtDetailsPayment, txtTotalValue, view9 and
   * viewDivider are checked for presence but cannot be reached through this binding afterwards.
   */
  private CreditCardProcessBinding(LinearLayout rootView,
      MaterialButton buttonConfirmPayment,
      MaterialCheckBox checkNewCard, Guideline guideline,
      ImageView imageCard, AppCompatImageView imageViewShowStatus,
      TextView installmentAmount, ConstraintLayout llSeePayment,
      ConstraintLayout paymentData,
      RecyclerView rvProductsPaymentCredit, TextView textYouPay,
      Toolbar toolbarPaymentMethods, TextView txtAmount,
      TextView txtCard, TextView txtConfirmPayment,
      TextView txtDetailsPayment, TextView txtTotalValue,
      TextView valueTotal, View view9, View viewDivider,
      View viewMargin) {
    this.rootView = rootView;
    this.buttonConfirmPayment = buttonConfirmPayment;
    this.checkNewCard = checkNewCard;
    this.imageCard = imageCard;
    this.imageViewShowStatus = imageViewShowStatus;
    this.installmentAmount = installmentAmount;
    this.llSeePayment = llSeePayment;
    this.rvProductsPaymentCredit = rvProductsPaymentCredit;
    this.textYouPay = textYouPay;
    this.toolbarPaymentMethods = toolbarPaymentMethods;
    this.txtAmount = txtAmount;
    this.txtCard = txtCard;
    this.valueTotal = valueTotal;
    this.viewMargin = viewMargin;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attaching; the caller places the returned root, for example with
   * setContentView.
   */
  public static CreditCardProcessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CreditCardProcessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so parent only contributes layout params; when attachToParent
    // is true, addView attaches the root and parent must not be null.
    View root = inflater.inflate(R.layout.activity_credit_card_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view is required here even when it has no field, so removing any of the twenty ids from the
   * layout makes bind throw for every caller.
   */
  public static CreditCardProcessBinding bind(View rootView) {
    // Looks up each required view in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.button_confirm_payment;
      MaterialButton buttonConfirmPayment = rootView.findViewById(id);
      if (buttonConfirmPayment == null) {
        break missingId;
      }

      id = R.id.check_new_card;
      MaterialCheckBox checkNewCard = rootView.findViewById(id);
      if (checkNewCard == null) {
        break missingId;
      }

      // A Guideline is a ConstraintLayout positioning helper, but its id is still demanded here,
      // so it must stay in the layout.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_card;
      ImageView imageCard = rootView.findViewById(id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.image_view_show_status;
      AppCompatImageView imageViewShowStatus = rootView.findViewById(id);
      if (imageViewShowStatus == null) {
        break missingId;
      }

      id = R.id.installment_amount;
      TextView installmentAmount = rootView.findViewById(id);
      if (installmentAmount == null) {
        break missingId;
      }

      // This id names a ConstraintLayout, and the field type must match the layout's tag or the
      // assignment throws ClassCastException at runtime.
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

      id = R.id.rv_products_payment_credit;
      RecyclerView rvProductsPaymentCredit = rootView.findViewById(id);
      if (rvProductsPaymentCredit == null) {
        break missingId;
      }

      id = R.id.text_you_pay;
      TextView textYouPay = rootView.findViewById(id);
      if (textYouPay == null) {
        break missingId;
      }

      // This id name is also used by the bank-choice screen. findViewById searches only below
      // rootView, so each binding resolves its own toolbar.
      id = R.id.toolbar_payment_methods;
      Toolbar toolbarPaymentMethods = rootView.findViewById(id);
      if (toolbarPaymentMethods == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = rootView.findViewById(id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_card;
      TextView txtCard = rootView.findViewById(id);
      if (txtCard == null) {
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

      id = R.id.txt_total_value;
      TextView txtTotalValue = rootView.findViewById(id);
      if (txtTotalValue == null) {
        break missingId;
      }

      id = R.id.value_total;
      TextView valueTotal = rootView.findViewById(id);
      if (valueTotal == null) {
        break missingId;
      }

      // Looked up as a plain View, so any widget class with this id satisfies the check.
      id = R.id.view9;
      View view9 = rootView.findViewById(id);
      if (view9 == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // As with view9, any view class is accepted, and this one is also exposed as the viewMargin
      // field.
      id = R.id.view_margin;
      View viewMargin = rootView.findViewById(id);
      if (viewMargin == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, matching getRoot's return type.
      return new CreditCardProcessBinding((LinearLayout) rootView, buttonConfirmPayment,
          checkNewCard, guideline, imageCard, imageViewShowStatus, installmentAmount, llSeePayment,
          paymentData, rvProductsPaymentCredit, textYouPay, toolbarPaymentMethods, txtAmount,
          txtCard, txtConfirmPayment, txtDetailsPayment, txtTotalValue, valueTotal, view9,
          viewDivider, viewMargin);
    }
    // Only a break reaches this point, so id is the first lookup that returned null, and
    // getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
