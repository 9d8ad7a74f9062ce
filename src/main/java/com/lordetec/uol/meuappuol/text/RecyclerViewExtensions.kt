/*
 * Installs the layout_animation resource as the RecyclerView's layout animation controller, which
 * is applied to its children as they are laid out.
 */
package com.lordetec.uol.meuappuol.text

import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R

fun RecyclerView.applyLayoutAnimation(){
    val controller : LayoutAnimationController =
            AnimationUtils.loadLayoutAnimation(this.context, R.anim.layout_animation)
    this.layoutAnimation = controller
}
