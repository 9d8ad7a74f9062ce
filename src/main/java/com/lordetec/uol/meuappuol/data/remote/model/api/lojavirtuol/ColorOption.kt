/*
 * Holds three Int values, drawableId, id and hexColor, and compares, hashes and prints by all
 * three.
 */
package com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol

class ColorOption(

        val drawableId: Int,

        private val id: Int,

        val hexColor: Int

) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ColorOption) return false

        val co: ColorOption = other

        if (this.drawableId != co.drawableId)
            return false
        if (this.id != co.id)
            return false
        if (this.hexColor != co.hexColor)
            return false

        return true
    }

    override fun hashCode(): Int {
        // Since all fields are Int, they feed the fold directly: drawableId 1, id 2, hexColor 3
        // gives (1*31+2)*31+3 = 1026.
        var result = drawableId
        result = 31 * result + id
        result = 31 * result + hexColor
        return result
    }

    override fun toString(): String = "ColorOption(" +
            "drawableId=$drawableId, " +
            "id=$id, " +
            "hexColor=$hexColor)"
}
