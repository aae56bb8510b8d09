package com.bellabex.billio

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.lifecycleScope
import com.bellabex.billio.data.local.preferences.SettingsRepository
import com.bellabex.billio.domain.usecase.InitializeCategoriesUseCase
import com.bellabex.billio.domain.usecase.InitializeDemoDataUseCase
import com.bellabex.billio.ui.navigation.BillioNavHost
import com.bellabex.billio.ui.screens.onboarding.OnboardingScreen
import com.bellabex.billio.ui.screens.security.SecurityScreen
import com.bellabex.billio.ui.screens.security.SecurityViewModel
import com.bellabex.billio.ui.theme.BillioTheme
import com.bellabex.billio.util.AdManager
import com.bellabex.billio.util.Config
import com.bellabex.billio.util.WorkManagerUtils
import javax.inject.Inject
import kotlinx.coroutines.launch

class MainActivity : Hilt_MainActivity() {
    @Inject
    lateinit var initCategoriesUseCase: InitializeCategoriesUseCase

    @Inject
    lateinit var initDemoDataUseCase: InitializeDemoDataUseCase

    @Inject
    lateinit var settingsRepository: SettingsRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            initCategoriesUseCase()
            initDemoDataUseCase()
        }
        WorkManagerUtils.scheduleDailyReminder(this)
        WorkManagerUtils.scheduleExpiryCheck(this)
        if (Config.SHOW_INTERSTITIAL_ADS) AdManager.loadInterstitial(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
        }

        setContent {
            val themeMode by settingsRepository.themeMode.collectAsState(initial = 0)
            // null until the stored flag is read, so neither the onboarding nor the lock flashes by.
            val onboardingDone by settingsRepository.onboardingDone.collectAsState(initial = null)
            val securityViewModel: SecurityViewModel = hiltViewModel()
            val isLocked by securityViewModel.isLocked.collectAsState()
            BillioTheme(darkTheme = when (themeMode) { 1 -> false; 2 -> true; else -> isSystemInDarkTheme() }) {
                Surface {
                    when (onboardingDone) {
                        null -> Unit
                        false -> OnboardingScreen()
                        true -> if (isLocked) SecurityScreen(securityViewModel) else BillioNavHost()
                    }
                }
            }
        }
    }
}
