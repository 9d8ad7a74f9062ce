/*
 * Checks the same structure as LoadingMessageBinding: a ConstraintLayout root with a ProgressBar
 * under progressBar and a TextView under tvMessageLoading. Unlike that binding, it keeps only the
 * root, so callers reach the children through getRoot.
 */
package com.lordetec.uol.meuappuol.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordetec.uol.meuappuol.R;

public final class LoadingOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LoadingOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerFrame, @NonNull ProgressBar progressBar,
      @NonNull TextView tvMessageLoading) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingOverlayBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      // The root cast runs before the lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view message.
      ConstraintLayout containerFrame = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvMessageLoading;
      TextView tvMessageLoading = rootView.findViewById(id);
      if (tvMessageLoading == null) {
        break missingId;
      }

      return new LoadingOverlayBinding((ConstraintLayout) rootView, containerFrame, progressBar,
          tvMessageLoading);
    }
    // getResourceName gives package:type/entry, e.g.
    // com.lordetec.uol.meuappuol:id/tvMessageLoading when that second lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
