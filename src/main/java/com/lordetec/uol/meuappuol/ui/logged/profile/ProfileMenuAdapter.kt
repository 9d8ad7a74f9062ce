/*
 * Adapts a fixed list of MenuItem rows into icon-and-title views and reports taps by position to a
 * single listener set by the owner. The inflating context is captured in onCreateViewHolder and
 * reused when binding to resolve the string and drawable resources.
 */
package com.lordetec.uol.meuappuol.ui.logged.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds

class ProfileMenuAdapter(
    private val menuItems: List<MenuItem>
) : RecyclerView.Adapter<ProfileMenuAdapter.MenuViewHolder>() {

    private var listener: OnMenuItemClickListener? = null
    /**
     * Set when the first view is created; RecyclerView creates a holder before binding one, so
     * onBindViewHolder finds it initialized.
     */
    lateinit var context: Context

    fun setOnItemClickListener(listener: OnMenuItemClickListener) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        menuItems[position].run {
            holder.itemView.run {
                findViewById<AppCompatTextView>(ViewIds.name_menu).text =
                        this@ProfileMenuAdapter.context.getString(titleRes)
                findViewById<AppCompatImageView>(ViewIds.image_menu).setImageDrawable(
                    ContextCompat.getDrawable(
                        this@ProfileMenuAdapter.context, iconRes
                    )
                )
            }
        }
        // The click listener is replaced on every bind so it reports the position the view
        // currently shows; with no listener set, taps are ignored.
        holder.itemView.setOnClickListener {
            listener?.onMenuItemSelected(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MenuViewHolder {
        context = parent.context
        return MenuViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_menu, parent, false)
        )
    }

    override fun getItemCount() = menuItems.size

    inner class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnMenuItemClickListener {

        fun onMenuItemSelected(position: Int)

    }
}
