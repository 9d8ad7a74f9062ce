package com.lordetec.uol.meuappuol.text

import android.content.Context

/**
 * Shows an error message to the user as a long toast.
 */
fun Context.toastError(message: String) = ToastUtils.showToast(this, message)
