/*
 * Gives typed access to the view_native_exelbid_mediation layout: a RelativeLayout root holding
 * two groups of native-ad views. One group uses AdFit view types: a native ad container, a media
 * view, title, description, button, an item layout and a frame. The other group is built from
 * plain title, description, button and image views. bind resolves all fourteen children by ID in a
 * fixed order and fails on the first one missing. As a result, the layout must contain both groups
 * for any binding to be created.
 */
package lib.page.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kakao.adfit.ads.na.AdFitMediaView;
import com.kakao.adfit.ads.na.AdFitNativeAdView;

import lib.page.core.R;

public final class ViewNativeExelbidMediationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button adfitButton;

  /**
   * Typed as AdFitNativeAdView, so the view under adfit_containerView must be that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AdFitNativeAdView adfitContainerView;

  @NonNull
  public final TextView adfitDesc;

  @NonNull
  public final LinearLayout adfitItemView;

  @NonNull
  public final FrameLayout adfitLayout;

  /**
   * Typed as AdFitMediaView rather than ImageView, so an ordinary ImageView under adfit_main_image
   * would fail the cast.
   */
  @NonNull
  public final AdFitMediaView adfitMainImage;

  @NonNull
  public final TextView adfitTitle;

  /**
   * bind checks only that each unprefixed ID such as button, desc and title exists somewhere under
   * the root, not which group it sits in.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout exelbidItemView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView infoImg;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final TextView title;

  private ViewNativeExelbidMediationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button adfitButton, @NonNull AdFitNativeAdView adfitContainerView,
      @NonNull TextView adfitDesc, @NonNull LinearLayout adfitItemView,
      @NonNull FrameLayout adfitLayout, @NonNull AdFitMediaView adfitMainImage,
      @NonNull TextView adfitTitle, @NonNull Button button, @NonNull TextView desc,
      @NonNull LinearLayout exelbidItemView, @NonNull ImageView imageView,
      @NonNull ImageView infoImg, @NonNull ImageView mainImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.adfitButton = adfitButton;
    this.adfitContainerView = adfitContainerView;
    this.adfitDesc = adfitDesc;
    this.adfitItemView = adfitItemView;
    this.adfitLayout = adfitLayout;
    this.adfitMainImage = adfitMainImage;
    this.adfitTitle = adfitTitle;
    this.button = button;
    this.desc = desc;
    this.exelbidItemView = exelbidItemView;
    this.imageView = imageView;
    this.infoImg = infoImg;
    this.mainImage = mainImage;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNativeExelbidMediationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree. The caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNativeExelbidMediationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree. The parent, if any, only supplies layout parameters
    // for the root.
    View root = inflater.inflate(R.layout.view_native_exelbid_mediation, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNativeExelbidMediationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order, all AdFit IDs first and title last. The reported ID is
    // therefore the earliest missing one in that order, not every missing one.
    missingId: {
      id = R.id.adfit_button;
      Button adfitButton = rootView.findViewById(id);
      if (adfitButton == null) {
        break missingId;
      }

      // IDs mix snake_case and camelCase, as in adfit_containerView and imageView. Each R.id
      // constant must match the layout exactly, so renaming it on only one side breaks
      // compilation.
      id = R.id.adfit_containerView;
      AdFitNativeAdView adfitContainerView = rootView.findViewById(id);
      if (adfitContainerView == null) {
        break missingId;
      }

      id = R.id.adfit_desc;
      TextView adfitDesc = rootView.findViewById(id);
      if (adfitDesc == null) {
        break missingId;
      }

      id = R.id.adfit_itemView;
      LinearLayout adfitItemView = rootView.findViewById(id);
      if (adfitItemView == null) {
        break missingId;
      }

      id = R.id.adfit_layout;
      FrameLayout adfitLayout = rootView.findViewById(id);
      if (adfitLayout == null) {
        break missingId;
      }

      id = R.id.adfit_main_image;
      AdFitMediaView adfitMainImage = rootView.findViewById(id);
      if (adfitMainImage == null) {
        break missingId;
      }

      id = R.id.adfit_title;
      TextView adfitTitle = rootView.findViewById(id);
      if (adfitTitle == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.exelbid_itemView;
      LinearLayout exelbidItemView = rootView.findViewById(id);
      if (exelbidItemView == null) {
        break missingId;
      }

      // Resolved before info_img and main_image. If several images are absent, imageView is the
      // one named.
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.info_img;
      ImageView infoImg = rootView.findViewById(id);
      if (infoImg == null) {
        break missingId;
      }

      id = R.id.main_image;
      ImageView mainImage = rootView.findViewById(id);
      if (mainImage == null) {
        break missingId;
      }

      // Checked last, so a missing title is reported only when all thirteen other views are
      // present.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ViewNativeExelbidMediationBinding((RelativeLayout) rootView, adfitButton,
          adfitContainerView, adfitDesc, adfitItemView, adfitLayout, adfitMainImage, adfitTitle,
          button, desc, exelbidItemView, imageView, infoImg, mainImage, title);
    }
    // getResourceName turns the numeric ID into its qualified name. A missing adfit_title, for
    // example, gives a message ending in id/adfit_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
