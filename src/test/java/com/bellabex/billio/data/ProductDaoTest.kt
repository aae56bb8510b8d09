/*
 * Tests the product DAO queries on an in-memory Room database that seed fills with four products
 * at fixed offsets from a constant now. One product expires in 40 days, one in 20, one expired 5
 * days ago and one expires in 2. JUnit makes a new instance for each test, so each test gets a
 * fresh database, which close shuts afterwards.
 */
package com.bellabex.billio.data

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.bellabex.billio.data.local.BillioDatabase
import com.bellabex.billio.data.local.entities.ProductEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductDaoTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), BillioDatabase::class.java)
        .allowMainThreadQueries().build()
    private val dao = db.productDao
    private val day = 86_400_000L
    /**
     * A fixed instant, so the expiries do not depend on the clock.
     */
    private val now = 1_700_000_000_000L

    private fun product(name: String, brand: String, category: String, expiry: Long) =
        ProductEntity(name = name, brand = brand, price = 10.0, category = category, purchaseDate = now - 100 * day, expiryDate = expiry)

    private fun seed() = runBlocking {
        dao.insertProduct(product("MacBook Air", "Apple", "Electronics", now + 40 * day))
        dao.insertProduct(product("Kettle", "Philips", "Appliances", now + 20 * day))
        dao.insertProduct(product("Toaster", "Macro", "Appliances", now - 5 * day))
        dao.insertProduct(product("Desk", "Ikea", "Furniture", now + 2 * day))
    }

    @After
    fun close() = db.close()

    @Test
    fun queriesMatchTheRulesTheScreensRelyOn() = runBlocking {
        seed()
        // search: name or brand contains the text, any case
        assertEquals(setOf("MacBook Air", "Toaster"), dao.searchProducts("mac").first().map { it.name }.toSet())
        assertEquals(listOf("Kettle"), dao.searchProducts("phil").first().map { it.name })
        // category: equal, not contains
        assertEquals(setOf("Kettle", "Toaster"), dao.getProductsByCategory("Appliances").first().map { it.name }.toSet())
        // Appliance, a prefix of Appliances, matches nothing.
        assertEquals(emptyList<String>(), dao.getProductsByCategory("Appliance").first().map { it.name })
        // expiring soon: up to the cutoff, expired ones included, soonest first
        assertEquals(listOf("Toaster", "Desk", "Kettle"), dao.getExpiringSoonProducts(now + 30 * day).first().map { it.name })
        // active: expiring after the given time
        assertEquals(3, dao.getActiveWarrantiesCount(now).first())
        assertEquals(4, dao.getProductsCount().first())
    }
}
