package com.lordetec.uol.meuappuol.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lordetec.uol.meuappuol.R;

/**
 * Binding for the server_error include of the club screens (generic_error). The include's root is
 * the error block itself.
 */
public final class GenericErrorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout llServerError;

    @NonNull
    public final TextView textServerError;

    @NonNull
    public final LinearLayout llButtonServerError;

    private GenericErrorBinding(@NonNull LinearLayout llServerError, @NonNull TextView textServerError,
            @NonNull LinearLayout llButtonServerError) {
        this.llServerError = llServerError;
        this.textServerError = textServerError;
        this.llButtonServerError = llButtonServerError;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return llServerError;
    }

    @NonNull
    public static GenericErrorBinding bind(@NonNull View rootView) {
        int id = R.id.text_server_error;
        TextView textServerError = rootView.findViewById(id);
        if (textServerError != null) {
            id = R.id.ll_button_server_error;
            LinearLayout llButtonServerError = rootView.findViewById(id);
            if (llButtonServerError != null) {
                return new GenericErrorBinding((LinearLayout) rootView, textServerError, llButtonServerError);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
