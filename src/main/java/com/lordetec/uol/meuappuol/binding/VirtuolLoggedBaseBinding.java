/*
 * Inflates or binds activity_virtuol_logged_base, whose root is a ConstraintLayout, and exposes
 * the BottomNavigationView and the FragmentContainerView under nav_host. bind looks up three ids
 * in order. The third, toolbar_virtuol_store, is then handed to ToolbarBaseEmptyBinding.bind, so
 * that nested bind runs as part of this one. The private constructor keeps the root and the two
 * exposed views.
 */
package com.lordetec.uol.meuappuol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lordetec.uol.meuappuol.R;

public final class VirtuolLoggedBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FragmentContainerView navHost;

  /**
   * Private; only bind calls it, after all three lookups and the nested bind have succeeded.
   */
  private VirtuolLoggedBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FragmentContainerView navHost,
      @NonNull ToolbarBaseEmptyBinding toolbarVirtuolStore) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.navHost = navHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VirtuolLoggedBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VirtuolLoggedBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so parent only supplies layout params; attaching happens below
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_virtuol_logged_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VirtuolLoggedBaseBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.nav_host;
      FragmentContainerView navHost = rootView.findViewById(id);
      if (navHost == null) {
        break missingId;
      }

      id = R.id.toolbar_virtuol_store;
      // Looked up as a plain View because it is passed on to ToolbarBaseEmptyBinding.bind rather
      // than used directly.
      View toolbarVirtuolStore = rootView.findViewById(id);
      if (toolbarVirtuolStore == null) {
        break missingId;
      }
      // Nothing here catches what this call throws, so any failure inside it leaves bind without
      // reaching the message below.
      ToolbarBaseEmptyBinding binding_toolbarVirtuolStore = ToolbarBaseEmptyBinding.bind(toolbarVirtuolStore);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after the
      // toolbar has already been bound.
      return new VirtuolLoggedBaseBinding((ConstraintLayout) rootView, bottomNavigation, navHost,
          binding_toolbarVirtuolStore);
    }
    // id holds one of the three ids above, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
