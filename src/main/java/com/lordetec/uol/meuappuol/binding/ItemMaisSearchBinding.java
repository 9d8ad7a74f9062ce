/*
 * Binds a list item layout whose only exposed child is a subtitle TextView. inflate builds
 * R.layout.item_mais_search, and bind looks up text_sub, throwing with its resource name if it is
 * absent. bind then wraps the LinearLayout root.
 */
package com.lordetec.uol.meuappuol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lordetec.uol.meuappuol.R;

public final class ItemMaisSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subtitleText;

  private ItemMaisSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaisSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mais_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaisSearchBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block; the id is used directly in both the search
    // and the error message.
    TextView subtitleText = rootView.findViewById(R.id.text_sub);
    if (subtitleText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text_sub);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ItemMaisSearchBinding((LinearLayout) rootView, subtitleText);
  }
}
