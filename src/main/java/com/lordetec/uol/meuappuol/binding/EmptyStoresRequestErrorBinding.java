/*
 * Checks that a view tree holds five expected child views under a ConstraintLayout root and wraps
 * it. Only the root is kept, for getRoot, and there are no public view fields, so callers reach
 * children through getRoot. bind does the lookups in order and stops at the first null. Otherwise
 * it hands everything to the private constructor, passing the root view twice: once as rootView
 * and once as root.
 */
package com.lordetec.uol.meuappuol.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.lordetec.uol.meuappuol.R;

public final class EmptyStoresRequestErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so bind is the only entry point; the views it receives have already been checked for
   * null.
   */
  private EmptyStoresRequestErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSeeTutorialEmptyStores,
      @NonNull AppCompatImageView imageViewEmptyStore,
      @NonNull LinearLayoutCompat llButtonServerError, @NonNull ConstraintLayout root,
      @NonNull MaterialTextView textViewRequestErrorDescription,
      @NonNull MaterialTextView textViewRequestErrorTittle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStoresRequestErrorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      // Lookup order decides which id is reported when more than one is absent.
      id = R.id.btn_see_tutorial_empty_stores;
      MaterialButton btnSeeTutorialEmptyStores = rootView.findViewById(id);
      if (btnSeeTutorialEmptyStores == null) {
        break missingId;
      }

      id = R.id.image_view_empty_store;
      AppCompatImageView imageViewEmptyStore = rootView.findViewById(id);
      if (imageViewEmptyStore == null) {
        break missingId;
      }

      id = R.id.ll_button_server_error;
      LinearLayoutCompat llButtonServerError = rootView.findViewById(id);
      if (llButtonServerError == null) {
        break missingId;
      }

      // This cast runs only after the first three lookups succeed. So a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view
      // NullPointerException, unless one of those three ids was already absent.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.text_view_request_error_description;
      MaterialTextView textViewRequestErrorDescription = rootView.findViewById(id);
      if (textViewRequestErrorDescription == null) {
        break missingId;
      }

      id = R.id.text_view_request_error_tittle;
      MaterialTextView textViewRequestErrorTittle = rootView.findViewById(id);
      if (textViewRequestErrorTittle == null) {
        break missingId;
      }

      // Casts rootView again; it is the same object as root.
      return new EmptyStoresRequestErrorBinding((ConstraintLayout) rootView,
          btnSeeTutorialEmptyStores, imageViewEmptyStore, llButtonServerError, root,
          textViewRequestErrorDescription, textViewRequestErrorTittle);
    }
    // id names the first failed lookup, e.g. com.lordetec.uol.meuappuol:id/ll_button_server_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
