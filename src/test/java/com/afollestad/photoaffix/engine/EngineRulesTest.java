/*
 * Checks the layout arithmetic of the dimensions engine and the gap colour of a full join. Both
 * are driven through Pref objects that the engines keep reading, so the test can change a setting
 * between assertions without rebuilding anything. Each assertion therefore depends on the settings
 * left by the ones before it. At density 2, the 10 dp horizontal spacing becomes a 20 px gap and
 * the 5 dp vertical spacing becomes a 10 px gap, and every expected size below includes these
 * gaps.
 */
package com.afollestad.photoaffix.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.util.Size;

import com.afollestad.photoaffix.engine.bitmaps.BitmapManipulator;
import com.afollestad.photoaffix.engine.bitmaps.RealBitmapManipulator_Factory;
import com.afollestad.photoaffix.engine.subengines.Dimensions;
import com.afollestad.photoaffix.engine.subengines.DimensionsEngine;
import com.afollestad.photoaffix.engine.subengines.RealDimensionsEngine_Factory;
import com.afollestad.photoaffix.engine.subengines.RealStitchEngine_Factory;
import com.afollestad.photoaffix.utilities.DpConverter;
import com.afollestad.photoaffix.utilities.IoManager;
import com.afollestad.photoaffix.utilities.RealDpConverter_Factory;
import com.afollestad.photoaffix.utilities.RealIoManager_Factory;
import com.afollestad.rxkprefs.Pref;
import com.afollestad.rxkprefs.RxkPrefs;
import com.dorsaren.panoramax.TestDevice;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The layout rules, on a display of density 2 so that the spacing's dp count. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xhdpi")
public class EngineRulesTest {
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * The engines are handed these Pref objects themselves, and later set() calls change the next
   * result, as the assertions after each set() show.
   */
  private final RxkPrefs prefs = new RxkPrefs(app.getSharedPreferences("test", 0));
  private final Pref<Boolean> stackHorizontally = prefs.bool("stack_horizontally", true);
  private final Pref<Boolean> scalePriority = prefs.bool("scale_priority", true);
  private final Pref<Integer> spacingVertical = prefs.integer("spacing_vertical", 5);
  private final Pref<Integer> spacingHorizontal = prefs.integer("spacing_horizontal", 10);
  /**
   * Transparent by default, so the gaps stay clear until the second half of the fill test sets a
   * colour.
   */
  private final Pref<Integer> bgFillColor = prefs.integer("bg_fill_color", Color.TRANSPARENT);
  /**
   * Converts the dp spacings to pixels using the xhdpi density from the class annotation.
   */
  private final DpConverter dpConverter = RealDpConverter_Factory.newRealDpConverter(app);
  private final DimensionsEngine dimensionsEngine =
      RealDimensionsEngine_Factory.newRealDimensionsEngine(
          dpConverter, stackHorizontally, scalePriority, spacingVertical, spacingHorizontal);

  @Test
  public void sizesBothDirectionsWithAndWithoutScalePriority() {
    List<Size> photos = List.of(new Size(100, 50), new Size(40, 40));

    // Side by side with scale priority on, the 40x40 photo grows to the tallest height, 50, and
    // becomes 50x50. The width is 100 + 20 gap + 50 = 170.
    Dimensions sideBySideUp = dimensionsEngine.calculateSize(photos);
    assertEquals(List.of(new Size(100, 50), new Size(50, 50)), sideBySideUp.photos);
    assertEquals(new Size(170, 50), sideBySideUp.output);
    scalePriority.set(false);
    // With scale priority off, each photo shrinks to the shortest height, 40, so 100x50 becomes
    // 80x40. The width is 80 + 20 + 40 = 140.
    assertEquals(new Size(140, 40), dimensionsEngine.calculateSize(photos).output);

    stackHorizontally.set(false);
    // Stacked with scale priority still off, photos shrink to the narrowest width, 40, so 100x50
    // becomes 40x20. The height is 20 + 10 gap + 40 = 70.
    Dimensions stackedDown = dimensionsEngine.calculateSize(photos);
    assertEquals(List.of(new Size(40, 20), new Size(40, 40)), stackedDown.photos);
    assertEquals(new Size(40, 70), stackedDown.output);
    scalePriority.set(true);
    // With scale priority back on, the 40x40 grows to the widest width, 100, so the height is 50 +
    // 10 + 100 = 160.
    assertEquals(new Size(100, 160), dimensionsEngine.calculateSize(photos).output);
  }

  @Test
  public void fillsTheGapsWithTheFillColourUnlessItIsTransparent() throws Exception {
    // The full pipeline is wired by hand from the generated factories, sharing the same Pref
    // objects as the dimensions engine, so the settings above apply here too.
    IoManager ioManager = RealIoManager_Factory.newRealIoManager(app, "Panoramax");
    BitmapManipulator bitmapManipulator =
        RealBitmapManipulator_Factory.newRealBitmapManipulator(ioManager);
    AffixEngine engine = RealAffixEngine_Factory.newRealAffixEngine(ioManager, bitmapManipulator,
        dimensionsEngine, RealStitchEngine_Factory.newRealStitchEngine(dpConverter,
            bitmapManipulator, stackHorizontally, scalePriority, spacingVertical,
            spacingHorizontal, bgFillColor));
    // Two 10x10 pictures of equal height, so no scaling happens. The 20 px gap makes the output 40
    // wide: red at x 0 to 9, the gap at 10 to 29, blue at 30 to 39.
    List<Uri> photos = List.of(
        Uri.fromFile(TestDevice.putPicture("red.png", 10, 10, Color.RED, 1L)),
        Uri.fromFile(TestDevice.putPicture("blue.png", 10, 10, Color.BLUE, 2L)));

    Bitmap clear = BitmapFactory.decodeFile(engine.process(photos).file.getPath());
    assertEquals(40, clear.getWidth());
    assertEquals(Color.RED, clear.getPixel(5, 5));
    // x 20 lies inside the gap, which stays transparent while the fill colour is transparent.
    assertEquals(Color.TRANSPARENT, clear.getPixel(20, 5));
    assertEquals(Color.BLUE, clear.getPixel(35, 5));

    // Only the fill colour changes; the same inputs are joined again, and the same gap pixel must
    // now be green.
    bgFillColor.set(Color.GREEN);
    AffixResult filled = engine.process(photos);
    assertNull(filled.error);
    assertEquals(Color.GREEN, BitmapFactory.decodeFile(filled.file.getPath()).getPixel(20, 5));
  }
}
