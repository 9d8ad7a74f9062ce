/*
 * Implements FavoriteCouponService and takes a preferences store and the club API as constructor
 * parameters without storing them.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.favorite.coupon

import com.lordetec.uol.meuappuol.data.remote.remotesetup.ClubServiceApi
import com.lordetec.uol.meuappuol.storage.PreferencesStore

class FavoriteCouponServiceImpl(
    appSharedPreferences: PreferencesStore,
    clubServiceApi: ClubServiceApi
): FavoriteCouponService
