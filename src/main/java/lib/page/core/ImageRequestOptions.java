/*
 * Carries optional image request settings, namely target size, scale type and bitmap config,
 * exposed as public fields with getters.
 */
package lib.page.core;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.Nullable;

/**
 * Image request options, used to customize image request behaviors.
 */
public class ImageRequestOptions extends ImageOptionsBase {

  public int targetWidth;
  public int targetHeight;

  /**
   * This field and bitmapConfig may both be null, so callers must check them before use.
   */
  @Nullable
  public ImageView.ScaleType scaleType;

  @Nullable
  public Bitmap.Config bitmapConfig;

  @Nullable
  public Bitmap.Config getBitmapConfig() {
    return bitmapConfig;
  }

  public int getTargetHeight() {
    return targetHeight;
  }

  public int getTargetWidth() {
    return targetWidth;
  }

  @Nullable
  public ImageView.ScaleType getScaleType() {
    return scaleType;
  }
}
