/*
 * Inflates or wraps activity_onboarding_app and exposes its ViewPager, back and next buttons, a
 * start button and two dot containers as typed fields. bind checks six IDs in a fixed order. It
 * either returns a binding that holds all six views or throws naming the first absent one, and it
 * requires the root to be a ConstraintLayout.
 */
package com.lordetec.uol.meuappuol.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lordetec.uol.meuappuol.R;

public final class OnboardingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button backButton;

    @NonNull
    public final MaterialButton buttonInitApp;

    @NonNull
    public final Button nextButton;

    /**
     * tabDots and viewDots are separate views: a LinearLayout found under tab_dots and a
     * ConstraintLayout found under view_dots.
     */
    @NonNull
    public final LinearLayout tabDots;

    @NonNull
    public final ConstraintLayout viewDots;

    @NonNull
    public final ViewPager viewPager;

    private OnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull Button backButton,
            @NonNull MaterialButton buttonInitApp, @NonNull Button nextButton,
            @NonNull LinearLayout tabDots, @NonNull ConstraintLayout viewDots,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.buttonInitApp = buttonInitApp;
        this.nextButton = nextButton;
        this.tabDots = tabDots;
        this.viewDots = viewDots;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the returned root carries no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnboardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. Attaching is done by the addView below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_onboarding_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnboardingBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The lookups run in the order listed, so if both back_button and view_pager are
            // missing, the message names back_button.
            id = R.id.back_button;
            Button backButton = rootView.findViewById(R.id.back_button);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.button_init_app;
            // buttonInitApp is typed MaterialButton, while backButton and nextButton are plain
            // Button. The generic findViewById result is cast to the declared type, so a view of
            // another class under any of these IDs fails with ClassCastException at the
            // assignment.
            MaterialButton buttonInitApp = rootView.findViewById(R.id.button_init_app);
            if (buttonInitApp == null) {
                break missingId;
            }

            id = R.id.next_button;
            Button nextButton = rootView.findViewById(R.id.next_button);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.tab_dots;
            LinearLayout tabDots = rootView.findViewById(R.id.tab_dots);
            if (tabDots == null) {
                break missingId;
            }

            id = R.id.view_dots;
            ConstraintLayout viewDots = rootView.findViewById(R.id.view_dots);
            if (viewDots == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(R.id.view_pager);
            if (viewPager == null) {
                break missingId;
            }

            return new OnboardingBinding((ConstraintLayout) rootView, backButton, buttonInitApp,
                    nextButton, tabDots, viewDots, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
