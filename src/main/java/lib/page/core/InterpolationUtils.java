package lib.page.core;

public final class InterpolationUtils {
  private InterpolationUtils() {}

  public static float lerp(float a, float b, float t) {
    // t of 0 gives a and t of 1 gives b; a t outside 0..1 extrapolates.
    return a + t * (b - a);
  }
}
