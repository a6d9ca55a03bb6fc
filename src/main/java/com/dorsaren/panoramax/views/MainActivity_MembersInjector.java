/*
 * Fills three fields of an already-built MainActivity: presenter, affixEngine and mediaScanner.
 * injectMembers takes one value from each stored provider and passes it to a static setter that
 * assigns the field directly. Because the setters assign the fields from this class, those fields
 * cannot be private. The setters can also be called on their own to set one field without any
 * provider.
 */
package com.dorsaren.panoramax.views;

import com.afollestad.photoaffix.engine.AffixEngine;
import com.afollestad.photoaffix.utilities.MediaScanner;
import com.dorsaren.panoramax.presenters.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> presenterProvider;

  private final Provider<AffixEngine> affixEngineProvider;

  private final Provider<MediaScanner> mediaScannerProvider;

  public MainActivity_MembersInjector(
      Provider<MainPresenter> presenterProvider,
      Provider<AffixEngine> affixEngineProvider,
      Provider<MediaScanner> mediaScannerProvider) {
    this.presenterProvider = presenterProvider;
    this.affixEngineProvider = affixEngineProvider;
    this.mediaScannerProvider = mediaScannerProvider;
  }

  /**
   * Only stores the providers; none of them is asked for a value until injectMembers runs.
   */
  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter> presenterProvider,
      Provider<AffixEngine> affixEngineProvider,
      Provider<MediaScanner> mediaScannerProvider) {
    return new MainActivity_MembersInjector(
        presenterProvider, affixEngineProvider, mediaScannerProvider);
  }

  /**
   * The fields are filled in a fixed order: presenter, then affixEngine, then mediaScanner. If a
   * provider throws, the fields before it are already set and the ones after it keep their
   * previous values.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAffixEngine(instance, affixEngineProvider.get());
    injectMediaScanner(instance, mediaScannerProvider.get());
  }

  /**
   * Overwrites whatever the field holds, and a null argument is assigned as is.
   */
  public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAffixEngine(MainActivity instance, AffixEngine affixEngine) {
    instance.affixEngine = affixEngine;
  }

  public static void injectMediaScanner(MainActivity instance, MediaScanner mediaScanner) {
    instance.mediaScanner = mediaScanner;
  }
}
