/*
 * Declares key and value equality checks between type descriptors, with a shared default instance
 * taken from the registry.
 */
package lib.page.core;

public interface ComparatorProvider {
  ComparatorProvider INSTANCE = Registry.Companion.getDefault();

  boolean equalsKey(TypeDescriptor first, TypeDescriptor second);

  boolean equalsValue(TypeDescriptor first, TypeDescriptor second);

  interface ValueComparator {
    boolean matches(TypeConstructor lhs, TypeConstructor rhs);
  }
}
