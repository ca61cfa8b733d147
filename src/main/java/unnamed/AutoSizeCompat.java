/*
 * Static helpers that pass each call straight to the matching auto-size getter or setter on the
 * given TextView. Nothing is added before or after the platform call, and no state is kept between
 * calls.
 */
package unnamed;

import android.widget.TextView;

public abstract class AutoSizeCompat {
   public static int getMaxAutoSizeTextSize(TextView textView) {
      return textView.getAutoSizeMaxTextSize();
   }

   public static int getMinAutoSizeTextSize(TextView textView) {
      return textView.getAutoSizeMinTextSize();
   }

   public static int getAutoSizeStepGranularity(TextView textView) {
      return textView.getAutoSizeStepGranularity();
   }

   /**
    * Returns the text sizes the view can choose from in auto-size mode, in pixels.
    */
   public static int[] getAutoSizeTextAvailableSizes(TextView textView) {
      return textView.getAutoSizeTextAvailableSizes();
   }

   public static int getAutoSizeTextType(TextView textView) {
      return textView.getAutoSizeTextType();
   }

   /**
    * The unit applies to the minimum, the maximum and the step, so all three are read in the same
    * unit.
    */
   public static void setAutoSizeUniformWithConfiguration(TextView textView, int minTextSize, int maxTextSize, int stepGranularityInPx, int unit) {
      textView.setAutoSizeTextTypeUniformWithConfiguration(minTextSize, maxTextSize, stepGranularityInPx, unit);
   }

   public static void setAutoSizeUniformWithPresetSizes(TextView textView, int[] presetSizes, int unit) {
      textView.setAutoSizeTextTypeUniformWithPresetSizes(presetSizes, unit);
   }

   /**
    * The argument picks the auto-size type, such as none or uniform; uniform uses the platform's
    * default limits.
    */
   public static void setAutoSizeUniformWithDefaults(TextView textView, int autoSizeTextType) {
      textView.setAutoSizeTextTypeWithDefaults(autoSizeTextType);
   }
}
