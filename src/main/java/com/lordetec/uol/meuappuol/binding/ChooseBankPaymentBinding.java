/*
 * Holds typed references to the views of the bank-choice payment screen, so callers don't have to
 * look each one up. A caller either goes through inflate, which builds the layout, may attach it
 * to a parent, and then hands the root to bind, or passes an already inflated root straight to
 * bind. bind finds every view by id and wraps the nested loading view in its own binding. It
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.lordetec.uol.meuappuol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordetec.uol.meuappuol.R;

public final class ChooseBankPaymentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout frameLayoutChangeToDebit;

  public final RecyclerView rvBanksChoose;

  public final Toolbar toolbarPaymentMethods;

  public final TextView txtSelectBank;

  /**
   * This field is a nested binding rather than a raw view, so the children of the included loading
   * layout are reached through it.
   */
  public final LoadingMessageBinding viewLoadingDark;

  private ChooseBankPaymentBinding(ConstraintLayout rootView,
      FrameLayout frameLayoutChangeToDebit, RecyclerView rvBanksChoose,
      Toolbar toolbarPaymentMethods, TextView txtSelectBank,
      LoadingMessageBinding viewLoadingDark) {
    this.rootView = rootView;
    this.frameLayoutChangeToDebit = frameLayoutChangeToDebit;
    this.rvBanksChoose = rvBanksChoose;
    this.toolbarPaymentMethods = toolbarPaymentMethods;
    this.txtSelectBank = txtSelectBank;
    this.viewLoadingDark = viewLoadingDark;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must put the returned root into a
   * hierarchy itself.
   */
  public static ChooseBankPaymentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChooseBankPaymentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so parent only supplies layout params; the explicit addView
    // below does the attaching, which means parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_choose_bank_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChooseBankPaymentBinding bind(View rootView) {
    // Looks up each required view in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.frame_layout_change_to_debit;
      FrameLayout frameLayoutChangeToDebit = rootView.findViewById(id);
      if (frameLayoutChangeToDebit == null) {
        break missingId;
      }

      id = R.id.rv_banks_choose;
      RecyclerView rvBanksChoose = rootView.findViewById(id);
      if (rvBanksChoose == null) {
        break missingId;
      }

      id = R.id.toolbar_payment_methods;
      Toolbar toolbarPaymentMethods = rootView.findViewById(id);
      if (toolbarPaymentMethods == null) {
        break missingId;
      }

      id = R.id.txt_select_bank;
      TextView txtSelectBank = rootView.findViewById(id);
      if (txtSelectBank == null) {
        break missingId;
      }

      id = R.id.view_loading_dark;
      View viewLoadingDark = rootView.findViewById(id);
      if (viewLoadingDark == null) {
        break missingId;
      }
      // Binding the include here means a caller holding this binding can reach the loading
      // layout's own views without another lookup.
      LoadingMessageBinding binding_viewLoadingDark = LoadingMessageBinding.bind(viewLoadingDark);

      // The cast assumes the layout's root is a ConstraintLayout; a root of any other type fails
      // here with ClassCastException.
      return new ChooseBankPaymentBinding((ConstraintLayout) rootView, frameLayoutChangeToDebit,
          rvBanksChoose, toolbarPaymentMethods, txtSelectBank, binding_viewLoadingDark);
    }
    // This point is reached only through a break, so id still holds the id that was just tried;
    // getResourceName turns it into a readable "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
