@file:JvmName("AppModules")

package com.lordetec.uol.meuappuol.di

import android.content.Context
import androidx.room.Room
import com.lordetec.uol.meuappuol.data.local.AppDatabase
import com.lordetec.uol.meuappuol.data.local.ProductDao
import com.lordetec.uol.meuappuol.data.local.repository.ProductRepository
import com.lordetec.uol.meuappuol.data.local.repository.ProductRepositoryImpl
import com.lordetec.uol.meuappuol.ui.clubuol.favorite.coupon.FavoriteCouponService
import com.lordetec.uol.meuappuol.ui.clubuol.favorite.partner.FavoritePartnerDataSource
import com.lordetec.uol.meuappuol.ui.clubuol.more.MoreRepository
import com.lordetec.uol.meuappuol.ui.clubuol.more.aboutclubuol.AboutDataSource
import com.lordetec.uol.meuappuol.ui.clubuol.navigatorcoupon.CouponService
import com.lordetec.uol.meuappuol.ui.common.productssale.ProductsInteractor
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.ticketmethod.TicketProcessGenerateInteractor
import com.lordetec.uol.meuappuol.ui.financial.payment.PaymentInteractor
import com.lordetec.uol.meuappuol.ui.logged.accountdata.AccountDataInteractor
import com.lordetec.uol.meuappuol.ui.logged.menulogged.MenuLoggedRepository
import k.a.b.d.d_2

private val serviceModule = k.a.c.c.a.b {
}

/**
 * Every entry here uses kind Single with isEager and allowOverride false, and passes this module
 * to its factory so lookups go through it.
 */
private val featureModule = k.a.c.c.a.b {
    // The type given here is what callers look up; the factory may return a different
    // implementation class.
    this.b().add(k.a.c.b.a("", TicketProcessGenerateInteractor::class, kind = k.a.c.b.b.Single, isEager = false,
        allowOverride = false, definition = TicketMethodFactory(this)))
    this.b().add(k.a.c.b.a("", ProductsInteractor::class, kind = k.a.c.b.b.Single, isEager = false,
        allowOverride = false, definition = ProductsSaleFactory(this)))
    this.b().add(k.a.c.b.a("", MenuLoggedRepository::class, kind = k.a.c.b.b.Single, isEager = false,
        allowOverride = false, definition = MenuLoggedFactory(this)))
    this.b().add(k.a.c.b.a("", AccountDataInteractor::class, kind = k.a.c.b.b.Single, isEager = false,
        allowOverride = false, definition = AccountDataFactory(this)))
    this.b().add(k.a.c.b.a("", PaymentInteractor::class, kind = k.a.c.b.b.Single, isEager = false,
        allowOverride = false, definition = PaymentFactory(this)))
    this.b().add(k.a.c.b.a("", FavoritePartnerDataSource::class, kind = k.a.c.b.b.Single, isEager = false,
        allowOverride = false, definition = PartnerFactory(this)))
    this.b().add(k.a.c.b.a("", FavoriteCouponService::class, kind = k.a.c.b.b.Single, isEager = false,
        allowOverride = false, definition = FavoriteCouponFactory(this)))
    this.b().add(k.a.c.b.a("", CouponService::class, kind = k.a.c.b.b.Single, isEager = false,
        allowOverride = false, definition = NavigatorCouponFactory(this)))
    this.b().add(k.a.c.b.a("", MoreRepository::class, kind = k.a.c.b.b.Single, isEager = false,
        allowOverride = false, definition = MoreFactory(this)))
    this.b().add(k.a.c.b.a("", AboutDataSource::class, kind = k.a.c.b.b.Single, isEager = false,
        allowOverride = false, definition = AboutClubFactory(this)))
}

private val utilityModule = k.a.c.c.a.b {
}

// Room database, its DAO and the repository on top of it, each registered as a single instance
private val databaseModule = k.a.c.c.a.b {
    // Room names the database file "database_meuuol"; renaming it opens a different file, so rows
    // already stored would no longer be found.
    val provideTransactionDatabase = k.a.c.b.a("", AppDatabase::class, kind = k.a.c.b.b.Single, isEager = false,
        allowOverride = false) { _: k.a.b.e.a ->
        Room.databaseBuilder(c().b().o(d_2("", Context::class, null, k.a.b.e.b.a())) as Context,
            AppDatabase::class.java, "database_meuuol").build()
    }
    // ProductDao is taken from this AppDatabase entry rather than built on its own, so the DAO and
    // the repository sit on the same database.
    this.b().add(provideTransactionDatabase)
    this.b().add(k.a.c.b.a("", ProductDao::class, kind = k.a.c.b.b.Single, isEager = false,
        allowOverride = false) { _: k.a.b.e.a ->
        (c().b().o(d_2("", AppDatabase::class, null, k.a.b.e.b.a())) as AppDatabase).productDao()
    })
    // The cast to ProductRepository makes the interface, not ProductRepositoryImpl, the type this
    // entry returns.
    this.b().add(k.a.c.b.a("", ProductRepository::class, kind = k.a.c.b.b.Single, isEager = false,
        allowOverride = false) { _: k.a.b.e.a ->
        ProductRepositoryImpl(c().b().o(d_2("", ProductDao::class, null, k.a.b.e.b.a())) as ProductDao)
            as ProductRepository
    })
}

/**
 * serviceModule and utilityModule add no entries, so only featureModule and databaseModule
 * contribute definitions.
 */
val modules = listOf(
    utilityModule,
    featureModule,
    serviceModule,
    databaseModule,
)
