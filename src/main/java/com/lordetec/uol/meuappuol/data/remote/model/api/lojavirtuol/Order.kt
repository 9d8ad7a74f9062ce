/*
 * Holds one store order, with its counts, money amounts, date strings, client, detail lines and
 * payment, all of them nullable. It is a plain value object with no parsing or parcel code.
 * Equality and hashing cascade into Client, the OrderDetail list and OrderPayment, so those types'
 * own equals and hashCode decide whether two orders match.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol

/**
 * Every field is nullable, including the totals and the detail list, so callers must handle a
 * missing value for each one.
 */
class Order(

        val amount: Int?,

        val client: Client?,

        val dateTimeOrder: String?,

        val discountValue: Double?,

        val idOrder: Long?,

        private val inserted: String?,

        val orderDetail: List<OrderDetail>?,

        val orderPayment: OrderPayment?,

        val subTotal: Double?,

        val total: Double?,

        val totalShipping: Double?,

        private val weight: Double?

) {

    // Double values are compared as boxed values, so NaN equals NaN
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Order) return false

        val order: Order = other

        // Non-Double fields use ==, so two nulls are equal and a null never equals a value.
        if (this.amount != order.amount)
            return false
        if (this.client != order.client)
            return false
        if (this.dateTimeOrder != order.dateTimeOrder)
            return false
        // Casting to Any? routes the check through Double.equals, matching the Double.hashCode
        // used for this field below; a plain Double? comparison would follow IEEE rules instead.
        if ((this.discountValue as Any?) != (order.discountValue as Any?))
            return false
        if (this.idOrder != order.idOrder)
            return false
        if (this.inserted != order.inserted)
            return false
        // List equality goes element by element in order, so the same details in a different order
        // make two orders unequal.
        if (this.orderDetail != order.orderDetail)
            return false
        if (this.orderPayment != order.orderPayment)
            return false
        if ((this.subTotal as Any?) != (order.subTotal as Any?))
            return false
        if ((this.total as Any?) != (order.total as Any?))
            return false
        if ((this.totalShipping as Any?) != (order.totalShipping as Any?))
            return false
        if ((this.weight as Any?) != (order.weight as Any?))
            return false

        return true
    }

    override fun hashCode(): Int {
        // Folds all twelve fields with the multiplier 31, each null adding 0, so an order whose
        // fields are all null hashes to 0.
        var result = amount?.hashCode() ?: 0
        result = 31 * result + (client?.hashCode() ?: 0)
        result = 31 * result + (dateTimeOrder?.hashCode() ?: 0)
        result = 31 * result + (discountValue?.hashCode() ?: 0)
        result = 31 * result + (idOrder?.hashCode() ?: 0)
        result = 31 * result + (inserted?.hashCode() ?: 0)
        result = 31 * result + (orderDetail?.hashCode() ?: 0)
        result = 31 * result + (orderPayment?.hashCode() ?: 0)
        result = 31 * result + (subTotal?.hashCode() ?: 0)
        result = 31 * result + (total?.hashCode() ?: 0)
        result = 31 * result + (totalShipping?.hashCode() ?: 0)
        result = 31 * result + (weight?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "Order(" +
            "amount=$amount, " +
            "client=$client, " +
            "dateTimeOrder=$dateTimeOrder, " +
            "discountValue=$discountValue, " +
            "idOrder=$idOrder, " +
            "inserted=$inserted, " +
            "orderDetail=$orderDetail, " +
            "orderPayment=$orderPayment, " +
            "subTotal=$subTotal, " +
            "total=$total, " +
            "totalShipping=$totalShipping, " +
            "weight=$weight)"
}
