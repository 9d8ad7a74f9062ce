/*
 * Wraps a loading view whose ConstraintLayout root holds a ProgressBar and a TextView, and exposes
 * the root, the progress bar and the message text. bind casts the root first, then looks up the
 * two children by id and throws on the first one missing. The constructor stores all of them.
 */
package com.lordetec.uol.meuappuol.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordetec.uol.meuappuol.R;

public final class LoadingMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerFrame;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvMessageLoading;

  private LoadingMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerFrame, @NonNull ProgressBar progressBar,
      @NonNull TextView tvMessageLoading) {
    this.rootView = rootView;
    this.containerFrame = containerFrame;
    this.progressBar = progressBar;
    this.tvMessageLoading = tvMessageLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingMessageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      // containerFrame is the root itself cast, not a lookup, so it and getRoot return the same
      // object. A root of another type throws ClassCastException before any lookup.
      ConstraintLayout containerFrame = (ConstraintLayout) rootView;

      // Only two ids are checked, progressBar first and then tvMessageLoading.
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

      return new LoadingMessageBinding((ConstraintLayout) rootView, containerFrame, progressBar,
          tvMessageLoading);
    }
    // Reached only through a break, so id holds one of the two ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
