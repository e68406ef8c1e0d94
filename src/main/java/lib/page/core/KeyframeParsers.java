/*
 * Static helpers that read keyframe lists from a JSON token reader and wrap them in typed keyframe
 * values. All of them delegate to KeyframeListParser.parse and vary only the value parser, the
 * scale factor and a final flag, which only the gradient parser sets to true.
 */
package lib.page.core;

import java.io.IOException;
import java.util.List;

/** Knows how to deserialize different json formats into the animatable value keyframes. */
public class KeyframeParsers {
  /**
   * Base path for scaled values; it passes false as the final flag.
   */
  public static <T> List<AnimationKeyframe<T>> parseKeyframesAtScale(
      JsonTokenReader reader, float scaleFactor, AnimationComposition composition,
      KeyframeValueParser<T> valueFactory)
      throws IOException {
    return KeyframeListParser.parse(reader, composition, scaleFactor, valueFactory, false);
  }

  /**
   * Uses a scale factor of 1; most typed parsers below go through here.
   */
  public static <T> List<AnimationKeyframe<T>> parseKeyframes(
      JsonTokenReader reader, AnimationComposition composition, KeyframeValueParser<T> valueFactory)
      throws IOException {
    return KeyframeListParser.parse(reader, composition, 1f, valueFactory, false);
  }

  public static ShapeKeyframeValue parseShapeKeyframes(
      JsonTokenReader reader, AnimationComposition composition)
      throws IOException {
    return new ShapeKeyframeValue(parseKeyframes(reader, composition, ShapeValueParser.INSTANCE));
  }

  public static PathKeyframeValue parsePathKeyframes(
      JsonTokenReader reader, AnimationComposition composition)
      throws IOException {
    return new PathKeyframeValue(parseKeyframes(reader, composition, PathValueParser.INSTANCE));
  }

  /**
   * Scalars default to the dp path, so they are read with the screen's dp scale.
   */
  public static FloatKeyframeValue parseScalarKeyframes(
      JsonTokenReader reader, AnimationComposition composition)
      throws IOException {
    return parseScalarWithOption(reader, composition, true);
  }

  /**
   * isDp chooses between the screen dp scale and 1 as the scale factor.
   */
  public static FloatKeyframeValue parseScalarWithOption(
      JsonTokenReader reader, AnimationComposition composition, boolean isDp) throws IOException {
    return new FloatKeyframeValue(
        parseKeyframesAtScale(reader, isDp ? ScreenUtils.getDpScale() : 1f, composition,
            FloatValueParser.INSTANCE));
  }

  /**
   * The pixel size goes into the value parser, while the scale factor stays 1.
   */
  public static IntegerKeyframeValue parseIntegerKeyframes(
      JsonTokenReader reader, AnimationComposition composition, int pixelSize)
      throws IOException {
    return new IntegerKeyframeValue(
        parseKeyframes(reader, composition, new SizedValueParser(pixelSize)));
  }

  public static TextKeyframeValue parseTextKeyframes(
      JsonTokenReader reader, AnimationComposition composition)
      throws IOException {
    return new TextKeyframeValue(parseKeyframes(reader, composition, TextValueParser.INSTANCE));
  }

  /**
   * The only call that passes true as the final flag; it also uses the dp scale.
   */
  public static GradientKeyframeValue parseGradientKeyframes(
      JsonTokenReader reader, AnimationComposition composition)
      throws IOException {
    return new GradientKeyframeValue(KeyframeListParser
        .parse(reader, composition, ScreenUtils.getDpScale(), GradientValueParser.INSTANCE, true));
  }

  /**
   * Colors and vectors share the VectorKeyframeAnimation wrapper. Colors use scale 1, and vectors
   * use the dp scale.
   */
  public static VectorKeyframeAnimation parseColorKeyframes(
      JsonTokenReader reader, AnimationComposition composition)
      throws IOException {
    return new VectorKeyframeAnimation(parseKeyframes(reader, composition, ColorValueParser.INSTANCE));
  }

  public static VectorKeyframeAnimation parseVectorKeyframes(
      JsonTokenReader reader, AnimationComposition composition)
      throws IOException {
    return new VectorKeyframeAnimation(parseKeyframesAtScale(reader,
        ScreenUtils.getDpScale(), composition, VectorValueParser.INSTANCE));
  }
}
