package lib.page.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FloatKeyframeEvaluatorTest {
  /**
   * The composition spans frames 0 to 10.
   */
  private final AnimationComposition comp = new AnimationComposition(0, 10);

  private AnimationKeyframe<Float> keyframe(Float start, Float end, float startFrame, Float endFrame) {
    return new AnimationKeyframe<>(comp, start, end, new LinearInterpolator(), null, null, startFrame, endFrame);
  }

  @Test
  public void interpolatesAtProgressUnlessTheCallbackAnswers() {
    FloatKeyframeEvaluator animation = (FloatKeyframeEvaluator)
        new FloatKeyframeValue(Arrays.asList(keyframe(0f, 10f, 0, 10f))).createAnimation();
    animation.setProgress(0.25f);
    // Linear from 0 to 10 at progress 0.25 gives 2.5.
    assertEquals(2.5f, animation.getCurrentValue(), 0f);

    List<FrameInfo<Float>> seen = new ArrayList<>();
    final Float[] answer = {null};
    animation.setValueCallback(new ValueCallback<Float>() {
      @Override
      public Float getValue(FrameInfo<Float> frameInfo) {
        seen.add(frameInfo);
        // A null answer leaves the interpolated value in place; a non-null answer replaces it.
        return answer[0];
      }
    });
    assertEquals(2.5f, animation.getValue(), 0f);
    FrameInfo<Float> info = seen.get(0);
    assertEquals(10f, info.getEndFrame(), 0f);
    assertEquals(10f, info.getEndKeyframe(), 0f);
    assertEquals(0.25f, info.getOverallProgress(), 0f);
    answer[0] = 7f;
    assertEquals(7f, animation.getValue(), 0f);
  }

  @Test
  public void picksTheKeyframeByProgressAndNeedsBothValues() {
    FloatKeyframeEvaluator animation = new FloatKeyframeEvaluator(Arrays.asList(
        keyframe(0f, 10f, 0, 5f), keyframe(10f, 30f, 5, 10f)));
    animation.setProgress(0.75f);
    // Progress 0.75 is frame 7.5, halfway through the second keyframe (frames 5 to 10): 10 + 0.5 ×
    // 20 = 20.
    assertEquals(20f, animation.getCurrentValue(), 0f);
    animation.setProgress(2f);
    // Progress beyond 1 gives the last keyframe's end value, 30.
    assertEquals(30f, animation.getCurrentValue(), 0f);

    // An open-ended keyframe reaches the callback with the largest end frame.
    float[] endFrame = {0};
    animation.setValueCallback(new ValueCallback<Float>() {
      @Override
      public Float getValue(FrameInfo<Float> frameInfo) {
        endFrame[0] = frameInfo.getEndFrame();
        return null;
      }
    });
    animation.interpolate(keyframe(1f, 2f, 0, null), 0.5f);
    assertEquals(Float.MAX_VALUE, endFrame[0], 0f);
    // A keyframe without an end value cannot be interpolated and throws IllegalStateException.
    assertThrows(IllegalStateException.class, () -> animation.interpolate(keyframe(1f, null, 0, 10f), 0.5f));
  }
}
