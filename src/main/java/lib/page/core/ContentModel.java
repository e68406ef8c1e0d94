package lib.page.core;

import androidx.annotation.Nullable;

/** Parsed description of a content; null from toContent means it draws nothing of its own. */
public interface ContentModel {
  @Nullable
  ContentItem toContent(AnimatedDrawable drawable, BaseLayer layer);
}
