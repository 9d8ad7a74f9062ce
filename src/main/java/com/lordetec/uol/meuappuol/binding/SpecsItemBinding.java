/*
 * Binds a spec list item: a MaterialCardView holding one MaterialTextView, exposed as specText.
 * The binding comes either from an existing view through bind, or through inflate, which inflates
 * R.layout.specs_adapter and then calls bind.
 */
package com.lordetec.uol.meuappuol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

import com.lordetec.uol.meuappuol.R;

public final class SpecsItemBinding implements ViewBinding {

    @NonNull
    private final MaterialCardView rootView;

    /**
     * The MaterialTextView found under R.id.textView20.
     */
    @NonNull
    public final MaterialTextView specText;

    private SpecsItemBinding(@NonNull MaterialCardView materialCardView,
                             @NonNull MaterialTextView materialTextView) {
        this.rootView = materialCardView;
        this.specText = materialTextView;
    }

    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SpecsItemBinding bind(@NonNull View view) {
        int id;
        id = R.id.textView20;
        MaterialTextView textView20 = view.findViewById(id);
        if (textView20 != null) {
            return new SpecsItemBinding((MaterialCardView) view,
                    textView20);
        }

        // Reached only when R.id.textView20 is absent, so the message always names that resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SpecsItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Inflating with attachToRoot false returns the inflated card rather than the parent,
        // which bind needs for its cast; a non-null viewGroup still supplies layout params.
        View view = layoutInflater.inflate(R.layout.specs_adapter, viewGroup, false);
        // When attachToRoot is true, viewGroup must be non-null, since addView is called on it.
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

}
