package lib.page.core;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A path of content names, one per depth. "*" matches any one name, "**" any number of levels
 * (none included), and a "__container" group is passed through without using a key.
 */
public class KeyPath {
  private static final String CONTAINER = "__container";
  public final List<String> keys;
  /** The content this path was resolved to, if any. */
  @Nullable public final KeyPathResolvable resolvable;

  public KeyPath(String... keys) {
    // Arrays.asList gives a fixed-size list, so withKey copies the keys before adding one.
    this(Arrays.asList(keys), null);
  }

  private KeyPath(List<String> keys, @Nullable KeyPathResolvable resolvable) {
    this.keys = keys;
    this.resolvable = resolvable;
  }

  public KeyPath withKey(String key) {
    List<String> longer = new ArrayList<>(keys);
    longer.add(key);
    return new KeyPath(longer, resolvable);
  }

  public KeyPath resolve(KeyPathResolvable resolvable) {
    return new KeyPath(keys, resolvable);
  }

  public boolean matches(String name, int depth) {
    if (depth >= keys.size()) {
      return false;
    }
    String key = keys.get(depth);
    // A "**" key matches any name here; depthIncrement decides whether it is used up.
    return key.equals(name) || key.equals("*") || key.equals("**");
  }

  /** How many keys the named content uses up: "**" stays until the key after it matches. */
  public int depthIncrement(String name, int depth) {
    if (CONTAINER.equals(name)) {
      // A container uses no key, so its children are matched at the same depth.
      return 0;
    }
    if (!keys.get(depth).equals("**")) {
      return 1;
    }
    // Example: with keys ["**","b"] at depth 0, name "b" moves on to depth 2 and any other name
    // stays at 0.
    return depth + 1 < keys.size() && keys.get(depth + 1).equals(name) ? 2 : 0;
  }

  /** Whether the path ends at the named content (a trailing "**" matches it as well). */
  public boolean fullyResolvesTo(String name, int depth) {
    if (!matches(name, depth)) {
      return false;
    }
    int next = depth + depthIncrement(name, depth);
    // Example: with keys ["a","**"], name "a" at depth 0 gives next 1, the trailing "**", so the
    // path resolves there.
    return next >= keys.size() || (next == keys.size() - 1 && keys.get(next).equals("**"));
  }

  public boolean propagatesToChildren(String name, int depth) {
    // Children are visited while keys remain after this content takes its share, and always
    // through a container.
    return CONTAINER.equals(name) || depth + depthIncrement(name, depth) < keys.size();
  }
}
