/*
 * Looks up the dashboard screen's child views by ID under a root view, checks that each one is
 * present, and holds them in an immutable object. The private constructor leaves the static bind
 * method as the only way to build one. bind walks 26 IDs in a fixed order, stops at the first
 * lookup that returns null, and throws a NullPointerException naming that ID. When every view is
 * found, bind passes all of them to the constructor, which keeps only a subset as public final
 * fields and keeps the root for getRoot. The view given to bind must already hold the inflated
 * layout, with a ConstraintLayout at its root.
 */
package com.lordetec.uol.meuappuol.binding;

import android.content.res.Resources;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

import com.lordetec.uol.meuappuol.R;

public final class DashboardBinding implements ViewBinding {
  /**
   * Each public field is final and set once by the constructor from a view that bind has already
   * null-checked, so none of them is null on a binding that bind returns. Each one refers to the
   * view found in the root's tree, not to a copy.
   */
  public final ConstraintLayout notFoundProductsLayout;
  public final ConstraintLayout requestsLayout;
  public final ConstraintLayout requestsEmptyLayout;
  public final LinearLayoutCompat infoDashboardLayout;
  public final ProgressBar progressBar;
  public final RecyclerView topOrdersRecycler;
  public final RecyclerView topSellingProductsRecycler;
  public final AppCompatSpinner periodSpinner;
  public final MaterialTextView bestSellersText;
  public final MaterialTextView requestsText;
  public final MaterialTextView ticketText;
  public final MaterialTextView cancelledText;
  public final MaterialTextView unitText;
  public final MaterialTextView totalValueText;

  /**
   * Takes every view bind found, in bind's lookup order after the root, but stores only those
   * exposed as fields. Parameters such as imageView4, recyclerLayout or materialTextView7 are
   * dropped, because bind needed them only to prove they exist. Being private, the constructor is
   * reached only through bind, so its arguments are never null.
   */
  private DashboardBinding(ConstraintLayout rootLayout, AppCompatImageView imageView4, ConstraintLayout dashboardInfoLayout,
      ConstraintLayout notFoundProductsLayout, ConstraintLayout constraintRequestsLayout, ConstraintLayout constraintRequestsEmptyLayout, ConstraintLayout topOrdersLayout,
      ConstraintLayout recyclerLayout, AppCompatImageView requestsImage, LinearLayoutCompat infoDashboardLayout,
      LinearLayoutCompat totalValueLayout, MaterialTextView materialTextView10, MaterialTextView materialTextView7,
      ConstraintLayout orderResumeLayout, ProgressBar progressBar, RecyclerView topOrdersRecycler, RecyclerView topSellingProductsRecycler,
      AppCompatSpinner periodSpinner, MaterialTextView bestSellersText, MaterialTextView dashboardInfoText, MaterialTextView requestEmptyInfoText,
      MaterialTextView requestEmptyTitleText, MaterialTextView requestsText, MaterialTextView ticketText,
      MaterialTextView cancelledText, MaterialTextView unitText, MaterialTextView totalValueText) {
    this.notFoundProductsLayout = notFoundProductsLayout;
    this.requestsLayout = constraintRequestsEmptyLayout;
    this.requestsEmptyLayout = topOrdersLayout;
    this.infoDashboardLayout = infoDashboardLayout;
    this.progressBar = progressBar;
    this.topOrdersRecycler = topOrdersRecycler;
    this.topSellingProductsRecycler = topSellingProductsRecycler;
    this.periodSpinner = periodSpinner;
    this.bestSellersText = bestSellersText;
    this.requestsText = requestsText;
    this.ticketText = ticketText;
    this.cancelledText = cancelledText;
    this.unitText = unitText;
    this.totalValueText = totalValueText;
    // The root field is declared below the constructor, but Java still requires this final
    // assignment on every construction, and getRoot hands back this value.
    this.rootView = rootLayout;
  }

  // The root view passed to bind, kept for ViewBinding.getRoot().
  private final ConstraintLayout rootView;

  /**
   * Returns the very view object bind received, typed as ConstraintLayout; every field above was
   * found by searching this view's tree.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks the layout one ID at a time with nested ifs, so a null at any level skips every later
   * lookup and falls through to the throw at the end. Before each lookup the ID is stored in id,
   * which is how the throw knows which view was missing. For example, if only spinner_period is
   * absent, the first 16 lookups succeed, id is set to R.id.spinner_period, findViewById returns
   * null, and the message names spinner_period.
   */
  public static DashboardBinding bind(View view) {
    // Seeded with the first ID, so it already names the right view if the very first lookup fails.
    int id = R.id.appCompatImageView4;
    // Each lookup casts its result to the expected widget class, so a view that exists under the
    // ID but has another class throws ClassCastException here instead of the missing-view error.
    AppCompatImageView imageView4 = (AppCompatImageView)view.findViewById(R.id.appCompatImageView4);
    if (imageView4 != null) {
      id = R.id.constraint_layout_dashboard_info;
      ConstraintLayout dashboardInfoLayout = (ConstraintLayout)view.findViewById(R.id.constraint_layout_dashboard_info);
      if (dashboardInfoLayout != null) {
        id = R.id.constraint_layout_not_found_products;
        ConstraintLayout notFoundProductsLayout = (ConstraintLayout)view.findViewById(R.id.constraint_layout_not_found_products);
        if (notFoundProductsLayout != null) {
          id = R.id.constraint_layout_requests;
          ConstraintLayout constraintRequestsLayout = (ConstraintLayout)view.findViewById(R.id.constraint_layout_requests);
          if (constraintRequestsLayout != null) {
            id = R.id.constraintLayout_requests_empty;
            ConstraintLayout constraintRequestsEmptyLayout = (ConstraintLayout)view.findViewById(R.id.constraintLayout_requests_empty);
            if (constraintRequestsEmptyLayout != null) {
              id = R.id.constraintLayout_top_orders;
              ConstraintLayout topOrdersLayout = (ConstraintLayout)view.findViewById(R.id.constraintLayout_top_orders);
              if (topOrdersLayout != null) {
                id = R.id.constraint_recycler;
                ConstraintLayout recyclerLayout = (ConstraintLayout)view.findViewById(R.id.constraint_recycler);
                if (recyclerLayout != null) {
                  id = R.id.imageView_requests;
                  AppCompatImageView requestsImage = (AppCompatImageView)view.findViewById(R.id.imageView_requests);
                  if (requestsImage != null) {
                    id = R.id.linear_layout_info_dashboard;
                    LinearLayoutCompat infoDashboardLayout = (LinearLayoutCompat)view.findViewById(R.id.linear_layout_info_dashboard);
                    if (infoDashboardLayout != null) {
                      id = R.id.linearLayout_total_value;
                      LinearLayoutCompat totalValueLayout = (LinearLayoutCompat)view.findViewById(R.id.linearLayout_total_value);
                      if (totalValueLayout != null) {
                        // materialTextView10 and materialTextView7 must be present but are not
                        // kept by the constructor, so removing them from the layout makes bind
                        // throw even though no field refers to them.
                        id = R.id.materialTextView10;
                        MaterialTextView materialTextView10 = (MaterialTextView)view.findViewById(R.id.materialTextView10);
                        if (materialTextView10 != null) {
                          id = R.id.materialTextView7;
                          MaterialTextView materialTextView7 = (MaterialTextView)view.findViewById(R.id.materialTextView7);
                          if (materialTextView7 != null) {
                            id = R.id.order_resume;
                            ConstraintLayout orderResumeLayout = (ConstraintLayout)view.findViewById(R.id.order_resume);
                            if (orderResumeLayout != null) {
                              id = R.id.progressBar;
                              ProgressBar progressBar = (ProgressBar)view.findViewById(R.id.progressBar);
                              if (progressBar != null) {
                                id = R.id.recycler_view_top_orders;
                                RecyclerView topOrdersRecycler = (RecyclerView)view.findViewById(R.id.recycler_view_top_orders);
                                if (topOrdersRecycler != null) {
                                  id = R.id.recycler_view_top_selling_products;
                                  RecyclerView topSellingProductsRecycler = (RecyclerView)view.findViewById(R.id.recycler_view_top_selling_products);
                                  if (topSellingProductsRecycler != null) {
                                    id = R.id.spinner_period;
                                    AppCompatSpinner periodSpinner = (AppCompatSpinner)view.findViewById(R.id.spinner_period);
                                    if (periodSpinner != null) {
                                      id = R.id.textView_best_sellers;
                                      MaterialTextView bestSellersText = (MaterialTextView)view.findViewById(R.id.textView_best_sellers);
                                      if (bestSellersText != null) {
                                        id = R.id.text_view_dashboard_info;
                                        MaterialTextView dashboardInfoText = (MaterialTextView)view.findViewById(R.id.text_view_dashboard_info);
                                        if (dashboardInfoText != null) {
                                          id = R.id.text_view_request_empty_info;
                                          MaterialTextView requestEmptyInfoText = (MaterialTextView)view.findViewById(R.id.text_view_request_empty_info);
                                          if (requestEmptyInfoText != null) {
                                            id = R.id.textView_request_empty_title;
                                            MaterialTextView requestEmptyTitleText = (MaterialTextView)view.findViewById(R.id.textView_request_empty_title);
                                            if (requestEmptyTitleText != null) {
                                              id = R.id.textViewRequests;
                                              MaterialTextView requestsText = (MaterialTextView)view.findViewById(R.id.textViewRequests);
                                              if (requestsText != null) {
                                                id = R.id.textView_ticket;
                                                MaterialTextView ticketText = (MaterialTextView)view.findViewById(R.id.textView_ticket);
                                                if (ticketText != null) {
                                                  id = R.id.textView_total_cancelled;
                                                  MaterialTextView cancelledText = (MaterialTextView)view.findViewById(R.id.textView_total_cancelled);
                                                  if (cancelledText != null) {
                                                    id = R.id.textView_total_unit;
                                                    MaterialTextView unitText = (MaterialTextView)view.findViewById(R.id.textView_total_unit);
                                                    if (unitText != null) {
                                                      id = R.id.textView_total_value;
                                                      MaterialTextView totalValueText = (MaterialTextView)view.findViewById(R.id.textView_total_value);
                                                      if (totalValueText != null) {
                                                        // Only here, after all 26 children are found, is the
                                                        // root cast to ConstraintLayout, so a root of
                                                        // another class fails with ClassCastException only
                                                        // when every child is present.
                                                        return new DashboardBinding((ConstraintLayout)view, imageView4, dashboardInfoLayout, notFoundProductsLayout, constraintRequestsLayout, constraintRequestsEmptyLayout, topOrdersLayout, recyclerLayout, requestsImage, infoDashboardLayout, totalValueLayout, materialTextView10, materialTextView7, orderResumeLayout, progressBar, topOrdersRecycler, topSellingProductsRecycler, periodSpinner, bestSellersText, dashboardInfoText, requestEmptyInfoText, requestEmptyTitleText, requestsText, ticketText, cancelledText, unitText, totalValueText);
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
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // Reached only when some lookup returned null. getResourceName turns the numeric ID into its
    // full resource name, so the message ends in id/spinner_period, for example, rather than
    // showing a raw integer.
    Resources resources = view.getResources();
    String resourceName = resources.getResourceName(id);
    // The missing view is reported by throwing instead of returning null, so callers never receive
    // a partly bound object.
    throw new NullPointerException(("Missing required view with ID: ").concat(resourceName));
  }
}
