/*
 * Binds the views of an order details screen to typed fields, so callers can fill in order data
 * without repeated id lookups. An instance comes from inflate, which builds
 * R.layout.activity_order_details and hands its root to bind, or from bind called on a view that
 * is already inflated. bind looks up each required child in a fixed order. It stops at the first
 * child that is absent and throws with that view's resource name. Only when every child is found
 * does it build the object, wrapping the included toolbar in its own binding first.
 */
package com.lordetec.uol.meuappuol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.lordetec.uol.meuappuol.R;

public final class ActivityOrderDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to ConstraintLayout, so the layout's
   * top element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout paymentOrderDetailsLayout;

  @NonNull
  public final AppCompatImageView paymentFormImage;

  @NonNull
  public final MaterialTextView materialTextView8;

  @NonNull
  public final RecyclerView productsList;

  @NonNull
  public final MaterialTextView orderDate;

  @NonNull
  public final MaterialTextView clientName;

  @NonNull
  public final MaterialTextView totalDiscount;

  @NonNull
  public final MaterialTextView productsTotal;

  @NonNull
  public final MaterialTextView unity;

  @NonNull
  public final MaterialTextView orderForm;

  @NonNull
  public final MaterialTextView parcel;

  @NonNull
  public final MaterialTextView totalShipping;

  @NonNull
  public final MaterialTextView totalValue;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * It assigns the root and each public field from the matching argument.
   */
  private ActivityOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ConstraintLayout paymentOrderDetailsLayout,
      @NonNull AppCompatImageView paymentFormImage,
      @NonNull LinearLayoutCompat linearLayoutCompat5,
      @NonNull LinearLayoutCompat linearLayoutCompat6,
      @NonNull LinearLayoutCompat orderQuantityLayout,
      @NonNull LinearLayoutCompat orderTotalValueLayout, @NonNull MaterialTextView materialTextView8,
      @NonNull RecyclerView productsList, @NonNull MaterialTextView orderDate,
      @NonNull MaterialTextView clientName, @NonNull MaterialTextView totalDiscount,
      @NonNull MaterialTextView productsTotal, @NonNull MaterialTextView unity,
      @NonNull MaterialTextView orderForm, @NonNull MaterialTextView parcel,
      @NonNull MaterialTextView totalShipping, @NonNull MaterialTextView totalValue,
      @NonNull MaterialTextView prefixText, @NonNull ToolbarBaseEmptyBinding toolbarVirtuolStore) {
    this.rootView = rootView;
    this.paymentOrderDetailsLayout = paymentOrderDetailsLayout;
    this.paymentFormImage = paymentFormImage;
    this.materialTextView8 = materialTextView8;
    this.productsList = productsList;
    this.orderDate = orderDate;
    this.clientName = clientName;
    this.totalDiscount = totalDiscount;
    this.productsTotal = productsTotal;
    this.unity = unity;
    this.orderForm = orderForm;
    this.parcel = parcel;
    this.totalShipping = totalShipping;
    this.totalValue = totalValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a parent and stays detached. The
   * caller must attach it, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root take layout params generated by
    // that parent, while the actual add is left to the explicit step below. With a null parent no
    // params are set.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a view inflated from the order details layout, or one with the same ids. Each call runs
   * a fresh set of findViewById searches over that view's subtree.
   */
  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // Each step records the id before searching, so after a break id still holds the view that was
    // missing. The order of the steps decides which id is reported when several are absent. For
    // example, if both constraintLayout4 and recycler_view_products are missing, only
    // constraintLayout4 is named.
    missingId: {
      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = rootView.findViewById(id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = rootView.findViewById(id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout_payment_order_details_form;
      ConstraintLayout paymentOrderDetailsLayout = rootView.findViewById(id);
      if (paymentOrderDetailsLayout == null) {
        break missingId;
      }

      id = R.id.imageView_order_details_payment_form;
      AppCompatImageView paymentFormImage = rootView.findViewById(id);
      if (paymentFormImage == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat5;
      LinearLayoutCompat linearLayoutCompat5 = rootView.findViewById(id);
      if (linearLayoutCompat5 == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat6;
      LinearLayoutCompat linearLayoutCompat6 = rootView.findViewById(id);
      if (linearLayoutCompat6 == null) {
        break missingId;
      }

      id = R.id.linearLayout_order_quantity;
      LinearLayoutCompat orderQuantityLayout = rootView.findViewById(id);
      if (orderQuantityLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout_order_total_value;
      LinearLayoutCompat orderTotalValueLayout = rootView.findViewById(id);
      if (orderTotalValueLayout == null) {
        break missingId;
      }

      id = R.id.materialTextView8;
      MaterialTextView materialTextView8 = rootView.findViewById(id);
      if (materialTextView8 == null) {
        break missingId;
      }

      // Only the RecyclerView itself is found here; the caller must give it an adapter and a
      // layout manager before any items show.
      id = R.id.recycler_view_products;
      RecyclerView productsList = rootView.findViewById(id);
      if (productsList == null) {
        break missingId;
      }

      id = R.id.textView_order_date;
      MaterialTextView orderDate = rootView.findViewById(id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.textView_order_detail_client_name;
      MaterialTextView clientName = rootView.findViewById(id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.textView_order_detail_total_discount;
      MaterialTextView totalDiscount = rootView.findViewById(id);
      if (totalDiscount == null) {
        break missingId;
      }

      id = R.id.textView_order_detail_total_value_products;
      MaterialTextView productsTotal = rootView.findViewById(id);
      if (productsTotal == null) {
        break missingId;
      }

      id = R.id.textView_order_detail_unity;
      MaterialTextView unity = rootView.findViewById(id);
      if (unity == null) {
        break missingId;
      }

      id = R.id.textView_order_details_form;
      MaterialTextView orderForm = rootView.findViewById(id);
      if (orderForm == null) {
        break missingId;
      }

      id = R.id.textView_order_details_parcel;
      MaterialTextView parcel = rootView.findViewById(id);
      if (parcel == null) {
        break missingId;
      }

      id = R.id.textView_order_total_shipping;
      MaterialTextView totalShipping = rootView.findViewById(id);
      if (totalShipping == null) {
        break missingId;
      }

      id = R.id.textView_order_total_value;
      MaterialTextView totalValue = rootView.findViewById(id);
      if (totalValue == null) {
        break missingId;
      }

      id = R.id.textView_prefix;
      MaterialTextView prefixText = rootView.findViewById(id);
      if (prefixText == null) {
        break missingId;
      }

      id = R.id.toolbar_virtuol_store;
      // Looked up as a plain View because the element is an included layout; its own binding is
      // created next from this view.
      View toolbarVirtuolStore = rootView.findViewById(id);
      if (toolbarVirtuolStore == null) {
        break missingId;
      }
      ToolbarBaseEmptyBinding binding_toolbarVirtuolStore = ToolbarBaseEmptyBinding.bind(toolbarVirtuolStore);

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after every
      // child was found.
      return new ActivityOrderDetailsBinding((ConstraintLayout) rootView, constraintLayout3,
          constraintLayout4, paymentOrderDetailsLayout, paymentFormImage, linearLayoutCompat5,
          linearLayoutCompat6, orderQuantityLayout, orderTotalValueLayout, materialTextView8,
          productsList, orderDate, clientName, totalDiscount, productsTotal, unity, orderForm,
          parcel, totalShipping, totalValue, prefixText, binding_toolbarVirtuolStore);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name, for example one ending in id/textView_order_date, so the message names the layout
    // element rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException at bind time with the missing id in the message, instead of
    // surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
