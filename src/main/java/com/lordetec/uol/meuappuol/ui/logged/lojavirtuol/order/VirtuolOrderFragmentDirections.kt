/*
 * Builds the argument-free navigation action from the order fragment to the order details
 * activity, using its navigation resource ID.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.order

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.lordetec.uol.meuappuol.R

class VirtuolOrderFragmentDirections {
    companion object {
        fun toOrderDetailsActivity(): NavDirections =
                ActionOnlyNavDirections(R.id.action_virtuolOrderFragment_to_orderDetailsActivity)
    }
}
