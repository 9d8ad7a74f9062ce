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
import com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist.j.d.ActivePresenter
import com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist.j.e.FrozenPresenter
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
import com.lordetec.uol.meuappuol.ui.clubuol.highlights.coupongenerate.CouponGeneratePresenter2
import com.lordetec.uol.meuappuol.ui.clubuol.highlights.coupondetails.CouponDetailsPresenter
import com.lordetec.uol.meuappuol.ui.financial.paymentchange.paymentmethod.paymentmethodbank.ChooseBankPresenter
import com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.emaillist.EmailListPresenter
import com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.createBoxEmail.CreateBoxEmailPresenter
import com.lordetec.uol.meuappuol.ui.financial.pixpayment.create.PixCreatePresenter
import com.lordetec.uol.meuappuol.ui.financial.pixpayment.created.PixPaymentCreatedPresenter
import com.lordetec.uol.meuappuol.ui.financial.statementdetailshistory.StatementDetailsHistoryPresenter
import com.lordetec.uol.meuappuol.ui.common.productssale.ProductsSalePresenter
import com.lordetec.uol.meuappuol.presentation.feature.pair.view.PairViewModel
import com.lordetec.uol.meuappuol.presentation.feature.payment.flow.PaymentFlowPresenter

import k.a.c.a.a
import k.a.c.b.b

/**
 * Being an object that implements (a) -> Unit, this single stateless instance can be passed
 * wherever a function of a is expected. Being internal, it is visible only inside this Kotlin
 * compilation module. Each call builds fresh factory instances for the entries that take the
 * module, so nothing is carried over between invocations.
 */
internal object AppModuleDefinition : (a) -> Unit {
    // Registers a factory definition for each presenter in the module's definition set.
    fun declareModules(module: a) {
        // Every entry has the same shape. The empty first argument, the two nulls, b.Factory, the
        // two false flags and the null before the factory never vary. Only the class and the last
        // argument change, so a new entry should copy an existing line and swap just those two.
        // Each class appears exactly once in this list. Keep it that way when adding entries.
        module.b().add(k.a.c.b.a("", CouponSearchPresenter::class, null, null, b.Factory, false, false, null, SearchPresenterFactory(module)))
        module.b().add(k.a.c.b.a("", LoginPresenter::class, null, null, b.Factory, false, false, null, LoginStateFactory(module)))
        module.b().add(k.a.c.b.a("", MenuNotLoggedPresenter::class, null, null, b.Factory, false, false, null, MenuNotLoggedFactory(module)))
        module.b().add(k.a.c.b.a("", ProductsPresenter::class, null, null, b.Factory, false, false, null, MyProductsPresenterFactory(module)))
        module.b().add(k.a.c.b.a("", MenuLoggedPresenter::class, null, null, b.Factory, false, false, null, MenuLoggedFactory(module)))
        module.b().add(k.a.c.b.a("", PaymentMethodsPresenter::class, null, null, b.Factory, false, false, null, DebitPaymentMethodsFactory(module)))
        // Most factories receive the same module that is being filled. Anything they resolve later
        // therefore comes from the definitions added here or elsewhere in that module.
        module.b().add(k.a.c.b.a("", CreditCardPresenter::class, null, null, b.Factory, false, false, null, CreditCardMethodDependencies(module)))
        module.b().add(k.a.c.b.a("", TicketProcessPresenter::class, null, null, b.Factory, false, false, null, TicketMethodDependencies(module)))
        // StatementDetailsHistoryPresenter is paired with StatementDetailsDependencies, while
        // StatementDetailsPresenter below uses StatementDetailsBinding. The factory names do not
        // mirror the class names, so read the class argument, not the factory name, when tracing a
        // binding.
        module.b().add(k.a.c.b.a("", StatementDetailsHistoryPresenter::class, null, null, b.Factory, false, false, null, StatementDetailsDependencies(module)))
        module.b().add(k.a.c.b.a("", StatementDetailsPresenter::class, null, null, b.Factory, false, false, null, StatementDetailsBinding(module)))
        module.b().add(k.a.c.b.a("", RatingPresenter::class, null, null, b.Factory, false, false, null, RatingDependencies(module)))
        // PaymentPresenter uses PaymentDependencies. The similarly named PaymentPresenterFactory
        // is bound further down to PaymentFlowPresenter, not to this class.
        module.b().add(k.a.c.b.a("", PaymentPresenter::class, null, null, b.Factory, false, false, null, PaymentDependencies(module)))
        module.b().add(k.a.c.b.a("", HelpPresenter::class, null, null, b.Factory, false, false, null, HelpDependencies(module)))
        module.b().add(k.a.c.b.a("", DetailsProductPresenter::class, null, null, b.Factory, false, false, null, DetailsProductsDependencies(module)))
        module.b().add(k.a.c.b.a("", ProductsSalePresenter::class, null, null, b.Factory, false, false, null, ProductsSaleDependencies(module)))
        // FreeAppFactory and WebViewContainerFactory are referenced without a call. The same
        // instance is reused for every registration and receives no module. A factory of this kind
        // cannot reach the module through a constructor argument.
        module.b().add(k.a.c.b.a("", FreeAppPresenter::class, null, null, b.Factory, false, false, null, FreeAppFactory))
        // This is the only entry that names a class ending in Impl. Every other entry names the
        // ...Presenter class itself.
        module.b().add(k.a.c.b.a("", WebViewPresenterImpl::class, null, null, b.Factory, false, false, null, WebViewContainerFactory))
        module.b().add(k.a.c.b.a("", TermsPresenter::class, null, null, b.Factory, false, false, null, TermsFactory(module)))
        module.b().add(k.a.c.b.a("", AccountDataPresenter::class, null, null, b.Factory, false, false, null, AccountDataFactory(module)))
        module.b().add(k.a.c.b.a("", PaymentDetailsPresenter::class, null, null, b.Factory, false, false, null, PaymentDetailsFactory(module)))
        module.b().add(k.a.c.b.a("", SiteCreatorPresenter::class, null, null, b.Factory, false, false, null, SiteCreatorFactory(module)))
        module.b().add(k.a.c.b.a("", SplashPresenter::class, null, null, b.Factory, false, false, null, SplashPresenterFactory(module)))
        module.b().add(k.a.c.b.a("", DebitPaymentPresenter::class, null, null, b.Factory, false, false, null, DebitPaymentPresenterFactory(module)))
        module.b().add(k.a.c.b.a("", AccountStatementPresenter::class, null, null, b.Factory, false, false, null, AccountStatementPresenterFactory(module)))
        module.b().add(k.a.c.b.a("", DomainsListPresenter::class, null, null, b.Factory, false, false, null, DomainsListPresenterFactory(module)))
        // From here to ActivePresenter, the factories are again passed as single instances without
        // the module. This matches FreeAppFactory above.
        module.b().add(k.a.c.b.a("", NotificationPresenter::class, null, null, b.Factory, false, false, null, DetailsNotificationScreenFactory))
        // FrozenPresenter pairs with DomainsListItemViewFactory, and ActivePresenter pairs with
        // DomainsListSectionViewFactory. Despite their names, these two factories back these
        // presenters.
        module.b().add(k.a.c.b.a("", FrozenPresenter::class, null, null, b.Factory, false, false, null, DomainsListItemViewFactory))
        module.b().add(k.a.c.b.a("", ActivePresenter::class, null, null, b.Factory, false, false, null, DomainsListSectionViewFactory))
        // PairViewModel is the only class in this list that is not a ...Presenter. It is still
        // added with the same b.Factory argument as the presenters.
        module.b().add(k.a.c.b.a("", PairViewModel::class, null, null, b.Factory, false, false, null, PairViewModelFactory(module)))
        module.b().add(k.a.c.b.a("", ChooseBankPresenter::class, null, null, b.Factory, false, false, null, PaymentMethodBankFactory(module)))
        module.b().add(k.a.c.b.a("", EmailListPresenter::class, null, null, b.Factory, false, false, null, EmailListFactory(module)))
        module.b().add(k.a.c.b.a("", CreateBoxEmailPresenter::class, null, null, b.Factory, false, false, null, CreateBoxEmailFactory(module)))
        module.b().add(k.a.c.b.a("", HighlightsPresenter::class, null, null, b.Factory, false, false, null, HighlightsPresenterFactory(module)))
        // The class here is CouponGeneratePresenter2, the name the import uses. The factory name
        // CouponGenerateDependencies does not carry the 2.
        module.b().add(k.a.c.b.a("", CouponGeneratePresenter2::class, null, null, b.Factory, false, false, null, CouponGenerateDependencies(module)))
        module.b().add(k.a.c.b.a("", CouponDetailsPresenter::class, null, null, b.Factory, false, false, null, CouponDetailsDependencies(module)))
        module.b().add(k.a.c.b.a("", CouponListPresenter::class, null, null, b.Factory, false, false, null, ListCouponDependencies(module)))
        module.b().add(k.a.c.b.a("", FavoritePartnerPresenter::class, null, null, b.Factory, false, false, null, FavoritePartnerDependencies(module)))
        module.b().add(k.a.c.b.a("", FavoriteCouponPresenter::class, null, null, b.Factory, false, false, null, FavoriteCouponDependencies(module)))
        module.b().add(k.a.c.b.a("", NavigatorPresenter::class, null, null, b.Factory, false, false, null, NavigatorPresenterFactory(module)))
        module.b().add(k.a.c.b.a("", MorePresenter::class, null, null, b.Factory, false, false, null, MorePresenterFactory(module)))
        module.b().add(k.a.c.b.a("", AboutClubPresenter::class, null, null, b.Factory, false, false, null, AboutClubUolFactory(module)))
        // PaymentFlowPresenter is bound through PaymentPresenterFactory. PaymentDependencies, used
        // for PaymentPresenter above, is a separate factory.
        module.b().add(k.a.c.b.a("", PaymentFlowPresenter::class, null, null, b.Factory, false, false, null, PaymentPresenterFactory(module)))
        module.b().add(k.a.c.b.a("", ContactUsPresenter::class, null, null, b.Factory, false, false, null, ContactUsPresenterFactory(module)))
        module.b().add(k.a.c.b.a("", HomeStorePresenter::class, null, null, b.Factory, false, false, null, HomeStorePresenterFactory(module)))
        module.b().add(k.a.c.b.a("", VirtuolDetailsPresenter::class, null, null, b.Factory, false, false, null, VirtuolDetailsPresenterFactory(module)))
        module.b().add(k.a.c.b.a("", LoginStorePresenter::class, null, null, b.Factory, false, false, null, LoginStorePresenterFactory(module)))
        module.b().add(k.a.c.b.a("", VirtuolInstructionPresenter::class, null, null, b.Factory, false, false, null, VirtuolInstructionPresenterFactory(module)))
        module.b().add(k.a.c.b.a("", VirtuolInstructionStepPresenter::class, null, null, b.Factory, false, false, null, VirtuolInstructionStepPresenterFactory(module)))
        module.b().add(k.a.c.b.a("", VirtuolDashboardPresenter::class, null, null, b.Factory, false, false, null, VirtuolDashboardPresenterFactory(module)))
        module.b().add(k.a.c.b.a("", ProductManagementPresenter::class, null, null, b.Factory, false, false, null, ProductManagementPresenterFactory(module)))
        module.b().add(k.a.c.b.a("", ProductEditionPresenter::class, null, null, b.Factory, false, false, null, ProductEditionPresenterFactory(module)))
        module.b().add(k.a.c.b.a("", VirtuolOrderPresenter::class, null, null, b.Factory, false, false, null, VirtuolOrderPresenterFactory(module)))
        module.b().add(k.a.c.b.a("", DebitCardPresenter::class, null, null, b.Factory, false, false, null, DebitCardPresenterFactory(module)))
        module.b().add(k.a.c.b.a("", PixCreatePresenter::class, null, null, b.Factory, false, false, null, PixCreateFactory(module)))
        module.b().add(k.a.c.b.a("", PixPaymentCreatedPresenter::class, null, null, b.Factory, false, false, null, PixCreatedFactory(module)))
    }

    /**
     * This only forwards to declareModules. The object can be handed over as the function value,
     * while the registrations stay callable by name. Each invocation runs the full list of adds on
     * the module passed in.
     */
    public override fun invoke(module: a) {
        declareModules(module)
    }
}
