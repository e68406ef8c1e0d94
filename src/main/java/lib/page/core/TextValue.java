package lib.page.core;

/** A text document: the text and its style. Justification: 0 left, 1 right, 2 centre. */
public class TextValue {
  public String text;
  public String fontName;
  public float size;
  /**
   * Centre is the default, the same value the parser falls back to for an unknown code.
   */
  public int justification = 2;
  public int tracking;
  public float lineHeight;
  public float baselineShift;
  public int fillColor;
  public int strokeColor;
  public float strokeWidth;
  /**
   * The stroke is drawn over the fill unless the document says otherwise.
   */
  public boolean strokeOverFill = true;

  /**
   * Every field is overwritten, so no style carries over from the previous text.
   */
  public void set(String text, String fontName, float size, int justification, int tracking,
      float lineHeight, float baselineShift, int fillColor, int strokeColor, float strokeWidth,
      boolean strokeOverFill) {
    this.text = text;
    this.fontName = fontName;
    this.size = size;
    this.justification = justification;
    this.tracking = tracking;
    this.lineHeight = lineHeight;
    this.baselineShift = baselineShift;
    this.fillColor = fillColor;
    this.strokeColor = strokeColor;
    this.strokeWidth = strokeWidth;
    this.strokeOverFill = strokeOverFill;
  }
}
