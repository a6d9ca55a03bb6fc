/*
 * Checks the grid's order, the selection rules behind the join button and the empty state shown
 * when there are no photos.
 */
package com.dorsaren.panoramax.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import com.afollestad.photoaffix.engine.photos.Photo;
import com.dorsaren.panoramax.R;
import com.dorsaren.panoramax.TestDevice;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
  @Before
  public void setUp() {
    TestDevice.registerMediaStore();
  }

  @Test
  public void showsThePhotosNewestFirstAndSelectsThem() throws Exception {
    // Modified times of 1,000,000 and 2,000,000 ms make the newer file come first in the grid.
    File older = TestDevice.putPicture("older.png", 30, 20, Color.RED, 1_000_000L);
    File newer = TestDevice.putPicture("newer.png", 20, 30, Color.BLUE, 2_000_000L);
    MainActivity activity = TestDevice.launch(MainActivity.class);
    GridView grid = activity.findViewById(R.id.photo_grid);
    Button affix = activity.findViewById(R.id.affix_button);
    TestDevice.waitFor(() -> grid.getCount() == 2);

    assertEquals(newer.getAbsolutePath(), ((Photo) grid.getItemAtPosition(0)).path);
    assertEquals(older.getAbsolutePath(), ((Photo) grid.getItemAtPosition(1)).path);
    assertEquals(View.GONE, activity.findViewById(R.id.empty_text).getVisibility());

    shadowOf(grid).performItemClick(0);
    assertEquals("Join (1)", affix.getText().toString());
    // A single selected photo is counted, but the join button stays disabled until two are
    // selected.
    assertFalse(affix.isEnabled());
    shadowOf(grid).performItemClick(1);
    assertEquals("Join (2)", affix.getText().toString());
    assertTrue(affix.isEnabled());

    activity.findViewById(R.id.clear_button).performClick();
    assertEquals("Join (0)", affix.getText().toString());
    assertFalse(affix.isEnabled());

    // Clicking the same item twice deselects it again.
    shadowOf(grid).performItemClick(1);
    shadowOf(grid).performItemClick(1);
    assertEquals("Join (0)", affix.getText().toString());
    shadowOf(grid).performItemClick(0);
    // With a selection present, back clears it instead of closing the activity.
    activity.onBackPressed();
    assertEquals("Join (0)", affix.getText().toString());
    assertFalse(activity.isFinishing());
  }

  @Test
  public void showsTheEmptyTextWithoutPhotos() throws Exception {
    MainActivity activity = TestDevice.launch(MainActivity.class);
    GridView grid = activity.findViewById(R.id.photo_grid);
    // The condition holds at once, so this runs pending main-looper work a single time before the
    // checks.
    TestDevice.waitFor(() -> true);

    assertEquals(0, grid.getCount());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_text).getVisibility());
    assertEquals(View.GONE, grid.getVisibility());
  }
}
