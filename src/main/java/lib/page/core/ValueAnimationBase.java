package lib.page.core;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Animation over keyframes of K giving values of A at the current progress (0..1 of the whole
 * composition).
 */
public abstract class ValueAnimationBase<K, A> {
  public interface AnimationListener {
    void invalidate();
  }

  private final List<AnimationListener> listeners = new ArrayList<>();
  private final List<AnimationKeyframe<K>> keyframes;
  private float progress;
  @Nullable protected ValueCallback<A> valueCallback;

  protected ValueAnimationBase(List<AnimationKeyframe<K>> keyframes) {
    // The list is kept as given. getCurrentKeyframe needs it ordered by start and non-empty.
    this.keyframes = keyframes;
  }

  public void addListener(AnimationListener listener) {
    listeners.add(listener);
  }

  /** Clamps to the keyframes' range and tells the listeners when the progress changes. */
  public void setProgress(float progress) {
    // The value is clamped before the comparison, so a request beyond the range that clamps to the
    // current value sends no invalidate.
    progress = Math.max(getStartProgress(), Math.min(getEndProgress(), progress));
    if (progress == this.progress) {
      return;
    }
    this.progress = progress;
    for (AnimationListener listener : listeners) {
      listener.invalidate();
    }
  }

  public float getProgress() {
    return progress;
  }

  public void setValueCallback(@Nullable ValueCallback<A> valueCallback) {
    this.valueCallback = valueCallback;
  }

  /** The last keyframe that starts at or before the progress, or else the first. */
  public AnimationKeyframe<K> getCurrentKeyframe() {
    // Index 0 is never tested, so it is returned even when the progress lies before its start.
    for (int i = keyframes.size() - 1; i > 0; i--) {
      if (progress >= keyframes.get(i).getStartProgress()) {
        return keyframes.get(i);
      }
    }
    return keyframes.get(0);
  }

  /** Progress within the current keyframe, before easing; 0 for a static keyframe. */
  public float getLinearProgress() {
    AnimationKeyframe<K> keyframe = getCurrentKeyframe();
    if (keyframe.isStatic()) {
      return 0f;
    }
    // For example, progress 0.3 in a keyframe from 0.2 to 0.6 gives 0.1 / 0.4 = 0.25.
    return (progress - keyframe.getStartProgress())
        / (keyframe.getEndProgress() - keyframe.getStartProgress());
  }

  /** Progress within the current keyframe through its easing; 0 without an interpolator. */
  public float getInterpolatedProgress() {
    AnimationKeyframe<K> keyframe = getCurrentKeyframe();
    return keyframe.interpolator == null ? 0f
        : keyframe.interpolator.getInterpolation(getLinearProgress());
  }

  public float getStartProgress() {
    // With no keyframes the range is the whole 0..1.
    return keyframes.isEmpty() ? 0f : keyframes.get(0).getStartProgress();
  }

  public float getEndProgress() {
    return keyframes.isEmpty() ? 1f : keyframes.get(keyframes.size() - 1).getEndProgress();
  }

  public A getValue() {
    return getValue(getCurrentKeyframe(), getInterpolatedProgress());
  }

  public abstract A getValue(AnimationKeyframe<K> keyframe, float keyframeProgress);
}
