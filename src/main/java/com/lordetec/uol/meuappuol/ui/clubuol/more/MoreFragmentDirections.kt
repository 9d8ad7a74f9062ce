/*
 * Builds the navigation action from the more screen to the highlights screen, carrying five
 * arguments. Both constructors are private, so the companion factory is the only way to get an
 * instance, and navigation reads the action id and the Bundle from the returned NavDirections.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.more

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lordetec.uol.meuappuol.R

class MoreFragmentDirections private constructor() {
  private data class ActionMoreFragmentToHighlightsFragment(
    val desCategoryParam: String = "pra-voce",
    val desCategoryName: String = "Pra você",
    val isFilter: Boolean = false,
    val selectedItem: Int = 0,
    val notification: String = " "
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_moreFragment_to_highlightsFragment

    /**
     * Keys must match the argument names of the highlights destination; with the defaults the
     * Bundle holds "pra-voce", "Pra você", false, 0 and a single space.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("desCategoryParam", this.desCategoryParam)
      result.putString("desCategoryName", this.desCategoryName)
      result.putBoolean("isFilter", this.isFilter)
      result.putInt("selectedItem", this.selectedItem)
      result.putString("notification", this.notification)
      return result
    }
  }

  companion object {
    fun actionToHighlights(
      desCategoryParam: String = "pra-voce",
      desCategoryName: String = "Pra você",
      isFilter: Boolean = false,
      selectedItem: Int = 0,
      notification: String = " "
    ): NavDirections = ActionMoreFragmentToHighlightsFragment(desCategoryParam, desCategoryName, isFilter,
        selectedItem, notification)
  }
}
