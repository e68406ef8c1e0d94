package lib.page.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import java.io.IOException;
import java.io.StringReader;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The screen has 2 pixels per dp. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class KeyframeParsersTest {
  private final AnimationComposition comp = new AnimationComposition(0, 10);

  private static JsonTokenReader r(String json) {
    // Single quotes keep the test JSON readable and are swapped for double quotes here.
    return new JsonTokenReader(new StringReader(json.replace('\'', '"')));
  }

  private static float value(ValueAnimationBase<Float, Float> animation, float progress) {
    animation.setProgress(progress);
    return animation.getValue();
  }

  @Test
  public void scalars() throws IOException {
    // "a":0 marks a fixed value, and with the flag false it is not dp-scaled, so 5 stays 5.
    assertEquals(5f, value(KeyframeParsers.parseScalarWithOption(r("{'a':0,'k':5}"), comp, false).createAnimation(), 0f), 0f);
    // A single value is dp-scaled, 5 × 2 = 10, and stays the same at any progress.
    assertEquals(10f, value(KeyframeParsers.parseScalarKeyframes(r("{'k':[5]}"), comp).createAnimation(), 0.5f), 0f);
    JsonTokenReader expression = r("['$bm_rt = 1']");
    // The array is opened here so that the parser meets the expression string where it expects a
    // keyframe; the result is no keyframes.
    expression.beginArray();
    assertTrue(KeyframeParsers.parseKeyframes(expression, comp, FloatValueParser.INSTANCE).isEmpty());

    // Old format: the last keyframe only gives the end frame. New format: the end value is the
    // next start value. Either way the last keyframe is dropped.
    for (String json : new String[] {"{'k':[{'t':0,'s':[0],'e':[10]},{'t':10}]}",
        "{'k':[{'t':0,'s':[0]},{'t':10,'s':[10]}]}"}) {
      List<AnimationKeyframe<Float>> keyframes = KeyframeParsers.parseKeyframes(r(json), comp, FloatValueParser.INSTANCE);
      assertEquals(1, keyframes.size());
      assertEquals(0f, keyframes.get(0).startValue, 0f);
      assertEquals(10f, keyframes.get(0).endValue, 0f);
      // The end frame, 10, comes from the dropped last keyframe's "t".
      assertEquals(10f, keyframes.get(0).endFrame, 0f);
    }

    // dp-scaled, eased, then held.
    FloatKeyframeValue eased = KeyframeParsers.parseScalarKeyframes(r("{'k':["
        + "{'t':0,'s':[0],'o':{'x':[0.9],'y':[0]},'i':{'x':[1],'y':[1]}},"
        + "{'t':5,'s':[10],'h':1},{'t':10,'s':[30]}]}"), comp);
    ValueAnimationBase<Float, Float> animation = eased.createAnimation();
    float halfway = value(animation, 0.25f);
    // The ease-out point (x 0.9, y 0) holds the value back: at frame 2.5 a linear value would be
    // 10 (0 to 20 after scaling), but the eased one stays under 5.
    assertTrue(halfway > 0f && halfway < 5f);
    // "h":1 holds the scaled value 20 until frame 10 instead of moving toward 60.
    assertEquals(20f, value(animation, 0.5f), 0f);
    assertEquals(20f, value(animation, 0.9f), 0f);
  }

  @Test
  public void vectors() throws IOException {
    VectorKeyframeAnimation fixed = KeyframeParsers.parseVectorKeyframes(r("{'k':[100,50,100]}"), comp);
    // The fixed vector is dp-scaled: 100, 50, 100 become 200, 100, 200.
    assertArrayEquals(new float[] {200, 100, 200}, fixed.createAnimation().getValue().values, 0f);

    VectorKeyframeAnimation moving = KeyframeParsers.parseVectorKeyframes(
        r("{'k':[{'t':0,'s':{'x':0,'y':0},'e':[10,20],'to':[1,0]},{'t':10}]}"), comp);
    // The "to" tangent [1, 0] is scaled to a control point x of 2.
    assertEquals(2f, moving.keyframes.get(0).controlPoint1.x, 0f);
    ValueAnimationBase<VectorValue, VectorValue> animation = moving.createAnimation();
    animation.setProgress(0.5f);
    // The start is given as an object and the end as an array; the end [10, 20] scales to 20, 40,
    // so halfway is 10, 20.
    assertArrayEquals(new float[] {10, 20}, animation.getValue().values, 0f);
  }

  @Test
  public void colorsAreVectorsWithoutDpScale() throws IOException {
    VectorKeyframeAnimation fixed = KeyframeParsers.parseColorKeyframes(r("{'k':[1,0,0.5]}"), comp);
    // Color channels from 0 to 1 are multiplied by 255, so 0.5 becomes 127.5, and the missing
    // alpha becomes 255.
    assertArrayEquals(new float[] {255, 0, 127.5f, 255}, fixed.createAnimation().getValue().values, 0f);

    VectorKeyframeAnimation moving = KeyframeParsers.parseColorKeyframes(
        r("{'k':[{'t':0,'s':[0,0,0,1]},{'t':10,'s':[200,100,0,1]}]}"), comp);
    ValueAnimationBase<VectorValue, VectorValue> animation = moving.createAnimation();
    animation.setProgress(0.5f);
    // Here alpha 1 becomes 255 while channels 200 and 100 are left unscaled, so halfway is 100,
    // 50, 0, 255.
    assertArrayEquals(new float[] {100, 50, 0, 255}, animation.getValue().values, 0f);
  }

  @Test
  public void texts() throws IOException {
    String doc = "{'t':'Hi','f':'Sans','s':12,'j':1,'tr':5,'lh':14,'fc':[1,0,0],'sc':[0,0,1],'sw':2,'of':false,'ps':[0,0]}";
    TextValue fixed = KeyframeParsers.parseTextKeyframes(r("{'k':" + doc + "}"), comp).createAnimation().getValue();
    assertEquals("Hi", fixed.text);
    assertEquals("Sans", fixed.fontName);
    assertEquals(12f, fixed.size, 0f);
    assertEquals(1, fixed.justification);
    assertEquals(5, fixed.tracking);
    assertEquals(14f, fixed.lineHeight, 0f);
    assertEquals(Color.RED, fixed.fillColor);
    assertEquals(Color.BLUE, fixed.strokeColor);
    assertEquals(2f, fixed.strokeWidth, 0f);
    assertEquals(false, fixed.strokeOverFill);

    KeyframeAnimation animation = KeyframeParsers.parseTextKeyframes(
        r("{'k':[{'s':" + doc + ",'t':0},{'s':{'t':'Bye','j':7},'t':5}]}"), comp).createAnimation();
    // Text keyframes hold the start document until progress 1.
    assertEquals("Hi", animation.getValue().text);
    animation.setProgress(1f);
    assertEquals("Bye", animation.getValue().text);
    assertEquals(2, animation.getValue().justification);
  }

  @Test
  public void gradientsIgnoreDpAndMayEasePerAxis() throws IOException {
    // Each stop is a position followed by r, g and b from 0 to 1: (0, red) and (1, blue).
    // Positions are not dp-scaled.
    GradientKeyframeValue fixed = KeyframeParsers.parseGradientKeyframes(r("{'k':[0,1,0,0, 1,0,0,1]}"), comp);
    GradientValue stops = fixed.keyframes.get(0).startValue;
    assertArrayEquals(new float[] {0, 1}, stops.positions, 0f);
    assertArrayEquals(new int[] {Color.RED, Color.BLUE}, stops.colors);

    GradientKeyframeValue moving = KeyframeParsers.parseGradientKeyframes(r("{'k':["
        + "{'t':0,'s':[0,0,0,0, 1,1,1,1],'o':{'x':[0.2,0.4],'y':[0,0]},'i':{'x':[0.8,0.6],'y':[1,1]}},"
        + "{'t':4,'s':[0,1,1,1, 1,0,0,0],'o':{'x':0.5,'y':0},'i':{'x':0.5,'y':1}},"
        + "{'t':10,'s':[0,0,0,0, 1,1,1,1]}]}"), comp);
    AnimationKeyframe<GradientValue> perAxis = moving.keyframes.get(0);
    // Array x and y in "o" and "i" give separate x and y interpolators and no single one; the
    // plain numbers in the next keyframe give a single interpolator.
    assertNull(perAxis.interpolator);
    assertNotNull(perAxis.xInterpolator);
    assertTrue(perAxis.xInterpolator.getInterpolation(0.25f) != perAxis.yInterpolator.getInterpolation(0.25f));
    // The next keyframe's start value is the same object as this keyframe's end value.
    assertSame(moving.keyframes.get(1).startValue, perAxis.endValue);
    assertNotNull(moving.keyframes.get(1).interpolator);
    assertNull(moving.keyframes.get(1).xInterpolator);
  }
}
