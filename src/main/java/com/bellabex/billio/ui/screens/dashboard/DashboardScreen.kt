package com.bellabex.billio.ui.screens.dashboard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import com.bellabex.billio.util.Config
import com.bellabex.billio.util.DateUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DashboardScreen(
    onOpenProductList: () -> Unit,
    onOpenProduct: (Long) -> Unit,
    onOpenSettings: () -> Unit,
    onAddProduct: () -> Unit,
    viewModel: DashboardViewModel = hiltViewModel()
) {
    val total by viewModel.totalProductsCount.collectAsState(initial = 0)
    val active by viewModel.activeWarrantiesCount.collectAsState(initial = 0)
    val activeValue by viewModel.activeWarrantiesValue.collectAsState()
    val symbol by viewModel.currencySymbol.collectAsState()
    val expiringSoon by viewModel.expiringSoonProducts.collectAsState(initial = emptyList())
    val expenses by viewModel.categorizedExpenses.collectAsState()

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Billio") },
                actions = { IconButton(onClick = onOpenSettings) { Icon(Icons.Default.Settings, "Settings") } }
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = onAddProduct) { Icon(Icons.Default.Add, "Add Product") }
        },
        bottomBar = {
            if (Config.SHOW_BANNER_ADS) {
                AndroidView(modifier = Modifier.fillMaxWidth(), factory = { context ->
                    AdView(context).apply {
                        setAdSize(AdSize.BANNER)
                        adUnitId = Config.BANNER_ID
                        loadAd(AdRequest.Builder().build())
                    }
                })
            }
        }
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                StatCard("Total Products", "$total", Modifier.weight(1f))
                StatCard("Active Warranties", "$active", Modifier.weight(1f))
            }
            StatCard("Active Warranty Value", "$symbol${"%.2f".format(activeValue)}", Modifier.fillMaxWidth())
            Button(onClick = onOpenProductList, modifier = Modifier.fillMaxWidth()) { Text("View All Products") }

            Text("Expiring Soon", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            if (expiringSoon.isEmpty()) Text("Nothing expires in the next 30 days")
            expiringSoon.forEach { product ->
                Card(modifier = Modifier.fillMaxWidth().clickable { onOpenProduct(product.id) }) {
                    Column(Modifier.padding(12.dp)) {
                        Text(product.name, fontWeight = FontWeight.Bold)
                        Text("Expires ${DateUtils.format(product.expiryDate)}", style = MaterialTheme.typography.bodySmall)
                    }
                }
            }

            Text("Spend by Category", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            expenses.forEach { (category, amount) ->
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(category)
                    Text("$symbol${"%.2f".format(amount)}")
                }
            }
        }
    }
}

@Composable
private fun StatCard(label: String, value: String, modifier: Modifier) {
    Card(modifier = modifier) {
        Column(Modifier.padding(16.dp)) {
            Text(label, style = MaterialTheme.typography.labelMedium)
            Text(value, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
        }
    }
}
