package com.lordetec.uol.meuappuol.data.local.repository

import com.lordetec.uol.meuappuol.data.local.ProductDao
import com.lordetec.uol.meuappuol.data.local.ProductDetailsHelper
import com.lordetec.uol.meuappuol.text.ToastUtils
import g.a.j_2
import g.a.r.b

class ProductDetailsRepository(private val productDao: ProductDao) : ProductRepository {

    /**
     * Every insert is added here so that clear() can act on all of them at once.
     */
    private val disposables: b = b()

    private fun onInsertSuccess() {
        ToastUtils.log(ProductDetailsRepository::class.java.simpleName, "Insert Success")
    }

    /**
     * Failures are only logged. The exception is not rethrown or passed back to the caller.
     */
    private fun onInsertError(e: Throwable) {
        ToastUtils.log(ProductDetailsRepository::class.java.simpleName, "Insert Error")
    }

    override fun insert(product: ProductDetailsHelper) {
        this.disposables.b(this.productDao.insert(product)
            .f(g.a.x.a.c())
            .c(g.a.q.b.a.a())
            .d({ this.onInsertSuccess() }, { this.onInsertError(it) })
        )
    }

    override fun getProducts(): j_2<List<ProductDetailsHelper>> {
        return this.productDao.getProducts()
    }

    override fun clear() {
        this.disposables.e()
    }
}
