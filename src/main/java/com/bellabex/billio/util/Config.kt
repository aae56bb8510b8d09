/*
 * Holds compile-time constants for the app: premium and ad switches, AdMob identifiers, shared
 * links and the currency symbol. AdManager loads interstitials with INTERSTITIAL_ID, and
 * ExportUtils puts DEFAULT_CURRENCY before prices in the PDF.
 */
package com.bellabex.billio.util

object Config {
    // ============================================================
    // 🌐 PAYMENT CONFIGURATION
    // ============================================================
    const val PREMIUM_ENABLED = true
    
    // ============================================================
    // 📢 AD CONFIGURATION (AdMob)
    // ============================================================
    // Set to true to show banner ads
    const val SHOW_BANNER_ADS = true
    
    // Set to true to show interstitial ads
    const val SHOW_INTERSTITIAL_ADS = true

    /**
     * The tilde-separated app ID identifies the app, while the slash-separated values below
     * identify individual ad units.
     */
    const val ADMOB_APP_ID = "ca-app-pub-0000000000000000~0000000000"

    const val BANNER_ID = "ca-app-pub-0000000000000000/0000000001"
    /**
     * AdManager reads this for every interstitial load.
     */
    const val INTERSTITIAL_ID = "ca-app-pub-0000000000000000/0000000000"
    
    // ============================================================
    // 🔗 GLOBAL LINKS
    // ============================================================
    const val PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=com.example.billio"
    const val PRIVACY_POLICY_URL = "https://app.example/privacy-policy"
    
    // ============================================================
    // ⚙️ OTHER SETTINGS
    // ============================================================
    const val DEFAULT_CURRENCY = "₹"
}
