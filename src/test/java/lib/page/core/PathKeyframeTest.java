package lib.page.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.PathMeasure;
import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PathKeyframeTest {
  private final AnimationComposition comp = new AnimationComposition(0, 10);

  private PathKeyframe pathKeyframe(PointF start, PointF end, PointF cp1, PointF cp2) {
    // Frames 0 to 10 of the composition; the control points are set separately below.
    AnimationKeyframe<PointF> keyframe = new AnimationKeyframe<>(comp, start, end, null, null, null, 0, 10f);
    keyframe.controlPoint1 = cp1;
    keyframe.controlPoint2 = cp2;
    return new PathKeyframe(comp, keyframe);
  }

  private static float length(PathKeyframe keyframe) {
    return new PathMeasure(keyframe.getPath(), false).getLength();
  }

  @Test
  public void buildsItsPathUnlessThePointsAreEqual() {
    assertEquals(10f, length(pathKeyframe(new PointF(0, 0), new PointF(10, 0), null, null)), 0.01f);
    assertEquals(10f, length(pathKeyframe(new PointF(0, 0), new PointF(10, 0), new PointF(0, 0), new PointF(0, 0))), 0.01f);
    // Control points at (0,5) bend the path, making it longer than the 10-unit chord.
    float curved = length(pathKeyframe(new PointF(0, 0), new PointF(10, 0), new PointF(0, 5), new PointF(0, 5)));
    assertEquals(true, curved > 11f);
    // Equal start and end points give no path at all.
    assertNull(pathKeyframe(new PointF(5, 5), new PointF(5, 5), null, null).getPath());

    // The parser fills a missing end value later and builds the path again.
    PathKeyframe open = pathKeyframe(new PointF(0, 0), null, null, null);
    assertNull(open.getPath());
    open.endValue = new PointF(0, 3);
    open.createPath();
    assertNotNull(open.getPath());
    // The rebuilt path runs from (0,0) to (0,3), so it is 3 long.
    assertEquals(3f, length(open), 0.01f);
  }
}
