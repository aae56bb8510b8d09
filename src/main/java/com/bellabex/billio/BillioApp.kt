package com.bellabex.billio

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import javax.inject.Inject

/**
 * The Hilt application. WorkManager builds the workers through the injected HiltWorkerFactory.
 */
class BillioApp : Hilt_BillioApp(), Configuration.Provider {
    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()
}
