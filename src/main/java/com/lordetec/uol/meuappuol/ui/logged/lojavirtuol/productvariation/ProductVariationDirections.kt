/*
 * Supplies the navigation action from the product variation sheet to product editing, as
 * NavDirections that carry no arguments.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productvariation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lordetec.uol.meuappuol.R

class ProductVariationDirections {
    companion object {
        fun productEditAction(): NavDirections =
            ActionOnlyNavDirections(R.id.action_productVariationFragment_to_productEditActivity)
    }
}
