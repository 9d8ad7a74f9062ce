/*
 * Gives callers only the toolbar layout's root. bind still requires image_toolbar_base,
 * text_toolbar_base and toolbar_base, in that order, so a layout lacking any of them cannot be
 * bound. With no child fields, getRoot is the only way to reach views through this binding.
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

/**
 * Holds only its root. bind confirms that the root is an AppBarLayout and that the
 * image, title and toolbar children exist; the constructor discards them.
 */
public final class ToolbarBaseEmptyBinding implements ViewBinding {
  private final AppBarLayout rootView;

  private ToolbarBaseEmptyBinding(AppBarLayout rootLayout, AppBarLayout appBarLayout, ImageView toolbarImage, TextView titleText, Toolbar toolbar) {
    this.rootView = rootLayout;
  }

  @Override
  public AppBarLayout getRoot() {
    return rootView;
  }

  public static ToolbarBaseEmptyBinding bind(View view) {
    // The cast comes before any child lookup, so a root that is not an AppBarLayout throws
    // ClassCastException rather than the missing-view error.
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
          return new ToolbarBaseEmptyBinding(appBarLayout, appBarLayout, toolbarImage, titleText, toolbar);
        }
      }
    }

    // With the image and title present but toolbar_base absent, for example, id is
    // R.id.toolbar_base here and the message names that ID.
    Resources resources = view.getResources();
    String resourceName = resources.getResourceName(id);
    throw new NullPointerException(("Missing required view with ID: ").concat(resourceName));
  }
}
