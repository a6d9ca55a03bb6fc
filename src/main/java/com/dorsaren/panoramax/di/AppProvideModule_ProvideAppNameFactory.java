/*
 * Supplies the app-name string by asking an AppProvideModule, given the Application from a
 * provider, and rejects a null answer. get reads the Application and calls the module on every
 * call, so the module method runs again each time unless the caller caches the result.
 */
package com.dorsaren.panoramax.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppProvideModule_ProvideAppNameFactory implements Factory<String> {
  private final AppProvideModule module;

  private final Provider<Application> appProvider;

  public AppProvideModule_ProvideAppNameFactory(
      AppProvideModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public String get() {
    return proxyProvideAppName(module, appProvider.get());
  }

  public static AppProvideModule_ProvideAppNameFactory create(AppProvideModule module,
      Provider<Application> appProvider) {
    return new AppProvideModule_ProvideAppNameFactory(module, appProvider);
  }

  /**
   * Throws NullPointerException with the given message when provideAppName returns null, so a null
   * name never reaches consumers.
   */
  public static String proxyProvideAppName(AppProvideModule instance, Application app) {
    return Preconditions.checkNotNull(instance.provideAppName(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
