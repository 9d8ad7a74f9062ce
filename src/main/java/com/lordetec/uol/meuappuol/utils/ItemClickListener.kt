/*
 * Wires click and long-click handlers onto each RecyclerView child as it attaches and clears them
 * on detach, turning the clicked view into its layout position before calling the optional
 * callbacks.
 */
package com.lordetec.uol.meuappuol.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemClickListener(private val mRecycler: RecyclerView,
                        private val onItemClick: ((adapterPosition: Int, view: View) -> Unit)?,
                        private val onItemLongClick: ((adapterPosition: Int, view: View) -> Unit)?)
    : RecyclerView.OnChildAttachStateChangeListener {

    override fun onChildViewDetachedFromWindow(view: View) {
        view.setOnClickListener(null)
        view.setOnLongClickListener(null)
    }

    override fun onChildViewAttachedToWindow(view: View) {
        view.setOnClickListener {
            dispatchClick(it)
        }
        view.setOnLongClickListener {
            dispatchLongClick(it)
        }
    }

    private fun dispatchClick(view: View?) {
        view?.let {
            // A negative position, such as for a view being removed, suppresses the callback.
            val adapterPosition = this.mRecycler.getChildLayoutPosition(it)
            if (adapterPosition >= 0) {
                this.onItemClick?.invoke(adapterPosition, it)
            }
        }
    }

    private fun dispatchLongClick(view: View): Boolean {
        val adapterPosition = this.mRecycler.getChildLayoutPosition(view)
        val handler = this.onItemLongClick
        // Returning false leaves the long press unconsumed when there is no position or no
        // handler.
        if (adapterPosition < 0 || handler == null) return false
        handler.invoke(adapterPosition, view)
        return true
    }
}
