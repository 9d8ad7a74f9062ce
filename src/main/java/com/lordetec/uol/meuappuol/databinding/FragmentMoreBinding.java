package com.lordetec.uol.meuappuol.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordetec.uol.meuappuol.R;

/**
 * Binding for R.layout.fragment_more: the profile row, the category list, the static options and
 * the generic error block.
 */
public final class FragmentMoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout aboutClubLayout;

    @NonNull
    public final ConstraintLayout byCityLayout;

    @NonNull
    public final GenericErrorBinding genericError;

    @NonNull
    public final LinearLayout linearLayoutMoreCategoriesTittle;

    @NonNull
    public final ConstraintLayout linearLayoutMoreProfile;

    @NonNull
    public final LinearLayout linearLayoutMoreStaticOptions;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerViewMoreCategories;

    @NonNull
    public final TextView userName;

    private FragmentMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout aboutClubLayout,
            @NonNull ConstraintLayout byCityLayout, @NonNull GenericErrorBinding genericError,
            @NonNull LinearLayout linearLayoutMoreCategoriesTittle,
            @NonNull ConstraintLayout linearLayoutMoreProfile,
            @NonNull LinearLayout linearLayoutMoreStaticOptions, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerViewMoreCategories, @NonNull TextView userName) {
        this.rootView = rootView;
        this.aboutClubLayout = aboutClubLayout;
        this.byCityLayout = byCityLayout;
        this.genericError = genericError;
        this.linearLayoutMoreCategoriesTittle = linearLayoutMoreCategoriesTittle;
        this.linearLayoutMoreProfile = linearLayoutMoreProfile;
        this.linearLayoutMoreStaticOptions = linearLayoutMoreStaticOptions;
        this.progressBar = progressBar;
        this.recyclerViewMoreCategories = recyclerViewMoreCategories;
        this.userName = userName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMoreBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.constraint_about_uol_club;
            ConstraintLayout aboutClubLayout = rootView.findViewById(id);
            if (aboutClubLayout == null) break missingId;
            id = R.id.linear_layout_by_city;
            ConstraintLayout byCityLayout = rootView.findViewById(id);
            if (byCityLayout == null) break missingId;
            id = R.id.generic_error;
            View genericError = rootView.findViewById(id);
            if (genericError == null) break missingId;
            GenericErrorBinding bindingGenericError = GenericErrorBinding.bind(genericError);
            id = R.id.linear_layout_more_categories_tittle;
            LinearLayout categoriesTittle = rootView.findViewById(id);
            if (categoriesTittle == null) break missingId;
            id = R.id.linear_layout_more_profile;
            ConstraintLayout profile = rootView.findViewById(id);
            if (profile == null) break missingId;
            id = R.id.linear_layout_more_static_options;
            LinearLayout staticOptions = rootView.findViewById(id);
            if (staticOptions == null) break missingId;
            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) break missingId;
            id = R.id.recycler_view_more_categories;
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) break missingId;
            id = R.id.text_view_user_name;
            TextView userName = rootView.findViewById(id);
            if (userName == null) break missingId;
            return new FragmentMoreBinding((ConstraintLayout) rootView, aboutClubLayout, byCityLayout,
                    bindingGenericError, categoriesTittle, profile, staticOptions, progressBar, recycler,
                    userName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
