package lib.page.core;

/**
 * A view bean: receives the host's views once they exist.
 */
public interface ViewChangeListener {
    /**
     * The finder looks views up under the host's root view.
     */
    void onViewChanged(ViewFinder finder);
}
