package lib.page.core;

/**
 * A bidder's ad response holding ads of type T.
 */
public class AdResponse<T extends AdItem> {
}
