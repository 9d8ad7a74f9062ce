/*
 * Turns a nullable PaymentCardResponse into a PaymentSummary by copying each card entry into a
 * Card and each installment entry into an Installment. It sorts the installments by amount with
 * ByValueComparator and then exposes them in descending order. A null response, or a null card or
 * installment list, gives empty lists.
 */
package com.lordetec.uol.meuappuol.mapping

import com.lordetec.uol.meuappuol.payment.model.Card
import com.lordetec.uol.meuappuol.payment.model.Installment
import com.lordetec.uol.meuappuol.payment.model.PaymentSummary
import com.lordetec.uol.meuappuol.data.contactus.PaymentCardResponse
import kotlin.comparisons.compareValues

object CardMapper {

    private val teste = Card(
            bandeira = "Visa",
            dataExpiracao = "20/8555",
            id = 25458,
            numero = "********9587"
    )


    fun toCardSummary(paymentCard: PaymentCardResponse?): PaymentSummary {
        val cards: MutableList<Card> = mutableListOf()
        val installments: MutableList<Installment> = mutableListOf()


        // Throws a NullPointerException if any card entry has a null id.
        paymentCard?.card?.forEach {
            cards.add(
                    Card(
                            it.bandeira,
                            it.dataExpiracao,
                            it.id!!,
                            it.numero
                    )
            )
        }



        paymentCard?.installment?.forEach {
            installments.add(
                    Installment(
                            it.quantidade,
                            it.valorParcela
                    )

            )

            // Re-sorts after each add once there are two or more entries, so the finished list is
            // ascending: amounts 50, 10, 30 end as 10, 30, 50, and the reversed view then reads
            // 50, 30, 10.
            if (installments.size > 1) {
                installments.sortWith(ByValueComparator())
            }
        }

        // Sorted ascending by amount, then exposed as a reversed (descending) view
        val installmentUser = installments.asReversed()
        return PaymentSummary(
                cardUser = cards,
                installmentUser = installmentUser
        )

    }

    class ByValueComparator : Comparator<Installment> {
        override fun compare(o1: Installment, o2: Installment): Int = compareValues(o1.amount, o2.amount)
    }
}
