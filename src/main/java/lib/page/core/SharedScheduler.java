package lib.page.core;

/** The one shared scheduler instance. */
public final class SharedScheduler extends TaskScheduler {
    /**
     * Created when the class loads; with the constructor private, this is the only instance.
     */
    private static final SharedScheduler INSTANCE = new SharedScheduler();

    private SharedScheduler() {
    }

    public static SharedScheduler getInstance() {
        return INSTANCE;
    }
}
