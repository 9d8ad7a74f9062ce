/*
 * Declares no members; InstructionPresenter implements it as its type.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.instruction.step

interface InstructionContract {

}
