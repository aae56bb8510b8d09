/*
 * Looks up a support page for a brand name in a fixed map of brands.
 */
package com.bellabex.billio.util

object BrandUtils {
    private val brandSupportUrls = mapOf(
        "Apple" to "https://getsupport.apple.com/",
        "Samsung" to "https://www.samsung.com/support/",
        "Sony" to "https://www.sony.com/electronics/support",
        "LG" to "https://www.lg.com/support",
        "Dell" to "https://www.dell.com/support",
        "HP" to "https://support.hp.com/",
        "Lenovo" to "https://support.lenovo.com/",
        "Asus" to "https://www.asus.com/support/",
        "Bosch" to "https://www.bosch-home.com/service",
        "Google" to "https://support.google.com/pixelphone/",
        "Keurig" to "https://www.keurig.com/support"
    )

    fun getSupportUrl(brand: String): String? {
        // Returns the first entry whose key contains the given text, ignoring case, so a partial
        // or lower-case brand name still matches; an unknown brand gives null.
        return brandSupportUrls.entries.find { it.key.contains(brand, ignoreCase = true) }?.value
    }
}
