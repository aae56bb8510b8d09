/*
 * Puts ExpiryWorker's assisted factory into a Dagger map under the worker's class name, typed
 * loosely so factories for different workers share one map.
 */
package com.bellabex.billio.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ExpiryWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.bellabex.billio.worker.ExpiryWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      ExpiryWorker_AssistedFactory factory);
}
