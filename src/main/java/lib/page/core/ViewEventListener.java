package lib.page.core;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Callbacks for attach, detach, visibility and text changes. The view and the text are always
 * non-null.
 */
public interface ViewEventListener {

	void onViewAttached(@NonNull final View focusedView);

	void onViewDetached(@NonNull final View focusedView);

	void onViewVisibilityChanged(@NonNull final View focusedView, final int visibility);

	void onViewTextChanged(@NonNull final View focusedView, @NonNull String text);

}
