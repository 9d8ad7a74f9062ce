package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.presentation.paymentchange.changepayment.domain.ChangePaymentRepository
import com.lordetec.uol.meuappuol.presentation.paymentchange.changeproduct.ChangePaymentInteractor
import com.lordetec.uol.meuappuol.ui.clubuol.favorite.coupon.FavoriteCouponService
import com.lordetec.uol.meuappuol.ui.clubuol.favorite.partner.FavoritePartnerDataSource
import com.lordetec.uol.meuappuol.ui.clubuol.highlights.HighlightsService
import com.lordetec.uol.meuappuol.ui.clubuol.highlights.coupondetails.UserNameProvider
import com.lordetec.uol.meuappuol.ui.clubuol.highlights.coupongenerate.CouponRemoteSource
import com.lordetec.uol.meuappuol.ui.clubuol.more.aboutclubuol.AboutDataSource
import com.lordetec.uol.meuappuol.ui.clubuol.more.MoreRepository
import com.lordetec.uol.meuappuol.ui.clubuol.navigatorcoupon.CouponService
import com.lordetec.uol.meuappuol.ui.clubuol.search.CouponSearchService
import com.lordetec.uol.meuappuol.ui.clubuol.search.listcoupon.FavoriteService
import com.lordetec.uol.meuappuol.ui.common.productssale.ProductsSaleInteractor
import com.lordetec.uol.meuappuol.ui.common.rating.RatingRepository
import com.lordetec.uol.meuappuol.ui.common.terms.TermsRemoteInteractor
import com.lordetec.uol.meuappuol.ui.financial.accountstatement.AccountStatementRepository
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.DebitPaymentRepository
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.PaymentMethodsInteractor
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.creditcardmethod.CreditCardInteractor
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.ticketmethod.TicketProcessGenerateInteractor
import com.lordetec.uol.meuappuol.ui.financial.payment.PaymentInteractor
import com.lordetec.uol.meuappuol.ui.financial.paymentchange.debitregister.DebitCardDataSource
import com.lordetec.uol.meuappuol.ui.financial.paymentchange.paymentmethod.paymentmethodbank.ChangePaymentService
import com.lordetec.uol.meuappuol.ui.financial.paymentdetails.PaymentDetailsInteractor
import com.lordetec.uol.meuappuol.ui.financial.pixpayment.create.PixCreateService
import com.lordetec.uol.meuappuol.ui.financial.pixpayment.created.PixStatusRepository
import com.lordetec.uol.meuappuol.ui.financial.statementdetails.StatementDetailsInteractor
import com.lordetec.uol.meuappuol.ui.financial.statementdetailshistory.StatementHistoryInteractor
import com.lordetec.uol.meuappuol.ui.logged.accountdata.AccountDataInteractor
import com.lordetec.uol.meuappuol.ui.logged.contactus.ContactUsService
import com.lordetec.uol.meuappuol.ui.logged.detailsproducts.DetailsProductDatabase
import com.lordetec.uol.meuappuol.ui.logged.detailsproducts.DetailsProductHttp
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.dashboard.DashboardService
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.detail.VirtuolDetailsService
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.home.VirtuolHomeRepository
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.instruction.home.VirtuolInstructionDataSource
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.instruction.step.InstructionContract
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.login.StoreLoginRepository
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.order.OrderDataSource
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productedition.ProductService
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productmanagement.ProductManagementInteractor
import com.lordetec.uol.meuappuol.ui.logged.menulogged.MenuLoggedRepository
import com.lordetec.uol.meuappuol.ui.logged.menulogged.MenuLoggedRepositoryImpl
import com.lordetec.uol.meuappuol.ui.logged.myproducts.ProductsInteractor
import com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist.DomainsListInteractor
import com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.createBoxEmail.CreateBoxEmailInteractor
import com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.emaillist.EmailListRepository
import com.lordetec.uol.meuappuol.ui.logged.productsuol.sitecreator.SiteCreatorInteractor
import com.lordetec.uol.meuappuol.ui.notlogged.login.LoginInteractor
import com.lordetec.uol.meuappuol.ui.notlogged.menunotlogged.MenuNotLoggedInteractor
import com.lordetec.uol.meuappuol.ui.notlogged.splash.SplashInteractor

import k.a.c.b.b

/**
 * Every entry here uses the same pattern. It is keyed on the empty string plus a class, passes
 * isEager = false and allowOverride = false, and hands the receiver to its definition.
 * StatementDetailsBinding shows a definition that uses this receiver to look up other entries. All
 * entries use b.Single except PreferencesStore, which alone uses b.Factory. Each class appears as
 * a key only once in this block. MenuLoggedRepository and MenuLoggedRepositoryImpl are separate
 * keys with separate definitions, MenuLoggedDefinition and MenuLoggedFactory. So looking up the
 * interface and looking up the implementation class go through different entries.
 * StatementDetailsBinding looks up StatementDetailsInteractor by the empty string and its class,
 * which matches the entry here built by StatementDetailsFactory. Changing that key or removing the
 * entry means that lookup no longer matches anything in this block.
 */
internal val appDefinition: k.a.c.a.a.() -> Unit = {
    b().add(k.a.c.b.a("", CouponSearchService::class, kind = b.Single, isEager = false, allowOverride = false, definition = ClubSearchDefinition(this)))
    b().add(k.a.c.b.a("", PreferencesStore::class, kind = b.Factory, isEager = false, allowOverride = false, definition = AppContextDefinition(this)))
    b().add(k.a.c.b.a("", ProductsInteractor::class, kind = b.Single, isEager = false, allowOverride = false, definition = MyProductsDefinition(this)))
    b().add(k.a.c.b.a("", MenuNotLoggedInteractor::class, kind = b.Single, isEager = false, allowOverride = false, definition = MenuNotLoggedFactory(this)))
    b().add(k.a.c.b.a("", MenuLoggedRepository::class, kind = b.Single, isEager = false, allowOverride = false, definition = MenuLoggedDefinition(this)))
    b().add(k.a.c.b.a("", LoginInteractor::class, kind = b.Single, isEager = false, allowOverride = false, definition = LoginDefinition(this)))
    b().add(k.a.c.b.a("", PaymentDetailsInteractor::class, kind = b.Single, isEager = false, allowOverride = false, definition = PaymentDetailsDefinition(this)))
    b().add(k.a.c.b.a("", SplashInteractor::class, kind = b.Single, isEager = false, allowOverride = false, definition = SplashPresenterFactory(this)))
    b().add(k.a.c.b.a("", CreditCardInteractor::class, kind = b.Single, isEager = false, allowOverride = false, definition = CreditCardMethodPresenterFactory(this)))
    b().add(k.a.c.b.a("", TicketProcessGenerateInteractor::class, kind = b.Single, isEager = false, allowOverride = false, definition = TicketMethodFactory(this)))
    b().add(k.a.c.b.a("", ProductsSaleInteractor::class, kind = b.Single, isEager = false, allowOverride = false, definition = ProductsSaleFactory(this)))
    b().add(k.a.c.b.a("", MenuLoggedRepositoryImpl::class, kind = b.Single, isEager = false, allowOverride = false, definition = MenuLoggedFactory(this)))
    b().add(k.a.c.b.a("", AccountDataInteractor::class, kind = b.Single, isEager = false, allowOverride = false, definition = AccountDataFactory(this)))
    b().add(k.a.c.b.a("", PaymentInteractor::class, kind = b.Single, isEager = false, allowOverride = false, definition = PaymentFactory(this)))
    b().add(k.a.c.b.a("", SiteCreatorInteractor::class, kind = b.Single, isEager = false, allowOverride = false, definition = SiteCreatorDefinition(this)))
    b().add(k.a.c.b.a("", TermsRemoteInteractor::class, kind = b.Single, isEager = false, allowOverride = false, definition = TermsDefinition(this)))
    b().add(k.a.c.b.a("", DetailsProductDatabase::class, kind = b.Single, isEager = false, allowOverride = false, definition = ProductDetailsDefinition(this)))
    b().add(k.a.c.b.a("", DetailsProductHttp::class, kind = b.Single, isEager = false, allowOverride = false, definition = ProductDetailsWithCacheDefinition(this)))
    b().add(k.a.c.b.a("", DebitPaymentRepository::class, kind = b.Single, isEager = false, allowOverride = false, definition = DebitPaymentDefinition(this)))
    b().add(k.a.c.b.a("", PaymentMethodsInteractor::class, kind = b.Single, isEager = false, allowOverride = false, definition = PaymentMethodsDefinition(this)))
    b().add(k.a.c.b.a("", AccountStatementRepository::class, kind = b.Single, isEager = false, allowOverride = false, definition = AccountStatementFactory(this)))
    b().add(k.a.c.b.a("", StatementHistoryInteractor::class, kind = b.Single, isEager = false, allowOverride = false, definition = StatementDetailsHistoryFactory(this)))
    b().add(k.a.c.b.a("", StatementDetailsInteractor::class, kind = b.Single, isEager = false, allowOverride = false, definition = StatementDetailsFactory(this)))
    b().add(k.a.c.b.a("", RatingRepository::class, kind = b.Single, isEager = false, allowOverride = false, definition = RatingFactory(this)))
    b().add(k.a.c.b.a("", DomainsListInteractor::class, kind = b.Single, isEager = false, allowOverride = false, definition = DomainsListFactory(this)))
    b().add(k.a.c.b.a("", ChangePaymentService::class, kind = b.Single, isEager = false, allowOverride = false, definition = PaymentMethodBankFactory(this)))
    b().add(k.a.c.b.a("", ChangePaymentInteractor::class, kind = b.Single, isEager = false, allowOverride = false, definition = ChangePaymentProductDefinition(this)))
    b().add(k.a.c.b.a("", EmailListRepository::class, kind = b.Single, isEager = false, allowOverride = false, definition = EmailListDefinition(this)))
    b().add(k.a.c.b.a("", CreateBoxEmailInteractor::class, kind = b.Single, isEager = false, allowOverride = false, definition = CreateBoxEmailDefinition(this)))
    b().add(k.a.c.b.a("", HighlightsService::class, kind = b.Single, isEager = false, allowOverride = false, definition = HighlightsDefinition(this)))
    b().add(k.a.c.b.a("", CouponRemoteSource::class, kind = b.Single, isEager = false, allowOverride = false, definition = CouponGenerateDefinition(this)))
    b().add(k.a.c.b.a("", UserNameProvider::class, kind = b.Single, isEager = false, allowOverride = false, definition = CouponDetailsDefinition(this)))
    b().add(k.a.c.b.a("", FavoriteService::class, kind = b.Single, isEager = false, allowOverride = false, definition = CouponListPresenterFactory(this)))
    b().add(k.a.c.b.a("", FavoritePartnerDataSource::class, kind = b.Single, isEager = false, allowOverride = false, definition = PartnerFactory(this)))
    b().add(k.a.c.b.a("", FavoriteCouponService::class, kind = b.Single, isEager = false, allowOverride = false, definition = FavoriteCouponFactory(this)))
    b().add(k.a.c.b.a("", CouponService::class, kind = b.Single, isEager = false, allowOverride = false, definition = NavigatorCouponFactory(this)))
    b().add(k.a.c.b.a("", MoreRepository::class, kind = b.Single, isEager = false, allowOverride = false, definition = MoreFactory(this)))
    b().add(k.a.c.b.a("", AboutDataSource::class, kind = b.Single, isEager = false, allowOverride = false, definition = AboutClubFactory(this)))
    b().add(k.a.c.b.a("", ChangePaymentRepository::class, kind = b.Single, isEager = false, allowOverride = false, definition = ChangePaymentDefinition(this)))
    b().add(k.a.c.b.a("", ContactUsService::class, kind = b.Single, isEager = false, allowOverride = false, definition = ContactUsDefinition(this)))

    // Online store
    b().add(k.a.c.b.a("", VirtuolHomeRepository::class, kind = b.Single, isEager = false, allowOverride = false, definition = VirtuoStoreHomeDefinition(this)))
    b().add(k.a.c.b.a("", VirtuolDetailsService::class, kind = b.Single, isEager = false, allowOverride = false, definition = VirtuoStoreDetailDefinition(this)))
    b().add(k.a.c.b.a("", StoreLoginRepository::class, kind = b.Single, isEager = false, allowOverride = false, definition = VirtuoStoreLoginDefinition(this)))
    b().add(k.a.c.b.a("", VirtuolInstructionDataSource::class, kind = b.Single, isEager = false, allowOverride = false, definition = InstructionHomeFactory(this)))
    b().add(k.a.c.b.a("", InstructionContract::class, kind = b.Single, isEager = false, allowOverride = false, definition = InstructionStepFactory(this)))
    b().add(k.a.c.b.a("", DashboardService::class, kind = b.Single, isEager = false, allowOverride = false, definition = DashboardFactory(this)))
    b().add(k.a.c.b.a("", ProductManagementInteractor::class, kind = b.Single, isEager = false, allowOverride = false, definition = ProductManagementFactory(this)))
    b().add(k.a.c.b.a("", ProductService::class, kind = b.Single, isEager = false, allowOverride = false, definition = ProductEditionFactory(this)))
    b().add(k.a.c.b.a("", OrderDataSource::class, kind = b.Single, isEager = false, allowOverride = false, definition = OrderFactory(this)))
    b().add(k.a.c.b.a("", DebitCardDataSource::class, kind = b.Single, isEager = false, allowOverride = false, definition = DebitRegisterDefinition(this)))

    // PIX payment
    b().add(k.a.c.b.a("", PixCreateService::class, kind = b.Single, isEager = false, allowOverride = false, definition = PixPaymentCreateDefinition(this)))
    b().add(k.a.c.b.a("", PixStatusRepository::class, kind = b.Single, isEager = false, allowOverride = false, definition = PixPaymentCreatedDefinition(this)))
}
