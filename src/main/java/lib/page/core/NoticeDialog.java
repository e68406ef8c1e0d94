package lib.page.core;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import lib.wordbit.R;

public class NoticeDialog extends BaseDialog {

  public ImageView helpImage;
  public TextView textView;
  public Button okButton;
  public Boolean dismissBlocked = false;
  public String titleText;
  public String buttonLabel;
  public QuizSettings.DismissCallback callback;

  /**
   * The strings are resolved here from resource ids, so both ids must exist for this context.
   */
  public NoticeDialog(Context context, @StringRes int titleText, @StringRes int buttonLabel,
      boolean dismissBlocked, QuizSettings.DismissCallback callback) {
    super(context);
    this.titleText = getContext().getText(titleText).toString();
    this.buttonLabel = getContext().getText(buttonLabel).toString();
    this.dismissBlocked = dismissBlocked;
    this.callback = callback;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.dialog_use_lock_screen);
    helpImage = findViewById(R.id.img_help_draw_overlay);
    textView = findViewById(R.id.text_des);
    // onAttachedToWindow uses these views, so they must be found here first.
    okButton = findViewById(R.id.button_ok);
  }

  @Override
  protected void onStart() {
    super.onStart();
    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  public final void styleOkButton() {
    ThemeResources.applyThemeBackground(okButton);
  }

  public final void setupClickListener() {
    // The callback is optional. The dialog closes either way.
    okButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (callback != null) {
          callback.onDismiss();
        }

        dismiss();
      }
    });
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();

    helpImage.setVisibility(View.GONE);
    textView.setText(this.titleText);
    okButton.setText(this.buttonLabel);

    setupClickListener();
    styleOkButton();

  }

  @Override
  public void onBackPressed() {
    // When blocked, back presses are ignored. Only the OK button closes the dialog.
    if (dismissBlocked) {
      return;
    }

    super.onBackPressed();
  }
}
