package lib.page.core;

/**
 * Ids of the data bindings: _all is the change notification for every property of an observed
 * binding; data and vm are the layouts' variables.
 */
public class BR {
    /**
     * 0 stands for all properties at once; data and vm are the two variable ids.
     */
    public static final int _all = 0;
    public static final int data = 1;
    public static final int vm = 2;
}
