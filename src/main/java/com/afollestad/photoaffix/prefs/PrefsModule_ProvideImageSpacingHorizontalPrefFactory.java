/*
 * Supplies the horizontal image spacing preference. Each get fetches RxkPrefs from its provider
 * and hands it to the module's provideImageSpacingHorizontalPref, and the result is checked for
 * null before it is returned.
 */
package com.afollestad.photoaffix.prefs;

import com.afollestad.rxkprefs.Pref;
import com.afollestad.rxkprefs.RxkPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideImageSpacingHorizontalPrefFactory implements Factory<Pref<Integer>> {
  private final PrefsModule module;

  private final Provider<RxkPrefs> prefsProvider;

  public PrefsModule_ProvideImageSpacingHorizontalPrefFactory(PrefsModule module,
      Provider<RxkPrefs> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Pref<Integer> get() {
    return proxyProvideImageSpacingHorizontalPref(module, prefsProvider.get());
  }

  public static PrefsModule_ProvideImageSpacingHorizontalPrefFactory create(PrefsModule module,
      Provider<RxkPrefs> prefsProvider) {
    return new PrefsModule_ProvideImageSpacingHorizontalPrefFactory(module, prefsProvider);
  }

  /**
   * Static so that callers holding a module and an RxkPrefs can call the provides method directly.
   * A null return fails here with a NullPointerException that carries the message below.
   */
  public static Pref<Integer> proxyProvideImageSpacingHorizontalPref(PrefsModule instance,
      RxkPrefs prefs) {
    return Preconditions.checkNotNull(instance.provideImageSpacingHorizontalPref(prefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
