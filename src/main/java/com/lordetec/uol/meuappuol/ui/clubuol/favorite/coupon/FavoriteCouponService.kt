/*
 * Declares the favourite coupon service type, which has no members.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.favorite.coupon

interface FavoriteCouponService
