// Part of the device stand-in: Robolectric's own MediaScannerConnection only records the paths it
// is given. This runs the framework's scanFile instead, which asks the `media` provider
// (MediaStoreProvider) to scan the file and reports the Uri that it answers.
package com.dorsaren.panoramax.stubs;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import android.media.MediaScannerConnection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

@Implements(MediaScannerConnection.class)
public class MediaScannerShadow {
  @Implementation
  protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
      MediaScannerConnection.OnScanCompletedListener callback) {
    reflector(FrameworkScanner.class).scanFile(context, paths, mimeTypes, callback);
  }

  @ForType(MediaScannerConnection.class)
  interface FrameworkScanner {
    @Static
    @Direct
    void scanFile(Context context, String[] paths, String[] mimeTypes,
        MediaScannerConnection.OnScanCompletedListener callback);
  }
}
