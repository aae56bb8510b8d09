/*
 * Returns a lambda that sets the full-screen receipt flag to false, same as
 * DismissReceiptFullScreenAction.
 */
package com.bellabex.billio.ui.screens.product_detail

import androidx.compose.runtime.MutableState

internal fun HideReceiptFullScreenAction(showReceiptFullScreen: MutableState<Boolean>) = { showReceiptFullScreen.value = false }
