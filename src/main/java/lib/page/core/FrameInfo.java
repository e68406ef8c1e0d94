package lib.page.core;

/** What a value callback is told about the current frame; the keyframe values, not keyframes. */
public class FrameInfo<T> {
  private float startFrame;
  private float endFrame;
  private T startValue;
  private T endValue;
  private float overallProgress;
  private float linearProgress;
  private float interpolatedProgress;

  /**
   * Refills this instance and returns it, so anyone holding it sees the next frame's values.
   */
  public FrameInfo<T> set(float startFrame, float endFrame, T startValue, T endValue,
      float overallProgress, float linearProgress, float interpolatedProgress) {
    this.startFrame = startFrame;
    this.endFrame = endFrame;
    this.startValue = startValue;
    this.endValue = endValue;
    this.overallProgress = overallProgress;
    this.linearProgress = linearProgress;
    this.interpolatedProgress = interpolatedProgress;
    return this;
  }

  public float getStartFrame() {
    return startFrame;
  }

  public float getEndFrame() {
    return endFrame;
  }

  /**
   * Returns the start value, not a keyframe object.
   */
  public T getStartKeyframe() {
    return startValue;
  }

  public T getEndKeyframe() {
    return endValue;
  }

  public float getOverallProgress() {
    return overallProgress;
  }

  public float getLinearProgress() {
    return linearProgress;
  }

  public float getInterpolatedProgress() {
    return interpolatedProgress;
  }
}
