/*
 * Saves products through the DAO. Each insert is subscribed on the io scheduler and observed on
 * the main thread, where both outcomes only write an info log line under the class name. Insert
 * subscriptions share one CompositeDisposable, so clear() disposes them all, and a pending
 * insert's outcome is then not logged.
 */
package com.lordetec.uol.meuappuol.data.local.repository

import com.lordetec.uol.meuappuol.data.local.ProductDao
import com.lordetec.uol.meuappuol.data.local.Product2
import com.lordetec.uol.meuappuol.text.ToastUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ProductRepositoryImpl(private val productDao: ProductDao) : ProductRepository {

    private val disposables: CompositeDisposable = CompositeDisposable()

    private fun onInsertSuccess() {
        ToastUtils.log(ProductRepositoryImpl::class.java.simpleName, "Insert Success")
    }

    private fun onInsertError(e: Throwable) {
        ToastUtils.log(ProductRepositoryImpl::class.java.simpleName, "Insert Error")
    }

    override fun insert(product: Product2) {
        this.disposables.add(this.productDao.insert(product)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ this.onInsertSuccess() }, { this.onInsertError(it) })
        )
    }

    /**
     * Passed on with no schedulers set, so the subscriber picks the threads.
     */
    override fun getProducts(): Observable<List<Product2>> {
        return this.productDao.getProducts()
    }

    override fun clear() {
        this.disposables.clear()
    }
}
