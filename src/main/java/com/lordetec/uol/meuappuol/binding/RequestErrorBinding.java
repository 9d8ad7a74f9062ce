/*
 * Binds an error panel whose root is a LinearLayoutCompat holding a back button, a title and a
 * description. bind requires the button, casts the root, then requires the description and title
 * texts. Only the button is exposed as a field, and getRoot returns the root passed in.
 */
package com.lordetec.uol.meuappuol.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

import com.lordetec.uol.meuappuol.R;

public final class RequestErrorBinding implements ViewBinding {

    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * The MaterialButton found under R.id.btn_back_home.
     */
    @NonNull
    public final MaterialButton backButton;

    private RequestErrorBinding(@NonNull LinearLayoutCompat linearLayoutCompat,
                                @NonNull MaterialButton materialButton,
                                @NonNull LinearLayoutCompat linearLayoutCompat1,
                                @NonNull MaterialTextView materialTextView,
                                @NonNull MaterialTextView materialTextView1) {
        this.rootView = linearLayoutCompat;
        this.backButton = materialButton;
    }

    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static RequestErrorBinding bind(@NonNull View view) {
        int id;
        id = R.id.btn_back_home;
        MaterialButton btn_back_home = view.findViewById(id);
        if (btn_back_home != null) {
            // The cast happens after btn_back_home is found, so a root of another type throws
            // ClassCastException here, before the text lookups. The same object is also passed as
            // the constructor's root.
            LinearLayoutCompat view_main = (LinearLayoutCompat) view;
            id = R.id.text_view_request_error_description;
            MaterialTextView text_view_request_error_description = view.findViewById(id);
            if (text_view_request_error_description != null) {
                id = R.id.text_view_request_error_tittle;
                MaterialTextView text_view_request_error_tittle = view.findViewById(id);
                if (text_view_request_error_tittle != null) {
                    return new RequestErrorBinding((LinearLayoutCompat) view,
                            btn_back_home,
                            view_main,
                            text_view_request_error_description,
                            text_view_request_error_tittle);
                }
            }
        }

        // id names whichever of the three lookups failed first. A failed cast above throws
        // ClassCastException and never reaches this line.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
