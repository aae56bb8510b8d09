/*
 * Returns a lambda that sets the shared delete-dialog flag to true.
 */
package com.bellabex.billio.ui.screens.product_detail

import androidx.compose.runtime.MutableState

internal fun ShowDeleteDialogAction(showDeleteDialog: MutableState<Boolean>) = { showDeleteDialog.value = true }
