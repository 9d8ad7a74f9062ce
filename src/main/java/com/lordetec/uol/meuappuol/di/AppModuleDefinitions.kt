package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.presentation.changepayment.contract.ChangePaymentRemoteSource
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
import com.lordetec.uol.meuappuol.ui.common.productssale.ProductsInteractor as ProductsSaleInteractor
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
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productmanagement.ProductService as ProductManagementInteractor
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

import org.koin.core.module.Module

/**
 * Every entry here uses the same pattern. It is keyed on the empty string plus a class, passes
 * isEager = false and allowOverride = false, and hands the receiver to its definition.
 * StatementDetailsBinding shows a definition that uses this receiver to look up other entries. All
 * entries use b.Single except PreferencesStore, which alone uses b.Factory. Each class appears as
 * a key only once in this block. MenuLoggedRepository and MenuLoggedRepositoryImpl are separate
 * keys with separate definitions, MenuLoggedRepositoryFactory and MenuLoggedDefinition. So looking up the
 * interface and looking up the implementation class go through different entries.
 * StatementDetailsBinding looks up StatementDetailsInteractor by the empty string and its class,
 * which matches the entry here built by StatementDetailsFactory. Changing that key or removing the
 * entry means that lookup no longer matches anything in this block.
 */
internal val appDefinition: Module.() -> Unit = {
    single<CouponSearchService> { ClubSearchDefinition(this)(it) }
    factory<PreferencesStore> { AppContextDefinition(this)(it) }
    single<ProductsInteractor> { MyProductsDefinition(this)(it) }
    single<MenuNotLoggedInteractor> { MenuNotLoggedInteractorFactory(this)(it) }
    single<MenuLoggedRepository> { MenuLoggedRepositoryFactory(this)(it) }
    single<LoginInteractor> { LoginDefinition(this)(it) }
    single<PaymentDetailsInteractor> { PaymentDetailsDefinition(this)(it) }
    single<SplashInteractor> { SplashInteractorFactory(this)(it) }
    single<CreditCardInteractor> { CreditCardMethodPresenterFactory(this)(it) }
    single<TicketProcessGenerateInteractor> { TicketMethodFactory(this)(it) }
    single<ProductsSaleInteractor> { ProductsSaleFactory(this)(it) }
    single<MenuLoggedRepositoryImpl> { MenuLoggedDefinition(this)(it) }
    single<AccountDataInteractor> { AccountDataInteractorFactory(this)(it) }
    single<PaymentInteractor> { PaymentFactory(this)(it) }
    single<SiteCreatorInteractor> { SiteCreatorDefinition(this)(it) }
    single<TermsRemoteInteractor> { TermsDefinition(this)(it) }
    single<DetailsProductDatabase> { ProductDetailsWithCacheDefinition(this)(it) }
    single<DetailsProductHttp> { ProductDetailsDefinition(this)(it) }
    single<DebitPaymentRepository> { DebitPaymentDefinition(this)(it) }
    single<PaymentMethodsInteractor> { PaymentMethodsDefinition(this)(it) }
    single<AccountStatementRepository> { AccountStatementFactory(this)(it) }
    single<StatementHistoryInteractor> { StatementDetailsHistoryFactory(this)(it) }
    single<StatementDetailsInteractor> { StatementDetailsFactory(this)(it) }
    single<RatingRepository> { RatingFactory(this)(it) }
    single<DomainsListInteractor> { DomainsListFactory(this)(it) }
    single<ChangePaymentService> { PaymentMethodBankServiceFactory(this)(it) }
    single<EmailListRepository> { EmailListDefinition(this)(it) }
    single<CreateBoxEmailInteractor> { CreateBoxEmailDefinition(this)(it) }
    single<HighlightsService> { HighlightsDefinition(this)(it) }
    single<CouponRemoteSource> { CouponGenerateDefinition(this)(it) }
    single<UserNameProvider> { CouponDetailsDefinition(this)(it) }
    single<FavoriteService> { CouponListPresenterFactory(this)(it) }
    single<FavoritePartnerDataSource> { PartnerFactory(this)(it) }
    single<FavoriteCouponService> { FavoriteCouponFactory(this)(it) }
    single<CouponService> { NavigatorCouponFactory(this)(it) }
    single<MoreRepository> { MoreFactory(this)(it) }
    single<AboutDataSource> { AboutClubFactory(this)(it) }
    single<ChangePaymentRemoteSource> { ChangePaymentDefinition(this)(it) }
    single<ContactUsService> { ContactUsDefinition(this)(it) }

    // Online store
    single<VirtuolHomeRepository> { VirtuoStoreHomeDefinition(this)(it) }
    single<VirtuolDetailsService> { VirtuoStoreDetailDefinition(this)(it) }
    single<StoreLoginRepository> { VirtuoStoreLoginDefinition(this)(it) }
    single<VirtuolInstructionDataSource> { InstructionHomeFactory(this)(it) }
    single<InstructionContract> { InstructionStepFactory(this)(it) }
    single<DashboardService> { DashboardFactory(this)(it) }
    single<ProductManagementInteractor> { ProductManagementFactory(this)(it) }
    single<ProductService> { ProductEditionFactory(this)(it) }
    single<OrderDataSource> { OrderFactory(this)(it) }
    single<DebitCardDataSource> { DebitRegisterDefinition(this)(it) }

    // PIX payment
    single<PixCreateService> { PixPaymentCreateDefinition(this)(it) }
    single<PixStatusRepository> { PixPaymentCreatedDefinition(this)(it) }
}
