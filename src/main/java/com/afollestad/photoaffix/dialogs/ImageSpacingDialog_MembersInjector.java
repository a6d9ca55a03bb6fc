/*
 * Fills three integer preference fields of an ImageSpacingDialog: injectMembers takes one Pref
 * from each stored provider and passes it to a static setter that assigns the matching field, and
 * those setters can also be called directly with a ready value.
 */
package com.afollestad.photoaffix.dialogs;

import com.afollestad.rxkprefs.Pref;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageSpacingDialog_MembersInjector implements MembersInjector<ImageSpacingDialog> {
   /**
    * Providers are kept rather than values, so each injectMembers call asks for a fresh get()
    * result.
    */
   private final Provider<Pref<Integer>> bgFillColorPrefProvider;
   private final Provider<Pref<Integer>> verticalSpacingPrefProvider;
   private final Provider<Pref<Integer>> horizontalSpacingPrefProvider;

   public ImageSpacingDialog_MembersInjector(Provider<Pref<Integer>> bgFillColorPrefProvider, Provider<Pref<Integer>> verticalSpacingPrefProvider, Provider<Pref<Integer>> horizontalSpacingPrefProvider) {
      this.bgFillColorPrefProvider = bgFillColorPrefProvider;
      this.verticalSpacingPrefProvider = verticalSpacingPrefProvider;
      this.horizontalSpacingPrefProvider = horizontalSpacingPrefProvider;
   }

   /**
    * Same as the constructor, exposed as a static factory.
    */
   public static MembersInjector<ImageSpacingDialog> create(Provider<Pref<Integer>> bgFillColorPrefProvider, Provider<Pref<Integer>> verticalSpacingPrefProvider, Provider<Pref<Integer>> horizontalSpacingPrefProvider) {
      return new ImageSpacingDialog_MembersInjector(bgFillColorPrefProvider, verticalSpacingPrefProvider, horizontalSpacingPrefProvider);
   }

   @Override
   public void injectMembers(ImageSpacingDialog dialog) {
      // Fields are set in the order background fill, vertical, horizontal; if a provider's get()
      // throws, the later fields stay unassigned.
      injectBgFillColorPref(dialog, this.bgFillColorPrefProvider.get());
      injectVerticalSpacingPref(dialog, this.verticalSpacingPrefProvider.get());
      injectHorizontalSpacingPref(dialog, this.horizontalSpacingPrefProvider.get());
   }

   public static void injectBgFillColorPref(ImageSpacingDialog dialog, Pref<Integer> bgFillColorPref) {
      // Direct field write, so the dialog field must be visible from this package.
      dialog.bgFillColorPref = bgFillColorPref;
   }

   public static void injectVerticalSpacingPref(ImageSpacingDialog dialog, Pref<Integer> verticalSpacingPref) {
      dialog.verticalSpacingPref = verticalSpacingPref;
   }

   public static void injectHorizontalSpacingPref(ImageSpacingDialog dialog, Pref<Integer> horizontalSpacingPref) {
      dialog.horizontalSpacingPref = horizontalSpacingPref;
   }
}
