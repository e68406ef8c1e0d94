package lib.page.core;

import java.io.IOException;

/** Reads one keyframe value; lengths are multiplied by scale where the value has any. */
public interface KeyframeValueParser<T> {
  /**
   * Also called with an array already opened around a static value.
   */
  T parse(JsonTokenReader reader, float scale) throws IOException;
}
