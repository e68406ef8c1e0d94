package lib.page.core;

/** Gradient stops: positions in 0..1 and their ARGB colours. */
public class GradientValue {
  /**
   * positions[i] goes with colors[i], one entry per stop; neither array is copied.
   */
  public final float[] positions;
  public final int[] colors;

  public GradientValue(float[] positions, int[] colors) {
    this.positions = positions;
    this.colors = colors;
  }
}
