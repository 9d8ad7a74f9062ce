/*
 * Maps a response body whose "data" object holds the list of payment methods; these classes
 * implement Serializable rather than Parcelable, so they are written through Java serialization.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Holds the list of payment methods
 *
 */
data class MethodsPayment(
    @SerializedName("data")
    val data: PaymentMethodsData
) : Serializable {

    data class PaymentMethodsData(
        @SerializedName("paymentMethodsFor")
        val paymentMethodsFor: List<PaymentMethodsFor>
    ) : Serializable {
        /**
         * toString prints the label Data instead of PaymentMethodsData.
         */
        override fun toString(): String {
            return "Data(paymentMethodsFor=$paymentMethodsFor)"
        }
    }

    data class PaymentMethodsFor(
        @SerializedName("id")
        val id: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("__typename")
        val typeName: String
    ) : Serializable
}
