/*
 * Returns a lambda that sets the shared delete-dialog flag to false.
 */
package com.bellabex.billio.ui.screens.product_detail

import androidx.compose.runtime.MutableState

internal fun HideDeleteDialogAction(showDeleteDialog: MutableState<Boolean>) = { showDeleteDialog.value = false }
