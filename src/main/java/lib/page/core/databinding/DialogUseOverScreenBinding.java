/*
 * Gives typed access to the dialog_use_over_screen layout: a LinearLayout root holding a Button,
 * an ImageView and a TextView. inflate creates the tree, optionally adds it to the parent, and
 * passes it to bind. bind resolves the three views in order and throws NullPointerException naming
 * the first one it cannot find.
 */
package lib.page.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lib.page.core.R;

public final class DialogUseOverScreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonOk;

    @NonNull
    public final ImageView imgHelpDrawOverlay;

    @NonNull
    public final TextView textDes;

    private DialogUseOverScreenBinding(@NonNull LinearLayout rootView, @NonNull Button buttonOk,
        @NonNull ImageView imgHelpDrawOverlay, @NonNull TextView textDes) {
      this.rootView = rootView;
      this.buttonOk = buttonOk;
      this.imgHelpDrawOverlay = imgHelpDrawOverlay;
      this.textDes = textDes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static DialogUseOverScreenBinding inflate(@NonNull LayoutInflater inflater) {
      // Returns a detached tree. The caller must place getRoot() into a window or container
      // itself.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUseOverScreenBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Attachment is left to the lines below so that bind runs on the inflated root rather than
      // on the parent. A true attachToParent needs a non-null parent.
      View root = inflater.inflate(R.layout.dialog_use_over_screen, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static DialogUseOverScreenBinding bind(@NonNull View rootView) {
      int id;
      // The first null lookup breaks out with id still set to that view. For example, a layout
      // with button_ok and img_help_draw_overlay but no text_des reports text_des.
      missingId: {
        id = R.id.button_ok;
        Button buttonOk = rootView.findViewById(id);
        if (buttonOk == null) {
          break missingId;
        }

        id = R.id.img_help_draw_overlay;
        ImageView imgHelpDrawOverlay = rootView.findViewById(id);
        if (imgHelpDrawOverlay == null) {
          break missingId;
        }

        id = R.id.text_des;
        TextView textDes = rootView.findViewById(id);
        if (textDes == null) {
          break missingId;
        }

        // Assumes the root is a LinearLayout; any other root type throws ClassCastException.
        return new DialogUseOverScreenBinding((LinearLayout) rootView, buttonOk, imgHelpDrawOverlay,
            textDes);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
