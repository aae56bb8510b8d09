/*
 * Shows one product observed from ProductDetailViewModel: name, brand and category, price with the
 * chosen currency symbol, a detail card, the receipt, PDF export and an optional brand support
 * link. Two local flags drive a delete confirmation and a full-screen receipt viewer. While the
 * product flow has not emitted, or emits null, only the top bar with a generic title is drawn.
 * ReceiptImage decodes a receipt from its stored path and draws it scaled to fit, both inline and
 * in the viewer.
 */
package com.bellabex.billio.ui.screens.product_detail

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import com.bellabex.billio.util.BrandUtils
import com.bellabex.billio.util.Config
import com.bellabex.billio.util.ImageUtils

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductDetailScreen(
    onBack: () -> Unit,
    onEditProduct: (Long) -> Unit,
    viewModel: ProductDetailViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Starts as null until the repository flow emits, so the first frame always takes the empty
    // branch below.
    val product by viewModel.product.collectAsState(initial = null)
    // Falls back to Config.DEFAULT_CURRENCY until settings emit.
    val symbol by viewModel.currencySymbol.collectAsState(initial = Config.DEFAULT_CURRENCY)
    // Plain remember, not rememberSaveable, so an open delete dialog or receipt viewer closes on
    // rotation.
    val showDeleteDialog = remember { mutableStateOf(false) }
    val showReceiptFullScreen = remember { mutableStateOf(false) }
    // Copied into a local val because a delegated property cannot be smart-cast; after the null
    // checks below, item is treated as a non-null product.
    val item = product

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(item?.name ?: "Product") },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") } },
                actions = {
                    if (item != null) {
                        // These actions appear only once the product is loaded, since each handler
                        // is built from the product.
                        IconButton(onClick = ShareDetailsAction(item, context)) { Icon(Icons.Default.Share, "Share") }
                        IconButton(onClick = EditProductAction(onEditProduct, item)) { Icon(Icons.Default.Edit, "Edit") }
                        IconButton(onClick = ShowDeleteDialogAction(showDeleteDialog)) { Icon(Icons.Default.Delete, "Delete") }
                    }
                }
            )
        }
    ) { padding ->
        if (item == null) return@Scaffold
        // Because of the early return above, the body and both dialogs are composed only for a
        // loaded product.
        Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(item.name, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
            Text("${item.brand} · ${item.category}")
            // Two decimals in the device's default locale: symbol "₹" and price 1234.5 give
            // "₹1234.50", with a comma separator in some locales.
            Text("$symbol${"%.2f".format(item.price)}", style = MaterialTheme.typography.titleLarge)
            Card(Modifier.fillMaxWidth()) { ProductDetailItemsContent(item) }
            // The preview appears only when a receipt path is stored; tapping it runs the handler
            // built from the receipt-viewer flag.
            item.receiptImagePath?.let { path ->
                ReceiptImage(path, Modifier.fillMaxWidth().height(160.dp).clickable(onClick = ReceiptClickAction(item, showReceiptFullScreen)))
            }
            Button(onClick = ExportPdfAction(context, item), modifier = Modifier.fillMaxWidth()) { Text("Export PDF") }
            // The support button exists only for brands where BrandUtils returns a URL; the tap
            // opens that URL with an ACTION_VIEW intent.
            BrandUtils.getSupportUrl(item.brand)?.let { url ->
                OutlinedButton(
                    onClick = { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) },
                    modifier = Modifier.fillMaxWidth()
                ) { Text("${item.brand} Support") }
            }
        }

        // The dialog stays composed while the flag is true; Cancel and outside dismissal both use
        // the hide handler on the same flag.
        if (showDeleteDialog.value) {
            AlertDialog(
                onDismissRequest = HideDeleteDialogAction(showDeleteDialog),
                title = { Text("Delete product?") },
                text = { Text("${item.name} will be removed for good.") },
                confirmButton = { TextButton(onClick = DeleteProductAction(viewModel, onBack)) { Text("Delete") } },
                dismissButton = { TextButton(onClick = HideDeleteDialogAction(showDeleteDialog)) { Text("Cancel") } }
            )
        }
        // Rechecks the path so the viewer never opens without a receipt. usePlatformDefaultWidth =
        // false lets the dialog span the full screen width rather than the platform's default
        // dialog width.
        if (showReceiptFullScreen.value && item.receiptImagePath != null) {
            Dialog(
                onDismissRequest = DismissReceiptFullScreenAction(showReceiptFullScreen),
                properties = DialogProperties(usePlatformDefaultWidth = false)
            ) {
                Column(Modifier.fillMaxSize()) {
                    TextButton(onClick = HideReceiptFullScreenAction(showReceiptFullScreen)) { Text("Close") }
                    // The same composable as the preview, here filling the space below Close.
                    ReceiptImage(item.receiptImagePath, Modifier.fillMaxSize())
                }
            }
        }
    }
}

/**
 * The receipt image from its file:// or content:// path; nothing when it cannot be read.
 */
@Composable
internal fun ReceiptImage(path: String, modifier: Modifier) {
    val context = LocalContext.current
    // Keyed on path, so the decoded bitmap is kept across recompositions and reread only when the
    // path changes. A null result is remembered too, so a failed read is not retried for the same
    // path; on null the function returns before drawing.
    val bitmap = remember(path) { ImageUtils.loadBitmap(context, path) } ?: return
    // ContentScale.Fit shows the whole receipt inside the bounds, letterboxing rather than
    // cropping.
    Image(bitmap.asImageBitmap(), "Receipt", modifier, contentScale = ContentScale.Fit)
}
