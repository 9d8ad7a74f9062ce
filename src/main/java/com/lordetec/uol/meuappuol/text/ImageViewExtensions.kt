package com.lordetec.uol.meuappuol.text

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads the drawable through Glide at width by height, center-cropped, and shows the placeholder
 * while it loads.
 */
fun ImageView.loadImage(drawable: Drawable, width: Int, height: Int, placeholder: Drawable?){
    Glide.with(this.context)
        .load(drawable)
        .override(width, height)
        .centerCrop()
        .placeholder(placeholder)
        .into(this)
}
