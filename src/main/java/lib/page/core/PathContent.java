package lib.page.core;

import android.graphics.Path;

/** Content that has an outline. */
public interface PathContent extends ContentItem {
  Path getPath();
}
