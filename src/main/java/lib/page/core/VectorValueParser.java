package lib.page.core;

import android.util.JsonToken;

import java.io.IOException;

/** [x, y, ...] or {"x": x, "y": y}, scaled. */
public final class VectorValueParser implements KeyframeValueParser<VectorValue> {
  public static final VectorValueParser INSTANCE = new VectorValueParser();

  @Override
  public VectorValue parse(JsonTokenReader reader, float scale) throws IOException {
    float[] values;
    if (reader.peek() == JsonToken.BEGIN_OBJECT) {
      // The object form always yields two values, and a missing x or y stays 0.
      values = new float[2];
      reader.beginObject();
      while (reader.hasNext()) {
        String name = reader.nextName();
        if ("x".equals(name)) {
          // Only the first number of each field is used.
          values[0] = reader.nextNumbers()[0];
        } else if ("y".equals(name)) {
          values[1] = reader.nextNumbers()[0];
        } else {
          reader.skipValue();
        }
      }
      reader.endObject();
    } else {
      values = reader.nextNumbers();
    }
    // Every component is multiplied by scale, e.g. [2, 3] at scale 2 gives [4, 6].
    for (int i = 0; i < values.length; i++) {
      values[i] *= scale;
    }
    return new VectorValue(values);
  }
}
