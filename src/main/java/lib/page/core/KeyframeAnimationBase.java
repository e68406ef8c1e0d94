package lib.page.core;

import androidx.annotation.Nullable;

import java.util.List;

/** An animation whose values have the keyframes' own type. */
public abstract class KeyframeAnimationBase<T> extends ValueAnimationBase<T, T> {
  protected KeyframeAnimationBase(List<AnimationKeyframe<T>> keyframes) {
    super(keyframes);
  }

  /** Requires both values; gives the value callback's answer, or null to interpolate. */
  @Nullable
  protected T callbackValue(AnimationKeyframe<T> keyframe, float keyframeProgress) {
    // Both values are required because the value callback receives them as its range.
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }
    // Null when no callback is set or when the callback answers null; the caller then
    // interpolates.
    return valueCallback == null ? null : valueCallback.resolveValue(keyframe.startFrame,
        keyframe.endFrame, keyframe.startValue, keyframe.endValue, keyframeProgress,
        getLinearProgress(), getProgress());
  }
}
