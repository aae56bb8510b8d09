/*
 * Declares the assisted factory through which NotificationWorker is built from a context and
 * worker parameters.
 */
package com.bellabex.billio.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface NotificationWorker_AssistedFactory extends WorkerAssistedFactory<NotificationWorker> {
}
