/*
 * Checks that launching the main activity goes through the app's own Application class, and that
 * injection fills the activity's fields with the real implementations.
 */
package com.dorsaren.panoramax.views;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.afollestad.photoaffix.engine.RealAffixEngine;
import com.afollestad.photoaffix.utilities.RealMediaScanner;
import com.dorsaren.panoramax.App;
import com.dorsaren.panoramax.TestDevice;
import com.dorsaren.panoramax.presenters.RealMainPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  @Test
  public void startsThroughTheApplicationWithItsPartsInjected() {
    TestDevice.registerMediaStore();
    MainActivity activity = TestDevice.launch(MainActivity.class);

    assertTrue(activity.getApplication() instanceof App);
    assertTrue(activity.presenter instanceof RealMainPresenter);
    assertTrue(activity.affixEngine instanceof RealAffixEngine);
    assertTrue(activity.mediaScanner instanceof RealMediaScanner);
    MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
    // A second activity receives the very same presenter object, so the presenter is shared rather
    // than created per activity.
    assertSame(activity.presenter, second.presenter);
  }
}
