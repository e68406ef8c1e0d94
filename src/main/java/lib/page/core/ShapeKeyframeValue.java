package lib.page.core;

import android.graphics.Path;

import java.util.List;

/** Keyframes of a shape's outline. */
public class ShapeKeyframeValue {
  public final List<AnimationKeyframe<Path>> keyframes;

  public ShapeKeyframeValue(List<AnimationKeyframe<Path>> keyframes) {
    this.keyframes = keyframes;
  }
}
