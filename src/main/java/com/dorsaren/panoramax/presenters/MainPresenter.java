package com.dorsaren.panoramax.presenters;

import android.net.Uri;

import com.afollestad.photoaffix.engine.photos.Photo;

import java.io.File;
import java.io.IOException;
import java.util.List;

/** The main screen's work that runs off the main thread. */
public interface MainPresenter {
  /**
   * Blocks on the media store, so call it off the main thread.
   */
  List<Photo> loadPhotos();

  /** Copies a picture from another app into a new file in the app's folder. */
  File importPhoto(Uri uri) throws IOException;
}
