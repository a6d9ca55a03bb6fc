package com.dorsaren.panoramax;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;

import com.dorsaren.panoramax.stubs.MediaStoreProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The host's part: the device's media store, its pictures, and the user's answers. */
public final class TestDevice {
  private TestDevice() {
  }

  public static void registerMediaStore() {
    // The authority "media" makes MediaStore content Uris resolve to this provider.
    Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
  }

  /** The camera's folder in the device's storage. */
  public static File cameraFolder() {
    File folder = new File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
    // The result of mkdirs is ignored. A folder that already exists is fine.
    folder.mkdirs();
    return folder;
  }

  /** The folder in which the app saves its pictures. */
  public static File appFolder() {
    // This folder is not created here and may not exist. In that case list() and listFiles() give
    // null.
    return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
        RuntimeEnvironment.getApplication().getString(R.string.app_name));
  }

  /** A PNG of one colour in the camera's folder, taken at the given time. */
  public static File putPicture(String name, int width, int height, int color, long taken)
      throws IOException {
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    File file = new File(cameraFolder(), name);
    try (OutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    // The grid sorts by this time in milliseconds, so later values sort first.
    file.setLastModified(taken);
    return file;
  }

  /** Starts an activity and allows the permissions that it asks for, as a user would. */
  public static <T extends Activity> T launch(Class<T> activityClass) {
    T activity = Robolectric.buildActivity(activityClass).setup().get();
    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    if (request != null) {
      // Asking for permissions starts an activity. It is dropped here, so the next started
      // activity a test reads is the app's own.
      shadowOf(activity).getNextStartedActivity();
      // Grant first so that permission checks made from the callback succeed.
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
      int[] results = new int[request.requestedPermissions.length];
      Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
      activity.onRequestPermissionsResult(
          request.requestCode, request.requestedPermissions, results);
    }
    return activity;
  }

  /** Runs the main looper until the condition holds, while background work goes on. */
  public static void waitFor(BooleanSupplier condition) throws InterruptedException {
    // Gives up after 1000 rounds of 10 ms, about ten seconds.
    for (int i = 0; i < 1000; i++) {
      // Idling runs the posted main-thread work. Background threads make progress during the
      // sleep.
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) {
        return;
      }
      Thread.sleep(10);
    }
    fail("Timed out");
  }
}
