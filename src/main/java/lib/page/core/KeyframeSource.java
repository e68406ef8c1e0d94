/*
 * Exposes keyframes, an emptiness check, and a factory for their animation.
 */
package lib.page.core;

import java.util.List;

public interface KeyframeSource<K, A> {
  List<AnimationKeyframe<K>> getKeyframes();
  boolean isEmpty();
  ValueAnimationBase<K, A> createAnimation();
}
