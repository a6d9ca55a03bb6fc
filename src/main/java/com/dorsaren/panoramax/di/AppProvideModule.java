package com.dorsaren.panoramax.di;

import android.app.Application;

import com.dorsaren.panoramax.R;

import dagger.Module;
import dagger.Provides;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

/** The app's name, which names its folder, and the dispatchers for main-thread and I/O work. */
@Module
public class AppProvideModule {
  @Provides
  String provideAppName(Application app) {
    // The folder is named after app_name, so changing that string sends new files to a different
    // folder.
    return app.getString(R.string.app_name);
  }

  @Provides
  CoroutineContext provideIoDispatcher() {
    return Dispatchers.getIO();
  }

  @Provides
  CoroutineContext provideMainDispatcher() {
    return Dispatchers.getMain();
  }
}
