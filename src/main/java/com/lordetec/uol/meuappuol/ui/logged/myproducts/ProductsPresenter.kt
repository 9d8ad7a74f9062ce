/*
 * Drives the my-products screen. loadProducts fetches the grid, then reorderProducts moves
 * long-phrase products and updateTopicSubscriptions sets the Firebase topic subscriptions before
 * the list reaches the view. openProduct stores the chosen product in mosaico and then shows it
 * directly, loads its details or loads recommendations. The later callbacks read mosaico and
 * view.token, so attachView and openProduct or setSelectedProduct must run first. Every request
 * runs on the io scheduler, reports on the main scheduler and is kept in disposables until dispose
 * clears them.
 */
package com.lordetec.uol.meuappuol.ui.logged.myproducts

import com.google.firebase.messaging.FirebaseMessaging
import com.lordetec.uol.meuappuol.data.contactus.ProductMosaico
import com.lordetec.uol.meuappuol.data.contactus.ProductsDetails
import com.lordetec.uol.meuappuol.data.contactus.RecommendedList
import com.lordetec.uol.meuappuol.data.contactus.RecommendedProducts
import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import com.lordetec.uol.meuappuol.enums.AudienceSlug
import com.lordetec.uol.meuappuol.enums.AudienceType
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter
import com.lordetec.uol.meuappuol.service.RemoteConfigService
import com.lordetec.uol.meuappuol.text.ToastUtils
import com.lordetec.uol.meuappuol.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/*
 * ProductsPresenter
 * This class is responsible for connecting to ProductsView.
 */

class ProductsPresenter(
    private val userProductsIteractor: ProductsInteractor,
    private val schedulerProvider: SchedulerProvider,
    private val remoteConfigService: RemoteConfigService
) : BasePresenter<ProductsView> {

    /**
     * Set by openProduct or setSelectedProduct. Until then, retryLoadDetails, displayRecommendations,
     * displayProductDetails and refreshDetails throw UninitializedPropertyAccessException.
     */
    private lateinit var mosaico: ProductMosaico

    /**
     * Used both to stamp today and to parse lastUpdate, so stored dates must follow this
     * day/month/year pattern; formatting today and parsing it back drops the time of day.
     */
    private val dateFormat: SimpleDateFormat =
        SimpleDateFormat("dd/M/yyyy", Locale.getDefault())

    /**
     * Set by attachView; any method that reaches the view throws
     * UninitializedPropertyAccessException if attachView has not run.
     */
    lateinit var view: ProductsView

    override fun attachView(view: ProductsView) {
        this.view = view
    }



    /**
     * clear, called from dispose, cancels the pending requests but leaves the container usable for
     * later loads.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Subscribe or unsubscribe to topic  based on the status of you and business products
     */
    private fun updateTopicSubscriptions(list: MutableList<ProductMosaico>) {
        val slugs = list.map { it.public }
        val has_product_you = slugs.contains(AudienceSlug.YOU.slug)
        val has_product_business = slugs.contains(AudienceSlug.BUSINESS.slug)

        // Ends as ALLPUBLIC with neither slug, YOU or BUSINESS with only that slug, and
        // YOUBUSINESS with both.
        var typeOfAudience = AudienceType.ALLPUBLIC.value

        if (has_product_you) {
            typeOfAudience = AudienceType.YOU.value
            // Topic names come from remote config; each load either subscribes or unsubscribes the
            // device for both topics, so the subscriptions follow the current list.
            FirebaseMessaging.getInstance().subscribeToTopic(remoteConfigService.notificationChannelYou)
        } else if (has_product_you.not()) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(remoteConfigService.notificationChannelYou)
        }

        if (has_product_business) {
            typeOfAudience = AudienceType.BUSINESS.value
            FirebaseMessaging.getInstance().subscribeToTopic(remoteConfigService.notificationChannelBusiness)
        } else if (has_product_business.not()) {
            FirebaseMessaging.getInstance()
                .unsubscribeFromTopic(remoteConfigService.notificationChannelBusiness)
        }

        if (has_product_you && has_product_business) {
            typeOfAudience = AudienceType.YOUBUSINESS.value
        }

        view.showProducts(list, typeOfAudience)
    }

    private fun reorderProducts(list: List<ProductMosaico>) {
        val reorderedProducts = ArrayList<ProductMosaico>()
        // A product whose phrase is longer than 70 characters and that sits at an odd index is
        // inserted before the previous one, swapping the pair; for example, [A, B(long), C]
        // becomes [B, A, C]. The new list holds exactly index items when each product is added, so
        // index - 1 is always in range.
        list.forEachIndexed { index, product ->
            ToastUtils.log("", "Tamanho ${product.fraseAssinante.length}Nome produto: ${product.nomeProduto}")
            if (product.fraseAssinante.length > 70
                && (index % 2) != 0
            ) {
                reorderedProducts.add(index - 1, product)
            } else {
                reorderedProducts.add(product)
            }
        }
        updateTopicSubscriptions(reorderedProducts)
    }


    fun onNoContent() {
        view.showNoProducts()
    }

    fun onDetailsFailed() {
        view.showDetailsError()
    }

    fun onErrorStatus(code: Int) {
        view.showError()
    }

    fun onFailure(throwable: Throwable) {
        view.showError()
    }

    fun retryLoadDetails() {
        // Reuses the stored product's id with view.token; loadRecommendations calls this when the
        // recommendations request fails, falling back to the details.
        loadProductDetails(mosaico.id, view.token)
    }

    fun displayRecommendations(recommendedProducts: List<RecommendedList>?) {

        // Flattens the recommended products of every RecommendedList into one list; a null input
        // passes null to the view.
        val mRecommendedProducts: List<RecommendedProducts>? =
            recommendedProducts?.map { it.recommendedProducts }?.flatten()

        val now = dateFormat.format(Date())
        view.showRecommendations(mRecommendedProducts, now, mosaico.idProductInscription.toLong())


    }

    fun displayProductDetails(productDetails: ProductsDetails, status: String) {
        view.showProductDetails(productDetails, status, mosaico)
    }

    fun onProductsLoaded(products: List<ProductMosaico>?) {
        // A null body shows nothing and leaves the view as it was.
        if (products != null) reorderProducts(products)
    }

    fun loadProductDetails(id: Long, tokenApi: String) {
        // The success path reads mosaico.status, so mosaico must be set before the response
        // arrives; any error goes to onDetailsFailed.
        var d = userProductsIteractor.fetchProductDetails(id, tokenApi)
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)
            .subscribe(
                { productsDetails: ProductsDetails ->
                    displayProductDetails(
                        productsDetails,
                        mosaico.status
                    )
                }
            ) { throwable: Throwable? -> onDetailsFailed() }
        if (d != null) {
            disposables.add(d)
        }
    }


    fun loadRecommendations(apiTokenAccess: String, productMosaico: ProductMosaico) {
        var disposable = userProductsIteractor.fetchRecommendedProducts(apiTokenAccess, productMosaico.id)
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)
            .subscribe({ recommendedProducts: List<RecommendedList>? ->
                displayRecommendations(recommendedProducts) },
                { throwable: Throwable? -> retryLoadDetails() })
        if (disposable != null) {
            disposables.add(disposable)
        }

    }

    fun openProduct(
        apiTokenAccess: String,
        productMosaico: ProductMosaico,
        lastUpdate: String?,
        isUpdatable: Boolean,
        isListed: Boolean
    ) {
        // Stored first because the later callbacks read it.
        this.mosaico = productMosaico

        // Checks run in this order and the first match wins: isProductGuardaChuva shows the
        // product with no request, status "P" loads details, an unlisted product is selected and
        // its details load, and a missing lastUpdate loads recommendations.
        if (productMosaico.isProductGuardaChuva) {
            displayProduct(productMosaico)
            return
        }

        if (productMosaico.status == "P") {
            loadProductDetails(productMosaico.id, apiTokenAccess)
            return
        }

        if (isListed.not()) {
            // Flags are keyed by idProductInscription, the key the screen reads them back under.
            view.setSelectedIndex(mosaico.idProductInscription)
            loadProductDetails(productMosaico.id, apiTokenAccess)
            return
        }
        if (lastUpdate.isNullOrEmpty()) {
            loadRecommendations(apiTokenAccess, productMosaico)
            return
        }

        // With lastUpdate present, an updatable product loads details. Otherwise a lastUpdate up
        // to 7 days old loads details and an older one loads recommendations; for example, 3 days
        // gives details and 10 days gives recommendations. These detail loads use view.token
        // rather than apiTokenAccess.
        if (isUpdatable.not()) {
            if (isOlderThan(lastUpdate, 7).not()) {
                loadProductDetails(productMosaico.id, view.token)
            } else {
                loadRecommendations(apiTokenAccess, productMosaico)
            }
        } else {
            loadProductDetails(productMosaico.id, view.token)
        }

    }

    /**
     * Parses dateString with dateFormat, so null or a string that does not match the pattern
     * throws; openProduct screens out null and empty values first.
     */
    fun isOlderThan(dateString: String?, days: Int): Boolean {
        val now = dateFormat.format(Date())
        val first = Calendar.getInstance()
        val last = Calendar.getInstance()
        val d2 = dateFormat.parse(now)
        val d1 = dateFormat.parse(dateString)
        first.time = d2
        last.time = d1
        // Both dates fall at midnight, and rounding absorbs a 23- or 25-hour day across a clock
        // change. The result is true only when the gap is strictly more than days, so exactly 7
        // days gives false.
        val totalDays = Math.round((first.timeInMillis - last.timeInMillis) / (1000.0 * 60 * 60 * 24))
        return if (totalDays > days) true else false
    }

    /**
     * showProductId is called right after the reload starts, before the details arrive.
     */
    fun refreshDetails(treatedProduct: Boolean) {
        loadProductDetails(mosaico.id, view.token)
        if (treatedProduct) {
            view.showProductId(mosaico.idProductInscription.toLong())
        }
    }


    fun dispose() {
        disposables.clear()
    }

    fun displayProduct(productMosaico: ProductMosaico) {
        view.showProduct(productMosaico)
    }


    fun loadProducts(apiToken: String, userToken: String) {
        val token = ServerToken(userToken)
            disposables.add(
                userProductsIteractor.fetchMosaicoProducts(apiToken,token, this)
                    .subscribeOn(schedulerProvider.ioScheduler)
                    .observeOn(schedulerProvider.mainScheduler)
                    .subscribe({ response ->
                    if (response.isSuccessful) {
                        // Retrofit's isSuccessful is true for 204, so the empty state is chosen
                        // inside this branch instead of passing the absent body on.
                        if (response.code() == 204) {
                            onNoContent()
                        } else {
                            onProductsLoaded(response.body())
                        }
                    } else {
                        // Non-2xx statuses and transport exceptions both end in the view's generic
                        // showError.
                        onErrorStatus(response.code())
                    }
                },
                    { throwable ->
                        onFailure(throwable)
                    }))


    }

    /**
     * Only shows the loading state; requests start with loadProducts.
     */
    override fun start() {
        view.showLoading()
    }

    /**
     * Sets mosaico without any request, for callers that later use retryLoadDetails,
     * refreshDetails or the display methods.
     */
    fun setSelectedProduct(productMosaico: ProductMosaico) {
        this.mosaico = productMosaico
    }


}
