/*
 * Runs a complete join from the grid. It checks the saved output, the viewer intent and the state
 * of the grid afterwards, and also the error path when one picture cannot be decoded.
 */
package com.dorsaren.panoramax.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.dorsaren.panoramax.R;
import com.dorsaren.panoramax.TestDevice;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AffixTest {
  @Before
  public void setUp() {
    TestDevice.registerMediaStore();
  }

  @Test
  public void joinsTheSelectedPhotosInTheirOrderSavesAndOpensTheResult() throws Exception {
    // Red is 40x20 and older, blue is 10x10 and newer, so blue shows at position 0 and red at 1.
    // Clicking 1 and then 0 joins red then blue.
    TestDevice.putPicture("red.png", 40, 20, Color.RED, 1_000_000L);
    TestDevice.putPicture("blue.png", 10, 10, Color.BLUE, 2_000_000L);
    MainActivity activity = TestDevice.launch(MainActivity.class);
    GridView grid = activity.findViewById(R.id.photo_grid);
    Button affix = activity.findViewById(R.id.affix_button);
    TestDevice.waitFor(() -> grid.getCount() == 2);

    shadowOf(grid).performItemClick(1);
    shadowOf(grid).performItemClick(0);
    affix.performClick();
    // The join runs in the background, and starting the viewer is taken as the sign that it has
    // finished.
    TestDevice.waitFor(
        () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

    Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals("image/*", view.getType());
    File[] saved = TestDevice.appFolder().listFiles();
    assertEquals(1, saved.length);
    Bitmap output = BitmapFactory.decodeFile(saved[0].getPath());
    // Side by side, the 10x10 blue is scaled to the 20 px height. The width is 40 + 20 = 60 with
    // no gap at these settings, so red covers x 0 to 39 and blue covers 40 to 59.
    assertEquals(60, output.getWidth());
    assertEquals(20, output.getHeight());
    assertEquals(Color.RED, output.getPixel(20, 10));
    assertEquals(Color.BLUE, output.getPixel(50, 10));
    // The intent's Uri must open to exactly the saved bytes, so the viewer is handed the file that
    // was written.
    try (var in = activity.getContentResolver().openInputStream(view.getData())) {
      assertTrue(java.util.Arrays.equals(Files.readAllBytes(saved[0].toPath()), in.readAllBytes()));
    }
    // The saved result is added to the media store and appears as a third grid item, and the
    // selection has been cleared.
    TestDevice.waitFor(() -> grid.getCount() == 3);
    assertEquals("Join (0)", affix.getText().toString());
  }

  @Test
  public void anUnreadablePhotoShowsTheErrorAndLeavesNoFile() throws Exception {
    TestDevice.putPicture("good.png", 10, 10, Color.RED, 1_000_000L);
    // Three bytes that are not an image. The file keeps the current time as its modified date, so
    // it is the newest and takes position 0.
    Files.write(new File(TestDevice.cameraFolder(), "broken.png").toPath(), new byte[] {1, 2, 3});
    MainActivity activity = TestDevice.launch(MainActivity.class);
    GridView grid = activity.findViewById(R.id.photo_grid);
    TestDevice.waitFor(() -> grid.getCount() == 2);

    shadowOf(grid).performItemClick(0);
    shadowOf(grid).performItemClick(1);
    activity.findViewById(R.id.affix_button).performClick();
    // ProgressDialog is an AlertDialog, so the wait skips the progress dialog shown during the
    // join and stops at the error dialog.
    TestDevice.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
        && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));

    AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(error.isShowing());
    String message = ((TextView) error.findViewById(android.R.id.message)).getText().toString();
    assertTrue(message, message.startsWith("Unable to decode"));
    File[] saved = TestDevice.appFolder().listFiles();
    // listFiles returns null when the app folder was never created, so both null and an empty
    // array mean nothing was saved.
    assertTrue(saved == null || saved.length == 0);
  }
}
