/*
 * Holds one onboarding page: a title, optional HTML tip text and an optional Lottie raw resource
 * id.
 */
package com.lordetec.uol.meuappuol.ui.logged.onboarding

data class TipOnboarding(val title: String, val tipText: String?, val logo: Int?)
