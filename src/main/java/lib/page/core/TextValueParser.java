package lib.page.core;

import android.graphics.Color;

import java.io.IOException;

/**
 * A text document: "t" text, "f" font, "s" size, "j" justification, "tr" tracking, "lh" line
 * height, "ls" baseline shift, "fc"/"sc" fill and stroke colours, "sw" stroke width, "of" stroke
 * over fill.
 */
public final class TextValueParser implements KeyframeValueParser<TextValue> {
  public static final TextValueParser INSTANCE = new TextValueParser();

  @Override
  public TextValue parse(JsonTokenReader reader, float scale) throws IOException {
    TextValue value = new TextValue();
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.nextName()) {
        case "t": value.text = reader.nextString(); break;
        case "f": value.fontName = reader.nextString(); break;
        case "s": value.size = (float) reader.nextDouble(); break;
        case "j":
          int justification = reader.nextInt();
          // Any code other than 0 or 1 becomes 2, centre.
          value.justification = justification == 0 || justification == 1 ? justification : 2;
          break;
        case "tr": value.tracking = reader.nextInt(); break;
        case "lh": value.lineHeight = (float) reader.nextDouble(); break;
        case "ls": value.baselineShift = (float) reader.nextDouble(); break;
        case "fc": value.fillColor = readColor(reader); break;
        case "sc": value.strokeColor = readColor(reader); break;
        case "sw": value.strokeWidth = (float) reader.nextDouble(); break;
        case "of": value.strokeOverFill = reader.nextBoolean(); break;
        // Unknown keys have their values skipped, so the name/value walk stays in step.
        default: reader.skipValue();
      }
    }
    // Consumes the closing brace, leaving the reader just after this object.
    reader.endObject();
    return value;
  }

  private static int readColor(JsonTokenReader reader) throws IOException {
    // Colours are read at scale 1, since scaling does not apply to them.
    float[] rgba = ColorValueParser.INSTANCE.parse(reader, 1f).values;
    // Color.argb takes alpha first, so index 3 moves to the front; fractional components are
    // truncated.
    return Color.argb((int) rgba[3], (int) rgba[0], (int) rgba[1], (int) rgba[2]);
  }
}
