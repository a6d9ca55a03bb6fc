package com.afollestad.photoaffix.utilities;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/** Reads pictures and makes the files that the app saves in its folder. */
public interface IoManager {
  /**
   * Never returns null. The caller closes the stream.
   */
  InputStream openStream(Uri uri) throws IOException;

  /** A new, empty file with a unique name in the app's folder. */
  File makeTempFile(String extension) throws IOException;

  /**
   * Writes the Uri's content into the file, replacing what it held.
   */
  void copyUriToFile(Uri uri, File file) throws IOException;
}
