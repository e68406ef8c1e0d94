package lib.page.core;

import lib.wordbit.data.data3.Item3;

/**
 * What a quiz result panel shows and whom it tells: the answered item, the pager that holds the
 * item on screen, the controller that takes the panel's actions and the status view it refreshes.
 */
public class QuizResultBlock {
    public interface Pager {
        Item3 getCurrentItem();
    }

    public interface Controller {
        /** 3 = go on after the auto-skip pause, 5 = go on now (next button). */
        void sendAction(int action);
    }

    public interface StatusView {
        void update();
    }

    private final Item3 item;
    private final Pager pager;
    private final Controller controller;
    private final StatusView statusView;

    public QuizResultBlock(Item3 item, Pager pager, Controller controller, StatusView statusView) {
        this.item = item;
        this.pager = pager;
        this.controller = controller;
        this.statusView = statusView;
    }

    public Item3 getItem() {
        return item;
    }

    public Pager getPager() {
        return pager;
    }

    public Controller getController() {
        return controller;
    }

    public StatusView getStatusView() {
        return statusView;
    }
}
