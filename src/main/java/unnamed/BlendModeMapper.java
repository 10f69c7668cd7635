/*
 * Translates integer blend-mode codes into Android graphics enums: toBlendMode gives a BlendMode
 * and toPorterDuffMode gives a PorterDuff.Mode. Each walks an if/else chain of equality checks and
 * returns the first match. Any code outside the handled set becomes SRC_OVER rather than raising
 * an error. Codes 0 to 11 and 14 to 17 map to same-named constants in both. Code 12 maps to PLUS
 * or ADD, and code 13 to MODULATE or MULTIPLY. Codes 18 to 28 have a BlendMode but fall back to
 * SRC_OVER as a PorterDuff mode.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.PorterDuff;

public final class BlendModeMapper {
   /**
    * Covers codes 0 through 28 one to one, in ascending order. For example, 15 returns OVERLAY, 24
    * returns MULTIPLY and 28 returns LUMINOSITY. Exactly one branch can match any input.
    */
   public static final BlendMode toBlendMode(int $this$toBlendMode) {
      BlendMode mode;
      if (IntEquality.areEqual($this$toBlendMode, 0)) {
         mode = BlendMode.CLEAR;
      } else if (IntEquality.areEqual($this$toBlendMode, 1)) {
         mode = BlendMode.SRC;
      } else if (IntEquality.areEqual($this$toBlendMode, 2)) {
         mode = BlendMode.DST;
      } else if (IntEquality.areEqual($this$toBlendMode, 3)) {
         mode = BlendMode.SRC_OVER;
      } else if (IntEquality.areEqual($this$toBlendMode, 4)) {
         mode = BlendMode.DST_OVER;
      } else if (IntEquality.areEqual($this$toBlendMode, 5)) {
         mode = BlendMode.SRC_IN;
      } else if (IntEquality.areEqual($this$toBlendMode, 6)) {
         mode = BlendMode.DST_IN;
      } else if (IntEquality.areEqual($this$toBlendMode, 7)) {
         mode = BlendMode.SRC_OUT;
      } else if (IntEquality.areEqual($this$toBlendMode, 8)) {
         mode = BlendMode.DST_OUT;
      } else if (IntEquality.areEqual($this$toBlendMode, 9)) {
         mode = BlendMode.SRC_ATOP;
      } else if (IntEquality.areEqual($this$toBlendMode, 10)) {
         mode = BlendMode.DST_ATOP;
      } else if (IntEquality.areEqual($this$toBlendMode, 11)) {
         mode = BlendMode.XOR;
      } else if (IntEquality.areEqual($this$toBlendMode, 12)) {
         mode = BlendMode.PLUS;
      } else if (IntEquality.areEqual($this$toBlendMode, 13)) {
         mode = BlendMode.MODULATE;
      } else if (IntEquality.areEqual($this$toBlendMode, 14)) {
         mode = BlendMode.SCREEN;
      } else if (IntEquality.areEqual($this$toBlendMode, 15)) {
         mode = BlendMode.OVERLAY;
      } else if (IntEquality.areEqual($this$toBlendMode, 16)) {
         mode = BlendMode.DARKEN;
      } else if (IntEquality.areEqual($this$toBlendMode, 17)) {
         mode = BlendMode.LIGHTEN;
      } else if (IntEquality.areEqual($this$toBlendMode, 18)) {
         mode = BlendMode.COLOR_DODGE;
      } else if (IntEquality.areEqual($this$toBlendMode, 19)) {
         mode = BlendMode.COLOR_BURN;
      } else if (IntEquality.areEqual($this$toBlendMode, 20)) {
         mode = BlendMode.HARD_LIGHT;
      } else if (IntEquality.areEqual($this$toBlendMode, 21)) {
         mode = BlendMode.SOFT_LIGHT;
      } else if (IntEquality.areEqual($this$toBlendMode, 22)) {
         mode = BlendMode.DIFFERENCE;
      } else if (IntEquality.areEqual($this$toBlendMode, 23)) {
         mode = BlendMode.EXCLUSION;
      } else if (IntEquality.areEqual($this$toBlendMode, 24)) {
         mode = BlendMode.MULTIPLY;
      } else if (IntEquality.areEqual($this$toBlendMode, 25)) {
         mode = BlendMode.HUE;
      } else if (IntEquality.areEqual($this$toBlendMode, 26)) {
         mode = BlendMode.SATURATION;
      } else if (IntEquality.areEqual($this$toBlendMode, 27)) {
         mode = BlendMode.COLOR;
      } else if (IntEquality.areEqual($this$toBlendMode, 28)) {
         mode = BlendMode.LUMINOSITY;
      } else {
         // Negative codes, 29 and above, and any other unlisted value all land here. An unknown
         // code is drawn as ordinary source-over instead of failing.
         mode = BlendMode.SRC_OVER;
      }

      return mode;
   }

   /**
    * Handles codes 0 to 17 only. Because the branches are mutually exclusive, the order of the
    * checks never changes the result.
    */
   public static final PorterDuff.Mode toPorterDuffMode(int $this$toPorterDuffMode) {
      PorterDuff.Mode mode;
      if (IntEquality.areEqual($this$toPorterDuffMode, 0)) {
         mode = PorterDuff.Mode.CLEAR;
      } else if (IntEquality.areEqual($this$toPorterDuffMode, 1)) {
         mode = PorterDuff.Mode.SRC;
      } else if (IntEquality.areEqual($this$toPorterDuffMode, 2)) {
         mode = PorterDuff.Mode.DST;
      } else if (IntEquality.areEqual($this$toPorterDuffMode, 3)) {
         mode = PorterDuff.Mode.SRC_OVER;
      } else if (IntEquality.areEqual($this$toPorterDuffMode, 4)) {
         mode = PorterDuff.Mode.DST_OVER;
      } else if (IntEquality.areEqual($this$toPorterDuffMode, 5)) {
         mode = PorterDuff.Mode.SRC_IN;
      } else if (IntEquality.areEqual($this$toPorterDuffMode, 6)) {
         mode = PorterDuff.Mode.DST_IN;
      } else if (IntEquality.areEqual($this$toPorterDuffMode, 7)) {
         mode = PorterDuff.Mode.SRC_OUT;
      } else if (IntEquality.areEqual($this$toPorterDuffMode, 8)) {
         mode = PorterDuff.Mode.DST_OUT;
      } else if (IntEquality.areEqual($this$toPorterDuffMode, 9)) {
         mode = PorterDuff.Mode.SRC_ATOP;
      } else if (IntEquality.areEqual($this$toPorterDuffMode, 10)) {
         mode = PorterDuff.Mode.DST_ATOP;
      } else if (IntEquality.areEqual($this$toPorterDuffMode, 11)) {
         mode = PorterDuff.Mode.XOR;
      } else if (IntEquality.areEqual($this$toPorterDuffMode, 12)) {
         // Code 12 maps to ADD here, where toBlendMode gives PLUS for the same code.
         mode = PorterDuff.Mode.ADD;
      } else if (IntEquality.areEqual($this$toPorterDuffMode, 14)) {
         mode = PorterDuff.Mode.SCREEN;
      } else if (IntEquality.areEqual($this$toPorterDuffMode, 15)) {
         mode = PorterDuff.Mode.OVERLAY;
      } else if (IntEquality.areEqual($this$toPorterDuffMode, 16)) {
         mode = PorterDuff.Mode.DARKEN;
      } else if (IntEquality.areEqual($this$toPorterDuffMode, 17)) {
         mode = PorterDuff.Mode.LIGHTEN;
      } else if (IntEquality.areEqual($this$toPorterDuffMode, 13)) {
         // Code 13 is tested after 17 but still yields MULTIPLY, because only one branch can
         // match. For the same code, toBlendMode returns MODULATE.
         mode = PorterDuff.Mode.MULTIPLY;
      } else {
         // Codes 18 to 28, which toBlendMode maps to COLOR_DODGE through LUMINOSITY, fall back to
         // SRC_OVER here. For example, code 24 gives MULTIPLY as a BlendMode but SRC_OVER as a
         // PorterDuff mode.
         mode = PorterDuff.Mode.SRC_OVER;
      }

      return mode;
   }
}
