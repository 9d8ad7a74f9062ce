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
import org.koin.dsl.module

private val serviceModule = module {
}

/**
 * Every entry here uses kind Single with isEager and allowOverride false, and passes this module
 * to its factory so lookups go through it.
 */
private val featureModule = module {
    // The type given here is what callers look up; the factory may return a different
    // implementation class.
    single<TicketProcessGenerateInteractor> { TicketMethodFactory(this)(it) }
    single<ProductsInteractor> { ProductsSaleFactory(this)(it) }
    single<MenuLoggedRepository> { MenuLoggedFactory(this)(it) }
    single<AccountDataInteractor> { AccountDataFactory(this)(it) }
    single<PaymentInteractor> { PaymentFactory(this)(it) }
    single<FavoritePartnerDataSource> { PartnerFactory(this)(it) }
    single<FavoriteCouponService> { FavoriteCouponFactory(this)(it) }
    single<CouponService> { NavigatorCouponFactory(this)(it) }
    single<MoreRepository> { MoreFactory(this)(it) }
    single<AboutDataSource> { AboutClubFactory(this)(it) }
}

private val utilityModule = module {
}

// Room database, its DAO and the repository on top of it, each registered as a single instance
private val databaseModule = module {
    // Room names the database file "database_meuuol"; renaming it opens a different file, so rows
    // already stored would no longer be found.
    val provideTransactionDatabase = single<AppDatabase> {
        Room.databaseBuilder(get<Context>(),
            AppDatabase::class.java, "database_meuuol").build()
    }
    // ProductDao is taken from this AppDatabase entry rather than built on its own, so the DAO and
    // the repository sit on the same database.
    single<ProductDao> {
        get<AppDatabase>().productDao()
    }
    // The cast to ProductRepository makes the interface, not ProductRepositoryImpl, the type this
    // entry returns.
    single<ProductRepository> {
        ProductRepositoryImpl(get<ProductDao>())
            as ProductRepository
    }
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
    module(moduleDeclaration = appDefinition),
    module(moduleDeclaration = AppModuleDefinition),
    module(moduleDeclaration = AppModule),
)
