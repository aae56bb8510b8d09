/*
 * Lists products with a search field and a scrollable row of category chips, all driven by
 * ProductListViewModel. Typing and chip taps write into the ViewModel, whose products flow re-runs
 * the matching query; the screen only renders the result. Each card shows name, brand, expiry date
 * and price, and tapping it passes the product id to onProductClick.
 */
package com.bellabex.billio.ui.screens.product_list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.bellabex.billio.util.Config
import com.bellabex.billio.util.DateUtils

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductListScreen(
    onProductClick: (Long) -> Unit,
    onBack: () -> Unit,
    viewModel: ProductListViewModel = hiltViewModel()
) {
    // The two StateFlows need no initial value. The other flows start as empty lists, so "No
    // products found" can show briefly before the first query result arrives.
    val query by viewModel.searchQuery.collectAsState()
    val selected by viewModel.selectedCategory.collectAsState()
    val categories by viewModel.categories.collectAsState(initial = emptyList())
    val products by viewModel.products.collectAsState(initial = emptyList())
    val symbol by viewModel.currencySymbol.collectAsState(initial = Config.DEFAULT_CURRENCY)

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("All Products") },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") } }
            )
        }
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp)) {
            // Every keystroke goes straight into saved state, and the ViewModel switches to the
            // new query, dropping the previous one.
            OutlinedTextField(
                value = query,
                onValueChange = viewModel::onSearchQueryChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Search name or brand") },
                leadingIcon = { Icon(Icons.Default.Search, null) },
                singleLine = true
            )
            Row(
                Modifier.horizontalScroll(rememberScrollState()).padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // "All" is selected while the category is null, and tapping it clears the filter.
                FilterChip(selected = selected == null, onClick = { viewModel.onCategorySelected(null) }, label = { Text("All") })
                // Selection compares by category name. A stored name that is no longer among the
                // categories lights no chip while still filtering the list.
                categories.forEach { category ->
                    FilterChip(
                        selected = selected == category.name,
                        onClick = { viewModel.onCategorySelected(category.name) },
                        label = { Text(category.name) }
                    )
                }
            }
            // The empty message sits above the list rather than replacing it; with an empty list
            // the LazyColumn draws nothing.
            if (products.isEmpty()) Text("No products found", Modifier.padding(16.dp))
            LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Keyed by id so rows keep their identity when the list is filtered or reordered;
                // ids must be unique within the list.
                items(products, key = { it.id }) { product ->
                    Card(Modifier.fillMaxWidth().clickable { onProductClick(product.id) }) {
                        Row(Modifier.fillMaxWidth().padding(12.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                            Column {
                                Text(product.name, fontWeight = FontWeight.Bold)
                                Text(product.brand, style = MaterialTheme.typography.bodySmall)
                                Text("Expires ${DateUtils.format(product.expiryDate)}", style = MaterialTheme.typography.bodySmall)
                            }
                            // Two decimals in the default locale, e.g. "$49.90" for symbol "$" and
                            // price 49.9.
                            Text("$symbol${"%.2f".format(product.price)}", fontWeight = FontWeight.Bold)
                        }
                    }
                }
            }
        }
    }
}
