package lib.page.core;

import java.util.List;

/** A piece of a drawn shape tree. */
public interface ContentItem {
  String getName();

  /** Tells the item which contents are drawn before and after it. */
  void prepareContents(List<ContentItem> contentsBefore, List<ContentItem> contentsAfter);
}
