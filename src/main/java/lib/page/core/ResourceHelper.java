package lib.page.core;

import androidx.annotation.RestrictTo;

public class ResourceHelper {

  /**
   * Joins the two parts with exactly one "/" between them; an empty part gives the other one.
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public final String joinPath(String basePath, String relativePath) {
    if (basePath.isEmpty()) return relativePath;
    if (relativePath.isEmpty()) return basePath;
    boolean baseSlash = basePath.endsWith("/");
    boolean relativeSlash = relativePath.startsWith("/");
    if (baseSlash && relativeSlash) return basePath + relativePath.substring(1);
    return baseSlash || relativeSlash ? basePath + relativePath : basePath + "/" + relativePath;
  }
}
