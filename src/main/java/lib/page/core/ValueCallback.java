package lib.page.core;

import androidx.annotation.Nullable;

/** Overrides an animated value; a null result keeps the animation's own value. */
public abstract class ValueCallback<T> {
  /**
   * One FrameInfo is reused for every call, so getValue must not keep it past the call.
   */
  private final FrameInfo<T> frameInfo = new FrameInfo<>();

  @Nullable
  public abstract T getValue(FrameInfo<T> frameInfo);

  /** An open-ended keyframe (endFrame null) ends at Float.MAX_VALUE. */
  @Nullable
  public final T resolveValue(float startFrame, @Nullable Float endFrame, T startValue,
      T endValue, float linearProgress, float interpolatedProgress, float overallProgress) {
    // set takes overallProgress before the linear and interpolated values, unlike this method's
    // order.
    return getValue(frameInfo.set(startFrame, endFrame == null ? Float.MAX_VALUE : endFrame,
        startValue, endValue, overallProgress, linearProgress, interpolatedProgress));
  }
}
