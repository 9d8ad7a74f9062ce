/*
 * Wraps a view tree whose root is a ConstraintLayout and exposes the button under
 * btn_see_tutorial_empty_stores. The only way to get an instance is bind. It looks up five child
 * ids in a fixed order and checks each for null, then passes all the views to the private
 * constructor. The constructor keeps just the root and that button. getRoot returns the same
 * object that was passed to bind.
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

public final class EmptyStoresErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSeeTutorialEmptyStores;

  /**
   * Private, so bind is the only way to build one; every argument has already passed bind's null
   * checks.
   */
  private EmptyStoresErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSeeTutorialEmptyStores,
      @NonNull AppCompatImageView imageViewEmptyStore,
      @NonNull LinearLayoutCompat llButtonServerError,
      @NonNull MaterialTextView textViewRequestErrorDescription,
      @NonNull MaterialTextView textViewRequestErrorTittle) {
    this.rootView = rootView;
    this.buttonSeeTutorialEmptyStores = buttonSeeTutorialEmptyStores;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStoresErrorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      // The lookups run in this order, so when several ids are absent the exception names the
      // earliest one here rather than all of them.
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

      // The cast needs the root itself to be a ConstraintLayout. Any other root type throws
      // ClassCastException, even after all five lookups have succeeded.
      return new EmptyStoresErrorBinding((ConstraintLayout) rootView, btnSeeTutorialEmptyStores,
          imageViewEmptyStore, llButtonServerError, textViewRequestErrorDescription,
          textViewRequestErrorTittle);
    }
    // Example message: "Missing required view with ID:
    // com.lordetec.uol.meuappuol:id/image_view_empty_store".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
