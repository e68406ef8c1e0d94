package lib.page.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.animation.LinearInterpolator;

import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyframeAnimationTest {
  private static TextValue doc(String text, float size) {
    TextValue value = new TextValue();
    // Only the text, font name and size (the third argument) are checked by these tests.
    value.set(text, "Sans", size, 2, 0, 0, 0, 0, 0, 0, true);
    return value;
  }

  private static KeyframeAnimation animation(TextValue start, TextValue end) {
    return new KeyframeAnimation(Collections.singletonList(new AnimationKeyframe<>(
        new AnimationComposition(0, 10), start, end, new LinearInterpolator(), null, null, 0, 10f)));
  }

  @Test
  public void stepsToTheEndValueOnlyAtProgressOne() {
    TextValue a = doc("A", 10);
    TextValue b = doc("B", 20);
    KeyframeAnimation animation = animation(a, b);
    AnimationKeyframe<TextValue> keyframe = animation.getCurrentKeyframe();
    // Text keyframes step rather than blend: the start value holds until progress reaches exactly
    // 1.
    assertSame(a, animation.getValue(keyframe, 0.99f));
    assertSame(b, animation.getValue(keyframe, 1f));
    KeyframeAnimation open = animation(a, null);
    // Without an end value, the start value holds even at progress 1.
    assertSame(a, open.getValue(open.getCurrentKeyframe(), 1f));
  }

  @Test
  public void stringCallbackChangesOnlyTheText() {
    KeyframeAnimation animation = animation(doc("A", 10), doc("B", 20));
    float[] overall = {0};
    animation.setStringCallback(new ValueCallback<String>() {
      @Override
      public String getValue(FrameInfo<String> frameInfo) {
        overall[0] = frameInfo.getOverallProgress();
        // The keyframes print as their text, so this callback returns "xAB".
        return "x" + frameInfo.getStartKeyframe() + frameInfo.getEndKeyframe();
      }
    });
    animation.setProgress(0.5f);
    TextValue half = animation.getValue();
    assertEquals("xAB", half.text);
    // The callback replaces only the text; the size stays at the start value of 10.
    assertEquals(10f, half.size, 0f);
    assertEquals(0.5f, overall[0], 0f);

    animation.setProgress(1f);
    TextValue end = animation.getValue();
    // The same TextValue object is returned on every call, so a reference kept from an earlier
    // frame sees later changes.
    assertSame(half, end);
    assertEquals("xAB", end.text);
    // At progress 1 the end document's size 20 shows, while the callback text still applies.
    assertEquals(20f, end.size, 0f);
    assertEquals("Sans", end.fontName);
  }
}
