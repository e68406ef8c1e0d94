package lib.page.core;

/** A key-value store. */
public interface Store {
    /** Told about a store's changes. */
    interface StoreCallback {
    }
}
