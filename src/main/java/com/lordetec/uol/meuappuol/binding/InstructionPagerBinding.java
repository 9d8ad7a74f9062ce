/*
 * Finds a TabLayout and a ViewPager under a ConstraintLayout root and holds them together with the
 * root. bind checks tab_dots first, then the pager, and throws a NullPointerException naming
 * whichever ID it could not find.
 */
package com.lordetec.uol.meuappuol.binding;

import android.content.res.Resources;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;

import com.lordetec.uol.meuappuol.R;

public final class InstructionPagerBinding implements ViewBinding {
  public final TabLayout tabDots;
  public final ViewPager viewPager;

  private InstructionPagerBinding(ConstraintLayout rootLayout, TabLayout tabDots, ViewPager viewPager) {
    this.tabDots = tabDots;
    this.viewPager = viewPager;
    this.rootView = rootLayout;
  }

  // The root view passed to bind, kept for ViewBinding.getRoot().
  private final ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static InstructionPagerBinding bind(View view) {
    int id = R.id.tab_dots;
    TabLayout tabDots = (TabLayout)view.findViewById(R.id.tab_dots);
    if (tabDots != null) {
      id = R.id.view_pager_virtuol_instruction;
      ViewPager viewPager = (ViewPager)view.findViewById(R.id.view_pager_virtuol_instruction);
      if (viewPager != null) {
        // The root is cast only once both children have been found.
        return new InstructionPagerBinding((ConstraintLayout)view, tabDots, viewPager);
      }
    }

    // id still holds the ID of the lookup that returned null, for example
    // R.id.view_pager_virtuol_instruction when only the pager is missing.
    Resources resources = view.getResources();
    String resourceName = resources.getResourceName(id);
    throw new NullPointerException(("Missing required view with ID: ").concat(resourceName));
  }
}
