/*
 * Binds a server-error panel whose root is a LinearLayout holding a button, a button container and
 * a message text. bind requires the button and the container, casts the root, then requires the
 * text. getRoot returns the root through the rootLayout field, and a missing child causes a
 * NullPointerException naming its id.
 */
package com.lordetec.uol.meuappuol.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.lordetec.uol.meuappuol.R;

public final class ServerErrorBinding implements ViewBinding {

    /**
     * The ll_button_server_error container, not the root.
     */
    @NonNull
    public final LinearLayout serverErrorLayout;

    /**
     * Holds the same object that was passed to bind as view; getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The TextView found under R.id.text_server_error.
     */
    @NonNull
    public final TextView serverErrorText;

    private ServerErrorBinding(@NonNull LinearLayout linearLayout,
                               @NonNull Button button,
                               @NonNull LinearLayout linearLayout1,
                               @NonNull LinearLayout linearLayout2,
                               @NonNull TextView textView) {
        this.serverErrorLayout = linearLayout1;
        this.rootLayout = linearLayout2;
        this.serverErrorText = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ServerErrorBinding bind(@NonNull View view) {
        int id;
        id = R.id.btn_back_home;
        Button btn_back_home = view.findViewById(id);
        if (btn_back_home != null) {
            id = R.id.ll_button_server_error;
            LinearLayout ll_button_server_error = view.findViewById(id);
            if (ll_button_server_error != null) {
                // The cast runs after the two lookups above succeed, so a root that is not a
                // LinearLayout throws ClassCastException here, before the text lookup.
                LinearLayout view_main = (LinearLayout) view;
                id = R.id.text_server_error;
                TextView text_server_error = view.findViewById(id);
                if (text_server_error != null) {
                    return new ServerErrorBinding((LinearLayout) view,
                            btn_back_home,
                            ll_button_server_error,
                            view_main,
                            text_server_error);
                }
            }
        }

        // Example: if text_server_error is missing, id was last set to R.id.text_server_error, and
        // the message names that resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
