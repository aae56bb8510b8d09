package com.bellabex.billio.ui.screens.add_edit_product

import android.app.Activity
import android.content.Context

import com.bellabex.billio.util.AdManager

/**
 * The caller must pass an Activity context; any other Context throws ClassCastException.
 */
internal fun saveWithAd(context: Context, viewModel: AddEditViewModel, onBack: () -> Unit) {
    AdManager.showInterstitial(context as Activity) {  // Show the interstitial ad; the product is saved in its callback
        viewModel.saveProduct(onBack)
    }
}
