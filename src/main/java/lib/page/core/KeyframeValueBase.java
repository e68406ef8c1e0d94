package lib.page.core;

import java.util.List;

/** Parsed keyframes of one property, from which animations of it are built. */
public abstract class KeyframeValueBase<K, A> {
  protected final List<AnimationKeyframe<K>> keyframes;

  protected KeyframeValueBase(List<AnimationKeyframe<K>> keyframes) {
    // The list is kept as given, not copied.
    this.keyframes = keyframes;
  }

  public abstract ValueAnimationBase<K, A> createAnimation();
}
