/*
 * Binds each AccountStatement to an item_account_statement row: product names, maturity date,
 * payment-method icon, a description colored by status, and the amount formatted as reais. The
 * Context is captured from the parent in onCreateViewHolder and used by the bind helpers and by
 * the details button. That button opens StatementDetailsHistoryActivity with the statement's
 * fields as intent extras. Item ids and view types both equal the position, so a holder only ever
 * serves its own row.
 */
package com.lordetec.uol.meuappuol.ui.financial.accountstatement

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.analytics.trackEvent
import com.lordetec.uol.meuappuol.data.contactus.AccountStatement
import com.lordetec.uol.meuappuol.text.hideView
import com.lordetec.uol.meuappuol.text.setVisibleOrInvisible
import com.lordetec.uol.meuappuol.text.toArrayList
import com.lordetec.uol.meuappuol.ui.financial.statementdetailshistory.StatementDetailsHistoryActivity
import com.lordetec.uol.meuappuol.utils.FormatUtils
import com.lordetec.uol.meuappuol.utils.view.ExpandableTextView
import java.text.DecimalFormat

class AccountStatementAdapter(private val listStatement: List<AccountStatement>) : RecyclerView.Adapter<AccountStatementAdapter.ViewHolder>() {

    /**
     * Set in onCreateViewHolder, which RecyclerView runs before any bind of that holder;
     * openStatementDetails also needs it to be an Activity.
     */
    lateinit var context: Context

    override fun getItemCount(): Int = listStatement.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val statement = listStatement[position]

        holder.productName.let {
            it.animationDuration = 350L
            it.setInterpolator(OvershootInterpolator())
        }

        // When the date is missing, both the date and its label are hidden; since a holder only
        // serves its own position, this state never carries over to another row.
        if (!statement.maturityDate.isNullOrEmpty()) {
            holder.maturityDate.text = statement.maturityDate
        } else {
            holder.maturityDate.setVisibleOrInvisible()
            holder.dueLabel.setVisibleOrInvisible()
        }

        holder.valueText.text = statement.value.toString()
        bindPaymentIcon(statement, holder)
        bindDescription(statement, holder)
        bindProducts(statement, holder)
        bindValue(statement, holder)

        holder.detailsButton.setOnClickListener { openStatementDetails(statement, it) }
    }

    /**
     * The cast to Activity is needed for the transition animation. Products go in as a string
     * array list, and the other fields as plain extras under the intent_ keys.
     */
    private fun openStatementDetails(accountStatement: AccountStatement, it: View?) {
        trackEvent(context.getString(R.string.statement_see))
        val activity = context as Activity
        val intent = Intent(context, StatementDetailsHistoryActivity::class.java)
        intent.putExtra("intent_status", accountStatement.status)
        intent.putExtra("intent_payment_method", accountStatement.paymentMethod)
        intent.putStringArrayListExtra("intent_product", accountStatement.productsName.toArrayList())
        intent.putExtra("intent_maturity_date", accountStatement.maturityDate)
        intent.putExtra("intent_id", accountStatement.idAccount)
        context.startActivity(intent)
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    private fun trackEvent(path: String) {
        context.trackEvent(path, featureTag = "MER")
    }

    /**
     * DecimalFormat uses the default locale's separators, so 1234.5 becomes "R$ 1,234.50" under an
     * English locale and "R$ 1.234,50" under a Brazilian one.
     */
    private fun bindValue(statement: AccountStatement, holder: ViewHolder) {
        val valueFormat = DecimalFormat("#,##0.00")
        val text = "R$ ${valueFormat.format(statement.value)}"
        holder.valueText.text = text
    }

    /**
     * Shows the first product plus a count of the rest: for ["A", "B", "C"], the text is "A E +2 "
     * followed by the plural string chosen for 2. An empty list shows a fixed placeholder.
     */
    private fun bindProducts(statement: AccountStatement, holder: ViewHolder) {
        val products = statement.productsName
        if (products.isNotEmpty()) {
            if (products.size > 1) {
                val firstProduct = products[0]
                // The remaining count both picks the plural form and fills its format argument.
                val infoRemaining = " E +${products.size - 1} " + context.resources.getQuantityString((R.plurals.item_view_product), products.size - 1, products.size - 1)
                val text = firstProduct + infoRemaining
                holder.productName.text = text
            } else {
                holder.productName.text = products[0]
            }
        } else {
            holder.productName.text = "Produto não identificado"
        }
    }

    /**
     * Joins the upper-cased method and status and colors only the status. For "Boleto" and "Pago",
     * the text is "BOLETO - PAGO" (13 chars), and the span covers 9 to 13, so only "PAGO" is
     * colored. Without a method, the text starts with " - ".
     */
    private fun bindDescription(statement: AccountStatement, holder: ViewHolder) {
        val description = if (!statement.paymentMethod.isNullOrEmpty()) statement.paymentMethod.toUpperCase() else ""
        if (!statement.status.isNullOrEmpty()) {
            // The span is measured back from the end of the text, so its length must be the status
            // length.
            val substringLength = statement.status.length
            val textToPrint = "$description - ${statement.status.toUpperCase()}"
            val descriptionWithStatus = SpannableString(textToPrint)
            val colorToPrint = FormatUtils.getStatusColor(statement.status)
            setColoredText(descriptionWithStatus, textToPrint, substringLength, colorToPrint, holder)
        } else {
            holder.statusText.text = description
        }
    }

    /**
     * A non-empty method not listed below keeps whatever drawable the layout set; a missing method
     * hides the icon.
     */
    private fun bindPaymentIcon(statement: AccountStatement, holder: ViewHolder) {
        if (!statement.paymentMethod.isNullOrEmpty()) {
            when(statement.paymentMethod) {
                "Cartão" -> holder.paymentImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_credit_card_black_24dp))
                "Boleto" -> holder.paymentImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_barcode))
                "Débito Conta Corrente" -> holder.paymentImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_attach_money))
            }
        } else {
            holder.paymentImage.hideView()
        }
    }

    /**
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at either edge.
     */
    private fun setColoredText(descriptionWithStatus: SpannableString, textToPrint: String, substringLength: Int, colorToPrint: Int, holder: AccountStatementAdapter.ViewHolder) {
        descriptionWithStatus.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorToPrint)),
                textToPrint.length - substringLength,
                textToPrint.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        holder.statusText.text = descriptionWithStatus
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_account_statement, parent, false)
        return ViewHolder(v)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Because each position has its own view type, RecyclerView reuses a holder only for that same
     * position, so views hidden during one bind never show up hidden on another row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Looks up each row view once, when the holder is created, so binds don't search the layout
     * again.
     */
    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val paymentImage: ImageView = itemView.findViewById(R.id.image_payment)
        val productName: ExpandableTextView = itemView.findViewById(R.id.text_prod_name_choose)
        val maturityDate: TextView = itemView.findViewById(R.id.text_maturity_date)
        val valueText: TextView = itemView.findViewById(R.id.text_prod_value)
        val dueLabel: TextView = itemView.findViewById(R.id.text_label_venc)
        val detailsButton: Button = itemView.findViewById(R.id.btn_details)
        val statusText: TextView = itemView.findViewById(R.id.text_type_status)
    }

}
