package lib.page.core;

import android.content.Context;
import android.view.View;

import lib.wordbit.R;

public final class QuizResultScreen extends BaseQuizResultView
        implements ViewChangeListener {

    public Context context;
    public Object payload;

    public QuizResultScreen(Context context, Object payload) {
        this.context = context;
        this.payload = payload;
        attachViewListener();
    }

    public static QuizResultScreen create(Context context, Object payload) {
        return new QuizResultScreen(context, payload);
    }

    public final void attachViewListener() {
        Injector.inject(this);
    }

    /**
     * All views are looked up before onViewsBound runs. Any of them may be null when missing from
     * the layout.
     */
    @Override
    public void onViewChanged(ViewFinder finder) {
        wrongIcon = finder.internalFindViewById(R.id.icon_user_answer_wrong);
        rightIcon = finder.internalFindViewById(R.id.icon_user_answer_right);
        resultScreen = finder.internalFindViewById(R.id.screen_quiz_result3);
        stepIcon = finder.internalFindViewById(R.id.icon_quiz_step);
        resultContainer = finder.internalFindViewById(R.id.container_quiz_result_3);
        nativeAdView = finder.internalFindViewById(R.id.rect_native_ad_view);
        lottieView = finder.internalFindViewById(R.id.dialog_lottie);

        // The click listener is attached only when the result screen exists.
        if (resultScreen != null) {
            resultScreen.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onResultScreenClick();
                        }
                    });
        }
        onViewsBound();
    }
}
