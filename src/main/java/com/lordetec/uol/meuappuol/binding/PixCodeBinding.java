/*
 * Binds a Pix code card whose root is a CardView. bind requires, in order, a button, its
 * surrounding ConstraintLayout and three text views for code validation, countdown and the expired
 * notice. If all are present it builds the binding, exposing the button as generateNewPixButton
 * and the card through getRoot. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.lordetec.uol.meuappuol.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

import com.lordetec.uol.meuappuol.R;

public final class PixCodeBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    /**
     * The MaterialButton found under R.id.button_generate_new_pix.
     */
    @NonNull
    public final MaterialButton generateNewPixButton;

    private PixCodeBinding(@NonNull CardView cardView,
                           @NonNull MaterialButton materialButton,
                           @NonNull ConstraintLayout constraintLayout,
                           @NonNull TextView textView,
                           @NonNull TextView textView2,
                           @NonNull TextView textView3) {
        this.rootView = cardView;
        this.generateNewPixButton = materialButton;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PixCodeBinding bind(@NonNull View view) {
        // Set before each lookup, so after a failure it identifies the view that was missing.
        int id;
        id = R.id.button_generate_new_pix;
        MaterialButton button_generate_new_pix = view.findViewById(id);
        if (button_generate_new_pix != null) {
            id = R.id.cl_button_generate_new_pix;
            ConstraintLayout cl_button_generate_new_pix = view.findViewById(id);
            if (cl_button_generate_new_pix != null) {
                id = R.id.text_code_validation;
                TextView text_code_validation = view.findViewById(id);
                if (text_code_validation != null) {
                    id = R.id.text_count_down;
                    TextView text_count_down = view.findViewById(id);
                    if (text_count_down != null) {
                        id = R.id.text_pix_expired;
                        TextView text_pix_expired = view.findViewById(id);
                        if (text_pix_expired != null) {
                            // The CardView cast happens only after all five children have been
                            // found, and throws ClassCastException if the root is another type.
                            return new PixCodeBinding((CardView) view,
                                    button_generate_new_pix,
                                    cl_button_generate_new_pix,
                                    text_code_validation,
                                    text_count_down,
                                    text_pix_expired);
                        }
                    }
                }
            }
        }

        // Example: if text_count_down is missing, the button, container and validation text were
        // found, id was last set to R.id.text_count_down, and that resource name appears in the
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
