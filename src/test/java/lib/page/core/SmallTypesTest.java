package lib.page.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Collections;
import java.util.HashMap;
import org.junit.Test;

public class SmallTypesTest {
    @Test
    public void mapStorageKeepsValuesInOwnSynchronizedMap() {
        Store.StoreCallback callback = new Store.StoreCallback() { };
        MapStorage a = new MapStorage(callback);
        a.store.put("k", 1);
        assertEquals(1, a.store.get("k"));
        // Comparing with the class of a synchronized HashMap shows the store is wrapped by
        // Collections.synchronizedMap.
        assertSame(Collections.synchronizedMap(new HashMap<>()).getClass(), a.store.getClass());
        // Each instance has its own map, even with the same callback.
        assertNotSame(a.store, new MapStorage(callback).store);
    }

    @Test
    public void joinPathPutsOneSlashBetween() {
        ResourceHelper helper = new ResourceHelper();
        assertEquals("a/b", helper.joinPath("a", "b"));
        assertEquals("a/b", helper.joinPath("a/", "b"));
        assertEquals("a/b", helper.joinPath("a", "/b"));
        assertEquals("a/b", helper.joinPath("a/", "/b"));
        // An empty side adds no slash.
        assertEquals("b", helper.joinPath("", "b"));
        assertEquals("a", helper.joinPath("a", ""));
    }

    @Test
    public void defaultPageOptionsHaveNoPages() {
        PageOptions options = PageOptions.Companion.getDefault();
        assertNull(options.getLeft());
        assertNull(options.getRight());
        // Neither side is enabled by default.
        assertFalse(options.getLeftEnabled() || options.getRightEnabled());
    }
}
