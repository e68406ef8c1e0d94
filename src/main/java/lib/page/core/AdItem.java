package lib.page.core;

/**
 * An ad carried by an {@link AdResponse}.
 */
public interface AdItem {
}
