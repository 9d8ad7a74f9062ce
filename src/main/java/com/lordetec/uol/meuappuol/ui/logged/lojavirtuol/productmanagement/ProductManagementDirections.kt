/*
 * Builds the two navigation actions from the product list, to editing and to the variations list,
 * as directions carrying no arguments; the private constructor leaves only the companion
 * functions.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productmanagement

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lordetec.uol.meuappuol.R

class ProductManagementDirections private constructor() {
    companion object {
        fun toProductEdit(): NavDirections = ActionOnlyNavDirections(R.id.action_productManagementFragment_to_productEditActivity)
        fun toProductVariations(): NavDirections = ActionOnlyNavDirections(R.id.action_productManagementFragment_to_productVariationFragment)
    }
}
