package lib.page.core;

import java.util.List;

/** Keyframes of an integer, such as an opacity percentage. */
public class IntegerKeyframeValue extends KeyframeValueBase<Integer, Integer> {
  public IntegerKeyframeValue(List<AnimationKeyframe<Integer>> keyframes) {
    super(keyframes);
  }

  /** Interpolates and rounds; a value callback may override the result. */
  @Override
  public ValueAnimationBase<Integer, Integer> createAnimation() {
    return new KeyframeAnimationBase<Integer>(keyframes) {
      @Override
      public Integer getValue(AnimationKeyframe<Integer> keyframe, float keyframeProgress) {
        // A non-null callback value replaces the interpolated one.
        Integer value = callbackValue(keyframe, keyframeProgress);
        // Rounds half up: 0 to 10 at progress 0.25 gives 2.5, which becomes 3.
        return value != null ? value
            : Math.round(InterpolationUtils.lerp(keyframe.startValue, keyframe.endValue, keyframeProgress));
      }
    };
  }
}
