/*
 * Supplies the RxkPrefs store itself: get takes the Application from its provider, passes it to
 * the module's provideRxkPrefs and rejects a null result. The preference factories in this package
 * each take an RxkPrefs provider, which this factory can serve.
 */
package com.afollestad.photoaffix.prefs;

import android.app.Application;

import com.afollestad.rxkprefs.RxkPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideRxkPrefsFactory implements Factory<RxkPrefs> {
  private final PrefsModule module;

  private final Provider<Application> appProvider;

  public PrefsModule_ProvideRxkPrefsFactory(PrefsModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public RxkPrefs get() {
    return proxyProvideRxkPrefs(module, appProvider.get());
  }

  public static PrefsModule_ProvideRxkPrefsFactory create(PrefsModule module,
      Provider<Application> appProvider) {
    return new PrefsModule_ProvideRxkPrefsFactory(module, appProvider);
  }

  public static RxkPrefs proxyProvideRxkPrefs(PrefsModule instance, Application app) {
    // A null store from provideRxkPrefs throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRxkPrefs(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
