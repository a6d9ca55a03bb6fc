/*
 * Lists the classes that get field injection because the framework constructs them rather than the
 * component. The builder takes the Application that the modules need.
 */
package com.dorsaren.panoramax.di;

import android.app.Application;

import com.afollestad.photoaffix.dialogs.ImageSpacingDialog;
import com.afollestad.photoaffix.viewcomponents.SettingsLayout;
import com.dorsaren.panoramax.views.MainActivity;

/** Injects the classes that the framework creates; {@link DaggerAppComponent} implements it. */
public interface AppComponent {
  void inject(MainActivity mainActivity);

  void inject(SettingsLayout settingsLayout);

  void inject(ImageSpacingDialog imageSpacingDialog);

  interface Builder {
    Builder application(Application application);

    AppComponent build();
  }
}
