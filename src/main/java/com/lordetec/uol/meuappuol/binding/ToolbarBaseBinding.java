/*
 * Binds a layout whose root is an AppBarLayout. bind casts the root first, then requires an image,
 * a title text and a toolbar. It keeps the title text and the toolbar as fields, and the root for
 * getRoot. A missing child makes bind throw a NullPointerException naming its ID.
 */
package com.lordetec.uol.meuappuol.binding;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBinding;

import com.lordetec.uol.meuappuol.R;

public final class ToolbarBaseBinding implements ViewBinding {
  public final TextView titleText;
  public final Toolbar toolbar;
  private final AppBarLayout rootView;

  /**
   * appBarLayout and toolbarImage are accepted but not stored, and bind passes the root for both
   * rootLayout and appBarLayout.
   */
  private ToolbarBaseBinding(AppBarLayout rootLayout, AppBarLayout appBarLayout, ImageView toolbarImage, TextView titleText, Toolbar toolbar) {
    this.rootView = rootLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  public AppBarLayout getRoot() {
    return rootView;
  }

  public static ToolbarBaseBinding bind(View view) {
    // Cast before any lookup, so a root of another class throws ClassCastException even if every
    // child exists.
    AppBarLayout appBarLayout = (AppBarLayout)view;
    int id = R.id.image_toolbar_base;
    ImageView toolbarImage = (ImageView)view.findViewById(R.id.image_toolbar_base);
    if (toolbarImage != null) {
      id = R.id.text_toolbar_base;
      TextView titleText = (TextView)view.findViewById(R.id.text_toolbar_base);
      if (titleText != null) {
        id = R.id.toolbar_base;
        Toolbar toolbar = (Toolbar)view.findViewById(R.id.toolbar_base);
        if (toolbar != null) {
          return new ToolbarBaseBinding(appBarLayout, appBarLayout, toolbarImage, titleText, toolbar);
        }
      }
    }

    Resources resources = view.getResources();
    String resourceName = resources.getResourceName(id);
    throw new NullPointerException(("Missing required view with ID: ").concat(resourceName));
  }
}
