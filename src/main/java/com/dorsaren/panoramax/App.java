package com.dorsaren.panoramax;

import android.app.Application;
import android.content.Context;

import com.dorsaren.panoramax.di.AppComponent;
import com.dorsaren.panoramax.di.DaggerAppComponent;

/** Builds the one component that injects the activity, the settings panel and the dialog. */
public class App extends Application {
  private AppComponent appComponent;

  @Override
  public void onCreate() {
    super.onCreate();
    // Built in onCreate, which runs before any activity, so component() is ready for every
    // injection.
    appComponent = DaggerAppComponent.builder().application(this).build();
  }

  public static AppComponent component(Context context) {
    // Goes through the application context, so any context of this app works.
    return ((App) context.getApplicationContext()).appComponent;
  }
}
