/*
 * Hands photo loading straight to the PhotoLoader. Importing creates a new .png file through the
 * IoManager and copies the Uri's bytes into it.
 */
package com.dorsaren.panoramax.presenters;

import android.net.Uri;

import com.afollestad.photoaffix.engine.photos.Photo;
import com.afollestad.photoaffix.engine.photos.PhotoLoader;
import com.afollestad.photoaffix.utilities.IoManager;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

/** Loads the photos and brings in pictures that other apps hold. */
public class RealMainPresenter implements MainPresenter {
  private final IoManager ioManager;
  private final PhotoLoader photoLoader;

  @Inject
  public RealMainPresenter(IoManager ioManager, PhotoLoader photoLoader) {
    this.ioManager = ioManager;
    this.photoLoader = photoLoader;
  }

  @Override
  public List<Photo> loadPhotos() {
    return photoLoader.queryPhotos();
  }

  @Override
  public File importPhoto(Uri uri) throws IOException {
    File file = ioManager.makeTempFile(".png");
    try {
      ioManager.copyUriToFile(uri, file);
    } catch (IOException | RuntimeException e) {
      // The file is deleted before the error is rethrown, so the caller only receives a file when
      // the copy finished.
      file.delete();
      throw e;
    }
    return file;
  }
}
