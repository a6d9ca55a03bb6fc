package com.afollestad.photoaffix.utilities;

import android.net.Uri;

import java.io.File;
import java.util.function.Consumer;

/** Adds files to the device's media library. */
public interface MediaScanner {
  /** Reports the file's content Uri, or null when it couldn't be scanned, on a background thread. */
  void scan(File file, Consumer<Uri> onScanned);
}
