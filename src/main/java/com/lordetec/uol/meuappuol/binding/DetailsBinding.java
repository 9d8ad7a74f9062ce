/*
 * Looks up the details screen's child views under a ConstraintLayout root, requires every one of
 * them, and wraps the request_error child in its own RequestErrorBinding. bind walks 17 IDs in a
 * fixed order and throws a NullPointerException naming the first one whose lookup returns null.
 * Only when all 17 are found does it call the private constructor. The constructor keeps a subset
 * as public final fields, and the root is exposed both as the rootLayout field and through
 * getRoot.
 */
package com.lordetec.uol.meuappuol.binding;

import android.content.res.Resources;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

import com.lordetec.uol.meuappuol.R;

public final class DetailsBinding implements ViewBinding {
  public final ConstraintLayout detailsLayout;
  /**
   * This is not a child lookup but the root view itself, cast in bind, so getRoot and this field
   * return the same object.
   */
  public final ConstraintLayout rootLayout;
  public final ProgressBar progressBar;
  public final RecyclerView storeDomainsRecycler;
  public final RecyclerView cacheStoresRecycler;
  public final RequestErrorBinding requestErrorView;
  public final MaterialTextView seeMoreText;
  public final MaterialTextView domainsTitleText;
  public final MaterialTextView pagSeguroEmailText;
  public final MaterialTextView pagSeguroStatusText;
  public final MaterialTextView planText;

  /**
   * Receives the root twice, as root and as rootLayout, because bind passes the same cast view for
   * both, and only rootLayout is stored. imageView2, the two cards, textView17, textView21,
   * detailsText and statusText are required by bind but not kept.
   */
  private DetailsBinding(ConstraintLayout root, AppCompatImageView imageView2, MaterialCardView pagSeguroStatusCard,
      MaterialCardView planDetailsCard, ConstraintLayout detailsLayout, ConstraintLayout rootLayout, ProgressBar progressBar,
      RecyclerView storeDomainsRecycler, RecyclerView cacheStoresRecycler, RequestErrorBinding requestErrorView, MaterialTextView textView17,
      MaterialTextView textView21, MaterialTextView detailsText, MaterialTextView seeMoreText, MaterialTextView domainsTitleText,
      MaterialTextView pagSeguroEmailText, MaterialTextView pagSeguroStatusText, MaterialTextView planText, MaterialTextView statusText) {
    this.detailsLayout = detailsLayout;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.storeDomainsRecycler = storeDomainsRecycler;
    this.cacheStoresRecycler = cacheStoresRecycler;
    this.requestErrorView = requestErrorView;
    this.seeMoreText = seeMoreText;
    this.domainsTitleText = domainsTitleText;
    this.pagSeguroEmailText = pagSeguroEmailText;
    this.pagSeguroStatusText = pagSeguroStatusText;
    this.planText = planText;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the rootLayout field, since there is no separate root field; both constructor
    // arguments it could come from are the same view.
    return rootLayout;
  }

  /**
   * id is set before each lookup, a null exits the nested ifs, and the throw reports the last id
   * set. For example, a layout without text_view_plan passes 15 checks, then id becomes
   * R.id.text_view_plan, the lookup returns null, and the message names it.
   */
  public static DetailsBinding bind(View view) {
    int id = R.id.appCompatImageView2;
    AppCompatImageView imageView2 = (AppCompatImageView)view.findViewById(R.id.appCompatImageView2);
    if (imageView2 != null) {
      id = R.id.card_view_pag_seguro_status;
      MaterialCardView pagSeguroStatusCard = (MaterialCardView)view.findViewById(R.id.card_view_pag_seguro_status);
      if (pagSeguroStatusCard != null) {
        id = R.id.card_view_plan_details;
        MaterialCardView planDetailsCard = (MaterialCardView)view.findViewById(R.id.card_view_plan_details);
        if (planDetailsCard != null) {
          id = R.id.constraint_layout_details_view;
          ConstraintLayout detailsLayout = (ConstraintLayout)view.findViewById(R.id.constraint_layout_details_view);
          if (detailsLayout != null) {
            // The root is cast here, after the first four children are found, so a root that is
            // not a ConstraintLayout fails with ClassCastException before progressBar is looked
            // up.
            ConstraintLayout rootLayout = (ConstraintLayout)view;
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar)view.findViewById(R.id.progressBar);
            if (progressBar != null) {
              id = R.id.recycler_store_domains;
              RecyclerView storeDomainsRecycler = (RecyclerView)view.findViewById(R.id.recycler_store_domains);
              if (storeDomainsRecycler != null) {
                id = R.id.recyclerview_details_cache_stores;
                RecyclerView cacheStoresRecycler = (RecyclerView)view.findViewById(R.id.recyclerview_details_cache_stores);
                if (cacheStoresRecycler != null) {
                  id = R.id.request_error;
                  // Looked up as a plain View because it is not stored itself; the next step turns
                  // it into a RequestErrorBinding.
                  View requestError = view.findViewById(R.id.request_error);
                  if (requestError != null) {
                    // The nested binding is built before the remaining text views are checked, so
                    // it is created even when bind later throws for a missing view further down.
                    RequestErrorBinding requestErrorView = RequestErrorBinding.bind(requestError);
                    id = R.id.textView17;
                    MaterialTextView textView17 = (MaterialTextView)view.findViewById(R.id.textView17);
                    if (textView17 != null) {
                      id = R.id.textView21;
                      MaterialTextView textView21 = (MaterialTextView)view.findViewById(R.id.textView21);
                      if (textView21 != null) {
                        id = R.id.text_view_details;
                        MaterialTextView detailsText = (MaterialTextView)view.findViewById(R.id.text_view_details);
                        if (detailsText != null) {
                          id = R.id.text_view_details_see_more;
                          MaterialTextView seeMoreText = (MaterialTextView)view.findViewById(R.id.text_view_details_see_more);
                          if (seeMoreText != null) {
                            id = R.id.textView_domains_tittle;
                            MaterialTextView domainsTitleText = (MaterialTextView)view.findViewById(R.id.textView_domains_tittle);
                            if (domainsTitleText != null) {
                              id = R.id.text_view_pag_seguro_email;
                              MaterialTextView pagSeguroEmailText = (MaterialTextView)view.findViewById(R.id.text_view_pag_seguro_email);
                              if (pagSeguroEmailText != null) {
                                id = R.id.text_view_pag_seguro_status;
                                MaterialTextView pagSeguroStatusText = (MaterialTextView)view.findViewById(R.id.text_view_pag_seguro_status);
                                if (pagSeguroStatusText != null) {
                                  id = R.id.text_view_plan;
                                  MaterialTextView planText = (MaterialTextView)view.findViewById(R.id.text_view_plan);
                                  if (planText != null) {
                                    id = R.id.text_view_status;
                                    MaterialTextView statusText = (MaterialTextView)view.findViewById(R.id.text_view_status);
                                    if (statusText != null) {
                                      return new DetailsBinding(rootLayout, imageView2, pagSeguroStatusCard, planDetailsCard, detailsLayout, rootLayout, progressBar, storeDomainsRecycler, cacheStoresRecycler, requestErrorView, textView17, textView21, detailsText, seeMoreText, domainsTitleText, pagSeguroEmailText, pagSeguroStatusText, planText, statusText);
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
          }
        }
      }
    }

    // Reached only after a null lookup. The ID of that lookup is still in id and is turned into
    // its resource name for the message.
    Resources resources = view.getResources();
    String resourceName = resources.getResourceName(id);
    throw new NullPointerException(("Missing required view with ID: ").concat(resourceName));
  }
}
