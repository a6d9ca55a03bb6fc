/*
 * Supplies the background fill color preference. On each get it passes the RxkPrefs from its
 * provider to the module's provideBgFillColorPref method, then rejects a null result.
 */
package com.afollestad.photoaffix.prefs;

import com.afollestad.rxkprefs.Pref;
import com.afollestad.rxkprefs.RxkPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideBgFillColorPrefFactory implements Factory<Pref<Integer>> {
  private final PrefsModule module;

  private final Provider<RxkPrefs> prefsProvider;

  public PrefsModule_ProvideBgFillColorPrefFactory(PrefsModule module,
      Provider<RxkPrefs> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Pref<Integer> get() {
    return proxyProvideBgFillColorPref(module, prefsProvider.get());
  }

  public static PrefsModule_ProvideBgFillColorPrefFactory create(PrefsModule module,
      Provider<RxkPrefs> prefsProvider) {
    return new PrefsModule_ProvideBgFillColorPrefFactory(module, prefsProvider);
  }

  public static Pref<Integer> proxyProvideBgFillColorPref(PrefsModule instance, RxkPrefs prefs) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null, so users of the Integer preference never receive null.
    return Preconditions.checkNotNull(instance.provideBgFillColorPref(prefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
