/*
 * Wires the app's object graph and injects it into MainActivity, SettingsLayout and
 * ImageSpacingDialog. The Builder takes the Application, fills in default PrefsModule and
 * AppProvideModule instances, and passes all three to the constructor, whose initialize builds
 * every provider once. Every provider field whose name starts with provide is wrapped in
 * DoubleCheck, so within one component each binding resolves to a single lazily created instance
 * shared by all its consumers. For example, the same IoManager reaches the presenter, the bitmap
 * manipulator and the affix engine. The inject methods then copy values from those providers into
 * the target's fields.
 */
package com.dorsaren.panoramax.di;

import android.app.Application;

import com.afollestad.photoaffix.dialogs.ImageSpacingDialog;
import com.afollestad.photoaffix.dialogs.ImageSpacingDialog_MembersInjector;
import com.afollestad.photoaffix.engine.AffixEngine;
import com.afollestad.photoaffix.engine.RealAffixEngine;
import com.afollestad.photoaffix.engine.RealAffixEngine_Factory;
import com.afollestad.photoaffix.engine.bitmaps.BitmapManipulator;
import com.afollestad.photoaffix.engine.bitmaps.RealBitmapManipulator;
import com.afollestad.photoaffix.engine.bitmaps.RealBitmapManipulator_Factory;
import com.afollestad.photoaffix.engine.photos.PhotoLoader;
import com.afollestad.photoaffix.engine.photos.RealPhotoLoader;
import com.afollestad.photoaffix.engine.photos.RealPhotoLoader_Factory;
import com.afollestad.photoaffix.engine.subengines.DimensionsEngine;
import com.afollestad.photoaffix.engine.subengines.RealDimensionsEngine;
import com.afollestad.photoaffix.engine.subengines.RealDimensionsEngine_Factory;
import com.afollestad.photoaffix.engine.subengines.RealStitchEngine;
import com.afollestad.photoaffix.engine.subengines.RealStitchEngine_Factory;
import com.afollestad.photoaffix.engine.subengines.StitchEngine;
import com.afollestad.photoaffix.prefs.PrefsModule;
import com.afollestad.photoaffix.prefs.PrefsModule_ProvideBgFillColorPrefFactory;
import com.afollestad.photoaffix.prefs.PrefsModule_ProvideImageSpacingHorizontalPrefFactory;
import com.afollestad.photoaffix.prefs.PrefsModule_ProvideImageSpacingVerticalPrefFactory;
import com.afollestad.photoaffix.prefs.PrefsModule_ProvideRxkPrefsFactory;
import com.afollestad.photoaffix.prefs.PrefsModule_ProvideScalePriorityPrefFactory;
import com.afollestad.photoaffix.prefs.PrefsModule_ProvideStackHorizontallyPrefFactory;
import com.afollestad.photoaffix.utilities.DpConverter;
import com.afollestad.photoaffix.utilities.IoManager;
import com.afollestad.photoaffix.utilities.MediaScanner;
import com.afollestad.photoaffix.utilities.RealDpConverter;
import com.afollestad.photoaffix.utilities.RealDpConverter_Factory;
import com.afollestad.photoaffix.utilities.RealIoManager;
import com.afollestad.photoaffix.utilities.RealIoManager_Factory;
import com.afollestad.photoaffix.utilities.RealMediaScanner;
import com.afollestad.photoaffix.utilities.RealMediaScanner_Factory;
import com.afollestad.photoaffix.viewcomponents.SettingsLayout;
import com.afollestad.photoaffix.viewcomponents.SettingsLayout_MembersInjector;
import com.afollestad.rxkprefs.Pref;
import com.afollestad.rxkprefs.RxkPrefs;
import com.dorsaren.panoramax.presenters.MainPresenter;
import com.dorsaren.panoramax.presenters.RealMainPresenter;
import com.dorsaren.panoramax.presenters.RealMainPresenter_Factory;
import com.dorsaren.panoramax.views.MainActivity;
import com.dorsaren.panoramax.views.MainActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Returns the exact Application handed to the builder; it is the root input for the app name, IO
   * manager, photo loader, DP converter, prefs store and media scanner.
   */
  private Provider<Application> applicationProvider;

  /**
   * Cached app name, computed by AppProvideModule on first use and then reused by the IO manager.
   */
  private Provider<String> provideAppNameProvider;

  private Provider<IoManager> provideIoManagerProvider;

  private Provider<PhotoLoader> providePhotoLoaderProvider;

  private Provider<MainPresenter> provideMainPresenterProvider;

  private Provider<BitmapManipulator> provideBitmapManipulatorProvider;

  private Provider<DpConverter> provideDpConverterProvider;

  /**
   * Single RxkPrefs store; all five Pref providers read from it, so every Pref comes from the same
   * RxkPrefs instance.
   */
  private Provider<RxkPrefs> provideRxkPrefsProvider;

  private Provider<Pref<Boolean>> provideStackHorizontallyPrefProvider;

  private Provider<Pref<Boolean>> provideScalePriorityPrefProvider;

  private Provider<Pref<Integer>> provideImageSpacingVerticalPrefProvider;

  private Provider<Pref<Integer>> provideImageSpacingHorizontalPrefProvider;

  private Provider<DimensionsEngine> provideDimensionEngineProvider;

  private Provider<Pref<Integer>> provideBgFillColorPrefProvider;

  private Provider<StitchEngine> provideStitchEngineProvider;

  private Provider<AffixEngine> provideAffixEngineProvider;

  private Provider<MediaScanner> provideMediaScannerProvider;

  /**
   * The real-prefixed fields hold unwrapped factories; each is only reached through its
   * DoubleCheck wrapper in the matching provide-prefixed field, so consumers never call them
   * directly.
   */
  private Provider<RealIoManager> realIoManagerProvider;

  private Provider<RealPhotoLoader> realPhotoLoaderProvider;

  private Provider<RealMainPresenter> realMainPresenterProvider;

  private Provider<RealBitmapManipulator> realBitmapManipulatorProvider;

  private Provider<RealDpConverter> realDpConverterProvider;

  private Provider<RealDimensionsEngine> realDimensionsEngineProvider;

  private Provider<RealStitchEngine> realStitchEngineProvider;

  private Provider<RealAffixEngine> realAffixEngineProvider;

  private Provider<RealMediaScanner> realMediaScannerProvider;

  /**
   * Private: instances come only from Builder.build, which ensures the application is non-null and
   * both modules exist before initialize runs.
   */
  private DaggerAppComponent(
      Application applicationParam,
      PrefsModule prefsModuleParam,
      AppProvideModule appProvideModuleParam) {

    initialize(applicationParam, prefsModuleParam, appProvideModuleParam);

  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The raw Provider casts let a factory for a concrete class stand in for a provider of its
   * interface type; the cast is unchecked, hence the suppression.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Application applicationParam,
      final PrefsModule prefsModuleParam,
      final AppProvideModule appProvideModuleParam) {

    // Assignment order matters: each factory captures the provider objects passed to it when it is
    // created, so a provider must be assigned before any later step passes it on.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.provideAppNameProvider = DoubleCheck.provider(AppProvideModule_ProvideAppNameFactory.create(appProvideModuleParam, applicationProvider));

    // Needs provideAppNameProvider already set; creating this factory earlier would capture a null
    // provider.
    this.realIoManagerProvider = new RealIoManager_Factory(applicationProvider, provideAppNameProvider);
    // DoubleCheck makes the IoManager a lazily built single instance per component; the presenter,
    // bitmap manipulator and affix engine all receive this same object.
    this.provideIoManagerProvider = DoubleCheck.provider((Provider) realIoManagerProvider);
    this.realPhotoLoaderProvider = new RealPhotoLoader_Factory(applicationProvider);
    this.providePhotoLoaderProvider = DoubleCheck.provider((Provider) realPhotoLoaderProvider);
    this.realMainPresenterProvider = new RealMainPresenter_Factory(provideIoManagerProvider, providePhotoLoaderProvider);
    this.provideMainPresenterProvider = DoubleCheck.provider((Provider) realMainPresenterProvider);
    this.realBitmapManipulatorProvider = new RealBitmapManipulator_Factory(provideIoManagerProvider);
    this.provideBitmapManipulatorProvider = DoubleCheck.provider((Provider) realBitmapManipulatorProvider);
    this.realDpConverterProvider = new RealDpConverter_Factory(applicationProvider);
    this.provideDpConverterProvider = DoubleCheck.provider((Provider) realDpConverterProvider);
    // Shared store behind all five preference providers that follow, created once on first access.
    this.provideRxkPrefsProvider = DoubleCheck.provider(PrefsModule_ProvideRxkPrefsFactory.create(prefsModuleParam, applicationProvider));
    this.provideStackHorizontallyPrefProvider = DoubleCheck.provider(PrefsModule_ProvideStackHorizontallyPrefFactory.create(prefsModuleParam, provideRxkPrefsProvider));
    this.provideScalePriorityPrefProvider = DoubleCheck.provider(PrefsModule_ProvideScalePriorityPrefFactory.create(prefsModuleParam, provideRxkPrefsProvider));
    this.provideImageSpacingVerticalPrefProvider = DoubleCheck.provider(PrefsModule_ProvideImageSpacingVerticalPrefFactory.create(prefsModuleParam, provideRxkPrefsProvider));
    this.provideImageSpacingHorizontalPrefProvider = DoubleCheck.provider(PrefsModule_ProvideImageSpacingHorizontalPrefFactory.create(prefsModuleParam, provideRxkPrefsProvider));
    // The dimensions engine receives the DoubleCheck-wrapped converter and prefs, so it reads the
    // same Pref objects that SettingsLayout is injected with.
    this.realDimensionsEngineProvider = RealDimensionsEngine_Factory.create(provideDpConverterProvider, provideStackHorizontallyPrefProvider, provideScalePriorityPrefProvider, provideImageSpacingVerticalPrefProvider, provideImageSpacingHorizontalPrefProvider);

    this.provideDimensionEngineProvider = DoubleCheck.provider((Provider) realDimensionsEngineProvider);
    // Must be assigned before the stitch engine factory below, which captures it; the dimensions
    // engine does not take this pref.
    this.provideBgFillColorPrefProvider = DoubleCheck.provider(PrefsModule_ProvideBgFillColorPrefFactory.create(prefsModuleParam, provideRxkPrefsProvider));
    this.realStitchEngineProvider = RealStitchEngine_Factory.create(provideDpConverterProvider, provideBitmapManipulatorProvider, provideStackHorizontallyPrefProvider, provideScalePriorityPrefProvider, provideImageSpacingVerticalPrefProvider, provideImageSpacingHorizontalPrefProvider, provideBgFillColorPrefProvider);

    this.provideStitchEngineProvider = DoubleCheck.provider((Provider) realStitchEngineProvider);
    // Takes the IO manager, bitmap manipulator and both sub-engine providers, so all four must
    // already be assigned at this point.
    this.realAffixEngineProvider = RealAffixEngine_Factory.create(provideIoManagerProvider, provideBitmapManipulatorProvider, provideDimensionEngineProvider, provideStitchEngineProvider);

    this.provideAffixEngineProvider = DoubleCheck.provider((Provider) realAffixEngineProvider);
    this.realMediaScannerProvider = RealMediaScanner_Factory.create(applicationProvider);
    this.provideMediaScannerProvider = DoubleCheck.provider((Provider) realMediaScannerProvider);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(SettingsLayout settingsLayout) {
    injectSettingsLayout(settingsLayout);
  }

  @Override
  public void inject(ImageSpacingDialog imageSpacingDialog) {
    injectImageSpacingDialog(imageSpacingDialog);
  }

  /**
   * Each get on a DoubleCheck provider builds its object on the first call only; a second
   * MainActivity injected by this component receives the same presenter, affix engine and media
   * scanner.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectPresenter(instance, provideMainPresenterProvider.get());
    MainActivity_MembersInjector.injectAffixEngine(instance, provideAffixEngineProvider.get());
    MainActivity_MembersInjector.injectMediaScanner(instance, provideMediaScannerProvider.get());
    return instance;
  }

  /**
   * Calls the static inject methods directly rather than through a SettingsLayout_MembersInjector
   * instance, in the same field order as that injector's injectMembers.
   */
  private SettingsLayout injectSettingsLayout(SettingsLayout instance) {
    SettingsLayout_MembersInjector.injectStackHorizontallyPref(instance, provideStackHorizontallyPrefProvider.get());
    SettingsLayout_MembersInjector.injectScalePriorityPref(instance, provideScalePriorityPrefProvider.get());
    SettingsLayout_MembersInjector.injectBgFillColorPref(instance, provideBgFillColorPrefProvider.get());
    SettingsLayout_MembersInjector.injectVerticalSpacingPref(instance, provideImageSpacingVerticalPrefProvider.get());
    SettingsLayout_MembersInjector.injectHorizontalSpacingPref(instance, provideImageSpacingHorizontalPrefProvider.get());
    return instance;
  }

  /**
   * Receives the same three Pref instances as SettingsLayout, since both read from the same cached
   * providers.
   */
  private ImageSpacingDialog injectImageSpacingDialog(ImageSpacingDialog instance) {
    ImageSpacingDialog_MembersInjector.injectBgFillColorPref(instance, provideBgFillColorPrefProvider.get());
    ImageSpacingDialog_MembersInjector.injectVerticalSpacingPref(instance, provideImageSpacingVerticalPrefProvider.get());
    ImageSpacingDialog_MembersInjector.injectHorizontalSpacingPref(instance, provideImageSpacingHorizontalPrefProvider.get());
    return instance;
  }

  /**
   * Collects the constructor inputs; only the application has a setter here, so both modules are
   * always the default instances created in build.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    private PrefsModule prefsModule;

    private AppProvideModule appProvideModule;

    private Builder() {
    }

    @Override
    public Builder application(Application application) {
      // Rejects null immediately with NullPointerException; returning the builder allows chained
      // calls.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Builds the component, creating the default modules where none were set.
     */
    @Override
    public AppComponent build() {
      // The null checks only fill empty fields, so calling build again on the same builder reuses
      // the modules created by the earlier call.
      if (prefsModule == null) {
        this.prefsModule = new PrefsModule();
      }
      if (appProvideModule == null) {
        this.appProvideModule = new AppProvideModule();
      }
      // Throws IllegalStateException if application was never called, so no component is built
      // without an Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerAppComponent(application, prefsModule, appProvideModule);
    }
  }
}
