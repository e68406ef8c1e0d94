/*
 * Holds the pattern-ordering quiz screen. It keeps a context and an arbitrary data object, binds
 * six widgets to inherited fields when the views change, and routes the delete and hint buttons to
 * the base handlers.
 */
package lib.page.core;

import android.content.Context;

import lib.wordbit.R;

/**
 * Quiz : 패턴관련 선택 화면
 */
public final class OrderingPatternView extends BaseOrderingPatternView implements ViewChangeListener{
    /**
     * The mode argument is stored unchanged as data.
     */
    public static OrderingPatternView create( Context context, final Object mode ) {
		return new OrderingPatternView(context, mode);
	}

	public Context context;
    public Object data;
    /**
     * Both fields are assigned before injectViews runs, so injection sees them set.
     */
    public OrderingPatternView(Context context, Object data ) {
        this.context = context;
        this.data = data;
        injectViews();
    }

    public final void injectViews() {
        Injector.inject(this);
    }

    @Override
    public void onViewChanged(ViewFinder viewFinder) {
        txtQuestion = viewFinder.internalFindViewById(R.id.text_question_ordering_pattern);
        txtUserAnswer = viewFinder.internalFindViewById(R.id.text_user_answer_ordering_pattern);
        btnDelete = viewFinder.internalFindViewById(R.id.button_delete_ordering_pattern);
        btnHint = viewFinder.internalFindViewById(R.id.button_hint_ordering_pattern);
        scrollExampleRows = viewFinder.internalFindViewById(R.id.scroll_example_rows_ordering_pattern);
        layoutExampleRows = viewFinder.internalFindViewById(R.id.layout_example_rows_ordering_pattern);
        // A lookup may yield null, so a listener is attached only to a view that was found.
        if (btnDelete != null) {
            btnDelete.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    onDeleteClick();
                }
            });
        }
        if (btnHint != null) {
            btnHint.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    // Unlike delete, the hint handler receives the clicked view.
                    onHintClick(view);
                }
            });
        }
    }

}
