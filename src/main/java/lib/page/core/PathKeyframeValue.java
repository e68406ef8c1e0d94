package lib.page.core;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/** Keyframes of a position moving along a path; each becomes a PathKeyframe holding its path. */
public class PathKeyframeValue {
  public final List<PathKeyframe> keyframes = new ArrayList<>();

  public PathKeyframeValue(List<AnimationKeyframe<PointF>> keyframes) {
    for (AnimationKeyframe<PointF> keyframe : keyframes) {
      this.keyframes.add(new PathKeyframe(keyframe.composition, keyframe));
    }
  }
}
