package unnamed;

import android.app.ActivityOptions;
import android.graphics.Rect;

/** Helper class for accessing launch bounds APIs on ActivityOptions. */
public abstract class LaunchBoundsHelper {

  public static Rect getLaunchBounds(ActivityOptions activityOptions) {
    // Null when no launch bounds were set.
    return activityOptions.getLaunchBounds();
  }

  public static ActivityOptions setLaunchBounds(ActivityOptions activityOptions, Rect rect) {
    // Returns the same options object, so calls can be chained.
    return activityOptions.setLaunchBounds(rect);
  }
}
