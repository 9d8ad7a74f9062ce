package com.lordetec.uol.meuappuol.data.local

import androidx.room.Room
import com.lordetec.uol.meuappuol.data.local.repository.ProductRepositoryImpl
import com.lordetec.uol.meuappuol.testing.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProductRepositoryTest {

    @Test
    fun insertedProductsAreReadBackNewestFirst() {
        val database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "database_meuuol").build()
        val repository = ProductRepositoryImpl(database.productDao())

        repository.insert(Product2(null, "Antivírus"))
        repository.insert(Product2(null, "Backup"))
        var names = emptyList<String>()
        awaitMain {
            names = repository.getProducts().blockingFirst().map { it.name }
            names.size == 2
        }

        assertEquals(listOf("Backup", "Antivírus"), names)
        database.close()
    }
}
