/*
 * Produces float animation values from keyframes. A registered value callback may supply the
 * value; otherwise the start and end floats are interpolated by keyframe progress.
 */
package lib.page.core;

import java.util.List;

public class FloatKeyframeEvaluator extends KeyframeAnimationBase<Float> {
  public FloatKeyframeEvaluator(
      List<AnimationKeyframe<Float>> keyframes) {
    super(keyframes);
  }

  public float getCurrentValue() {
    return interpolate(getCurrentKeyframe(), getInterpolatedProgress());
  }

  /**
   * Throws unless both keyframe endpoints are set. A null result from the callback falls through
   * to the interpolation of the start and end floats.
   */
  public float interpolate(AnimationKeyframe<Float> keyframe, float keyframeProgress) {
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }
    //noinspection ConstantConditions
    if (valueCallback != null) {
      Float value =
          valueCallback.resolveValue(keyframe.startFrame, keyframe.endFrame,
              keyframe.startValue, keyframe.endValue, keyframeProgress, getLinearProgress(), getProgress());
      if (value != null) {
        return value;
      }
    }
    return InterpolationUtils.lerp(keyframe.getStartFloat(), keyframe.getEndFloat(), keyframeProgress);
  }

  /**
   * Boxes the float result for the generic base class.
   */
  @Override
  public Float getValue(AnimationKeyframe<Float> keyframe, float keyframeProgress) {
    return interpolate(keyframe, keyframeProgress);
  }
}
