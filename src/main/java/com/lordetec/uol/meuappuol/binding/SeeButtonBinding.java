/*
 * Wraps an existing LinearLayout that contains a button with id btn_see. There is no inflate
 * method, so the caller must supply a view already built, and bind throws naming btn_see if the
 * button is absent.
 */
package com.lordetec.uol.meuappuol.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;
import com.lordetec.uol.meuappuol.R;

public final class SeeButtonBinding implements ViewBinding {
  /**
   * Public here, unlike the other bindings, so callers may read the root directly as well as
   * through getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton seeButton;

  private SeeButtonBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton seeButton) {
    this.rootView = rootView;
    this.seeButton = seeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast to LinearLayout only after the button check, so a wrong root type fails with
   * ClassCastException only once the button has been found.
   */
  @NonNull
  public static SeeButtonBinding bind(@NonNull View rootView) {
    MaterialButton seeButton = rootView.findViewById(R.id.btn_see);
    if (seeButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.btn_see);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SeeButtonBinding((LinearLayout) rootView, seeButton);
  }
}
