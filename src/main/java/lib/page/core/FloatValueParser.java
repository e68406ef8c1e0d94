package lib.page.core;

import java.io.IOException;

/** A number, or the first number of an array. */
public final class FloatValueParser implements KeyframeValueParser<Float> {
  public static final FloatValueParser INSTANCE = new FloatValueParser();

  @Override
  public Float parse(JsonTokenReader reader, float scale) throws IOException {
    // Numbers after the first are ignored: [2, 5] at scale 3 gives 6. An empty array throws.
    return reader.nextNumbers()[0] * scale;
  }
}
