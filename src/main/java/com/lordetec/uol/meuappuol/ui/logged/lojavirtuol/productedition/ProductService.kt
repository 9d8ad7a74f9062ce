package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.productedition

import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Product
import g.a.j_2
import retrofit2.q

interface ProductService {

    /**
     * ProductRemoteService implements this by adding the stored tokens and store id to the call.
     */
    fun updateProduct(product: Product): j_2<q<Product>>

}
