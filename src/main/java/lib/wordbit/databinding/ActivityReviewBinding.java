/*
 * Holds typed, final references to the views of the review screen layout, so screen code can reach
 * them without repeated view lookups. The subclass ActivityReviewBindingLdrtlImpl finds the views,
 * wraps nested layouts in their own binding objects and passes everything to the constructor here,
 * which only stores them. The static bind and inflate methods are the entry points. Each overload
 * without a component argument fills in DataBindingUtil.getDefaultComponent() and delegates to a
 * deprecated overload. That overload hands R.layout.activity_review to the ViewDataBinding helpers
 * and casts the result back to this type.
 */
package lib.wordbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import lib.page.core.databinding.ContainerBannerBinding;
import lib.page.core.databinding.LayoutRestrictBannerBinding;
import lib.page.core.ui.slidetounlock.SlideLayout;
import lib.wordbit.R;
import lib.wordbit.utils.LottieAnimationContainer;

/**
 * Declares only fields and factories. The dirty-flag tracking, variable handling and rebinding are
 * left to a concrete subclass, so instances are obtained through bind or inflate.
 */
public abstract class ActivityReviewBinding extends ViewDataBinding {
  /**
   * This is a binding object for an included banner layout, not a View; code reaches the banner's
   * own views through its fields.
   */
  @NonNull
  public final ContainerBannerBinding adView;

  @NonNull
  public final ImageButton bgSliderThumb;

  @NonNull
  public final LinearLayout btnDone;

  @NonNull
  public final TextView btnHint;

  @NonNull
  public final LinearLayout btnMoreInterval;

  @NonNull
  public final LinearLayout btnOthers;

  @NonNull
  public final ImageButton btnResponseSound;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final LinearLayout btnSwitch;

  @NonNull
  public final ConstraintLayout containerBottom;

  @NonNull
  public final ConstraintLayout containerComplete;

  @NonNull
  public final LinearLayout containerContinue;

  @NonNull
  public final View containerDim;

  @NonNull
  public final ConstraintLayout containerEmpty;

  @NonNull
  public final ConstraintLayout containerMiddle;

  @NonNull
  public final ConstraintLayout containerNext;

  @NonNull
  public final ConstraintLayout containerProgress;

  @NonNull
  public final LinearLayout containerReviewCount;

  /**
   * The subclass fills this from slot 0 of its mapped views and clears that view's tag right after
   * construction.
   */
  @NonNull
  public final ConstraintLayout containerRoot;

  @NonNull
  public final FrameLayout containerSlider;

  @NonNull
  public final TextView emptyFavorite;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final TextView emptyUncertain;

  @NonNull
  public final TextView emptyUnknown;

  @NonNull
  public final TextView emptyWrong;

  /**
   * Like adView, this is a nested binding object for an included layout rather than a plain view.
   */
  @NonNull
  public final LayoutRestrictBannerBinding fieldRestrictMode;

  @NonNull
  public final View hideView;

  @NonNull
  public final ImageView iconPrayDelivery;

  @NonNull
  public final ImageView imgBtnDone;

  @NonNull
  public final ImageView imgDelivery;

  @NonNull
  public final ImageView imgMoreInterval;

  @NonNull
  public final ImageView imgOthers;

  @NonNull
  public final ImageView imgSwitch;

  @NonNull
  public final TextView labelCongrats;

  /**
   * Binding of the included bubble layout. Unlike adView and fieldRestrictMode, the subclass
   * registers it as a contained binding and forwards invalidation, pending-binding checks and the
   * lifecycle owner to it.
   */
  @NonNull
  public final BubbleTodayCountBinding layoutBubbleToday;

  @NonNull
  public final ConstraintLayout layoutSetting;

  @NonNull
  public final SlideLayout layoutSlider;

  @NonNull
  public final ContentLoadingProgressBar loadingProgressBar;

  @NonNull
  public final ProgressBar loopProgressbar;

  @NonNull
  public final LottieAnimationContainer lottieCatch;

  @NonNull
  public final LottieAnimationView lottieCongrat01;

  @NonNull
  public final LottieAnimationView lottieCongrat02;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout sliderThumb;

  @NonNull
  public final TextView textComplete;

  @NonNull
  public final TextView textSliderThumb;

  @NonNull
  public final TextView titleDelivery;

  @NonNull
  public final TextView txtBtnDone;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDeliveryTime;

  @NonNull
  public final TextView txtMoreInterval;

  @NonNull
  public final TextView txtOthers;

  @NonNull
  public final TextView txtReviewCount;

  @NonNull
  public final TextView txtScreenReviewCount;

  @NonNull
  public final TextView txtSessionCount;

  @NonNull
  public final TextView txtSwitch;

  @NonNull
  public final TextView txtType;

  /**
   * Only stores the arguments; it does no lookup or validation. Arguments are matched by position,
   * and many of them share a type, such as the numerous TextView and ConstraintLayout parameters.
   * A caller that swaps two same-typed arguments still type-checks but wires the wrong view to a
   * field. _localFieldCount is the number of observable fields the subclass tracks; the subclass
   * passes 1.
   */
  public ActivityReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContainerBannerBinding adView, ImageButton bgSliderThumb, LinearLayout btnDone,
      TextView btnHint, LinearLayout btnMoreInterval, LinearLayout btnOthers,
      ImageButton btnResponseSound, ImageView btnSetting, LinearLayout btnSwitch,
      ConstraintLayout containerBottom, ConstraintLayout containerComplete,
      LinearLayout containerContinue, View containerDim, ConstraintLayout containerEmpty,
      ConstraintLayout containerMiddle, ConstraintLayout containerNext,
      ConstraintLayout containerProgress, LinearLayout containerReviewCount,
      ConstraintLayout containerRoot, FrameLayout containerSlider, TextView emptyFavorite,
      TextView emptyTitle, TextView emptyUncertain, TextView emptyUnknown, TextView emptyWrong,
      LayoutRestrictBannerBinding fieldRestrictMode, View hideView, ImageView iconPrayDelivery,
      ImageView imgBtnDone, ImageView imgDelivery, ImageView imgMoreInterval, ImageView imgOthers,
      ImageView imgSwitch, TextView labelCongrats, BubbleTodayCountBinding layoutBubbleToday,
      ConstraintLayout layoutSetting, SlideLayout layoutSlider,
      ContentLoadingProgressBar loadingProgressBar, ProgressBar loopProgressbar,
      LottieAnimationContainer lottieCatch, LottieAnimationView lottieCongrat01,
      LottieAnimationView lottieCongrat02, LinearLayout messageLayout, RecyclerView recyclerView,
      FrameLayout sliderThumb, TextView textComplete, TextView textSliderThumb,
      TextView titleDelivery, TextView txtBtnDone, TextView txtDate, TextView txtDeliveryTime,
      TextView txtMoreInterval, TextView txtOthers, TextView txtReviewCount,
      TextView txtScreenReviewCount, TextView txtSessionCount, TextView txtSwitch,
      TextView txtType) {
    // The superclass records the component, root and observable-field count before any field here
    // is set, because Java requires the super call to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.bgSliderThumb = bgSliderThumb;
    this.btnDone = btnDone;
    this.btnHint = btnHint;
    this.btnMoreInterval = btnMoreInterval;
    this.btnOthers = btnOthers;
    this.btnResponseSound = btnResponseSound;
    this.btnSetting = btnSetting;
    this.btnSwitch = btnSwitch;
    this.containerBottom = containerBottom;
    this.containerComplete = containerComplete;
    this.containerContinue = containerContinue;
    this.containerDim = containerDim;
    this.containerEmpty = containerEmpty;
    this.containerMiddle = containerMiddle;
    this.containerNext = containerNext;
    this.containerProgress = containerProgress;
    this.containerReviewCount = containerReviewCount;
    this.containerRoot = containerRoot;
    this.containerSlider = containerSlider;
    this.emptyFavorite = emptyFavorite;
    this.emptyTitle = emptyTitle;
    this.emptyUncertain = emptyUncertain;
    this.emptyUnknown = emptyUnknown;
    this.emptyWrong = emptyWrong;
    this.fieldRestrictMode = fieldRestrictMode;
    this.hideView = hideView;
    this.iconPrayDelivery = iconPrayDelivery;
    this.imgBtnDone = imgBtnDone;
    this.imgDelivery = imgDelivery;
    this.imgMoreInterval = imgMoreInterval;
    this.imgOthers = imgOthers;
    this.imgSwitch = imgSwitch;
    this.labelCongrats = labelCongrats;
    this.layoutBubbleToday = layoutBubbleToday;
    this.layoutSetting = layoutSetting;
    this.layoutSlider = layoutSlider;
    this.loadingProgressBar = loadingProgressBar;
    this.loopProgressbar = loopProgressbar;
    this.lottieCatch = lottieCatch;
    this.lottieCongrat01 = lottieCongrat01;
    this.lottieCongrat02 = lottieCongrat02;
    this.messageLayout = messageLayout;
    this.recyclerView = recyclerView;
    this.sliderThumb = sliderThumb;
    this.textComplete = textComplete;
    this.textSliderThumb = textSliderThumb;
    this.titleDelivery = titleDelivery;
    this.txtBtnDone = txtBtnDone;
    this.txtDate = txtDate;
    this.txtDeliveryTime = txtDeliveryTime;
    this.txtMoreInterval = txtMoreInterval;
    this.txtOthers = txtOthers;
    this.txtReviewCount = txtReviewCount;
    this.txtScreenReviewCount = txtScreenReviewCount;
    this.txtSessionCount = txtSessionCount;
    this.txtSwitch = txtSwitch;
    this.txtType = txtType;
  }

  /**
   * Attaches to a view that was already inflated from activity_review, using the process-wide
   * default binding component.
   */
  public static ActivityReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for the given layout id on view. The cast assumes
    // that binding is an ActivityReviewBinding subtype.
    return (ActivityReviewBinding)bind(component, view, R.layout.activity_review);
  }

  @Deprecated
  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding in one step. The cast relies on
    // that binding extending this class.
    return (ActivityReviewBinding)inflateInternal(inflater, R.layout.activity_review, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view's layout_ attributes from the layout have nothing to
    // resolve against until the caller adds the view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, which matches the parentless overload above.
    return (ActivityReviewBinding)inflateInternal(inflater, R.layout.activity_review, null, false, component);
  }
}
