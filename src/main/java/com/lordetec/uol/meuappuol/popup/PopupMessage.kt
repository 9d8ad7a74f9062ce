/*
 * Describes a popup with a title, a message, a blocking flag, one action link and the version
 * strings it is hidden for; by default the text is empty, the flag is false and the version list
 * is empty.
 */
package com.lordetec.uol.meuappuol.popup

import com.google.gson.annotations.SerializedName

class PopupMessage private constructor(
        val title: String = "",
        val message: String = "",
        val blocks: Boolean = false,
        val action: Action = Action("", ""),
        @SerializedName("dont_show_for_versions") val dontShowForVersions: Array<String> = emptyArray()
) {

    data class Action(
            val title: String,
            @SerializedName("link_to") val linkTo: String
    )
}
