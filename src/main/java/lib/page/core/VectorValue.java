package lib.page.core;

/** A vector of floats: a point or scale (x, y, ...) or a colour (r, g, b, a in 0..255). */
public class VectorValue {
  public final float[] values;

  public VectorValue(float... values) {
    // The array is kept as passed, so later changes to it show through.
    this.values = values;
  }
}
