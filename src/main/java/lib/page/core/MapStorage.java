/*
 * Key-value store backed by a synchronized HashMap, so each single map call is synchronized but
 * iteration needs a manual lock on the map.
 */
package lib.page.core;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MapStorage implements Store {
    @NonNull
    public Map<String, Object> store;

    /**
     * Create a storage
     */
    public MapStorage(@NonNull Store.StoreCallback callback) {
        store = Collections.synchronizedMap(new HashMap<String, Object>());
    }
}
