/*
 * Returns a lambda that calls deleteProduct on the view model, passing onBack through.
 */
package com.bellabex.billio.ui.screens.product_detail

internal fun DeleteProductAction(viewModel: ProductDetailViewModel, onBack: () -> Unit) = { viewModel.deleteProduct(onBack) }
