/*
 * Quiz background layout that registers itself with Injector when constructed. When a view change
 * is reported, it looks up the bg_quiz view through the finder and then sets up the background.
 */
package lib.page.core;

import android.content.Context;

import lib.wordbit.R;

public final class QuizBackgroundView extends BaseLinearLayout
        implements ViewChangeListener {

    public Context context;

    public QuizBackgroundView(Context context) {
        this.context = context;
        attachViewListener();
    }

    public static QuizBackgroundView create(Context context) {
        return new QuizBackgroundView(context);
    }

    @Override
    public void onViewChanged(ViewFinder finder) {
        quizBackground = finder.internalFindViewById(R.id.bg_quiz);
        setupBackground();
    }

    public final void attachViewListener() {
        Injector.inject(this);
    }
}
