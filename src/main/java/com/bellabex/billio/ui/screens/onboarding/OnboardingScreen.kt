/*
 * Shows a three-page first-run carousel, one title and body at a time, with a page counter and a
 * single button. The button moves a saved page index forward. On the last page it calls
 * OnboardingViewModel.completeOnboarding instead, which persists the done flag; the screen itself
 * does not navigate anywhere.
 */
package com.bellabex.billio.ui.screens.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * Each entry pairs a title with its body text, and list order is page order. The counter and
 * button logic read pages.size and lastIndex, so adding an entry needs no other change.
 */
private val pages = listOf(
    "Keep every bill" to "Store your purchases with their price, brand, category and receipt in one place.",
    "Never miss a warranty" to "Billio reminds you before a warranty runs out, so you can claim it in time.",
    "Your data, your way" to "Export a PDF of any product or a CSV of everything, and lock the app with a PIN."
)

/**
 * The first-run pages. "Get Started" on the last one saves onboarding as done.
 */
@Composable
fun OnboardingScreen(viewModel: OnboardingViewModel = hiltViewModel()) {
    // rememberSaveable keeps the page across rotation and process recreation. The button only
    // raises it up to lastIndex, so pages[page] stays in range.
    var page by rememberSaveable { mutableIntStateOf(0) }
    val (title, text) = pages[page]
    Column(
        Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(title, style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        Text(text, textAlign = TextAlign.Center)
        // One-based for display, e.g. "2 / 3" on the middle page.
        Text("${page + 1} / ${pages.size}", style = MaterialTheme.typography.labelMedium)
        // The same test drives the action and the label. With three pages, clicks on pages 0 and 1
        // advance; on page 2 the label reads "Get Started" and the click saves completion without
        // changing the page.
        Button(
            onClick = { if (page < pages.lastIndex) page++ else viewModel.completeOnboarding() },
            modifier = Modifier.fillMaxWidth()
        ) { Text(if (page < pages.lastIndex) "Next" else "Get Started") }
    }
}
