/*
 * Returns a lambda that clears the shared full-screen receipt flag when invoked.
 */
package com.bellabex.billio.ui.screens.product_detail

import androidx.compose.runtime.MutableState

internal fun DismissReceiptFullScreenAction(showReceiptFullScreen: MutableState<Boolean>) = { showReceiptFullScreen.value = false }
