/*
 * Wraps an already inflated about-club screen whose root must be a ConstraintLayout, and exposes
 * its child views as typed fields. The static bind method looks up each required child by resource
 * id in a fixed order and wraps the generic_error include in a ServerErrorBinding. Only then does
 * it call the private constructor, which stores the root for getRoot and a subset of the children
 * as public fields. If any lookup returns null, bind stops and throws a NullPointerException
 * naming the missing resource, so instances come only from bind with every required view present.
 */
package com.lordetec.uol.meuappuol.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.lordetec.uol.meuappuol.R;

public final class AboutUolClubBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound to the view under R.id.constraint_about_uol_club, the second constructor argument, not
     * to the root itself.
     */
    @NonNull
    public final ConstraintLayout aboutClubLayout;

    /**
     * Created by ServerErrorBinding.bind on the generic_error child, so it exposes that include's
     * own views rather than a plain View.
     */
    @NonNull
    public final ServerErrorBinding genericError;

    /**
     * Typed ConstraintLayout although it is the view found under R.id.linear_layout_by_city.
     */
    @NonNull
    public final ConstraintLayout byCityLayout;

    /**
     * The LinearLayout found under R.id.linear_layout_more_categories_tittle.
     */
    @NonNull
    public final LinearLayout moreCategoriesTitle;

    /**
     * The ConstraintLayout found under R.id.linear_layout_more_profile.
     */
    @NonNull
    public final ConstraintLayout moreProfileLayout;

    /**
     * The LinearLayout found under R.id.linear_layout_more_static_options.
     */
    @NonNull
    public final LinearLayout moreStaticOptions;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView moreCategoriesRecycler;

    /**
     * Comes from the final constructor argument, the view under R.id.text_view_user_name, not from
     * the R.id.textView10 view passed just before it.
     */
    @NonNull
    public final TextView userName;

    /**
     * Arguments arrive in the order bind collects them, and only position links each argument to
     * its field. Reordering either side compiles and silently binds the wrong view when types
     * match. For example, swapping the two LinearLayout arguments would swap moreCategoriesTitle
     * and moreStaticOptions.
     */
    private AboutUolClubBinding(@NonNull ConstraintLayout constraintLayout,
                                @NonNull ConstraintLayout constraintLayout1,
                                @NonNull ServerErrorBinding serverErrorBinding,
                                @NonNull ImageView imageView,
                                @NonNull ImageView imageView2,
                                @NonNull ImageView imageView3,
                                @NonNull ConstraintLayout constraintLayout2,
                                @NonNull LinearLayout linearLayout,
                                @NonNull ConstraintLayout constraintLayout3,
                                @NonNull LinearLayout linearLayout2,
                                @NonNull ProgressBar progressBar,
                                @NonNull RecyclerView recyclerView,
                                @NonNull TextView textView,
                                @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.aboutClubLayout = constraintLayout1;
        this.genericError = serverErrorBinding;
        this.byCityLayout = constraintLayout2;
        this.moreCategoriesTitle = linearLayout;
        this.moreProfileLayout = constraintLayout3;
        this.moreStaticOptions = linearLayout2;
        this.progressBar = progressBar;
        this.moreCategoriesRecycler = recyclerView;
        this.userName = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view that was passed to bind, cast to ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static AboutUolClubBinding bind(@NonNull View view) {
        // Each step assigns the resource id before its lookup. When a lookup fails, id still holds
        // that step's value, so the throw at the end names exactly the first missing view.
        int id;
        id = R.id.constraint_about_uol_club;
        // findViewById searches the given view and its descendants; null here means the inflated
        // layout has no view with this id.
        ConstraintLayout constraint_about_uol_club = view.findViewById(id);
        if (constraint_about_uol_club != null) {
            id = R.id.generic_error;
            View generic_error = view.findViewById(id);
            if (generic_error != null) {
                // ServerErrorBinding.bind makes its own lookups inside generic_error. It throws
                // its own NullPointerException if one fails, before any of the later lookups here
                // run.
                ServerErrorBinding bindingGenericError = ServerErrorBinding.bind(generic_error);
                id = R.id.imageView4;
                ImageView imageView4 = view.findViewById(id);
                if (imageView4 != null) {
                    id = R.id.imageView5;
                    ImageView imageView5 = view.findViewById(id);
                    if (imageView5 != null) {
                        id = R.id.imageView6;
                        ImageView imageView6 = view.findViewById(id);
                        if (imageView6 != null) {
                            id = R.id.linear_layout_by_city;
                            ConstraintLayout linear_layout_by_city = view.findViewById(id);
                            if (linear_layout_by_city != null) {
                                id = R.id.linear_layout_more_categories_tittle;
                                LinearLayout linear_layout_more_categories_tittle = view.findViewById(id);
                                if (linear_layout_more_categories_tittle != null) {
                                    id = R.id.linear_layout_more_profile;
                                    ConstraintLayout linear_layout_more_profile = view.findViewById(id);
                                    if (linear_layout_more_profile != null) {
                                        id = R.id.linear_layout_more_static_options;
                                        LinearLayout linear_layout_more_static_options = view.findViewById(id);
                                        if (linear_layout_more_static_options != null) {
                                            id = R.id.progressBar;
                                            ProgressBar progressBar = view.findViewById(id);
                                            if (progressBar != null) {
                                                id = R.id.recycler_view_more_categories;
                                                RecyclerView recycler_view_more_categories = view.findViewById(id);
                                                if (recycler_view_more_categories != null) {
                                                    id = R.id.textView10;
                                                    TextView textView10 = view.findViewById(id);
                                                    if (textView10 != null) {
                                                        id = R.id.text_view_user_name;
                                                        TextView text_view_user_name = view.findViewById(id);
                                                        if (text_view_user_name != null) {
                                                            // The root cast throws ClassCastException if the
                                                            // inflated root is not a ConstraintLayout, even
                                                            // after every child was found.
                                                            return new AboutUolClubBinding((ConstraintLayout) view,
                                                                    constraint_about_uol_club,
                                                                    bindingGenericError,
                                                                    imageView4,
                                                                    imageView5,
                                                                    imageView6,
                                                                    linear_layout_by_city,
                                                                    linear_layout_more_categories_tittle,
                                                                    linear_layout_more_profile,
                                                                    linear_layout_more_static_options,
                                                                    progressBar,
                                                                    recycler_view_more_categories,
                                                                    textView10,
                                                                    text_view_user_name);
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

        // Reached only when some lookup returned null. Example: if imageView5 is absent, id was
        // set to R.id.imageView5 just before. getResourceName then yields its full
        // package:type/entry name, and the message reads "Missing required view with ID: "
        // followed by that name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
