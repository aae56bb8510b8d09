/*
 * Shows the settings page: theme, currency symbol, category management, CSV export and two
 * external links. Values come from SettingsViewModel flows, and changes go straight back to it.
 * The theme is chosen in a dialog whose three buttons map by index to themeNames, and links open
 * with an ACTION_VIEW intent through the openUrl lambda.
 */
package com.bellabex.billio.ui.screens.settings

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.bellabex.billio.util.Config

/**
 * The index is the stored theme mode: 0 System, 1 Light, 2 Dark. Both the summary text and the
 * picker rely on this order.
 */
private val themeNames = listOf("System", "Light", "Dark")
/**
 * The fixed symbols offered as chips; the chosen string is passed to the ViewModel unchanged.
 */
private val currencySymbols = listOf("₹", "$", "€", "£", "¥")

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(onBack: () -> Unit, onManageCategories: () -> Unit, viewModel: SettingsViewModel = hiltViewModel()) {
    val context = LocalContext.current
    // Starts at 0, so "System" shows until the stored mode arrives.
    val themeMode by viewModel.themeMode.collectAsState(initial = 0)
    val symbol by viewModel.currencySymbol.collectAsState(initial = Config.DEFAULT_CURRENCY)
    val showThemePicker = remember { mutableStateOf(false) }
    val openUrl = { url: String -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Settings") },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") } }
            )
        }
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            ListItem(
                headlineContent = { Text("Theme") },
                supportingContent = { Text(themeNames.getOrElse(themeMode) { themeNames[0] }) },
                modifier = Modifier.clickable { showThemePicker.value = true }
            )
            ListItem(headlineContent = { Text("Currency Symbol") }, supportingContent = {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    currencySymbols.forEach {
                        // A chip is selected only when its symbol equals the stored one, so a
                        // symbol saved outside this list selects none.
                        FilterChip(selected = it == symbol, onClick = { viewModel.setCurrencySymbol(it) }, label = { Text(it) })
                    }
                }
            })
            HorizontalDivider()
            SettingsLink("Manage Categories", onManageCategories)
            // The export runs in the ViewModel's scope and is cancelled if that ViewModel is
            // cleared before it finishes.
            SettingsLink("Export All to CSV") { viewModel.exportAllToCsv(context) }
            HorizontalDivider()
            SettingsLink("Privacy Policy") { openUrl(Config.PRIVACY_POLICY_URL) }
            SettingsLink("Rate the App") { openUrl(Config.PLAY_STORE_URL) }
        }
    }

    if (showThemePicker.value) {
        // The handlers at index 0, 1 and 2 line up with themeNames. The loop below indexes choices
        // by each name's position, so both lists must keep the same length and order.
        val choices = listOf(SetThemeMode0(viewModel, showThemePicker), SetThemeMode1(viewModel, showThemePicker), SetThemeMode2(viewModel, showThemePicker))
        AlertDialog(
            onDismissRequest = { showThemePicker.value = false },
            title = { Text("Choose Theme") },
            text = {
                Column {
                    themeNames.forEachIndexed { mode, name ->
                        TextButton(onClick = choices[mode], modifier = Modifier.fillMaxWidth()) { Text(name) }
                    }
                }
            },
            confirmButton = { TextButton(onClick = { showThemePicker.value = false }) { Text("Cancel") } }
        )
    }
}

@Composable
private fun SettingsLink(title: String, onClick: () -> Unit) {
    // The whole list row is the click target.
    ListItem(headlineContent = { Text(title) }, modifier = Modifier.clickable(onClick = onClick))
}
