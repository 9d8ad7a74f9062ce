/*
 * Adds nothing to CouponView; the activity implements this type and the presenter holds it.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.favorite.coupon

import com.lordetec.uol.meuappuol.ui.clubuol.navigatorcoupon.CouponView

interface FavoriteCouponView: CouponView
