package lib.page.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.Nullable;

public final class GraphicsUtils {
  private GraphicsUtils() {}

  /** A curve from start to end with control points relative to them, or a line without any. */
  public static Path createCubicPath(PointF start, PointF end, @Nullable PointF cp1, @Nullable PointF cp2) {
    Path path = new Path();
    path.moveTo(start.x, start.y);
    // Both control points are needed; two zero-length ones also give a plain line.
    if (cp1 != null && cp2 != null && (cp1.length() != 0 || cp2.length() != 0)) {
      // Control points are offsets from their ends: start (0,0), end (10,0), cp1 (2,3) and cp2
      // (-2,3) put the controls at (2,3) and (8,3).
      path.cubicTo(start.x + cp1.x, start.y + cp1.y, end.x + cp2.x, end.y + cp2.y, end.x, end.y);
    } else {
      path.lineTo(end.x, end.y);
    }
    return path;
  }

  public static void saveLayerCompat(Canvas canvas, RectF rect, Paint paint) {
    canvas.saveLayer(rect, paint);
  }
}
