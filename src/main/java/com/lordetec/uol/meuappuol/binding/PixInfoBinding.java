/*
 * Wraps a view tree rooted at a CardView and exposes the pay button and the infoPixText TextView.
 * bind looks up eleven ids in a fixed order and throws NullPointerException naming the first one
 * absent. It then casts the root to CardView and calls the private constructor, which keeps the
 * root, the button and the text view. The tree must already be inflated, since bind is the only
 * way to get an instance.
 */
package com.lordetec.uol.meuappuol.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lordetec.uol.meuappuol.R;

public final class PixInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton buttonPayPix;

  @NonNull
  public final TextView infoPixText;

  /**
   * Private; reached only from bind, once all eleven views exist.
   */
  private PixInfoBinding(@NonNull CardView rootView, @NonNull MaterialButton buttonPayPix,
      @NonNull ConstraintLayout clButtonPayPix, @NonNull ConstraintLayout clInfoPix,
      @NonNull ImageView imageAppPix, @NonNull ImageView imageClock,
      @NonNull ImageView imagePixSecurity, @NonNull ImageView imageView2,
      @NonNull TextView infoPixText, @NonNull TextView textFacaSeuPagamento,
      @NonNull TextView textParaAbrir, @NonNull TextView textPixFoiDesenvolvido) {
    this.rootView = rootView;
    this.buttonPayPix = buttonPayPix;
    this.infoPixText = infoPixText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PixInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      // This order decides which id the exception names when more than one is missing from the
      // tree.
      id = R.id.button_pay_pix;
      MaterialButton buttonPayPix = rootView.findViewById(id);
      if (buttonPayPix == null) {
        break missingId;
      }

      id = R.id.cl_button_pay_pix;
      ConstraintLayout clButtonPayPix = rootView.findViewById(id);
      if (clButtonPayPix == null) {
        break missingId;
      }

      id = R.id.cl_info_pix;
      ConstraintLayout clInfoPix = rootView.findViewById(id);
      if (clInfoPix == null) {
        break missingId;
      }

      id = R.id.image_app_pix;
      ImageView imageAppPix = rootView.findViewById(id);
      if (imageAppPix == null) {
        break missingId;
      }

      id = R.id.image_clock;
      ImageView imageClock = rootView.findViewById(id);
      if (imageClock == null) {
        break missingId;
      }

      id = R.id.image_pix_security;
      ImageView imagePixSecurity = rootView.findViewById(id);
      if (imagePixSecurity == null) {
        break missingId;
      }

      // The view under R.id.info_image is held in a local named imageView2. The id, not the local
      // name, decides which view is looked up and which name is reported.
      id = R.id.info_image;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.info_pix_text;
      TextView infoPixText = rootView.findViewById(id);
      if (infoPixText == null) {
        break missingId;
      }

      id = R.id.text_faca_seu_pagamento;
      TextView textFacaSeuPagamento = rootView.findViewById(id);
      if (textFacaSeuPagamento == null) {
        break missingId;
      }

      id = R.id.text_para_abrir;
      TextView textParaAbrir = rootView.findViewById(id);
      if (textParaAbrir == null) {
        break missingId;
      }

      id = R.id.text_pix_foi_desenvolvido;
      TextView textPixFoiDesenvolvido = rootView.findViewById(id);
      if (textPixFoiDesenvolvido == null) {
        break missingId;
      }

      // Casting to CardView requires the root itself to be a CardView; any other type throws
      // ClassCastException here.
      return new PixInfoBinding((CardView) rootView, buttonPayPix, clButtonPayPix, clInfoPix,
          imageAppPix, imageClock, imagePixSecurity, imageView2, infoPixText, textFacaSeuPagamento,
          textParaAbrir, textPixFoiDesenvolvido);
    }
    // Example message: "Missing required view with ID: com.lordetec.uol.meuappuol:id/info_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
