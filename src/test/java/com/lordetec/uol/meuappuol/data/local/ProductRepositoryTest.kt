/*
 * Checks that products inserted through the repository come back from getProducts with the latest
 * insert first.
 */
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

        var names = emptyList<String>()
        for (name in listOf("Antivírus", "Backup")) {
            repository.insert(Product2(null, name))
            // Each insert is awaited by polling the main looper until its name is read back,
            // rather than assuming it was stored at once.
            awaitMain {
                names = repository.getProducts().blockingFirst().map { it.name }
                name in names
            }
        }

        // This is the list from the last read, taken after both inserts.
        assertEquals(listOf("Backup", "Antivírus"), names)
        database.close()
    }
}
