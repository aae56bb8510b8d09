/*
 * Puts NotificationWorker's assisted factory into a Dagger map under the worker's fully qualified
 * class name, so a lookup by that name finds the factory that creates the worker.
 */
package com.bellabex.billio.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface NotificationWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.bellabex.billio.worker.NotificationWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      NotificationWorker_AssistedFactory factory);
}
