package lib.page.core;

import android.graphics.Path;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A shape {"c": closed, "v": vertices, "i": in tangents, "o": out tangents}, possibly inside a
 * one-element array, as a path of cubic curves; tangents are relative to their vertex.
 */
public final class ShapeValueParser implements KeyframeValueParser<Path> {
  public static final ShapeValueParser INSTANCE = new ShapeValueParser();

  @Override
  public Path parse(JsonTokenReader reader, float scale) throws IOException {
    boolean wrapped = reader.peek() == JsonToken.BEGIN_ARRAY;
    if (wrapped) {
      reader.beginArray();
    }
    boolean closed = false;
    List<float[]> v = null;
    List<float[]> in = null;
    List<float[]> out = null;
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.nextName()) {
        case "c": closed = reader.nextBoolean(); break;
        case "v": v = readPoints(reader, scale); break;
        case "i": in = readPoints(reader, scale); break;
        case "o": out = readPoints(reader, scale); break;
        default: reader.skipValue();
      }
    }
    reader.endObject();
    if (wrapped) {
      reader.endArray();
    }
    if (v == null || in == null || out == null) {
      throw new IllegalArgumentException("Shape data lacks vertices or tangents.");
    }
    Path path = new Path();
    if (v.isEmpty()) {
      return path;
    }
    path.moveTo(v.get(0)[0], v.get(0)[1]);
    int n = v.size();
    for (int k = 1; k < (closed ? n + 1 : n); k++) {
      float[] from = v.get(k - 1);
      float[] to = v.get(k % n);
      float[] cp1 = out.get(k - 1);
      float[] cp2 = in.get(k % n);
      path.cubicTo(from[0] + cp1[0], from[1] + cp1[1], to[0] + cp2[0], to[1] + cp2[1], to[0], to[1]);
    }
    if (closed) {
      path.close();
    }
    return path;
  }

  private static List<float[]> readPoints(JsonTokenReader reader, float scale) throws IOException {
    List<float[]> points = new ArrayList<>();
    reader.beginArray();
    while (reader.hasNext()) {
      float[] point = reader.nextNumbers();
      points.add(new float[] {point[0] * scale, point[1] * scale});
    }
    reader.endArray();
    return points;
  }
}
