/*
 * Binds a Pix payment card: a CardView root holding a copy button, two inner cards, two
 * ConstraintLayout containers, five images and four text views. bind looks up all fourteen
 * children in a fixed order. When every one exists, it passes them by position to the constructor,
 * which exposes the copy button, the copied-code image, the info text and the countdown text as
 * fields. The first null lookup ends bind with a NullPointerException naming that id, and getRoot
 * returns the card passed to bind.
 */
package com.lordetec.uol.meuappuol.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

import com.lordetec.uol.meuappuol.R;

public final class PixPaymentBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    /**
     * The MaterialButton found under R.id.button_copy_pix.
     */
    @NonNull
    public final MaterialButton copyPixButton;

    /**
     * Set from the constructor's third ImageView, the view under R.id.image_codigo_copiado, which
     * is the eighth lookup in bind.
     */
    @NonNull
    public final ImageView copiedCodeImage;

    /**
     * Set from the first TextView argument, the view under R.id.info_pix_text.
     */
    @NonNull
    public final TextView infoPixText;

    /**
     * Set from the third TextView argument, the view under R.id.text_count_down. The second
     * (text_code_validation) and fourth (text_pix_generated) arguments are not exposed as fields.
     */
    @NonNull
    public final TextView countDownText;

    /**
     * Position alone maps arguments to fields, and many arguments share a type. A swap of two
     * same-typed arguments in bind's call compiles and exposes the wrong view: exchanging
     * image_bank_access and image_codigo_copiado would make copiedCodeImage the bank image.
     */
    private PixPaymentBinding(@NonNull CardView cardView,
                              @NonNull MaterialButton materialButton,
                              @NonNull CardView cardView1,
                              @NonNull CardView cardView2,
                              @NonNull ConstraintLayout constraintLayout,
                              @NonNull ConstraintLayout constraintLayout1,
                              @NonNull ImageView imageView,
                              @NonNull ImageView imageView2,
                              @NonNull ImageView imageView3,
                              @NonNull ImageView imageView4,
                              @NonNull ImageView imageView5,
                              @NonNull TextView textView,
                              @NonNull TextView textView2,
                              @NonNull TextView textView3,
                              @NonNull TextView textView4) {
        this.rootView = cardView;
        this.copyPixButton = materialButton;
        this.copiedCodeImage = imageView3;
        this.infoPixText = textView;
        this.countDownText = textView3;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PixPaymentBinding bind(@NonNull View view) {
        // Holds the id of the current lookup, left at the first failing one when a lookup returns
        // null.
        int id;
        id = R.id.button_copy_pix;
        MaterialButton button_copy_pix = view.findViewById(id);
        if (button_copy_pix != null) {
            id = R.id.card_app_pix;
            CardView card_app_pix = view.findViewById(id);
            if (card_app_pix != null) {
                id = R.id.card_bank_access;
                CardView card_bank_access = view.findViewById(id);
                if (card_bank_access != null) {
                    id = R.id.cl_button_copy_pix;
                    ConstraintLayout cl_button_copy_pix = view.findViewById(id);
                    if (cl_button_copy_pix != null) {
                        id = R.id.cl_info_pix;
                        ConstraintLayout cl_info_pix = view.findViewById(id);
                        if (cl_info_pix != null) {
                            id = R.id.image_app_pix;
                            ImageView image_app_pix = view.findViewById(id);
                            if (image_app_pix != null) {
                                id = R.id.image_bank_access;
                                ImageView image_bank_access = view.findViewById(id);
                                if (image_bank_access != null) {
                                    id = R.id.image_codigo_copiado;
                                    ImageView image_codigo_copiado = view.findViewById(id);
                                    // Required because the constructor takes this image as
                                    // copiedCodeImage; a layout without it fails here.
                                    if (image_codigo_copiado != null) {
                                        id = R.id.image_smartphone;
                                        ImageView image_smartphone = view.findViewById(id);
                                        if (image_smartphone != null) {
                                            id = R.id.info_image;
                                            ImageView info_image = view.findViewById(id);
                                            if (info_image != null) {
                                                id = R.id.info_pix_text;
                                                TextView info_pix_text = view.findViewById(id);
                                                if (info_pix_text != null) {
                                                    id = R.id.text_code_validation;
                                                    TextView text_code_validation = view.findViewById(id);
                                                    if (text_code_validation != null) {
                                                        id = R.id.text_count_down;
                                                        TextView text_count_down = view.findViewById(id);
                                                        // The countdown text becomes countDownText; the
                                                        // lookup after it, text_pix_generated, must also
                                                        // succeed before the binding is built.
                                                        if (text_count_down != null) {
                                                            id = R.id.text_pix_generated;
                                                            TextView text_pix_generated = view.findViewById(id);
                                                            if (text_pix_generated != null) {
                                                                // The root cast throws ClassCastException if the
                                                                // view passed in is not a CardView.
                                                                return new PixPaymentBinding((CardView) view,
                                                                        button_copy_pix,
                                                                        card_app_pix,
                                                                        card_bank_access,
                                                                        cl_button_copy_pix,
                                                                        cl_info_pix,
                                                                        image_app_pix,
                                                                        image_bank_access,
                                                                        image_codigo_copiado,
                                                                        image_smartphone,
                                                                        info_image,
                                                                        info_pix_text,
                                                                        text_code_validation,
                                                                        text_count_down,
                                                                        text_pix_generated);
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

        // Example: if info_pix_text is missing after ten successful lookups, id equals
        // R.id.info_pix_text and the message names it; the last three text views are never
        // searched.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
