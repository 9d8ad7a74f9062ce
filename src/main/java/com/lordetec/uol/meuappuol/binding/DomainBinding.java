/*
 * Looks up 13 child views under a ConstraintLayout root in a fixed order and throws a
 * NullPointerException naming the first one that is missing. When all 13 are present, bind casts
 * the root and calls the private constructor. The constructor keeps six of those views as public
 * final fields, keeps the root for getRoot and discards the rest.
 */
package com.lordetec.uol.meuappuol.binding;

import android.content.res.Resources;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

import com.lordetec.uol.meuappuol.R;

public final class DomainBinding implements ViewBinding {
  /**
   * Set once from views that bind null-checked, so none of these fields is null on a returned
   * binding.
   */
  public final MaterialButton seeInstructionButton;
  public final MaterialCardView domainCard;
  public final MaterialTextView domainAddressText;
  public final MaterialTextView domainTypeText;
  public final LinearLayoutCompat loginLayout;
  public final ProgressBar progressBar;

  /**
   * Only six of the 13 views are stored. borderLayout, the two image views, linearLayout12,
   * materialTextView3, textView18 and textView19 are checked by bind but dropped here.
   */
  private DomainBinding(ConstraintLayout rootLayout, MaterialButton seeInstructionButton, MaterialCardView domainCard,
      ConstraintLayout borderLayout, MaterialTextView domainAddressText, MaterialTextView domainTypeText,
      AppCompatImageView imageView10, AppCompatImageView domainImage, ConstraintLayout linearLayout12,
      LinearLayoutCompat loginLayout, MaterialTextView materialTextView3, ProgressBar progressBar,
      MaterialTextView textView18, MaterialTextView textView19) {
    this.seeInstructionButton = seeInstructionButton;
    this.domainCard = domainCard;
    this.domainAddressText = domainAddressText;
    this.domainTypeText = domainTypeText;
    this.loginLayout = loginLayout;
    this.progressBar = progressBar;
    // getRoot returns this same object, the view that bind received.
    this.rootView = rootLayout;
  }

  // The root view passed to bind, kept for ViewBinding.getRoot().
  private final ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each nested if guards the next lookup, so the first null ends the search, and id is updated
   * beforehand so the throw can name that view. If linear_layout_login is missing, for example,
   * eight lookups succeed, id becomes R.id.linear_layout_login, and the message names that ID.
   */
  public static DomainBinding bind(View view) {
    int id = R.id.button_see_instruction;
    // A view found under this ID but of a different class throws ClassCastException from the cast,
    // not the missing-view error.
    MaterialButton seeInstructionButton = (MaterialButton)view.findViewById(R.id.button_see_instruction);
    if (seeInstructionButton != null) {
      id = R.id.card_view_domain;
      MaterialCardView domainCard = (MaterialCardView)view.findViewById(R.id.card_view_domain);
      if (domainCard != null) {
        id = R.id.constraintLayout_border;
        ConstraintLayout borderLayout = (ConstraintLayout)view.findViewById(R.id.constraintLayout_border);
        if (borderLayout != null) {
          id = R.id.domain_address;
          MaterialTextView domainAddressText = (MaterialTextView)view.findViewById(R.id.domain_address);
          if (domainAddressText != null) {
            id = R.id.domain_type;
            MaterialTextView domainTypeText = (MaterialTextView)view.findViewById(R.id.domain_type);
            if (domainTypeText != null) {
              id = R.id.imageView10;
              AppCompatImageView imageView10 = (AppCompatImageView)view.findViewById(R.id.imageView10);
              if (imageView10 != null) {
                id = R.id.image_view_domain;
                AppCompatImageView domainImage = (AppCompatImageView)view.findViewById(R.id.image_view_domain);
                if (domainImage != null) {
                  id = R.id.linearLayout12;
                  ConstraintLayout linearLayout12 = (ConstraintLayout)view.findViewById(R.id.linearLayout12);
                  if (linearLayout12 != null) {
                    id = R.id.linear_layout_login;
                    LinearLayoutCompat loginLayout = (LinearLayoutCompat)view.findViewById(R.id.linear_layout_login);
                    if (loginLayout != null) {
                      id = R.id.materialTextView3;
                      MaterialTextView materialTextView3 = (MaterialTextView)view.findViewById(R.id.materialTextView3);
                      if (materialTextView3 != null) {
                        id = R.id.progressBar;
                        ProgressBar progressBar = (ProgressBar)view.findViewById(R.id.progressBar);
                        if (progressBar != null) {
                          id = R.id.textView18;
                          MaterialTextView textView18 = (MaterialTextView)view.findViewById(R.id.textView18);
                          if (textView18 != null) {
                            id = R.id.textView19;
                            MaterialTextView textView19 = (MaterialTextView)view.findViewById(R.id.textView19);
                            if (textView19 != null) {
                              // The root is cast only after all 13 lookups succeed, so a root that
                              // is not a ConstraintLayout fails here with ClassCastException.
                              return new DomainBinding((ConstraintLayout)view, seeInstructionButton, domainCard, borderLayout, domainAddressText, domainTypeText, imageView10, domainImage, linearLayout12, loginLayout, materialTextView3, progressBar, textView18, textView19);
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // Reached only after a null lookup; converts the stored numeric ID into its resource name for
    // the message.
    Resources resources = view.getResources();
    String resourceName = resources.getResourceName(id);
    throw new NullPointerException(("Missing required view with ID: ").concat(resourceName));
  }
}
