package lib.page.core;

import androidx.annotation.RestrictTo;

public class ResourceHelper {

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public final String joinPath(String basePath, String relativePath) {
    throw null;
  }
}
