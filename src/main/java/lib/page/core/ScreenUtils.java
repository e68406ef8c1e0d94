package lib.page.core;

import android.content.res.Resources;

public final class ScreenUtils {
  private ScreenUtils() {}

  /** Pixels per dp of the screen. */
  public static float getDpScale() {
    return Resources.getSystem().getDisplayMetrics().density;
  }
}
