package lib.page.core;

import java.io.IOException;

/** An integer: the first number times the pixel size, rounded. */
public final class SizedValueParser implements KeyframeValueParser<Integer> {
  private final int pixelSize;

  public SizedValueParser(int pixelSize) {
    this.pixelSize = pixelSize;
  }

  @Override
  public Integer parse(JsonTokenReader reader, float scale) throws IOException {
    // Only the first number is read, e.g. 1.5 at scale 2 with a pixel size of 3 gives round(9.0) =
    // 9.
    return Math.round(reader.nextNumbers()[0] * scale * pixelSize);
  }
}
