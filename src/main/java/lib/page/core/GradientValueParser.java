package lib.page.core;

import android.graphics.Color;

import java.io.IOException;

/**
 * Flat stops [position, r, g, b, ...] with every number in 0..1; one stop per four numbers, so
 * numbers left over are not read as stops. Scale does not apply.
 */
public final class GradientValueParser implements KeyframeValueParser<GradientValue> {
  public static final GradientValueParser INSTANCE = new GradientValueParser();

  @Override
  public GradientValue parse(JsonTokenReader reader, float scale) throws IOException {
    float[] numbers = reader.nextNumbers();
    // Integer division: 10 numbers give 2 stops, and the last 2 numbers are dropped.
    int count = numbers.length / 4;
    float[] positions = new float[count];
    int[] colors = new int[count];
    for (int i = 0; i < count; i++) {
      positions[i] = numbers[i * 4];
      // Each channel in 0..1 maps to 0..255 by truncation (0.5 gives 127); alpha is always opaque.
      colors[i] = Color.argb(255, (int) (numbers[i * 4 + 1] * 255), (int) (numbers[i * 4 + 2] * 255),
          (int) (numbers[i * 4 + 3] * 255));
    }
    return new GradientValue(positions, colors);
  }
}
