/*
 * Checks that an already-inflated error view contains its image and server-error text, and returns
 * them with the root so callers can reach those views without searching again. bind is the only
 * way to build one, and it throws if either child is absent.
 */
package com.lordetec.uol.meuappuol.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lordetec.uol.meuappuol.R;

public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  public final ImageView imageError;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView textServerError;

  private ErrorViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageError,
      @NonNull LinearLayout layout, @NonNull TextView textServerError) {
    this.imageError = imageError;
    this.layout = layout;
    this.textServerError = textServerError;
  }

  // The root view is the same view as layout.
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return layout;
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it holding the first ID
    // not found; if text_server_error is absent, the exception names that ID.
    missingId: {
      id = R.id.image_error;
      ImageView imageError = rootView.findViewById(id);
      if (imageError == null) {
        break missingId;
      }

      // The root needs no lookup; this cast throws ClassCastException when the view passed in is
      // not a LinearLayout.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.text_server_error;
      TextView textServerError = rootView.findViewById(id);
      if (textServerError == null) {
        break missingId;
      }

      return new ErrorViewBinding((LinearLayout) rootView, imageError, layout, textServerError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
