package lib.wordbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;

import lib.page.core.databinding.ContainerBannerBinding;
import lib.page.core.databinding.LayoutRestrictBannerBinding;
import lib.page.core.ui.slidetounlock.SlideLayout;
import lib.wordbit.R;

/**
 * Base binding for R.layout.activity_delivery_others: one final field per view with an id, in
 * alphabetical order, plus the bindings of its three includes.
 */
public abstract class ActivityDeliveryOthersBinding extends ViewDataBinding {
  /**
   * Binding of an included layout, not a view; fieldRestrictMode and layoutBubbleToday are include
   * bindings too.
   */
  @NonNull
  public final ContainerBannerBinding adView;

  @NonNull
  public final ImageView bgDelivery;

  @NonNull
  public final ImageButton bgSliderThumb;

  @NonNull
  public final LinearLayout btnDone;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPrev;

  @NonNull
  public final ConstraintLayout btnSetting;

  @NonNull
  public final FrameLayout btnTalkType;

  @NonNull
  public final FragmentContainerView containerFragment;

  @NonNull
  public final FrameLayout containerSlider;

  @NonNull
  public final LinearLayout containerUnit;

  @NonNull
  public final LinearLayout containerUnit2;

  /**
   * Its root lies inside this layout; reach its views through the include binding, not
   * findViewById on this root.
   */
  @NonNull
  public final LayoutRestrictBannerBinding fieldRestrictMode;

  @NonNull
  public final ImageView iconDifficultyEasy;

  @NonNull
  public final ImageView iconDifficultyHard;

  @NonNull
  public final ImageView iconDifficultyNormal;

  @NonNull
  public final ImageView iconPrayDelivery;

  @NonNull
  public final ImageView imgBtnDone;

  @NonNull
  public final ImageView imgBtnNext;

  @NonNull
  public final ImageView imgDelivery;

  @NonNull
  public final ImageButton imgTalkType;

  /**
   * Include binding of bubble_today_count, which has no views of its own to reach through it.
   */
  @NonNull
  public final BubbleTodayCountBinding layoutBubbleToday;

  @NonNull
  public final RelativeLayout layoutButtonDifficulty;

  @NonNull
  public final ConstraintLayout layoutCategoryTitle;

  @NonNull
  public final ConstraintLayout layoutLottieTalk;

  @NonNull
  public final SlideLayout layoutSlider;

  @NonNull
  public final View lineDelivery;

  @NonNull
  public final ImageView lottieBg;

  @NonNull
  public final LottieAnimationView lottieScroll;

  @NonNull
  public final LottieAnimationView lottieTalk;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final FrameLayout sliderThumb;

  @NonNull
  public final TextView textSliderThumb;

  @NonNull
  public final TextView txtBtnDone;

  @NonNull
  public final TextView txtCategoryTitle;

  @NonNull
  public final TextView txtDeliveryTime;

  @NonNull
  public final TextView txtUnitCount;

  @NonNull
  public final TextView txtUnitIndex;

  @NonNull
  public final TextView txtUnitTitle;

  /**
   * Arguments follow the fields' alphabetical order and the subclass passes them by position. Many
   * share a type (btnNext and btnPrev are both ImageButton), so a reordering would compile and
   * bind the wrong views.
   */
  protected ActivityDeliveryOthersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContainerBannerBinding adView, ImageView bgDelivery, ImageButton bgSliderThumb,
      LinearLayout btnDone, ImageButton btnNext, ImageButton btnPrev, ConstraintLayout btnSetting,
      FrameLayout btnTalkType, FragmentContainerView containerFragment, FrameLayout containerSlider,
      LinearLayout containerUnit, LinearLayout containerUnit2,
      LayoutRestrictBannerBinding fieldRestrictMode, ImageView iconDifficultyEasy,
      ImageView iconDifficultyHard, ImageView iconDifficultyNormal, ImageView iconPrayDelivery,
      ImageView imgBtnDone, ImageView imgBtnNext, ImageView imgDelivery, ImageButton imgTalkType,
      BubbleTodayCountBinding layoutBubbleToday, RelativeLayout layoutButtonDifficulty,
      ConstraintLayout layoutCategoryTitle, ConstraintLayout layoutLottieTalk,
      SlideLayout layoutSlider, View lineDelivery, ImageView lottieBg,
      LottieAnimationView lottieScroll, LottieAnimationView lottieTalk,
      LottieAnimationView lottieView, LinearLayout messageLayout, FrameLayout sliderThumb,
      TextView textSliderThumb, TextView txtBtnDone, TextView txtCategoryTitle,
      TextView txtDeliveryTime, TextView txtUnitCount, TextView txtUnitIndex,
      TextView txtUnitTitle) {
    // _localFieldCount is the number of observable fields the subclass tracks for rebinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.bgDelivery = bgDelivery;
    this.bgSliderThumb = bgSliderThumb;
    this.btnDone = btnDone;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.btnSetting = btnSetting;
    this.btnTalkType = btnTalkType;
    this.containerFragment = containerFragment;
    this.containerSlider = containerSlider;
    this.containerUnit = containerUnit;
    this.containerUnit2 = containerUnit2;
    this.fieldRestrictMode = fieldRestrictMode;
    this.iconDifficultyEasy = iconDifficultyEasy;
    this.iconDifficultyHard = iconDifficultyHard;
    this.iconDifficultyNormal = iconDifficultyNormal;
    this.iconPrayDelivery = iconPrayDelivery;
    this.imgBtnDone = imgBtnDone;
    this.imgBtnNext = imgBtnNext;
    this.imgDelivery = imgDelivery;
    this.imgTalkType = imgTalkType;
    this.layoutBubbleToday = layoutBubbleToday;
    this.layoutButtonDifficulty = layoutButtonDifficulty;
    this.layoutCategoryTitle = layoutCategoryTitle;
    this.layoutLottieTalk = layoutLottieTalk;
    this.layoutSlider = layoutSlider;
    this.lineDelivery = lineDelivery;
    this.lottieBg = lottieBg;
    this.lottieScroll = lottieScroll;
    this.lottieTalk = lottieTalk;
    this.lottieView = lottieView;
    this.messageLayout = messageLayout;
    this.sliderThumb = sliderThumb;
    this.textSliderThumb = textSliderThumb;
    this.txtBtnDone = txtBtnDone;
    this.txtCategoryTitle = txtCategoryTitle;
    this.txtDeliveryTime = txtDeliveryTime;
    this.txtUnitCount = txtUnitCount;
    this.txtUnitIndex = txtUnitIndex;
    this.txtUnitTitle = txtUnitTitle;
  }

  /**
   * With no parent, the root's layout_* attributes are not resolved and the view is returned
   * unattached.
   */
  @NonNull
  public static ActivityDeliveryOthersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates R.layout.activity_delivery_others and binds it through the data-binding mapper. */
  @NonNull
  public static ActivityDeliveryOthersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The cast relies on the data-binding mapper creating this layout id's subclass; the mapper's
    // output is the only source of the instance.
    return (ActivityDeliveryOthersBinding)inflateInternal(inflater, R.layout.activity_delivery_others, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /** The view must be the root of R.layout.activity_delivery_others, still carrying its layout tag. */
  public static ActivityDeliveryOthersBinding bind(@NonNull View view) {
    // A view from another layout, or one whose tag was already consumed by binding, does not yield
    // this binding.
    return (ActivityDeliveryOthersBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_delivery_others);
  }
}
