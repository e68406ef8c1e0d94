package lib.page.core;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransparentLayerTest {
  @Test
  public void drawsNothingAndHasNoArea() {
    TransparentLayer layer = new TransparentLayer(new AnimatedDrawable(), new Layer("null"));
    RectF bounds = new RectF(5, 5, 10, 10);
    Matrix matrix = new Matrix();
    matrix.setScale(2, 2);
    // The bounds start non-empty and the matrix scales by two, so only an emptied rectangle shows
    // the layer reports no area.
    layer.getBounds(bounds, matrix, true);
    assertEquals(new RectF(), bounds);

    Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    layer.drawLayer(canvas, matrix, 255);
    // A canvas starts with a save count of one, so drawLayer must leave every save it makes
    // restored.
    assertEquals(1, canvas.getSaveCount());
    // A new ARGB_8888 bitmap is all zero, so a zero pixel means nothing was drawn.
    assertEquals(0, bitmap.getPixel(1, 1));
  }
}
