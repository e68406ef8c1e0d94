package lib.page.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * The drawable that owns an animation's layers; contents ask it to redraw. With opacity applied
 * to layers, a group under partial alpha is drawn through one offscreen layer.
 */
public class AnimatedDrawable extends Drawable {
  /**
   * Off by default. Layers read it through isApplyingOpacityToLayersEnabled to decide on an
   * offscreen layer.
   */
  private boolean applyingOpacityToLayers;

  public void setApplyingOpacityToLayersEnabled(boolean enabled) {
    applyingOpacityToLayers = enabled;
  }

  public boolean isApplyingOpacityToLayersEnabled() {
    return applyingOpacityToLayers;
  }

  @Override
  public void draw(Canvas canvas) {}

  @Override
  public void setAlpha(int alpha) {}

  @Override
  public void setColorFilter(@Nullable ColorFilter colorFilter) {}

  @Override
  public int getOpacity() {
    // Reported as translucent, so whatever lies beneath the drawable is still drawn.
    return PixelFormat.TRANSLUCENT;
  }
}
