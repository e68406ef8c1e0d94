package lib.page.core;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/** Takes over the path contents that precede it in its group. */
public class TrimPathContent implements ContentItem {
  private final String name;
  public final List<PathContent> paths = new ArrayList<>();

  public TrimPathContent(String name) {
    this.name = name;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public void prepareContents(List<ContentItem> contentsBefore, List<ContentItem> contentsAfter) {}

  /**
   * Walks back from the iterator's position to this content, then removes every path content
   * before it from the list, keeping them nearest first.
   */
  public void absorbContent(ListIterator<ContentItem> contents) {
    // Stops with the cursor just before this content, or at the list start if this content is not
    // in the list.
    while (contents.hasPrevious() && contents.previous() != this) {}
    while (contents.hasPrevious()) {
      ContentItem content = contents.previous();
      if (content instanceof PathContent) {
        paths.add((PathContent) content);
        // Removes the element that the last previous() returned.
        contents.remove();
      }
    }
  }
}
