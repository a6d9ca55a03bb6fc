package com.afollestad.photoaffix.utilities;

import android.app.Application;

import javax.inject.Inject;

/** Uses the density of the display that the app runs on. */
public class RealDpConverter implements DpConverter {
  private final Application app;

  @Inject
  public RealDpConverter(Application app) {
    this.app = app;
  }

  @Override
  public int toPx(int dp) {
    // For example, 8 dp at density 2.625 gives 21 px.
    return Math.round(dp * app.getResources().getDisplayMetrics().density);
  }
}
