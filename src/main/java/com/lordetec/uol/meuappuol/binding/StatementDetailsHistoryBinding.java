/*
 * Binds the statement history and details screen: inflate builds
 * activity_statement_details_history, and bind checks a long list of required views. These include
 * a spinner, two RecyclerViews, a ProgressBar, several layouts, images, texts, a button, a toolbar
 * and plain views. Only the spinner, the see-payment container, the product list, the amount text
 * and a margin view are kept as public fields, besides the LinearLayout root. A missing view makes
 * bind throw with the first missing ID.
 */
package com.lordetec.uol.meuappuol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lordetec.uol.meuappuol.R;

public final class StatementDetailsHistoryBinding implements ViewBinding {
  /**
   * Unlike the error view's binding, the root here is a separate private field and not one of the
   * public views.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSpinner ageSpinnerView;

  @NonNull
  public final ConstraintLayout llSeePayment;

  @NonNull
  public final RecyclerView rvProductsPaymentStatement;

  @NonNull
  public final TextView textYouPay;

  /**
   * Typed as plain View, so any widget class under view_margin satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View viewMargin;

  /**
   * Private, so instances come only from bind. Arguments arrive in the same order as the lookups,
   * and the root plus the public fields are assigned from them.
   */
  private StatementDetailsHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSpinner ageSpinnerView, @NonNull MaterialButton btnPaymentDebit,
      @NonNull ConstraintLayout constraintStatementHistory,
      @NonNull ImageView imageStatementDetails, @NonNull AppCompatImageView imageViewShowStatus,
      @NonNull LinearLayout llEmptyStatementDetailsHistory,
      @NonNull ConstraintLayout llSeePayment,
      @NonNull ConstraintLayout llStatamentDetailsMaturityDate,
      @NonNull LinearLayout llStatamentDetailsPayment,
      @NonNull LinearLayout llStatementDetailsSuccess,
      @NonNull ProgressBar loadingStatementDetailsHistory,
      @NonNull RecyclerView recyclerMonthStatement,
      @NonNull RecyclerView rvProductsPaymentStatement, @NonNull TextView textLabelMaturitydate,
      @NonNull TextView textStatementDetailsMaturitydate,
      @NonNull TextView textStatementDetailsPaymentMethod, @NonNull TextView textYouPay,
      @NonNull Toolbar toolbarStatementHistory, @NonNull TextView txtStatamentLabelDetails,
      @NonNull TextView txtStatamentMounth, @NonNull View view9,
      @NonNull View viewButtonPayment, @NonNull View viewMargin) {
    this.rootView = rootView;
    this.ageSpinnerView = ageSpinnerView;
    this.llSeePayment = llSeePayment;
    this.rvProductsPaymentStatement = rvProductsPaymentStatement;
    this.textYouPay = textYouPay;
    this.viewMargin = viewMargin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatementDetailsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatementDetailsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here. Attaching happens through addView,
    // which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_statement_details_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatementDetailsHistoryBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so a break out of the labeled block leaves it naming
    // the view that was not found.
    int id;
    missingId: {
      // Order matters for the report: with age_spinner_view present but btn_payment_debit absent,
      // the message names btn_payment_debit even if later views are also missing.
      id = R.id.age_spinner_view;
      AppCompatSpinner ageSpinnerView = rootView.findViewById(id);
      if (ageSpinnerView == null) {
        break missingId;
      }

      id = R.id.btn_payment_debit;
      MaterialButton btnPaymentDebit = rootView.findViewById(id);
      if (btnPaymentDebit == null) {
        break missingId;
      }

      id = R.id.constraint_statement_history;
      ConstraintLayout constraintStatementHistory = rootView.findViewById(id);
      if (constraintStatementHistory == null) {
        break missingId;
      }

      id = R.id.image_statement_details;
      ImageView imageStatementDetails = rootView.findViewById(id);
      if (imageStatementDetails == null) {
        break missingId;
      }

      id = R.id.image_view_show_status;
      AppCompatImageView imageViewShowStatus = rootView.findViewById(id);
      if (imageViewShowStatus == null) {
        break missingId;
      }

      id = R.id.ll_empty_statement_details_history;
      LinearLayout llEmptyStatementDetailsHistory = rootView.findViewById(id);
      if (llEmptyStatementDetailsHistory == null) {
        break missingId;
      }

      id = R.id.ll_see_payment;
      ConstraintLayout llSeePayment = rootView.findViewById(id);
      if (llSeePayment == null) {
        break missingId;
      }

      // The local variable follows the ID's spelling while the constructor parameter is named
      // differently; arguments are matched by position, not by name.
      id = R.id.ll_statament_details_maturieyDate;
      ConstraintLayout llStatamentDetailsMaturieyDate = rootView.findViewById(id);
      if (llStatamentDetailsMaturieyDate == null) {
        break missingId;
      }

      id = R.id.ll_statament_details_payment;
      LinearLayout llStatamentDetailsPayment = rootView.findViewById(id);
      if (llStatamentDetailsPayment == null) {
        break missingId;
      }

      id = R.id.ll_statement_details_success;
      LinearLayout llStatementDetailsSuccess = rootView.findViewById(id);
      if (llStatementDetailsSuccess == null) {
        break missingId;
      }

      // The ProgressBar is required like every other view here; its absence stops the bind.
      id = R.id.loading_statement_details_history;
      ProgressBar loadingStatementDetailsHistory = rootView.findViewById(id);
      if (loadingStatementDetailsHistory == null) {
        break missingId;
      }

      id = R.id.recycler_month_statement;
      RecyclerView recyclerMonthStatement = rootView.findViewById(id);
      if (recyclerMonthStatement == null) {
        break missingId;
      }

      id = R.id.rv_products_payment_statement;
      RecyclerView rvProductsPaymentStatement = rootView.findViewById(id);
      if (rvProductsPaymentStatement == null) {
        break missingId;
      }

      id = R.id.text_label_maturietyDate;
      TextView textLabelMaturitydate = rootView.findViewById(id);
      if (textLabelMaturitydate == null) {
        break missingId;
      }

      id = R.id.text_statement_details_maturity_date;
      TextView textStatementDetailsMaturitydate = rootView.findViewById(id);
      if (textStatementDetailsMaturitydate == null) {
        break missingId;
      }

      id = R.id.text_statement_details_payment_method;
      TextView textStatementDetailsPaymentMethod = rootView.findViewById(id);
      if (textStatementDetailsPaymentMethod == null) {
        break missingId;
      }

      id = R.id.text_you_pay;
      TextView textYouPay = rootView.findViewById(id);
      if (textYouPay == null) {
        break missingId;
      }

      id = R.id.toolbar_statement_history;
      Toolbar toolbarStatementHistory = rootView.findViewById(id);
      if (toolbarStatementHistory == null) {
        break missingId;
      }

      id = R.id.txt_statament_label_details;
      TextView txtStatamentLabelDetails = rootView.findViewById(id);
      if (txtStatamentLabelDetails == null) {
        break missingId;
      }

      id = R.id.txt_statament_mounth;
      TextView txtStatamentMounth = rootView.findViewById(id);
      if (txtStatamentMounth == null) {
        break missingId;
      }

      // view9, view_button_payment and view_margin are fetched as plain View, so only their
      // presence is checked.
      id = R.id.view9;
      View view9 = rootView.findViewById(id);
      if (view9 == null) {
        break missingId;
      }

      id = R.id.view_button_payment;
      View viewButtonPayment = rootView.findViewById(id);
      if (viewButtonPayment == null) {
        break missingId;
      }

      id = R.id.view_margin;
      View viewMargin = rootView.findViewById(id);
      if (viewMargin == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new StatementDetailsHistoryBinding((LinearLayout) rootView, ageSpinnerView,
          btnPaymentDebit, constraintStatementHistory, imageStatementDetails, imageViewShowStatus,
          llEmptyStatementDetailsHistory, llSeePayment, llStatamentDetailsMaturieyDate,
          llStatamentDetailsPayment, llStatementDetailsSuccess, loadingStatementDetailsHistory,
          recyclerMonthStatement, rvProductsPaymentStatement, textLabelMaturitydate,
          textStatementDetailsMaturitydate, textStatementDetailsPaymentMethod, textYouPay,
          toolbarStatementHistory, txtStatamentLabelDetails, txtStatamentMounth, view9,
          viewButtonPayment, viewMargin);
    }
    // The resource name of the failing ID is appended to the fixed prefix, so the
    // NullPointerException states exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
