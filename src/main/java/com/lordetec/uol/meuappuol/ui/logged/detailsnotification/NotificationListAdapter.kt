/*
 * Shows a list of notifications in a RecyclerView and lets the user tick rows for deletion. The
 * owner supplies data with setNotifications and turns the checkboxes on and off with
 * enterSelectionMode and exitSelectionMode. It then calls removeSelected, which drops the rows
 * whose positions were ticked. Ticks live in selectedPositions, keyed by adapter position, and are
 * written by each row's checkbox listener and by selectAll. One NotificationListener, set by
 * setListener, receives row taps and is told when a removal leaves the list empty.
 */
package com.lordetec.uol.meuappuol.ui.logged.detailsnotification

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.data.contactus.Notification
import com.lordetec.uol.meuappuol.text.ToastUtils
import com.lordetec.uol.meuappuol.text.setInvisible
import com.lordetec.uol.meuappuol.text.setVisible
import com.lordetec.uol.meuappuol.text.setVisibleOrGone
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat
import java.util.Locale

class NotificationListAdapter(private val context: Context) :
    RecyclerView.Adapter<NotificationListAdapter.NotificationViewHolder>() {
    private val inflater = LayoutInflater.from(context)
    private var notifications = mutableListOf<Notification>()
    /**
     * Scratch list that removeSelected fills and then empties, so it is empty between calls.
     */
    private var selectedNotifications = mutableListOf<Notification>()
    /**
     * Maps adapter position to the notification's idUser for each ticked row. The positions are
     * the ones the rows had when they were bound.
     */
    private val selectedPositions = mutableMapOf<Int, String>()
    private var selectionMode = false
    /**
     * The holder bound most recently; removeSelected unchecks only this one.
     */
    private lateinit var holder: NotificationViewHolder
    private var selectionListener: NotificationListener? = null
    /**
     * Every holder ever bound, never removed, so selectAll can reach rows that are on screen or
     * cached. Rows that were never bound are not covered.
     */
    private val boundHolders = hashSetOf<NotificationViewHolder>()
    private var clickListener: NotificationListener? = null

    /**
     * Collects the notifications at the ticked positions and then removes every element equal to
     * one of them, so duplicates of a ticked item go too. Positions past the list end are skipped
     * by getOrNull. It does not notify the RecyclerView, so the removal appears only after a later
     * notify call. The listener hears onSelectionChanged(true) only when the list ends up empty.
     */
    fun removeSelected() {
        // usado para pegar objecto da lista pela posição no hash map
        ToastUtils.log(
            this::class.java.simpleName,
            ("Size Hash Map ${selectedPositions.size} \n Size Lista remove = ${notifications.size}")
        )
        for (position in selectedPositions.keys) { // aqui é o map de posição
            ToastUtils.log(this::class.java.simpleName, "Position = $position  \n ")
            getNotifications().getOrNull(position)?.let { selectedNotifications.add(it) }
        }
        notifications.removeAll(selectedNotifications)
        selectedPositions.clear()
        selectedNotifications.clear()
        if (::holder.isInitialized) holder.checkBox.isChecked = false
        selectionMode = false
        if (notifications.isEmpty()) {
            selectionListener?.onSelectionChanged(true)
        }
    }

    fun clearNotifications() {
        notifications.clear()
        notifyDataSetChanged()
    }


    /**
     * Returns the live backing list, not a copy; setNotifications clears that list before swapping
     * in a new one.
     */
    fun getNotifications(): List<Notification> {
        return notifications
    }

    /**
     * Returns the live map, so changes made by callers affect what removeSelected removes.
     */
    fun getSelectedPositions(): MutableMap<Int, String> {
        return selectedPositions
    }

    fun exitSelectionMode() {
        selectionMode = false
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return notifications.size
    }

    inner class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.texttitle)
        val date: TextView = itemView.findViewById(R.id.text_view_date)
        val container: ConstraintLayout = itemView.findViewById(R.id.contraint_layout_notification)
        val icon = itemView.findViewById<ImageView>(R.id.imagenotification)
        val checkBox = itemView.findViewById<CheckBox>(R.id.radioDelete)
        val description: TextView = itemView.findViewById(R.id.text_view_notification_description)
    }

    /**
     * Records the holder in boundHolders and as the last bound holder before filling its views.
     */
    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        boundHolders.add(holder)
        this.holder = holder
        val notification = notifications[position]
        holder.title.text = notification.title
        holder.description.text = notification.body

        // Dates are expected as yyyy-MM-dd HH:mm:ss and shown as MM/dd - HH:mm with the dash
        // replaced, giving MM/dd às HH:mm. A string that fails to parse throws, and the catch
        // hides the date view. A null parse result leaves the date view as it was.
        try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val date = inputFormat.parse(notification.date)
            val outputFormat = SimpleDateFormat("MM/dd - HH:mm", Locale.getDefault())

            date?.let {
                holder.date.setVisible()
                holder.date.text =
                    outputFormat.format(it).replace("-", "às")
            }
        } catch (e: Exception) {
            holder.date.setInvisible()
        }

        // An empty urlIcon falls back to the bundled app icon.
        if (notification.urlIcon.isNotEmpty()) {
            Picasso.get().load(notification.urlIcon).into(holder.icon)
        } else {
            holder.icon.setImageResource(R.drawable.ic_meu_uol)
        }

        // Every bind starts unchecked, even when the position is already in selectedPositions.
        holder.checkBox.isChecked = false
        // The listener captures this bind's position and notification, so a tick records the
        // position the row had when it was bound.
        holder.checkBox.setOnClickListener {

            if (holder.checkBox.isChecked) {
                selectedPositions[position] = notification.idUser
            } else {
                selectedPositions.remove(position)
                ToastUtils.log(
                    this::class.java.simpleName,
                    "Cheked = False  Position = $position  \n name= ${notification.title}"
                )
            }
        }

        if (selectionMode) {
            holder.checkBox.setVisibleOrGone(true) // mostra a seleção
        } else {
            holder.checkBox.setVisibleOrGone(false) // mostra visualização
        }

        // Row taps reach the listener whether or not selection mode is on.
        holder.container.setOnClickListener {
            clickListener?.onItemClick(notification)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val view = inflater.inflate(R.layout.item_notification, parent, false)
        return NotificationViewHolder(view)
    }

    /**
     * Ticks or unticks every bound holder that still has a layout position (NO_POSITION is -1,
     * hence the filter) and adds or removes that position in the map. Any exception, such as a
     * position past the list end, stops the loop and is only logged with the list size. Changes
     * made before the exception stay in place.
     */
    fun selectAll(selected: Boolean) {
        try {
            for (holder in boundHolders.filter { it.layoutPosition >= 0 }) {
                holder.checkBox.isChecked = selected

                if (selected) {
                    selectedPositions.put(
                        holder.layoutPosition,
                        getNotifications()[holder.layoutPosition].idUser
                    )
                } else {
                    selectedPositions.remove(holder.layoutPosition)
                }
            }
        } catch (e: Exception) {
            ToastUtils.log("Size", notifications.size.toString())
        }
    }


    /**
     * The same object receives both the selection callbacks and the click callbacks.
     */
    fun setListener(listener: NotificationListener) {
        selectionListener = listener
        clickListener = listener
    }

    /**
     * Copies the given list, so later changes to the caller's list are not seen here. The old
     * backing list is cleared first.
     */
    fun setNotifications(listNotifications: List<Notification>) {
        notifications.clear()
        notifications = listNotifications.toMutableList()
        notifyDataSetChanged()
    }


    fun enterSelectionMode() {
        selectionMode = true
        notifyDataSetChanged()
    }

    /**
     * listaVazia is true when removeSelected has left no notifications.
     */
    interface NotificationListener {
        fun onSelectionChanged(listaVazia: Boolean)
        fun onItemClick(notification: Notification)
    }


}
