/*
 * Copies the pictures from a folder given as a system property into the camera folder. It then
 * launches whichever activity the manifest marks as the launcher and waits until the grid shows
 * one item per copied file. Finally it draws the whole window into a bitmap and writes it out as a
 * PNG.
 */
package com.dorsaren.panoramax;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the device would: `mvn test -Dtest=Start -Dpictures=folder`. The folder's
 * pictures go into the device's storage, and the screen is saved as target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h700dp")
public class Start {
  @Test
  public void start() throws Exception {
    TestDevice.registerMediaStore();
    // Without the property no pictures are copied, and the wait below then expects an empty grid.
    String folder = System.getProperty("pictures", "");
    // Only plain files are taken, so subfolders are skipped.
    File[] pictures = folder.isEmpty() ? new File[0] : new File(folder).listFiles(File::isFile);
    for (File picture : pictures) {
      Files.copy(picture.toPath(), new File(TestDevice.cameraFolder(), picture.getName()).toPath());
    }

    // Resolving the launch intent starts the app through its declared entry point, not through a
    // named activity class.
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    assertNotNull(launch);
    Activity activity = TestDevice.launch(
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class));
    GridView grid = activity.findViewById(R.id.photo_grid);
    // Uses the count of copied files, so the grid must list every copied file before the
    // screenshot is taken.
    TestDevice.waitFor(() -> grid.getCount() == pictures.length);

    // The decor view spans the whole window at the 400x700 dp size set on the class, so the bitmap
    // matches the screen.
    View window = activity.getWindow().getDecorView();
    Bitmap screenshot =
        Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
    window.draw(new Canvas(screenshot));
    File file = new File("target/screenshot.png");
    try (OutputStream out = new FileOutputStream(file)) {
      // PNG is lossless, so the quality argument of 100 has no effect.
      screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screenshot: " + file.getAbsolutePath());
  }
}
