/*
 * Hands the file's absolute path to MediaScannerConnection with no MIME type, so the scanner goes
 * by the file itself. Only the resulting Uri is forwarded to the consumer; the path is dropped.
 */
package com.afollestad.photoaffix.utilities;

import android.app.Application;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;
import java.util.function.Consumer;

import javax.inject.Inject;

/** Scans through the system's {@link MediaScannerConnection}. */
public class RealMediaScanner implements MediaScanner {
  private final Application app;

  @Inject
  public RealMediaScanner(Application app) {
    this.app = app;
  }

  @Override
  public void scan(File file, Consumer<Uri> onScanned) {
    MediaScannerConnection.scanFile(app, new String[] {file.getAbsolutePath()}, null,
        (path, uri) -> onScanned.accept(uri));
  }
}
