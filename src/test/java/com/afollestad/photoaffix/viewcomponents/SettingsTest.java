/*
 * Drives the settings controls on the main screen and checks three things. Changing a control
 * alters the next join; the spacing dialog commits only on OK; and the choices outlive both
 * activity recreation and the views that set them. Each test follows the same order: act on a
 * control, let the main looper run the posted work, then read back labels, Pref values or a saved
 * picture.
 */
package com.afollestad.photoaffix.viewcomponents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.dorsaren.panoramax.R;
import com.dorsaren.panoramax.TestDevice;
import com.dorsaren.panoramax.di.DaggerAppComponent;
import com.dorsaren.panoramax.views.MainActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {
  @Before
  public void setUp() {
    TestDevice.registerMediaStore();
  }

  @Test
  public void turningTheStackSwitchStacksTheNextJoinVertically() throws Exception {
    // Blue is newer, so the grid shows it at position 0 and red at position 1.
    TestDevice.putPicture("red.png", 20, 10, Color.RED, 1_000_000L);
    TestDevice.putPicture("blue.png", 20, 10, Color.BLUE, 2_000_000L);
    MainActivity activity = TestDevice.launch(MainActivity.class);
    GridView grid = activity.findViewById(R.id.photo_grid);
    TestDevice.waitFor(() -> grid.getCount() == 2);

    Switch stack = activity.findViewById(R.id.stack_horizontally_switch);
    stack.performClick();
    assertEquals("Stack vertically", stack.getText().toString());
    // Selecting position 1 and then 0 puts red first and blue second, which is why red is expected
    // on top in the stacked output.
    shadowOf(grid).performItemClick(1);
    shadowOf(grid).performItemClick(0);
    activity.findViewById(R.id.affix_button).performClick();
    // The join finishes off the main thread. This polls until the app folder holds one file and
    // the app has started another activity, which it does once the result is saved.
    TestDevice.waitFor(() -> TestDevice.appFolder().list() != null
        && TestDevice.appFolder().list().length == 1
        && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

    File saved = TestDevice.appFolder().listFiles()[0];
    Bitmap output = BitmapFactory.decodeFile(saved.getPath());
    // A 20x20 result from two 20x10 pictures means they were placed one above the other. The
    // checked pixels at y 5 and y 15 fall one in each half.
    assertEquals(20, output.getWidth());
    assertEquals(20, output.getHeight());
    assertEquals(Color.RED, output.getPixel(10, 5));
    assertEquals(Color.BLUE, output.getPixel(10, 15));
  }

  @Test
  public void theSpacingDialogSavesOnOkAndKeepsTheOldValuesOnCancel() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    SettingsLayout settings = activity.findViewById(R.id.settings);
    TextView label = activity.findViewById(R.id.image_spacing_label);

    AlertDialog dialog = openSpacingDialog(activity);
    SeekBar horizontal = dialog.findViewById(R.id.horizontal_spacing_seeker);
    // Moving the seeker updates the dialog's value text and the preview bar, whose width follows
    // the progress, before anything is saved.
    horizontal.setProgress(30);
    ((SeekBar) dialog.findViewById(R.id.vertical_spacing_seeker)).setProgress(12);
    assertEquals("Horizontal spacing: 30 dp",
        ((TextView) dialog.findViewById(R.id.horizontal_spacing_value)).getText().toString());
    assertEquals(30, dialog.findViewById(R.id.horizontal_spacing_preview).getLayoutParams().width);
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // The button's work is posted to the main looper, and idling it runs that work before the
    // label and the Prefs are read.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Image spacing: 30 dp horizontal, 12 dp vertical", label.getText().toString());
    assertEquals(30, (int) settings.horizontalSpacingPref.get());
    assertEquals(12, (int) settings.verticalSpacingPref.get());

    dialog = openSpacingDialog(activity);
    horizontal = dialog.findViewById(R.id.horizontal_spacing_seeker);
    // The reopened dialog starts from the stored 30. The change to 50 is then cancelled, so
    // neither the label nor the Pref may move.
    assertEquals(30, horizontal.getProgress());
    horizontal.setProgress(50);
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Image spacing: 30 dp horizontal, 12 dp vertical", label.getText().toString());
    assertEquals(30, (int) settings.horizontalSpacingPref.get());
  }

  @Test
  public void theSettingsSurviveRecreationAndAreStored() {
    ActivityController<MainActivity> controller =
        Robolectric.buildActivity(MainActivity.class).setup();
    // Turns scale priority off and opens the fill-colour list. Entry 4 is the one the later checks
    // expect to be red.
    controller.get().findViewById(R.id.scale_priority_switch).performClick();
    controller.get().findViewById(R.id.bg_fill_color_row).performClick();
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);

    // recreate() tears down and rebuilds the activity, so the switch, its text and the swatch must
    // come back from stored values.
    MainActivity activity = controller.recreate().get();
    Switch scalePriority = activity.findViewById(R.id.scale_priority_switch);
    assertFalse(scalePriority.isChecked());
    assertEquals("Scale larger photos down to the smallest", scalePriority.getText().toString());
    assertEquals(Color.RED,
        ((ColorDrawable) activity.findViewById(R.id.bg_fill_color_swatch).getBackground())
            .getColor());

    Application app = RuntimeEnvironment.getApplication();
    // A SettingsLayout created outside any activity and injected from a fresh component sees the
    // same values. This proves they were written to preferences and not only held by the old
    // views.
    SettingsLayout fresh = new SettingsLayout(app, null);
    DaggerAppComponent.builder().application(app).build().inject(fresh);
    assertFalse(fresh.scalePriorityPref.get());
    assertEquals(Color.RED, (int) fresh.bgFillColorPref.get());
  }

  private static AlertDialog openSpacingDialog(MainActivity activity) {
    activity.findViewById(R.id.image_spacing_label).performClick();
    // Runs pending fragment transactions, so that a dialog shown through the fragment manager
    // exists before the latest dialog is fetched.
    activity.getFragmentManager().executePendingTransactions();
    return ShadowAlertDialog.getLatestAlertDialog();
  }
}
