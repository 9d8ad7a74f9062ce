/*
 * Lets a screen display a list of Instruction items or hide them.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.instruction.step

import com.lordetec.uol.meuappuol.data.local.model.Instruction

interface InstructionView {

    fun showInstructions(instructionList: List<Instruction>)

    fun hideInstructions()
}
