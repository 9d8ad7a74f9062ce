/*
 * Binds the presenters of the app's screens into a Koin module as factory definitions, so every
 * lookup builds a new presenter. The object is itself a (Module) -> Unit, and invoke simply
 * forwards to declareModules. Inside each definition lambda, the resolving Koin scope (this) and
 * the call-site parameters (it) go to a per-screen factory. Most factories take the scope first
 * and are then invoked with the parameters, while a few take only the parameters. A lookup must
 * name the exact type given in angle brackets.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.clubuol.favorite.coupon.FavoriteCouponPresenter
import com.lordetec.uol.meuappuol.ui.clubuol.favorite.partner.FavoritePartnerPresenter
import com.lordetec.uol.meuappuol.ui.clubuol.highlights.HighlightsPresenter
import com.lordetec.uol.meuappuol.ui.clubuol.more.MorePresenter
import com.lordetec.uol.meuappuol.ui.clubuol.navigatorcoupon.NavigatorPresenter
import com.lordetec.uol.meuappuol.ui.clubuol.search.CouponSearchPresenter
import com.lordetec.uol.meuappuol.ui.common.freeapp.FreeAppPresenter
import com.lordetec.uol.meuappuol.ui.common.webviewcontainer.WebViewPresenterImpl
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.creditcardmethod.CreditCardPresenter
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.PaymentMethodsPresenter
import com.lordetec.uol.meuappuol.ui.financial.payment.PaymentPresenter
import com.lordetec.uol.meuappuol.ui.financial.paymentchange.debitregister.DebitCardPresenter
import com.lordetec.uol.meuappuol.ui.financial.statementdetails.StatementDetailsPresenter
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.dashboard.VirtuolDashboardPresenter
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.detail.VirtuolDetailsPresenter
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.home.HomeStorePresenter
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.instruction.home.VirtuolInstructionPresenter
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.instruction.step.VirtuolInstructionStepPresenter
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.login.LoginStorePresenter
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.order.VirtuolOrderPresenter
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productedition.ProductEditionPresenter
import com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productmanagement.ProductManagementPresenter
import com.lordetec.uol.meuappuol.ui.logged.menulogged.MenuLoggedPresenter
import com.lordetec.uol.meuappuol.ui.logged.myproducts.ProductsPresenter
import com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist.DomainsListPresenter
import com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist.active.ActivePresenter
import com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist.frozen.FrozenPresenter
import com.lordetec.uol.meuappuol.ui.logged.productsuol.sitecreator.SiteCreatorPresenter
import com.lordetec.uol.meuappuol.ui.notlogged.login.LoginPresenter
import com.lordetec.uol.meuappuol.ui.notlogged.menunotlogged.MenuNotLoggedPresenter
import com.lordetec.uol.meuappuol.ui.notlogged.splash.SplashPresenter
import com.lordetec.uol.meuappuol.ui.common.rating.RatingPresenter
import com.lordetec.uol.meuappuol.ui.common.help.HelpPresenter
import com.lordetec.uol.meuappuol.ui.logged.detailsproducts.DetailsProductPresenter
import com.lordetec.uol.meuappuol.ui.common.terms.TermsPresenter
import com.lordetec.uol.meuappuol.ui.logged.accountdata.AccountDataPresenter
import com.lordetec.uol.meuappuol.ui.financial.paymentdetails.PaymentDetailsPresenter
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.DebitPaymentPresenter
import com.lordetec.uol.meuappuol.ui.financial.accountstatement.AccountStatementPresenter
import com.lordetec.uol.meuappuol.ui.logged.detailsnotification.NotificationPresenter
import com.lordetec.uol.meuappuol.ui.logged.contactus.ContactUsPresenter
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.paymentmethods.ticketmethod.TicketProcessPresenter
import com.lordetec.uol.meuappuol.ui.clubuol.search.listcoupon.CouponListPresenter
import com.lordetec.uol.meuappuol.ui.clubuol.more.aboutclubuol.AboutClubPresenter
import com.lordetec.uol.meuappuol.ui.clubuol.highlights.coupongenerate.CouponGeneratePresenterImpl
import com.lordetec.uol.meuappuol.ui.clubuol.highlights.coupondetails.CouponDetailsPresenter
import com.lordetec.uol.meuappuol.ui.financial.paymentchange.paymentmethod.paymentmethodbank.ChooseBankPresenter
import com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.emaillist.EmailListPresenter
import com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.createBoxEmail.CreateBoxEmailPresenter
import com.lordetec.uol.meuappuol.ui.financial.pixpayment.create.PixCreatePresenter
import com.lordetec.uol.meuappuol.ui.financial.pixpayment.created.PixPaymentCreatedPresenter
import com.lordetec.uol.meuappuol.ui.financial.statementdetailshistory.StatementDetailsPresenter as StatementDetailsHistoryPresenter
import com.lordetec.uol.meuappuol.ui.common.productssale.ProductsPresenter as ProductsSalePresenter
import com.lordetec.uol.meuappuol.presenter.changepayment.ChangePaymentPresenter

import org.koin.core.module.Module

/**
 * Because the object implements the function type, callers apply the definitions by calling
 * AppModuleDefinition(module). It holds no state, so applying it to two different modules gives
 * each the same set of factories.
 */
internal object AppModuleDefinition : (Module) -> Unit {
    // Registers a factory definition for each presenter in the module's definition set.
    fun declareModules(module: Module) {
        // Most lines follow this pattern. The factory is built with the resolving Scope so it can
        // fetch its own dependencies, then called with the DefinitionParameters given to get or
        // inject. Its return value is the presenter Koin hands out.
        module.factory<CouponSearchPresenter> { SearchPresenterFactory(this)(it) }
        module.factory<LoginPresenter> { LoginStateFactory(this)(it) }
        module.factory<MenuNotLoggedPresenter> { MenuNotLoggedFactory(this)(it) }
        // This ProductsPresenter is the one from ui.logged.myproducts. The one from
        // ui.common.productssale is imported under the alias ProductsSalePresenter and bound on
        // its own line, so the two keys stay distinct.
        module.factory<ProductsPresenter> { MyProductsPresenterFactory(this)(it) }
        module.factory<MenuLoggedPresenter> { MenuLoggedFactory(this)(it) }
        module.factory<PaymentMethodsPresenter> { DebitPaymentMethodsFactory(this)(it) }
        module.factory<CreditCardPresenter> { CreditCardMethodDependencies(this)(it) }
        module.factory<TicketProcessPresenter> { TicketMethodDependencies(this)(it) }
        // StatementDetailsHistoryPresenter is only an import alias for the statementdetailshistory
        // StatementDetailsPresenter. Koin keys by the real class, so this definition and the next
        // one do not collide even though both classes share a simple name.
        module.factory<StatementDetailsHistoryPresenter> { StatementDetailsDependencies(this)(it) }
        module.factory<StatementDetailsPresenter> { StatementDetailsBinding(this)(it) }
        module.factory<RatingPresenter> { RatingDependencies(this)(it) }
        // PaymentPresenter uses PaymentDependencies. The similarly named PaymentPresenterFactory
        // is bound further down to ChangePaymentPresenter, not to this class.
        module.factory<PaymentPresenter> { PaymentDependencies(this)(it) }
        module.factory<HelpPresenter> { HelpDependencies(this)(it) }
        module.factory<DetailsProductPresenter> { DetailsProductsDependencies(this)(it) }
        module.factory<ProductsSalePresenter> { ProductsSaleDependencies(this)(it) }
        // FreeAppFactory and WebViewContainerFactory are called with the parameters alone. The
        // scope is not handed to them, unlike the pattern used by most other lines.
        module.factory<FreeAppPresenter> { FreeAppFactory(it) }
        // The key is the implementation class WebViewPresenterImpl itself, so a lookup must name
        // that class. Asking for a supertype does not match this definition.
        module.factory<WebViewPresenterImpl> { WebViewContainerFactory(it) }
        module.factory<TermsPresenter> { TermsFactory(this)(it) }
        module.factory<AccountDataPresenter> { AccountDataFactory(this)(it) }
        module.factory<PaymentDetailsPresenter> { PaymentDetailsFactory(this)(it) }
        module.factory<SiteCreatorPresenter> { SiteCreatorFactory(this)(it) }
        module.factory<SplashPresenter> { SplashPresenterFactory(this)(it) }
        module.factory<DebitPaymentPresenter> { DebitPaymentPresenterFactory(this)(it) }
        module.factory<AccountStatementPresenter> { AccountStatementPresenterFactory(this)(it) }
        module.factory<DomainsListPresenter> { DomainsListPresenterFactory(this)(it) }
        // These three definitions also pass only the parameters. Their keys are
        // NotificationPresenter, FrozenPresenter and ActivePresenter, so callers resolve them by
        // those types whatever the factory names say.
        module.factory<NotificationPresenter> { DetailsNotificationScreenFactory(it) }
        module.factory<FrozenPresenter> { DomainsListItemViewFactory(it) }
        module.factory<ActivePresenter> { DomainsListSectionViewFactory(it) }
        module.factory<ChooseBankPresenter> { PaymentMethodBankFactory(this)(it) }
        module.factory<EmailListPresenter> { EmailListFactory(this)(it) }
        module.factory<CreateBoxEmailPresenter> { CreateBoxEmailFactory(this)(it) }
        // The club coupon presenters run from here down to AboutClubPresenter. Each one is built
        // by its own factory with the scope first, then the parameters.
        module.factory<HighlightsPresenter> { HighlightsPresenterFactory(this)(it) }
        // CouponGenerateActivity injects the implementation class, so that is the key.
        module.factory<CouponGeneratePresenterImpl> { CouponGenerateDependencies(this)(it) }
        module.factory<CouponDetailsPresenter> { CouponDetailsDependencies(this)(it) }
        module.factory<CouponListPresenter> { ListCouponDependencies(this)(it) }
        module.factory<FavoritePartnerPresenter> { FavoritePartnerDependencies(this)(it) }
        module.factory<FavoriteCouponPresenter> { FavoriteCouponDependencies(this)(it) }
        module.factory<NavigatorPresenter> { NavigatorPresenterFactory(this)(it) }
        module.factory<MorePresenter> { MorePresenterFactory(this)(it) }
        module.factory<AboutClubPresenter> { AboutClubUolFactory(this)(it) }
        // ChangePaymentPresenter is bound through PaymentPresenterFactory. PaymentDependencies, used
        // for PaymentPresenter above, is a separate factory.
        module.factory<ChangePaymentPresenter> { PaymentPresenterFactory(this)(it) }
        module.factory<ContactUsPresenter> { ContactUsPresenterFactory(this)(it) }
        // Each lojavirtuol presenter, from the store home through orders, is built by a separately
        // named factory that takes the scope and then the parameters.
        module.factory<HomeStorePresenter> { HomeStorePresenterFactory(this)(it) }
        module.factory<VirtuolDetailsPresenter> { VirtuolDetailsPresenterFactory(this)(it) }
        module.factory<LoginStorePresenter> { LoginStorePresenterFactory(this)(it) }
        module.factory<VirtuolInstructionPresenter> { VirtuolInstructionPresenterFactory(this)(it) }
        module.factory<VirtuolInstructionStepPresenter> { VirtuolInstructionStepPresenterFactory(this)(it) }
        module.factory<VirtuolDashboardPresenter> { VirtuolDashboardPresenterFactory(this)(it) }
        module.factory<ProductManagementPresenter> { ProductManagementPresenterFactory(this)(it) }
        module.factory<ProductEditionPresenter> { ProductEditionPresenterFactory(this)(it) }
        module.factory<VirtuolOrderPresenter> { VirtuolOrderPresenterFactory(this)(it) }
        // DebitCardPresenter belongs to the payment-change debit registration screen. The two Pix
        // presenters cover creating a Pix payment and showing the created one, and all three
        // follow the scope-then-parameters pattern.
        module.factory<DebitCardPresenter> { DebitCardPresenterFactory(this)(it) }
        module.factory<PixCreatePresenter> { PixCreateFactory(this)(it) }
        module.factory<PixPaymentCreatedPresenter> { PixCreatedFactory(this)(it) }
    }

    /**
     * This runs when the object is applied to a module. It only forwards, so every invocation
     * repeats all of the factory declarations on the module it receives.
     */
    public override fun invoke(module: Module) {
        declareModules(module)
    }
}
