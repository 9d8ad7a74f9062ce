/*
 * Inflates or binds the adapter_stores_home layout, whose root is a MaterialCardView, and exposes
 * its status image plus the domain, plan and status text views. inflate builds the tree and hands
 * it to bind. bind resolves four ids in order: it either throws on the first absent one or calls
 * the private constructor. The constructor stores the root and all four views.
 */
package com.lordetec.uol.meuappuol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.lordetec.uol.meuappuol.R;
import androidx.viewbinding.ViewBinding;

public final class StoresHomeItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView imageViewVirtuolHomeStatus;

  @NonNull
  public final MaterialTextView textViewVirtuolHomeDomain;

  @NonNull
  public final MaterialTextView textViewVirtuolHomePlan;

  @NonNull
  public final MaterialTextView textViewVirtuolHomeStatus;

  /**
   * Private; only bind calls it, after the four lookups have succeeded.
   */
  private StoresHomeItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView imageViewVirtuolHomeStatus,
      @NonNull MaterialTextView textViewVirtuolHomeDomain,
      @NonNull MaterialTextView textViewVirtuolHomePlan,
      @NonNull MaterialTextView textViewVirtuolHomeStatus) {
    this.rootView = rootView;
    this.imageViewVirtuolHomeStatus = imageViewVirtuolHomeStatus;
    this.textViewVirtuolHomeDomain = textViewVirtuolHomeDomain;
    this.textViewVirtuolHomePlan = textViewVirtuolHomePlan;
    this.textViewVirtuolHomeStatus = textViewVirtuolHomeStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoresHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_stores_home, parent, false);
    if (attachToParent) {
      // The view is added to parent before bind runs, so a missing-view exception leaves it
      // already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoresHomeItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      // When several ids are absent, the earliest one in this order is the one reported.
      id = R.id.image_view_virtuol_home_status;
      AppCompatImageView imageViewVirtuolHomeStatus = rootView.findViewById(id);
      if (imageViewVirtuolHomeStatus == null) {
        break missingId;
      }

      id = R.id.text_view_virtuol_home_domain;
      MaterialTextView textViewVirtuolHomeDomain = rootView.findViewById(id);
      if (textViewVirtuolHomeDomain == null) {
        break missingId;
      }

      id = R.id.text_view_virtuol_home_plan;
      MaterialTextView textViewVirtuolHomePlan = rootView.findViewById(id);
      if (textViewVirtuolHomePlan == null) {
        break missingId;
      }

      id = R.id.text_view_virtuol_home_status;
      MaterialTextView textViewVirtuolHomeStatus = rootView.findViewById(id);
      if (textViewVirtuolHomeStatus == null) {
        break missingId;
      }

      // The root itself must be a MaterialCardView, or this cast throws ClassCastException instead
      // of the missing-view message.
      return new StoresHomeItemBinding((MaterialCardView) rootView, imageViewVirtuolHomeStatus,
          textViewVirtuolHomeDomain, textViewVirtuolHomePlan, textViewVirtuolHomeStatus);
    }
    // Example message: "Missing required view with ID:
    // com.lordetec.uol.meuappuol:id/text_view_virtuol_home_plan".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
