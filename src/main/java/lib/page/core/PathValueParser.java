package lib.page.core;

import android.graphics.PointF;

import java.io.IOException;

/** A point, in the forms VectorValueParser reads. */
public final class PathValueParser implements KeyframeValueParser<PointF> {
  public static final PathValueParser INSTANCE = new PathValueParser();

  @Override
  public PointF parse(JsonTokenReader reader, float scale) throws IOException {
    float[] values = VectorValueParser.INSTANCE.parse(reader, scale).values;
    return new PointF(values[0], values[1]);
  }
}
