package lib.page.core;

import java.io.IOException;

/**
 * [r, g, b] or [r, g, b, a] as a vector of r, g, b, a in 0..255. Channels written in 0..1 are
 * stretched to 0..255, and so is an alpha in 0..1; alpha defaults to opaque. Scale does not apply.
 */
public final class ColorValueParser implements KeyframeValueParser<VectorValue> {
  public static final ColorValueParser INSTANCE = new ColorValueParser();

  @Override
  public VectorValue parse(JsonTokenReader reader, float scale) throws IOException {
    // At least three numbers are needed.
    float[] numbers = reader.nextNumbers();
    // Taken as the 0..1 form only when red, green and blue are all at most 1: [1, 0.5, 0] becomes
    // 255, 127.5, 0, while [2, 0.5, 0] stays as it is.
    float k = numbers[0] <= 1f && numbers[1] <= 1f && numbers[2] <= 1f ? 255f : 1f;
    float alpha = numbers.length > 3 ? numbers[3] : 1f;
    // Alpha is judged on its own, so an alpha of 1 means opaque (255) in either form.
    float[] rgba = {numbers[0] * k, numbers[1] * k, numbers[2] * k, alpha <= 1f ? alpha * 255f : alpha};
    return new VectorValue(rgba);
  }
}
