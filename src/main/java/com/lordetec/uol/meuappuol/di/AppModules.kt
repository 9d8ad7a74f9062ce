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

private val featureModule = module {
    // Its keys stand in appDefinition (AppModuleDefinitions.kt), one definition each.
}

private val utilityModule = module {
}

// Room database, its DAO and the repository on top of it, each registered as a single instance
private val databaseModule = module {
    // Room names the database file "database_meuuol"; renaming it opens a different file, so rows
    // already stored would no longer be found.
    single<AppDatabase> {
        Room.databaseBuilder(get<Context>(),
            AppDatabase::class.java, "database_meuuol").build()
    }
    // ProductDao is taken from this AppDatabase entry rather than built on its own, so the DAO and
    // the repository sit on the same database.
    single<ProductDao> {
        get<AppDatabase>().productDao()
    }
    // The type argument ProductRepository makes the interface, not ProductRepositoryImpl, the type this
    // entry returns.
    single<ProductRepository> {
        ProductRepositoryImpl(get<ProductDao>())
    }
}

/**
 * serviceModule, utilityModule and featureModule add no entries; databaseModule and the three
 * app definitions (appDefinition, AppModuleDefinition, AppModule) hold every binding.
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
