package lib.page.core;

import java.util.List;

/** Interpolates each component of a vector on its own. */
public class VectorAnimation extends KeyframeAnimationBase<VectorValue> {
  public VectorAnimation(List<AnimationKeyframe<VectorValue>> keyframes) {
    super(keyframes);
  }

  @Override
  public VectorValue getValue(AnimationKeyframe<VectorValue> keyframe, float keyframeProgress) {
    // A non-null value from callbackValue replaces interpolation entirely.
    VectorValue value = callbackValue(keyframe, keyframeProgress);
    if (value != null) {
      return value;
    }
    float[] start = keyframe.startValue.values;
    float[] end = keyframe.endValue.values;
    // Only components present in both keyframes are interpolated, e.g. a 3-value start and a
    // 2-value end give a 2-value result.
    float[] out = new float[Math.min(start.length, end.length)];
    for (int i = 0; i < out.length; i++) {
      out[i] = InterpolationUtils.lerp(start[i], end[i], keyframeProgress);
    }
    return new VectorValue(out);
  }
}
