/*
 * Dialog callbacks. Implementers must provide onCloseRequested, and the other two default to
 * no-ops.
 */
package com.lordetec.uol.meuappuol.dialog

interface DialogListener {
  fun onConfirm() {}
  fun onPrimaryAction() {}
  fun onCloseRequested()
}
