/*
 * Opens Uris through the app's ContentResolver and creates uniquely named files in a folder named
 * appName under the public Pictures directory. It also copies a Uri's bytes into a given file.
 * Only makeTempFile creates the folder when it is missing.
 */
package com.afollestad.photoaffix.utilities;

import android.app.Application;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

/** Keeps the app's pictures in a folder named after the app, under the public Pictures folder. */
public class RealIoManager implements IoManager {
  private final Application app;
  private final String appName;

  @Inject
  public RealIoManager(Application app, String appName) {
    this.app = app;
    this.appName = appName;
  }

  @Override
  public InputStream openStream(Uri uri) throws IOException {
    InputStream stream = app.getContentResolver().openInputStream(uri);
    // openInputStream can return null, and that is turned into FileNotFoundException so callers
    // only handle exceptions.
    if (stream == null) {
      throw new FileNotFoundException("Unable to open " + uri);
    }
    return stream;
  }

  @Override
  public File makeTempFile(String extension) throws IOException {
    File folder = new File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), appName);
    // mkdirs returns false when the folder already exists, so the isDirectory check keeps an
    // existing folder from counting as a failure; mkdirs also creates missing parents.
    if (!folder.isDirectory() && !folder.mkdirs()) {
      throw new IOException("Unable to create " + folder);
    }
    // createTempFile puts a generated part between the prefix and the extension and creates the
    // empty file, so two calls don't hand out the same file.
    return File.createTempFile("affix_", extension, folder);
  }

  @Override
  public void copyUriToFile(Uri uri, File file) throws IOException {
    // Both streams close when the copy ends or fails; on failure the partly written file is left
    // for the caller to handle.
    try (InputStream in = openStream(uri); OutputStream out = new FileOutputStream(file)) {
      byte[] buffer = new byte[8192];
      int read;
      while ((read = in.read(buffer)) != -1) {
        out.write(buffer, 0, read);
      }
    }
  }
}
