/*
 * Holds typed references to the views of the login form. That form has user, password and store-id
 * entries, each as a TextInputLayout plus its TextInputEditText, along with a confirm button, a
 * progress bar and an instructions block. Only bind is offered, so the layout must already be
 * inflated and its root passed in. bind requires all twelve ids to resolve and throws a
 * NullPointerException naming the first one that does not.
 */
package com.lordetec.uol.meuappuol.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.lordetec.uol.meuappuol.R;

public final class LoginBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton buttonConfirm;

  /**
   * The field name does not match its resource id: it is found under constraintLayout2, so
   * searching the layout for that id finds this container.
   */
  public final ConstraintLayout formContainer;

  public final LinearLayoutCompat linearLayoutInstructions;

  public final ProgressBar progressBar;

  /**
   * The edit-text fields carry the entered text, while the matching textInputLayout fields below
   * are the separate Material wrappers; hints and error messages are normally set on those
   * wrappers.
   */
  public final TextInputEditText textFieldPassword;

  public final TextInputEditText textFieldStoreId;

  public final TextInputEditText textFieldUser;

  public final TextInputLayout textInputLayoutPassword;

  public final TextInputLayout textInputLayoutStoreId;

  public final TextInputLayout textInputLayoutUser;

  /**
   * imageView8 and materialTextView3 are passed in but not stored, so they are only checked for
   * presence by bind.
   */
  private LoginBinding(ConstraintLayout rootView,
      MaterialButton buttonConfirm, ConstraintLayout formContainer,
      AppCompatImageView imageView8,
      LinearLayoutCompat linearLayoutInstructions,
      MaterialTextView materialTextView3, ProgressBar progressBar,
      TextInputEditText textFieldPassword, TextInputEditText textFieldStoreId,
      TextInputEditText textFieldUser, TextInputLayout textInputLayoutPassword,
      TextInputLayout textInputLayoutStoreId,
      TextInputLayout textInputLayoutUser) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.formContainer = formContainer;
    this.linearLayoutInstructions = linearLayoutInstructions;
    this.progressBar = progressBar;
    this.textFieldPassword = textFieldPassword;
    this.textFieldStoreId = textFieldStoreId;
    this.textFieldUser = textFieldUser;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.textInputLayoutStoreId = textInputLayoutStoreId;
    this.textInputLayoutUser = textInputLayoutUser;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the form layout's root, a ConstraintLayout, because bind has no inflate
   * overload to build it and casts the root at the end.
   */
  public static LoginBinding bind(View rootView) {
    // Looks up each required view in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.button_confirm;
      MaterialButton buttonConfirm = rootView.findViewById(id);
      if (buttonConfirm == null) {
        break missingId;
      }

      // Resource id and field name differ, so renaming either side means changing both this lookup
      // and the field.
      id = R.id.constraintLayout2;
      ConstraintLayout formContainer = rootView.findViewById(id);
      if (formContainer == null) {
        break missingId;
      }

      // This id and materialTextView3 are required even though no field exposes them, so removing
      // them from the layout breaks bind.
      id = R.id.imageView8;
      AppCompatImageView imageView8 = rootView.findViewById(id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.linear_layout_instructions;
      LinearLayoutCompat linearLayoutInstructions = rootView.findViewById(id);
      if (linearLayoutInstructions == null) {
        break missingId;
      }

      id = R.id.materialTextView3;
      MaterialTextView materialTextView3 = rootView.findViewById(id);
      if (materialTextView3 == null) {
        break missingId;
      }

      // The progress bar is fetched like the other views, so the layout must contain a ProgressBar
      // with this id even while it is hidden.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_field_password;
      TextInputEditText textFieldPassword = rootView.findViewById(id);
      if (textFieldPassword == null) {
        break missingId;
      }

      id = R.id.text_field_store_id;
      TextInputEditText textFieldStoreId = rootView.findViewById(id);
      if (textFieldStoreId == null) {
        break missingId;
      }

      id = R.id.text_field_user;
      TextInputEditText textFieldUser = rootView.findViewById(id);
      if (textFieldUser == null) {
        break missingId;
      }

      id = R.id.textInputLayout_password;
      TextInputLayout textInputLayoutPassword = rootView.findViewById(id);
      if (textInputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.textInputLayout_store_id;
      TextInputLayout textInputLayoutStoreId = rootView.findViewById(id);
      if (textInputLayoutStoreId == null) {
        break missingId;
      }

      id = R.id.textInputLayout_user;
      TextInputLayout textInputLayoutUser = rootView.findViewById(id);
      if (textInputLayoutUser == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new LoginBinding((ConstraintLayout) rootView, buttonConfirm, formContainer, imageView8,
          linearLayoutInstructions, materialTextView3, progressBar, textFieldPassword,
          textFieldStoreId, textFieldUser, textInputLayoutPassword, textInputLayoutStoreId,
          textInputLayoutUser);
    }
    // id still holds the failed lookup, because the labelled block is left only by break, so the
    // message names exactly the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
