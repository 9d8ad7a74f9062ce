/*
 * Binds the product-editing form: inflate builds activity_product_edit, and bind finds each view
 * it needs by ID. These are the confirm button, two colour cards, the availability radio controls,
 * four option lists, two rich-text editors, name, price, promotional-price and stock fields with
 * their input layouts, labels and layout helpers. Finally bind wraps the toolbar view through
 * ToolbarBaseEmptyBinding. Every one of these views must exist, or bind throws naming the first
 * missing one. The returned object exposes the interactive views as final fields, so callers reach
 * them without calling findViewById.
 */
package com.lordetec.uol.meuappuol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.lordetec.uol.meuappuol.R;

import jp.wasabeef.richeditor.RichEditor;

public final class ProductEditBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonConfirm;

  @NonNull
  public final CardView cardViewHtmlOptionsColors;

  @NonNull
  public final CardView cardViewHtmlOptionsDetailsColors;

  @NonNull
  public final RadioButton radioButtonAvailable;

  @NonNull
  public final RadioButton radioButtonNoAvailable;

  @NonNull
  public final RadioGroup radioGroupProductAvailable;

  @NonNull
  public final RecyclerView recyclerViewHtmlOptions;

  @NonNull
  public final RecyclerView recyclerViewHtmlOptionsColors;

  @NonNull
  public final RecyclerView recyclerViewHtmlOptionsDetails;

  @NonNull
  public final RecyclerView recyclerViewHtmlOptionsDetailsColors;

  /**
   * Both editors are RichEditor views from the jp.wasabeef.richeditor library, held as separate
   * instances found under rich_edit and rich_edit_details.
   */
  @NonNull
  public final RichEditor richEdit;

  @NonNull
  public final RichEditor richEditDetails;

  @NonNull
  public final TextInputEditText textFieldProductName;

  @NonNull
  public final TextInputEditText textFieldProductPrice;

  @NonNull
  public final TextInputEditText textFieldProductPromotionalPrice;

  @NonNull
  public final TextInputEditText textFieldProductStock;

  /**
   * These layouts are found by their own IDs, independently of the edit texts above; in Material
   * text fields the TextInputLayout is the view that carries hint and error decoration.
   */
  @NonNull
  public final TextInputLayout textInputLayoutProductName;

  @NonNull
  public final TextInputLayout textInputLayoutProductPrice;

  @NonNull
  public final TextInputLayout textInputLayoutProductStock;

  /**
   * Private, so only bind creates instances. It receives every view bind found, in lookup order,
   * plus the toolbar already wrapped in its own binding, then stores the root and assigns the
   * public fields from its arguments.
   */
  private ProductEditBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonConfirm,
      @NonNull CardView cardViewHtmlOptionsColors,
      @NonNull CardView cardViewHtmlOptionsDetailsColors, @NonNull Guideline guideline1,
      @NonNull CoordinatorLayout linearLayoutCompat,
      @NonNull LinearLayoutCompat linearRichEdit,
      @NonNull LinearLayoutCompat linearRichEditDetails,
      @NonNull RadioButton radioButtonAvailable, @NonNull RadioButton radioButtonNoAvailable,
      @NonNull RadioGroup radioGroupProductAvailable,
      @NonNull RecyclerView recyclerViewHtmlOptions,
      @NonNull RecyclerView recyclerViewHtmlOptionsColors,
      @NonNull RecyclerView recyclerViewHtmlOptionsDetails,
      @NonNull RecyclerView recyclerViewHtmlOptionsDetailsColors, @NonNull RichEditor richEdit,
      @NonNull RichEditor richEditDetails, @NonNull TextInputEditText textFieldProductName,
      @NonNull TextInputEditText textFieldProductPrice,
      @NonNull TextInputEditText textFieldProductPromotionalPrice,
      @NonNull TextInputEditText textFieldProductStock,
      @NonNull TextInputLayout textInputLayoutProductName,
      @NonNull TextInputLayout textInputLayoutProductPrice,
      @NonNull TextInputLayout textInputLayoutProductPromotionalPrice,
      @NonNull TextInputLayout textInputLayoutProductStock,
      @NonNull MaterialTextView textViewAvailable, @NonNull MaterialTextView textViewDescription,
      @NonNull MaterialTextView textViewDetailsProduct,
      @NonNull ToolbarBaseEmptyBinding toolbarVirtuolStore) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.cardViewHtmlOptionsColors = cardViewHtmlOptionsColors;
    this.cardViewHtmlOptionsDetailsColors = cardViewHtmlOptionsDetailsColors;
    this.radioButtonAvailable = radioButtonAvailable;
    this.radioButtonNoAvailable = radioButtonNoAvailable;
    this.radioGroupProductAvailable = radioGroupProductAvailable;
    this.recyclerViewHtmlOptions = recyclerViewHtmlOptions;
    this.recyclerViewHtmlOptionsColors = recyclerViewHtmlOptionsColors;
    this.recyclerViewHtmlOptionsDetails = recyclerViewHtmlOptionsDetails;
    this.recyclerViewHtmlOptionsDetailsColors = recyclerViewHtmlOptionsDetailsColors;
    this.richEdit = richEdit;
    this.richEditDetails = richEditDetails;
    this.textFieldProductName = textFieldProductName;
    this.textFieldProductPrice = textFieldProductPrice;
    this.textFieldProductPromotionalPrice = textFieldProductPromotionalPrice;
    this.textFieldProductStock = textFieldProductStock;
    this.textInputLayoutProductName = textInputLayoutProductName;
    this.textInputLayoutProductPrice = textInputLayoutProductPrice;
    this.textInputLayoutProductStock = textInputLayoutProductPromotionalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent can supply layout params without the view being added
    // twice. addView below does the attaching and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_product_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductEditBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress. Breaking out of the labeled block skips the
    // constructor and jumps straight to the message built from that ID.
    int id;
    missingId: {
      // Lookups run top to bottom, so when several views are missing only the first in this order
      // is reported; a layout lacking both button_confirm and rich_edit reports button_confirm.
      id = R.id.button_confirm;
      MaterialButton buttonConfirm = rootView.findViewById(id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.card_view_html_options_colors;
      CardView cardViewHtmlOptionsColors = rootView.findViewById(id);
      if (cardViewHtmlOptionsColors == null) {
        break missingId;
      }

      id = R.id.card_view_html_options_details_colors;
      CardView cardViewHtmlOptionsDetailsColors = rootView.findViewById(id);
      if (cardViewHtmlOptionsDetailsColors == null) {
        break missingId;
      }

      // The guideline and the wrapper layouts that follow are checked like any other view, so
      // removing one of them from the layout makes bind throw.
      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      // findViewById's result is cast to the declared type on assignment. If the view with ID
      // linearLayoutCompat is not a CoordinatorLayout, this line throws ClassCastException instead
      // of reaching the missing-ID message.
      id = R.id.linearLayoutCompat;
      CoordinatorLayout linearLayoutCompat = rootView.findViewById(id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.linear_rich_edit;
      LinearLayoutCompat linearRichEdit = rootView.findViewById(id);
      if (linearRichEdit == null) {
        break missingId;
      }

      id = R.id.linear_rich_edit_details;
      LinearLayoutCompat linearRichEditDetails = rootView.findViewById(id);
      if (linearRichEditDetails == null) {
        break missingId;
      }

      // The two radio buttons and their group are checked separately, so finding the group does
      // not stand in for finding either button.
      id = R.id.radio_button_available;
      RadioButton radioButtonAvailable = rootView.findViewById(id);
      if (radioButtonAvailable == null) {
        break missingId;
      }

      id = R.id.radio_button_no_available;
      RadioButton radioButtonNoAvailable = rootView.findViewById(id);
      if (radioButtonNoAvailable == null) {
        break missingId;
      }

      id = R.id.radio_group_product_available;
      RadioGroup radioGroupProductAvailable = rootView.findViewById(id);
      if (radioGroupProductAvailable == null) {
        break missingId;
      }

      // Each of the four RecyclerViews is required, and a missing one aborts the bind with its own
      // ID in the message.
      id = R.id.recycler_view_html_options;
      RecyclerView recyclerViewHtmlOptions = rootView.findViewById(id);
      if (recyclerViewHtmlOptions == null) {
        break missingId;
      }

      id = R.id.recycler_view_html_options_colors;
      RecyclerView recyclerViewHtmlOptionsColors = rootView.findViewById(id);
      if (recyclerViewHtmlOptionsColors == null) {
        break missingId;
      }

      id = R.id.recycler_view_html_options_details;
      RecyclerView recyclerViewHtmlOptionsDetails = rootView.findViewById(id);
      if (recyclerViewHtmlOptionsDetails == null) {
        break missingId;
      }

      id = R.id.recycler_view_html_options_details_colors;
      RecyclerView recyclerViewHtmlOptionsDetailsColors = rootView.findViewById(id);
      if (recyclerViewHtmlOptionsDetailsColors == null) {
        break missingId;
      }

      // These lookups need the IDs to be declared with the library's RichEditor class; any other
      // widget type under the same ID fails the cast on assignment.
      id = R.id.rich_edit;
      RichEditor richEdit = rootView.findViewById(id);
      if (richEdit == null) {
        break missingId;
      }

      id = R.id.rich_edit_details;
      RichEditor richEditDetails = rootView.findViewById(id);
      if (richEditDetails == null) {
        break missingId;
      }

      // The four edit texts are checked before their layouts. If both a field and its layout are
      // missing, the field's ID is the one reported.
      id = R.id.text_field_product_name;
      TextInputEditText textFieldProductName = rootView.findViewById(id);
      if (textFieldProductName == null) {
        break missingId;
      }

      id = R.id.text_field_product_price;
      TextInputEditText textFieldProductPrice = rootView.findViewById(id);
      if (textFieldProductPrice == null) {
        break missingId;
      }

      id = R.id.text_field_product_promotional_price;
      TextInputEditText textFieldProductPromotionalPrice = rootView.findViewById(id);
      if (textFieldProductPromotionalPrice == null) {
        break missingId;
      }

      id = R.id.text_field_product_stock;
      TextInputEditText textFieldProductStock = rootView.findViewById(id);
      if (textFieldProductStock == null) {
        break missingId;
      }

      // The layout lookups mirror the field lookups in the same name, price, promotional-price and
      // stock order.
      id = R.id.text_input_layout_product_name;
      TextInputLayout textInputLayoutProductName = rootView.findViewById(id);
      if (textInputLayoutProductName == null) {
        break missingId;
      }

      id = R.id.text_input_layout_product_price;
      TextInputLayout textInputLayoutProductPrice = rootView.findViewById(id);
      if (textInputLayoutProductPrice == null) {
        break missingId;
      }

      id = R.id.text_input_layout_product_promotional_price;
      TextInputLayout textInputLayoutProductPromotionalPrice = rootView.findViewById(id);
      if (textInputLayoutProductPromotionalPrice == null) {
        break missingId;
      }

      id = R.id.text_input_layout_product_stock;
      TextInputLayout textInputLayoutProductStock = rootView.findViewById(id);
      if (textInputLayoutProductStock == null) {
        break missingId;
      }

      // The three labels are MaterialTextView lookups and, like the rest, are required for the
      // bind to succeed.
      id = R.id.text_view_available;
      MaterialTextView textViewAvailable = rootView.findViewById(id);
      if (textViewAvailable == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      MaterialTextView textViewDescription = rootView.findViewById(id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_details_product;
      MaterialTextView textViewDetailsProduct = rootView.findViewById(id);
      if (textViewDetailsProduct == null) {
        break missingId;
      }

      // Fetched as a plain View, so only its presence is checked here and not its class.
      id = R.id.toolbar_virtuol_store;
      View toolbarVirtuolStore = rootView.findViewById(id);
      if (toolbarVirtuolStore == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind propagates out of the labeled block, so it is not
      // reported through the missing-ID message below.
      ToolbarBaseEmptyBinding binding_toolbarVirtuolStore = ToolbarBaseEmptyBinding.bind(toolbarVirtuolStore);

      // Reached only after every lookup succeeded; the root is cast to ConstraintLayout, and all
      // views, including the toolbar binding, are passed in lookup order.
      return new ProductEditBinding((ConstraintLayout) rootView, buttonConfirm,
          cardViewHtmlOptionsColors, cardViewHtmlOptionsDetailsColors, guideline1,
          linearLayoutCompat, linearRichEdit, linearRichEditDetails, radioButtonAvailable,
          radioButtonNoAvailable, radioGroupProductAvailable, recyclerViewHtmlOptions,
          recyclerViewHtmlOptionsColors, recyclerViewHtmlOptionsDetails,
          recyclerViewHtmlOptionsDetailsColors, richEdit, richEditDetails, textFieldProductName,
          textFieldProductPrice, textFieldProductPromotionalPrice, textFieldProductStock,
          textInputLayoutProductName, textInputLayoutProductPrice,
          textInputLayoutProductPromotionalPrice, textInputLayoutProductStock,
          textViewAvailable, textViewDescription, textViewDetailsProduct,
          binding_toolbarVirtuolStore);
    }
    // For example, when the rich editor is absent the name ends in id/rich_edit, and it is
    // appended to the fixed prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
