package lib.page.core;

/** The frame range of a parsed animation; keyframes turn their frames into progress with it. */
public class AnimationComposition {
  private final float startFrame;
  private final float endFrame;

  public AnimationComposition(float startFrame, float endFrame) {
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  public float getStartFrame() {
    return startFrame;
  }

  /**
   * For example, frames 10 to 70 give 60. Keyframe progress divides by this, so it must be above
   * zero.
   */
  public float getDurationFrames() {
    return endFrame - startFrame;
  }
}
