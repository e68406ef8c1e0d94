package lib.page.core;

import android.graphics.PointF;
import android.util.JsonToken;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an animated property {"k": value or [keyframes]}. A keyframe object holds its start frame
 * "t", values "s"/"e", easing "o"/"i", hold flag "h" and motion tangents "to"/"ti".
 */
public final class KeyframeListParser {
  private static final Interpolator LINEAR = new LinearInterpolator();

  private KeyframeListParser() {}

  /**
   * With multiDimensional, easing given per axis ("o":{"x":[x1,x2],"y":[y1,y2]}) gives separate x
   * and y interpolators instead of one.
   */
  public static <T> List<AnimationKeyframe<T>> parse(JsonTokenReader reader,
      AnimationComposition composition, float scale, KeyframeValueParser<T> parser,
      boolean multiDimensional) throws IOException {
    List<AnimationKeyframe<T>> keyframes = new ArrayList<>();
    if (reader.peek() == JsonToken.STRING) {
      // An expression, which is not evaluated.
      reader.skipValue();
      return keyframes;
    }
    reader.beginObject();
    while (reader.hasNext()) {
      if (!"k".equals(reader.nextName())) {
        reader.skipValue();
      } else if (reader.peek() == JsonToken.BEGIN_ARRAY) {
        reader.beginArray();
        // A number first means the array is one static value of several numbers, read by the
        // parser with the array already open.
        if (reader.peek() == JsonToken.NUMBER) {
          keyframes.add(new AnimationKeyframe<>(parser.parse(reader, scale)));
        } else {
          while (reader.hasNext()) {
            keyframes.add(parseKeyframe(reader, composition, scale, parser, multiDimensional));
          }
        }
        reader.endArray();
      } else {
        // A bare value gives one static keyframe.
        keyframes.add(new AnimationKeyframe<>(parser.parse(reader, scale)));
      }
    }
    reader.endObject();

    // Each keyframe ends where the next starts, and takes the next start value if it has no end
    // value; a last keyframe that still lacks a value only marked the end.
    int n = keyframes.size();
    for (int i = 0; i < n - 1; i++) {
      AnimationKeyframe<T> keyframe = keyframes.get(i);
      AnimationKeyframe<T> next = keyframes.get(i + 1);
      keyframe.endFrame = next.startFrame;
      if (keyframe.endValue == null && next.startValue != null) {
        keyframe.endValue = next.startValue;
      }
    }
    // Only a list of two or more drops its last entry. Example: keyframes {"t":0,"s":[1]} and
    // {"t":60} give one keyframe over frames 0..60.
    if (n > 1 && (keyframes.get(n - 1).startValue == null || keyframes.get(n - 1).endValue == null)) {
      keyframes.remove(n - 1);
    }
    return keyframes;
  }

  private static <T> AnimationKeyframe<T> parseKeyframe(JsonTokenReader reader,
      AnimationComposition composition, float scale, KeyframeValueParser<T> parser,
      boolean multiDimensional) throws IOException {
    // A keyframe without "t" starts at frame 0.
    float startFrame = 0f;
    T startValue = null;
    T endValue = null;
    float[][] out = null;
    float[][] in = null;
    boolean hold = false;
    PointF to = null;
    PointF ti = null;
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.nextName()) {
        case "t": startFrame = (float) reader.nextDouble(); break;
        case "s": startValue = parser.parse(reader, scale); break;
        case "e": endValue = parser.parse(reader, scale); break;
        case "o": out = readControlPoint(reader); break;
        case "i": in = readControlPoint(reader); break;
        // Only 1 means hold; any other number means no hold.
        case "h": hold = reader.nextInt() == 1; break;
        case "to": to = PathValueParser.INSTANCE.parse(reader, scale); break;
        case "ti": ti = PathValueParser.INSTANCE.parse(reader, scale); break;
        default: reader.skipValue();
      }
    }
    reader.endObject();

    // Linear unless the keyframe is not held and both "o" and "i" are given.
    Interpolator interpolator = LINEAR;
    Interpolator xInterpolator = null;
    Interpolator yInterpolator = null;
    if (hold) {
      // A held keyframe keeps its start value to the end, with the linear interpolator.
      endValue = startValue;
    } else if (out != null && in != null) {
      // More than four numbers means an axis has its own easing. Example: out xs [0.2,0.3], out ys
      // [0.1,0.4], one number each in "i" gives 6, so x and y get separate curves.
      if (multiDimensional && out[0].length + out[1].length + in[0].length + in[1].length > 4) {
        // A null interpolator makes the keyframe use the per-axis interpolators.
        interpolator = null;
        xInterpolator = bezier(out, in, 0);
        yInterpolator = bezier(out, in, 1);
      } else {
        interpolator = bezier(out, in, 0);
      }
    }
    AnimationKeyframe<T> keyframe = new AnimationKeyframe<>(composition, startValue, endValue,
        interpolator, xInterpolator, yInterpolator, startFrame, null);
    keyframe.controlPoint1 = to;
    keyframe.controlPoint2 = ti;
    return keyframe;
  }

  /** {"x":x or [x...],"y":y or [y...]} or [x,y], as {xs, ys}. */
  private static float[][] readControlPoint(JsonTokenReader reader) throws IOException {
    if (reader.peek() != JsonToken.BEGIN_OBJECT) {
      float[] point = reader.nextNumbers();
      // The array form needs at least two numbers: x, then y.
      return new float[][] {{point[0]}, {point[1]}};
    }
    // An axis absent from the object stays 0.
    float[][] point = new float[][] {{0f}, {0f}};
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if ("x".equals(name)) {
        point[0] = reader.nextNumbers();
      } else if ("y".equals(name)) {
        point[1] = reader.nextNumbers();
      } else {
        reader.skipValue();
      }
    }
    reader.endObject();
    return point;
  }

  /** The cubic-bezier easing of one axis; an axis without its own numbers uses the first. */
  private static Interpolator bezier(float[][] out, float[][] in, int axis) {
    try {
      // The curve takes x1 and y1 from "o", x2 and y2 from "i".
      return PathInterpolatorCompat.create(clampX(pick(out[0], axis)), pick(out[1], axis),
          clampX(pick(in[0], axis)), pick(in[1], axis));
    } catch (IllegalArgumentException e) {
      // A curve the platform rejects falls back to linear.
      return LINEAR;
    }
  }

  private static float pick(float[] values, int axis) {
    // Example: values [0.2] for axis 1 give 0.2; values [0.2,0.7] give 0.7.
    return values[Math.min(axis, values.length - 1)];
  }

  /** Time control points stay within 0..1 so the easing curve never runs back in time. */
  private static float clampX(float x) {
    return Math.max(0f, Math.min(1f, x));
  }
}
