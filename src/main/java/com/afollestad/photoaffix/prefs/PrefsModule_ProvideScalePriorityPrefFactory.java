/*
 * Supplies the Boolean scale priority preference. Each get fetches RxkPrefs from its provider,
 * passes it with the held module to provideScalePriorityPref and checks the result for null.
 */
package com.afollestad.photoaffix.prefs;

import com.afollestad.rxkprefs.Pref;
import com.afollestad.rxkprefs.RxkPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideScalePriorityPrefFactory implements Factory<Pref<Boolean>> {
  private final PrefsModule module;

  private final Provider<RxkPrefs> prefsProvider;

  public PrefsModule_ProvideScalePriorityPrefFactory(PrefsModule module,
      Provider<RxkPrefs> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Pref<Boolean> get() {
    return proxyProvideScalePriorityPref(module, prefsProvider.get());
  }

  public static PrefsModule_ProvideScalePriorityPrefFactory create(PrefsModule module,
      Provider<RxkPrefs> prefsProvider) {
    return new PrefsModule_ProvideScalePriorityPrefFactory(module, prefsProvider);
  }

  /**
   * Static so the module method can be called with an RxkPrefs already in hand. If that method
   * returns null, checkNotNull throws a NullPointerException with the message here instead of
   * returning it.
   */
  public static Pref<Boolean> proxyProvideScalePriorityPref(PrefsModule instance, RxkPrefs prefs) {
    return Preconditions.checkNotNull(instance.provideScalePriorityPref(prefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
