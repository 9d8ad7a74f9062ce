/*
 * Lists statement months sorted ascending by date and lets the user narrow them by year. setMonths
 * must run before the list is shown or filtered, because it initializes both the full sorted list
 * and the filtered copy the RecyclerView reads from. filterByYear rebuilds that copy in place. A
 * row click reports the month's id and formatted name to the listener, which must be set before
 * any click.
 */
package com.lordetec.uol.meuappuol.ui.financial.statementdetailshistory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.data.contactus.Statement
import com.lordetec.uol.meuappuol.text.statementColor
import com.lordetec.uol.meuappuol.text.statementText
import com.lordetec.uol.meuappuol.utils.FormatUtils

class StatementHistoryAdapter :
    RecyclerView.Adapter<StatementHistoryAdapter.StatementHistoryViewHolder>() {
    private lateinit var monthList: List<Statement>
    private lateinit var monthListFilted: MutableList<Statement>
    private lateinit var listener: OnMonthClickListener
    lateinit var context: Context

    /**
     * A new call replaces both lists, so any year filter applied earlier is dropped.
     */
    fun setMonths(months: List<Statement>) {
        this.monthList = months.sortedWith(StatementHistoryMonthComparator())
        monthListFilted = monthList.toMutableList()
        notifyDataSetChanged()
    }

    fun filterByYear(years: String) {
        // Compares against a string resource through context, which is only set in
        // onCreateViewHolder, so this must run after at least one row was created.
        val year = years == context.getString(R.string.todos_anos_adapter)
        if (year) {
            monthListFilted.clear()
            monthListFilted.addAll(monthList)
            notifyDataSetChanged()
        } else {
            monthListFilted.clear()
            val listFilter = ArrayList<Statement>()
            monthList.forEach {
                // Keeps entries whose extracted year string equals the argument, still in sorted
                // order; if none match, the list is left empty.
                if (FormatUtils.extractYear(it.date) == years) {
                    listFilter.add(it)
                }
            }
            monthListFilted.addAll(listFilter)
            notifyDataSetChanged()
        }
    }

    fun setListener(listener: OnMonthClickListener) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: StatementHistoryViewHolder, position: Int) {
        val auxName = FormatUtils.formatStatementMonth(monthListFilted[position].date)
        holder.cardText.text = auxName
        holder.bindStatus(monthListFilted[position])
        holder.valueTotalText.text =
            " | R$${FormatUtils.formatCurrency(monthListFilted[position].total)}"

        // The lambda captures the bind-time position; every list change calls
        // notifyDataSetChanged, which rebinds rows so the captured position stays current.
        holder.monthLayout.setOnClickListener { listener.onItemClick(monthListFilted[position].id, auxName) }
    }

    override fun getItemCount(): Int {
        return monthListFilted.size
    }

    inner class StatementHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cardText: TextView = itemView.findViewById(R.id.txt_card)
        val valueTotalText: TextView = itemView.findViewById(R.id.txt_value_total)
        private val statusText: TextView = itemView.findViewById(R.id.txt_status)
        val monthLayout: ConstraintLayout = itemView.findViewById(R.id.ll_month)

        fun bindStatus(status: Statement) {
            statusText.text = status.statementText(context)
            statusText.setTextColor(status.statementColor(context))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatementHistoryViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_statement_details_history, parent, false)
        return StatementHistoryViewHolder(view)
    }

    override fun getItemId(position: Int) = position.toLong()

    /**
     * Every position is its own view type, so holders are reused only for the same position.
     */
    override fun getItemViewType(position: Int) = position

    interface OnMonthClickListener {
        /**
         * Callers that omit delay get 600; the adapter itself never passes one.
         */
        fun onItemClick(id: String, monthName: String, delay: Long = 600L)
    }
}
