package lib.page.core;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

/**
 * One keyframe: a value range over a frame range with its easing. A static keyframe (no
 * interpolator) holds one value over the whole animation.
 */
public class AnimationKeyframe<T> {
  @Nullable final AnimationComposition composition;
  @Nullable public final T startValue;
  @Nullable public T endValue;
  @Nullable public final Interpolator interpolator;
  @Nullable public final Interpolator xInterpolator;
  @Nullable public final Interpolator yInterpolator;
  public final float startFrame;
  @Nullable public Float endFrame;
  /** Spatial tangents of a motion path, already scaled. */
  @Nullable public PointF controlPoint1;
  @Nullable public PointF controlPoint2;

  public AnimationKeyframe(@Nullable AnimationComposition composition, @Nullable T startValue,
      @Nullable T endValue, @Nullable Interpolator interpolator, @Nullable Interpolator xInterpolator,
      @Nullable Interpolator yInterpolator, float startFrame, @Nullable Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /** A static keyframe. */
  public AnimationKeyframe(T value) {
    // A keyframe with no composition spans everything, with progress running from 0 to 1.
    this(null, value, value, null, null, null, Float.MIN_VALUE, Float.MAX_VALUE);
  }

  /**
   * Static only when all three interpolators are absent; a keyframe with just x and y
   * interpolators is not static.
   */
  public boolean isStatic() {
    return interpolator == null && xInterpolator == null && yInterpolator == null;
  }

  public float getStartProgress() {
    // With frames 10 to 70 and a keyframe at 25: (25 - 10) / 60 = 0.25.
    return composition == null ? 0f
        : (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
  }

  public float getEndProgress() {
    // With no end frame, the keyframe runs to the end of the animation.
    if (composition == null || endFrame == null) {
      return 1f;
    }
    // With frames 10 to 70 and a keyframe from 25 to 40: 0.25 + 15 / 60 = 0.5.
    return getStartProgress() + (endFrame - startFrame) / composition.getDurationFrames();
  }

  public float getStartFloat() {
    // Only for Float keyframes. A null value fails on unboxing, and any other type fails the cast.
    return (Float) startValue;
  }

  public float getEndFloat() {
    return (Float) endValue;
  }
}
