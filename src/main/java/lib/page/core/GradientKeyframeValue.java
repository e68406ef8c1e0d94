package lib.page.core;

import java.util.List;

/** Keyframes of gradient stops. */
public class GradientKeyframeValue {
  /**
   * The list is kept as given, not copied.
   */
  public final List<AnimationKeyframe<GradientValue>> keyframes;

  public GradientKeyframeValue(List<AnimationKeyframe<GradientValue>> keyframes) {
    this.keyframes = keyframes;
  }
}
