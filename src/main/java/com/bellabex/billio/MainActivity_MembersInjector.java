/*
 * Fills three MainActivity fields (initCategoriesUseCase, initDemoDataUseCase and
 * settingsRepository) from providers held since construction. injectMembers fetches each value
 * with get() at injection time and passes it to the matching static setter, which assigns the
 * field directly. The static setters can also be called on their own with an already resolved
 * value.
 */
package com.bellabex.billio;

import com.bellabex.billio.data.local.preferences.SettingsRepository;
import com.bellabex.billio.domain.usecase.InitializeCategoriesUseCase;
import com.bellabex.billio.domain.usecase.InitializeDemoDataUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<InitializeCategoriesUseCase> initCategoriesUseCaseProvider;

  private final Provider<InitializeDemoDataUseCase> initDemoDataUseCaseProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public MainActivity_MembersInjector(
      Provider<InitializeCategoriesUseCase> initCategoriesUseCaseProvider,
      Provider<InitializeDemoDataUseCase> initDemoDataUseCaseProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.initCategoriesUseCaseProvider = initCategoriesUseCaseProvider;
    this.initDemoDataUseCaseProvider = initDemoDataUseCaseProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<InitializeCategoriesUseCase> initCategoriesUseCaseProvider,
      Provider<InitializeDemoDataUseCase> initDemoDataUseCaseProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new MainActivity_MembersInjector(initCategoriesUseCaseProvider, initDemoDataUseCaseProvider, settingsRepositoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are set in the order categories, demo data, then settings. Each provider is queried
    // once per call, so an unscoped binding yields a fresh object for every injected activity.
    injectInitCategoriesUseCase(instance, initCategoriesUseCaseProvider.get());
    injectInitDemoDataUseCase(instance, initDemoDataUseCaseProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
  }

  /**
   * Assigns the field directly from another class, so the MainActivity field must not be private.
   */
  public static void injectInitCategoriesUseCase(MainActivity instance,
      InitializeCategoriesUseCase initCategoriesUseCase) {
    instance.initCategoriesUseCase = initCategoriesUseCase;
  }

  public static void injectInitDemoDataUseCase(MainActivity instance,
      InitializeDemoDataUseCase initDemoDataUseCase) {
    instance.initDemoDataUseCase = initDemoDataUseCase;
  }

  public static void injectSettingsRepository(MainActivity instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }
}
