/*
 * Wraps an inflated dialog_phone_permission tree, giving typed access to its LinearLayout root and
 * fourteen child views so callers skip repeated lookups. Both inflate overloads build the view
 * tree and pass it to bind. bind can also be called on a tree inflated elsewhere. It looks up each
 * required ID in a fixed order and builds the instance only when all of them are found; otherwise
 * it throws. The fields are final, so the references held stay fixed for the life of the binding.
 */
package lib.page.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import lib.page.core.R;

public final class DialogPhonePermissionBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot. It is the same view passed to bind, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout btnCallPermission;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final ImageButton btnInfo;

    @NonNull
    public final ConstraintLayout btnPerformancePermission;

    @NonNull
    public final ConstraintLayout fieldAll;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final ImageView imgCallCheck;

    @NonNull
    public final ImageView imgEmotion;

    @NonNull
    public final ImageView imgPerformanceCheck;

    @NonNull
    public final TextView labelPerformance;

    @NonNull
    public final TextView labelPhone;

    @NonNull
    public final TextView textBubble;

    @NonNull
    public final TextView textSubtitle;

    @NonNull
    public final TextView textTitle;

    /**
     * Private so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private DialogPhonePermissionBinding(@NonNull LinearLayout rootView,
        @NonNull ConstraintLayout btnCallPermission, @NonNull TextView btnCancel,
        @NonNull ImageButton btnInfo, @NonNull ConstraintLayout btnPerformancePermission,
        @NonNull ConstraintLayout fieldAll, @NonNull ImageView imgBg,
        @NonNull ImageView imgCallCheck, @NonNull ImageView imgEmotion,
        @NonNull ImageView imgPerformanceCheck, @NonNull TextView labelPerformance,
        @NonNull TextView labelPhone, @NonNull TextView textBubble, @NonNull TextView textSubtitle,
        @NonNull TextView textTitle) {
      this.rootView = rootView;
      this.btnCallPermission = btnCallPermission;
      this.btnCancel = btnCancel;
      this.btnInfo = btnInfo;
      this.btnPerformancePermission = btnPerformancePermission;
      this.fieldAll = fieldAll;
      this.imgBg = imgBg;
      this.imgCallCheck = imgCallCheck;
      this.imgEmotion = imgEmotion;
      this.imgPerformanceCheck = imgPerformanceCheck;
      this.labelPerformance = labelPerformance;
      this.labelPhone = labelPhone;
      this.textBubble = textBubble;
      this.textSubtitle = textSubtitle;
      this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static DialogPhonePermissionBinding inflate(@NonNull LayoutInflater inflater) {
      // With a null parent, the inflater has no container to resolve the root's XML layout
      // parameters against, and the returned tree is left detached.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPhonePermissionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater is always told not to attach. A given parent only supplies layout parameters,
      // and attaching is done below, so bind sees the same root either way.
      View root = inflater.inflate(R.layout.dialog_phone_permission, parent, false);
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static DialogPhonePermissionBinding bind(@NonNull View rootView) {
      // Holds the ID currently being looked up. After a break it still names the first view that
      // was absent.
      int id;
      // Any failed lookup breaks out of this labeled block to the error path after it. Reaching
      // the return inside means all fourteen views were found.
      missingId: {
        id = R.id.btn_call_permission;
        // findViewById searches rootView and its descendants. A view of another class under this
        // ID makes the assignment fail with ClassCastException instead of yielding null.
        ConstraintLayout btnCallPermission = rootView.findViewById(id);
        if (btnCallPermission == null) {
          break missingId;
        }

        id = R.id.btn_cancel;
        TextView btnCancel = rootView.findViewById(id);
        if (btnCancel == null) {
          break missingId;
        }

        id = R.id.btn_info;
        ImageButton btnInfo = rootView.findViewById(id);
        if (btnInfo == null) {
          break missingId;
        }

        id = R.id.btn_performance_permission;
        ConstraintLayout btnPerformancePermission = rootView.findViewById(id);
        if (btnPerformancePermission == null) {
          break missingId;
        }

        id = R.id.field_all;
        ConstraintLayout fieldAll = rootView.findViewById(id);
        if (fieldAll == null) {
          break missingId;
        }

        id = R.id.img_bg;
        ImageView imgBg = rootView.findViewById(id);
        if (imgBg == null) {
          break missingId;
        }

        id = R.id.img_call_check;
        ImageView imgCallCheck = rootView.findViewById(id);
        if (imgCallCheck == null) {
          break missingId;
        }

        id = R.id.img_emotion;
        ImageView imgEmotion = rootView.findViewById(id);
        if (imgEmotion == null) {
          break missingId;
        }

        id = R.id.img_performance_check;
        ImageView imgPerformanceCheck = rootView.findViewById(id);
        if (imgPerformanceCheck == null) {
          break missingId;
        }

        id = R.id.label_performance;
        TextView labelPerformance = rootView.findViewById(id);
        if (labelPerformance == null) {
          break missingId;
        }

        id = R.id.label_phone;
        TextView labelPhone = rootView.findViewById(id);
        if (labelPhone == null) {
          break missingId;
        }

        id = R.id.text_bubble;
        TextView textBubble = rootView.findViewById(id);
        if (textBubble == null) {
          break missingId;
        }

        id = R.id.text_subtitle;
        TextView textSubtitle = rootView.findViewById(id);
        if (textSubtitle == null) {
          break missingId;
        }

        id = R.id.text_title;
        TextView textTitle = rootView.findViewById(id);
        if (textTitle == null) {
          break missingId;
        }

        // The cast assumes the layout root is a LinearLayout. Any other root type throws
        // ClassCastException here.
        return new DialogPhonePermissionBinding((LinearLayout) rootView, btnCallPermission,
            btnCancel, btnInfo, btnPerformancePermission, fieldAll, imgBg, imgCallCheck, imgEmotion,
            imgPerformanceCheck, labelPerformance, labelPhone, textBubble, textSubtitle,
            textTitle);
      }
      // Reached only through a break. getResourceName turns the numeric ID into its qualified
      // name, so a layout missing btn_info yields a message ending in id/btn_info.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
