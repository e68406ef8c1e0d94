package lib.page.core;

import java.util.List;

/** Content that a KeyPath can name, and whose properties take value callbacks. */
public interface KeyPathResolvable {
  /** Adds to accumulator a resolved copy of partial for every match at or below this content. */
  void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath partial);

  <T> void addValueCallback(T property, ValueCallback<T> callback);
}
