package lib.page.core;

import java.util.List;

/** Parsed group of content models; it becomes a ShapeGroup. */
public class ShapeGroupModel implements ContentModel {
  private final String name;
  private final boolean hidden;
  private final List<ContentModel> items;

  public ShapeGroupModel(String name, boolean hidden, List<ContentModel> items) {
    this.name = name;
    this.hidden = hidden;
    this.items = items;
  }

  public String getName() {
    return name;
  }

  public boolean isHidden() {
    return hidden;
  }

  public List<ContentModel> getItems() {
    return items;
  }

  @Override
  public ContentItem toContent(AnimatedDrawable drawable, BaseLayer layer) {
    return new ShapeGroup(drawable, layer, this);
  }
}
