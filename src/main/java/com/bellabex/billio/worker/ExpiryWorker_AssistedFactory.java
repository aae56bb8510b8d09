/*
 * Declares the assisted factory through which ExpiryWorker is built from a context and worker
 * parameters.
 */
package com.bellabex.billio.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface ExpiryWorker_AssistedFactory extends WorkerAssistedFactory<ExpiryWorker> {}
