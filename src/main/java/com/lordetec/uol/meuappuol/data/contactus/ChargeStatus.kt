/*
 * Lists three states, CHARGING, SUCCESS and ERROR, for tracking a load.
 */
package com.lordetec.uol.meuappuol.data.contactus

enum class ChargeStatus{
    CHARGING, SUCCESS, ERROR
}
