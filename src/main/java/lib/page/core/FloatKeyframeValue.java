/*
 * Wraps float keyframes and creates a FloatKeyframeEvaluator over them when an animation is
 * requested.
 */
package lib.page.core;

import java.util.List;

public class FloatKeyframeValue extends KeyframeValueBase<Float, Float> {
  public FloatKeyframeValue(List<AnimationKeyframe<Float>> keyframes) {
    super(keyframes);
  }

  @Override
  public ValueAnimationBase<Float, Float> createAnimation() {
    return new FloatKeyframeEvaluator(keyframes);
  }
}
