/*
 * Returns a lambda that hands the product's id to onEditProduct when invoked.
 */
package com.bellabex.billio.ui.screens.product_detail

import com.bellabex.billio.data.local.entities.ProductEntity

internal fun EditProductAction(onEditProduct: (Long) -> Unit, item: ProductEntity) = { onEditProduct(item.id) }
