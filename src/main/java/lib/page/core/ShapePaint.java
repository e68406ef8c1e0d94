package lib.page.core;

import android.graphics.Paint;

/** The paint of shape drawing. */
public class ShapePaint extends Paint {
  public ShapePaint() {
    super(Paint.ANTI_ALIAS_FLAG);
  }
}
