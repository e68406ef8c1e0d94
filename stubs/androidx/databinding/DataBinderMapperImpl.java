/* Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler generates for this app. */
package androidx.databinding;

import android.view.View;

import lib.page.core.databinding.ItemForBrBindingImpl;
import lib.wordbit.R;
import lib.wordbit.databinding.ActivityDeliveryOthersBindingImpl;
import lib.wordbit.databinding.ActivityReviewBindingLdrtlImpl;
import lib.wordbit.databinding.BubbleTodayCountBindingImpl;
import lib.wordbit.databinding.ContinuousUsePopupBindingImpl;
import lib.wordbit.databinding.DialogUsingTimeSettingBindingImpl;

/** Maps the app's data-binding layouts to their binding classes. */
class DataBinderMapperImpl {

    static ViewDataBinding getDataBinder(DataBindingComponent c, View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.activity_review) {
            return checkTag(tag, "activity_review") ? new ActivityReviewBindingLdrtlImpl(c, view) : null;
        } else if (layoutId == R.layout.activity_delivery_others) {
            return checkTag(tag, "activity_delivery_others") ? new ActivityDeliveryOthersBindingImpl(c, view) : null;
        } else if (layoutId == R.layout.dialog_using_time_setting) {
            return checkTag(tag, "dialog_using_time_setting") ? new DialogUsingTimeSettingBindingImpl(c, view) : null;
        } else if (layoutId == R.layout.item_for_br) {
            return checkTag(tag, "item_for_br") ? new ItemForBrBindingImpl(c, view) : null;
        } else if (layoutId == R.layout.bubble_today_count) {
            return checkTag(tag, "bubble_today_count") ? new BubbleTodayCountBindingImpl(c, view) : null;
        } else if (layoutId == R.layout.continuous_use_popup) {
            return checkTag(tag, "continuous_use_popup") ? new ContinuousUsePopupBindingImpl(c, view) : null;
        }
        return null;
    }

    /** The root must carry the tag "layout.../<name>_0" that marks it as that layout's root. */
    private static boolean checkTag(Object tag, String name) {
        if (!(tag instanceof String)) {
            throw new RuntimeException("view must have a tag");
        }
        String t = (String) tag;
        if (t.startsWith("layout") && t.endsWith("/" + name + "_0")) {
            return true;
        }
        throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + t);
    }
}
