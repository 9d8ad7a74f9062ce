/*
 * Holds the single Boolean returned under "changePaymentMethodToCreditCard"; toString is
 * overridden to print it under the label Data rather than the class name.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.products.changepayment

import com.google.gson.annotations.SerializedName

data class ChangePaymentToCreditCardData(
    @SerializedName("changePaymentMethodToCreditCard")
    val changePaymentMethodToCreditCard: Boolean
) {
    override fun toString(): String {
        return "Data(changePaymentMethodToCreditCard=$changePaymentMethodToCreditCard)"
    }
}
