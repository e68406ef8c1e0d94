/*
 * Gives typed access to the layout_restrict_banner layout: a ConstraintLayout root with two
 * TextViews for title and description, a TextView used under btn_allow, and two ImageViews.
 * inflate creates the tree and hands it to bind, which resolves the five children in a fixed
 * order. If any is missing, bind stops at the first one and throws NullPointerException with its
 * resource name.
 */
package lib.page.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import lib.page.core.R;

public final class LayoutRestrictBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as TextView, so the view under btn_allow must be a TextView or a subclass of it.
     */
    @NonNull
    public final TextView btnAllow;

    /**
     * Declared as ImageView, so the view under btn_close must be an ImageView or a subclass of it.
     */
    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final ImageView imgSeq;

    @NonNull
    public final TextView textDesc;

    @NonNull
    public final TextView textTitle;

    private LayoutRestrictBannerBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView btnAllow, @NonNull ImageView btnClose, @NonNull ImageView imgSeq,
        @NonNull TextView textDesc, @NonNull TextView textTitle) {
      this.rootView = rootView;
      this.btnAllow = btnAllow;
      this.btnClose = btnClose;
      this.imgSeq = imgSeq;
      this.textDesc = textDesc;
      this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static LayoutRestrictBannerBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates detached with no parent. The caller decides where getRoot() is added.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRestrictBannerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater never attaches. A given parent only supplies layout parameters, and a true
      // attachToParent needs that parent to be non-null.
      View root = inflater.inflate(R.layout.layout_restrict_banner, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static LayoutRestrictBannerBinding bind(@NonNull View rootView) {
      // Stays set to the ID of the last lookup, which is what the error path reports after a
      // break.
      int id;
      missingId: {
        id = R.id.btn_allow;
        TextView btnAllow = rootView.findViewById(id);
        if (btnAllow == null) {
          break missingId;
        }

        id = R.id.btn_close;
        ImageView btnClose = rootView.findViewById(id);
        if (btnClose == null) {
          break missingId;
        }

        // A view of another type under this ID fails the assignment with ClassCastException rather
        // than breaking out.
        id = R.id.img_seq;
        ImageView imgSeq = rootView.findViewById(id);
        if (imgSeq == null) {
          break missingId;
        }

        id = R.id.text_desc;
        TextView textDesc = rootView.findViewById(id);
        if (textDesc == null) {
          break missingId;
        }

        id = R.id.text_title;
        TextView textTitle = rootView.findViewById(id);
        if (textTitle == null) {
          break missingId;
        }

        // Assumes a ConstraintLayout root; any other root type throws ClassCastException.
        return new LayoutRestrictBannerBinding((ConstraintLayout) rootView, btnAllow, btnClose,
            imgSeq, textDesc, textTitle);
      }
      // Reached only when a lookup returned null. For example, a layout missing img_seq but with
      // btn_allow and btn_close reports img_seq, because text_desc and text_title are never tried.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
