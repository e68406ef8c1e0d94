package lib.page.core;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Registry of view beans. A bean registers itself from its constructor; the host that created it
 * collects the registered beans with {@link #takeRegistered()} and, once its view exists, hands
 * them its views with {@link #notifyViewChanged(List, View)}.
 */
public final class Injector {
    /**
     * One static list for all hosts: each host must take its beans right after creating them, or
     * beans from different hosts mix.
     */
    private static final List<ViewChangeListener> registered = new ArrayList<>();

    private Injector() {
    }

    public static void inject(ViewChangeListener listener) {
        registered.add(listener);
    }

    /** Returns the beans registered since the last call, and forgets them. */
    public static List<ViewChangeListener> takeRegistered() {
        // Copy before clearing, so the returned list keeps the beans.
        List<ViewChangeListener> beans = new ArrayList<>(registered);
        registered.clear();
        return beans;
    }

    public static void notifyViewChanged(List<ViewChangeListener> beans, View root) {
        // One finder serves every bean, so all of them look up views under the same root.
        ViewFinder finder = new ViewFinder(root);
        for (ViewChangeListener bean : beans) {
            bean.onViewChanged(finder);
        }
    }
}
