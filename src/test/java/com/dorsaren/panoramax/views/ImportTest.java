/*
 * Checks importing a picture through the system picker. A readable picture is copied byte for byte
 * into the app folder, listed in the grid and selected. A picture that cannot be opened shows an
 * error and saves nothing.
 */
package com.dorsaren.panoramax.views;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.Button;
import android.widget.GridView;

import com.afollestad.photoaffix.engine.photos.Photo;
import com.dorsaren.panoramax.R;
import com.dorsaren.panoramax.TestDevice;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImportTest {
  private MainActivity activity;
  private Intent pick;

  @Before
  public void setUp() {
    TestDevice.registerMediaStore();
    activity = TestDevice.launch(MainActivity.class);
    activity.findViewById(R.id.add_button).performClick();
    // Each test starts from the picker request that the add button launches, kept here so that a
    // result can be delivered to it.
    pick = shadowOf(activity).getNextStartedActivity();
  }

  @Test
  public void aPickedPictureIsCopiedShownAndSelected() throws Exception {
    assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
    assertEquals("image/*", pick.getType());
    Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.GREEN);
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
    byte[] picture = png.toByteArray();
    Uri picked = Uri.parse("content://com.example.gallery/pictures/7");
    // Registers the PNG bytes as the content behind the picked Uri, so the content resolver can
    // open it as a picker result would allow.
    shadowOf(activity.getContentResolver())
        .registerInputStream(picked, new ByteArrayInputStream(picture));

    // Delivers RESULT_OK with the Uri as the data, the form in which a picker answers.
    shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
    GridView grid = activity.findViewById(R.id.photo_grid);
    Button affix = activity.findViewById(R.id.affix_button);
    // "Join (1)" shows that the imported picture was also selected, not only listed.
    TestDevice.waitFor(() -> grid.getCount() == 1 && affix.getText().toString().equals("Join (1)"));

    File[] saved = TestDevice.appFolder().listFiles();
    assertEquals(1, saved.length);
    assertArrayEquals(picture, Files.readAllBytes(saved[0].toPath()));
    assertEquals(saved[0].getAbsolutePath(), ((Photo) grid.getItemAtPosition(0)).path);
  }

  @Test
  public void aPictureThatCantBeOpenedShowsTheErrorAndLeavesNoFile() throws Exception {
    // No stream is registered for this Uri, so opening it fails and the error path runs.
    Uri missing = Uri.parse("content://media/external/images/media/99");
    shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(missing));
    TestDevice.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

    assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    assertEquals(0, TestDevice.appFolder().list().length);
  }
}
