package lib.page.core;

import java.util.List;

/** Keyframes of a text document. */
public class TextKeyframeValue extends KeyframeValueBase<TextValue, TextValue> {
  public TextKeyframeValue(List<AnimationKeyframe<TextValue>> keyframes) {
    super(keyframes);
  }

  @Override
  public KeyframeAnimation createAnimation() {
    // The animation runs over the same keyframe list this value holds.
    return new KeyframeAnimation(keyframes);
  }
}
