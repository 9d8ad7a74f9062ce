package com.lordetec.uol.meuappuol.analytics

import com.lordetec.uol.meuappuol.R

/**
 * Screen categories for analytics, each tied to a string resource that holds its label.
 */
enum class ScreenType(val labelResId: Int) {
    CUPOM(R.string.metric_screen_coupon),
    OFERTA(R.string.metric_screen_benefit),
    PESQUISA(R.string.metric_screen_search),
    PIX(R.string.pix)
}
