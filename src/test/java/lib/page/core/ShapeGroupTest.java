package lib.page.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Native graphics, so that Matrix.set(itself) keeps the matrix as on a device. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapeGroupTest {
  private final AnimatedDrawable drawable = new AnimatedDrawable();
  private final BaseLayer layer = new TransparentLayer(drawable, new Layer("layer"));
  /**
   * A 40 by 40 bitmap as the drawing target for the draw calls.
   */
  private final Canvas canvas = new Canvas(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));

  /** A drawn, outlined child that records what its group asks of it. */
  static class Child implements DrawableContent, PathContent {
    final String name;
    final RectF bounds;
    final Path path = new Path();
    final List<Integer> alphas = new ArrayList<>();
    final List<Float> drawnAtX = new ArrayList<>();
    final List<Float> boundsAtX = new ArrayList<>();
    final List<List<ContentItem>> prepared = new ArrayList<>();

    Child(String name, float left, float top, float right, float bottom) {
      this.name = name;
      bounds = new RectF(left, top, right, bottom);
      path.addRect(bounds, Path.Direction.CW);
    }

    @Override public String getName() { return name; }
    @Override public Path getPath() { return path; }

    @Override
    public void prepareContents(List<ContentItem> before, List<ContentItem> after) {
      // Copies keep each list as it was at the time of the call.
      prepared.add(new ArrayList<>(before));
      prepared.add(new ArrayList<>(after));
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
      alphas.add(parentAlpha);
      drawnAtX.add(translateX(parentMatrix));
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
      boundsAtX.add(translateX(parentMatrix));
      parentMatrix.mapRect(outBounds, bounds);
    }
  }

  private static float translateX(Matrix matrix) {
    float[] values = new float[9];
    matrix.getValues(values);
    return values[Matrix.MTRANS_X];
  }

  /** Moved 10 to the right, at the given opacity. */
  private static TransformModel transform(int opacity) {
    // One keyframe each, so the position and opacity hold at any progress.
    return new TransformModel(
        new VectorKeyframeAnimation(Collections.singletonList(new AnimationKeyframe<>(new VectorValue(10, 0)))),
        null, null, new IntegerKeyframeValue(Collections.singletonList(new AnimationKeyframe<>(opacity))));
  }

  private ShapeGroup group(String name, boolean hidden, TransformModel transform, ContentItem... contents) {
    return new ShapeGroup(drawable, layer, name, hidden, new ArrayList<>(Arrays.asList(contents)), transform);
  }

  @Test
  public void buildsItsContentsAndRedrawsWhenTheTransformMoves() {
    // The TransformModel in the list becomes the group's transform and not a content, so only a
    // and b end up in contents.
    ShapeGroup group = new ShapeGroup(drawable, layer, new ShapeGroupModel("g", false, Arrays.asList(
        new ShapeGroupModel("a", false, Collections.emptyList()), transform(50),
        new ShapeGroupModel("b", false, Collections.emptyList()))));
    assertEquals("a", group.contents.get(0).getName());
    assertEquals("b", group.contents.get(1).getName());
    assertEquals(2, group.contents.size());

    int[] invalidated = {0};
    drawable.setCallback(new Drawable.Callback() {
      @Override public void invalidateDrawable(Drawable who) { invalidated[0]++; }
      @Override public void scheduleDrawable(Drawable who, Runnable what, long when) {}
      @Override public void unscheduleDrawable(Drawable who, Runnable what) {}
    });
    layer.setProgress(0.5f);
    assertEquals(2, invalidated[0]);
  }

  @Test
  public void trimPathsAbsorbInListOrder() {
    Child a = new Child("A", 0, 0, 1, 1);
    Child b = new Child("B", 0, 0, 1, 1);
    TrimPathContent t1 = new TrimPathContent("T1");
    TrimPathContent t2 = new TrimPathContent("T2");
    // Each trim path takes the contents listed since the previous trim path, and the taken
    // contents leave the list: a goes to T1 and b goes to T2.
    ShapeGroup group = group("g", false, null, a, t1, b, t2);
    assertEquals(Arrays.asList(t1, t2), group.contents);
    assertEquals(Collections.singletonList(a), t1.paths);
    assertEquals(Collections.singletonList(b), t2.paths);
  }

  @Test
  public void preparesContentsLastToFirst() {
    Child x = new Child("X", 0, 0, 1, 1);
    Child a = new Child("A", 0, 0, 1, 1);
    Child b = new Child("B", 0, 0, 1, 1);
    Child c = new Child("C", 0, 0, 1, 1);
    // Going from last to first, each child gets the outer list plus the siblings already prepared
    // as before, and the siblings ahead of it as after.
    group("g", false, null, a, b, c).prepareContents(Collections.singletonList(x), Collections.emptyList());
    assertEquals(Arrays.asList(Arrays.asList(x), Arrays.asList(a, b)), c.prepared);
    assertEquals(Arrays.asList(Arrays.asList(x, c), Arrays.asList(a)), b.prepared);
    assertEquals(Arrays.asList(Arrays.asList(x, c, b), Arrays.asList()), a.prepared);
  }

  @Test
  public void drawsChildrenWithTheCombinedAlpha() {
    Child a = new Child("A", 0, 0, 10, 10);
    // An opacity of 50 out of 100 halves the parent alpha of 200 to 100, and the move of 10
    // reaches the child's matrix.
    group("g", false, transform(50), a).draw(canvas, new Matrix(), 200);
    assertEquals(Collections.singletonList(100), a.alphas);
    assertEquals(Collections.singletonList(10f), a.drawnAtX);

    // A hidden group draws nothing, so a is not called again.
    group("hidden", true, transform(50), a).draw(canvas, new Matrix(), 200);
    assertEquals(1, a.alphas.size());

    // Through one layer: the children draw opaque, once moved, into a layer of the group's alpha.
    drawable.setApplyingOpacityToLayersEnabled(true);
    Child b = new Child("B", 0, 0, 10, 10);
    Child c = new Child("C", 0, 0, 10, 10);
    ShapeGroup layered = group("g", false, transform(50), b, c);
    layered.draw(canvas, new Matrix(), 200);
    // The layer takes the combined alpha of 100, and the bounds are asked once to size it.
    assertEquals(100, layered.layerPaint.getAlpha());
    assertEquals(Arrays.asList(10f), b.boundsAtX);
    // Inside the layer the children draw at full alpha.
    assertEquals(Arrays.asList(255), b.alphas);
    assertEquals(Arrays.asList(10f), b.drawnAtX);

    layered.addValueCallback(TransformAnimation.OPACITY, new ValueCallback<Integer>() {
      @Override public Integer getValue(FrameInfo<Integer> frameInfo) { return 100; }
    });
    // An opacity of 100 from the callback and a parent alpha of 255 leave nothing to fade, so no
    // layer is used and the bounds are not asked again.
    layered.draw(canvas, new Matrix(), 255);
    assertEquals(Arrays.asList(255, 255), c.alphas);
    assertEquals(1, c.boundsAtX.size());
  }

  @Test
  public void unionsBoundsAndBuildsItsPath() {
    ShapeGroup group = group("g", false, transform(100), new Child("A", 0, 0, 10, 10), new Child("B", 5, 5, 20, 20));
    RectF bounds = new RectF();
    group.getBounds(bounds, new Matrix(), true);
    // The union of 0..10 and 5..20 is 0..20, then moved 10 to the right by the transform.
    assertEquals(new RectF(10, 0, 30, 20), bounds);

    RectF pathBounds = new RectF();
    group.getPath().computeBounds(pathBounds, true);
    assertEquals(new RectF(10, 0, 30, 20), pathBounds);
    // A hidden group gives an empty path.
    assertTrue(group("hidden", true, null, new Child("A", 0, 0, 10, 10)).getPath().isEmpty());
  }

  @Test
  public void resolvesKeyPaths() {
    ShapeGroupModel fillModel = new ShapeGroupModel("Fill", false, Collections.emptyList());
    ShapeGroupModel bodyModel = new ShapeGroupModel("Body", false, Collections.singletonList(fillModel));
    ShapeGroup container = new ShapeGroup(drawable, layer,
        new ShapeGroupModel("__container", false, Collections.singletonList(bodyModel)));
    ShapeGroup body = (ShapeGroup) container.contents.get(0);
    ShapeGroup fill = (ShapeGroup) body.contents.get(0);

    // "*" matches one level and "**" any number; a bare "Fill" finds nothing, since Fill is not at
    // the top.
    String[][] paths = {{"Body"}, {"Body", "Fill"}, {"**", "Fill"}, {"*", "*"}, {"Fill"}};
    KeyPathResolvable[] expected = {body, fill, fill, fill, null};
    for (int i = 0; i < paths.length; i++) {
      List<KeyPath> found = new ArrayList<>();
      container.resolveKeyPath(new KeyPath(paths[i]), 0, found, new KeyPath());
      assertEquals(expected[i] == null ? 0 : 1, found.size());
      if (expected[i] != null) {
        assertSame(expected[i], found.get(0).resolvable);
        assertEquals(expected[i] == body ? Arrays.asList("Body") : Arrays.asList("Body", "Fill"), found.get(0).keys);
      }
    }
  }
}
