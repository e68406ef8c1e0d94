/*
 * Chooses colors, drawables and status-bar looks for the app's current theme and applies them to
 * Android views. Most lookups start at getCurrentTheme, which reads the theme name from
 * LanguageSettings or, for the "random" setting, uses a name picked once and cached in
 * currentTheme. isDarkTheme then splits the twelve names into odd-numbered dark themes and
 * even-numbered light ones. Getters map the name to a resource id, or resolve it to a color
 * through AppContext's resources, and the apply methods push those results into the views passed
 * in. Nothing here re-styles a view on its own, so callers must run an apply method again after
 * the theme changes.
 */
package lib.page.core;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import java.util.HashMap;
import java.util.Map;

import lib.wordbit.R;

/**
 * Every member is static, so the theme state lives in class fields shared by all callers in the
 * process. There is no instance to create and no setup call needed before any method, but every
 * method reads the same cached name in currentTheme.
 */
public class ThemeResources {

    /**
     * Index-to-name table read only by the random branch of getCurrentTheme. It is public and
     * mutable, so an entry changed elsewhere changes which names a random pick can produce, and
     * with them which resources the getters return.
     */
    public static Map<Integer, String> themeNames = new HashMap<>();

    static {
        // Keys run 0 through 11 and values "theme1" through "theme12", so key n holds the name
        // numbered n + 1. For example, key 4 gives "theme5", one of the dark names in isDarkTheme,
        // and key 11 gives "theme12", a light one.
        themeNames.put(0, "theme1");
        themeNames.put(1, "theme2");
        themeNames.put(2, "theme3");
        themeNames.put(3, "theme4");
        themeNames.put(4, "theme5");
        themeNames.put(5, "theme6");
        themeNames.put(6, "theme7");
        themeNames.put(7, "theme8");
        themeNames.put(8, "theme9");
        themeNames.put(9, "theme10");
        themeNames.put(10, "theme11");
        themeNames.put(11, "theme12");
    }

    /**
     * Cache of the resolved theme name. Null means no name has been resolved yet, and only in that
     * state does the random branch of getCurrentTheme draw a new one. getCurrentTheme overwrites
     * it on every fixed-theme call, and resetTheme clears it.
     */
    public static String currentTheme = null;

    /**
     * Word and example text get the theme's normal text color. The pronunciation gets the sub
     * color from getTextSubColor, which is the same on dark and light themes. All three views are
     * used without null checks, so none may be null.
     */
    public static void applyTextColors(TextView tvWord, TextView tvPron, TextView tvExam) {
        tvWord.setTextColor(ThemeResources.getTextNorColor());
        tvPron.setTextColor(ThemeResources.getTextSubColor());
        tvExam.setTextColor(ThemeResources.getTextNorColor());
    }

    /**
     * Styles only the background. With no text view and no icon, applyButtonStyle skips its text
     * and tint steps unless mainBg is itself a Button, in which case that Button's text color is
     * set as well.
     */
    public static void applyThemeBackground(View mainBg) {
        applyButtonStyle(mainBg, null, null, false);
    }

    /**
     * Passes false, so the drawable is the one getButtonRoundColor keeps for each single theme.
     * actionBtn and icon may be null, and actionBtn is ignored when dialogBg is a Button.
     */
    public static void applyDialogStyle(View dialogBg, TextView actionBtn, ImageView icon) {
        applyButtonStyle(dialogBg, actionBtn, icon, false);
    }

    /**
     * The dark and light branches each pick a header drawable and a matching text color from
     * resources. The bold font is applied after the colors in both cases.
     */
    public static void applyHeaderDetailStyle(TextView vHeaderDetail) {
        if (isDarkTheme()) {
            vHeaderDetail.setBackgroundResource(R.drawable.detail_header_dark);
            vHeaderDetail.setTextColor(AppContext.getContext().getResources().getColor(R.color.text_quiz_result_detail_header_dark));
        } else {
            vHeaderDetail.setBackgroundResource(R.drawable.detail_header_light);
            vHeaderDetail.setTextColor(AppContext.getContext().getResources().getColor(R.color.text_quiz_result_detail_header_light));
        }
        FontHelper.applyFont(vHeaderDetail, "font/Quicksand-Bold.ttf");
    }

    /**
     * Same shape as applyHeaderDetailStyle but with the divider-button text colors and a different
     * drawable pair. It applies no font, so the view keeps whatever typeface it already had.
     */
    public static void applyHeaderDetail2Style(TextView vHeaderDetail) {
        if (isDarkTheme()) {
            vHeaderDetail.setBackgroundResource(R.drawable.header_detail2_bg_dark);
            vHeaderDetail.setTextColor(AppContext.getContext().getResources().getColor(R.color.divider_button_dark));
        } else {
            vHeaderDetail.setBackgroundResource(R.drawable.header_detail2_bg_light);
            vHeaderDetail.setTextColor(AppContext.getContext().getResources().getColor(R.color.divider_button_light));
        }
    }

    /**
     * Always the light branch of applyHeaderDetail2Style: the same drawable and text color
     * whatever the current theme, with no isDarkTheme check.
     */
    public static void applyLightHeaderStyle(TextView vHeaderDetail) {
        vHeaderDetail.setBackgroundResource(R.drawable.header_detail2_bg_light);
        vHeaderDetail.setTextColor(AppContext.getContext().getResources().getColor(R.color.divider_button_light));
    }

    /**
     * Sets the round background chosen by getButtonRoundColor and a fixed dialog text color list
     * for the text. isLight is passed straight through as getButtonRoundColor's isButtonSetting
     * flag. True selects the drawable shared by each odd/even theme pair, and false selects the
     * one drawn for each theme. Both wrappers above pass false.
     */
    public static void applyButtonStyle(View mainBg, TextView btn, ImageView icon, boolean isLight) {
        int buttonRoundColorResId = ThemeResources.getButtonRoundColor(isLight);
        mainBg.setBackgroundResource(buttonRoundColorResId);

        // A Button background takes precedence. When mainBg is a Button, its own text color is set
        // and btn is not touched even if it is non-null, and no font is applied to either view.
        // Only when mainBg is not a Button does btn get the colors and the bold font.
        if (mainBg instanceof Button) {
            ((Button) mainBg).setTextColor(AppContext.getContext().getResources().getColorStateList(R.color.dialog_button_text_dark));
        } else if (btn != null) {
            btn.setTextColor(AppContext.getContext().getResources().getColorStateList(R.color.dialog_button_text_dark));
            FontHelper.applyFont(btn, "font/Quicksand-Bold.ttf");
        }

        // The icon is tinted with the white color resource. applyWhiteButtonStyle clears this
        // filter, so the same icon can move between the two styles.
        if (icon != null) {
            icon.setColorFilter(AppContext.getContext().getResources().getColor(R.color.white));
        }
    }

    /**
     * Uses a fixed white round background and the white-button text colors, whatever the theme.
     * btn is dereferenced without a check and must be non-null, while icon may be null.
     */
    public static void applyWhiteButtonStyle(View mainBg, TextView btn, ImageView icon) {
        mainBg.setBackgroundResource(R.drawable.button_round_white);
        btn.setTextColor(AppContext.getContext().getResources().getColorStateList(R.color.white_button_text));
        FontHelper.applyFont(btn, "font/Quicksand-Bold.ttf");
        // Removes a tint left by applyButtonStyle, so the icon is drawn in its own colors on the
        // white background instead of staying white on white.
        if (icon != null) {
            icon.clearColorFilter();
        }
    }

    /**
     * The background drawable follows the dark or light branch. The text color comes from
     * getTextNorColor, which makes the same isDarkTheme choice, so field and text switch together.
     */
    public static void applyEditTextStyle(EditText etInput) {
        if (isDarkTheme()) {
            etInput.setBackgroundResource(R.drawable.edittext_dark);
        } else {
            etInput.setBackgroundResource(R.drawable.edittext_light);
        }
        etInput.setTextColor(getTextNorColor());
    }

    /**
     * The arrow image follows the theme, and the background comes from getDialogButtonBg. Both
     * depend on isDarkTheme, so a dark theme gets the dark arrow on the dark dialog button
     * background.
     */
    public static void applyPrevButtonStyle(ImageButton button) {
        if (isDarkTheme()) {
            button.setImageResource(R.drawable.prev_nor_bk);
        } else {
            button.setImageResource(R.drawable.prev_nor_lit);
        }
        button.setBackgroundResource(getDialogButtonBg());
    }

    /**
     * Same steps as applyPrevButtonStyle, using the next-arrow images.
     */
    public static void applyNextButtonStyle(ImageButton button) {
        if (isDarkTheme()) {
            button.setImageResource(R.drawable.next_nor_bk);
        } else {
            button.setImageResource(R.drawable.next_nor_lit);
        }
        button.setBackgroundResource(getDialogButtonBg());
    }

    /**
     * Sets only the images, giving the first, second and third button the unknown, uncertain and
     * learned icons, the same icon order applyLearnLevelStyle uses for its three views.
     * Backgrounds are left unchanged.
     */
    public static void applyLearnLevelIcons(ImageButton btnKnown, ImageButton btnUncertain, ImageButton btnNotyet) {
        if (isDarkTheme()) {
            btnKnown.setImageResource(R.drawable.icon_learnlevel_unknown_dark);
            btnUncertain.setImageResource(R.drawable.icon_learnlevel_uncertain_dark);
            btnNotyet.setImageResource(R.drawable.icon_learnlevel_learned_dark);
        } else {
            btnKnown.setImageResource(R.drawable.icon_learnlevel_unknown_light);
            btnUncertain.setImageResource(R.drawable.icon_learnlevel_uncertain_light);
            btnNotyet.setImageResource(R.drawable.icon_learnlevel_learned_light);
        }
    }

    /**
     * Plain list rows get the theme's item background drawable and the normal text color.
     */
    public static void applyItemStyle(View vLayoutItem, TextView vItemName) {
        if (isDarkTheme()) {
            vLayoutItem.setBackgroundResource(R.drawable.item_bg_dark);
        } else {
            vLayoutItem.setBackgroundResource(R.drawable.item_bg_light);
        }
        vItemName.setTextColor(getTextNorColor());
    }

    /**
     * Setting rows use their own background drawables. The title color comes from
     * getSettingItemTitleColor rather than the normal text color used by applyItemStyle.
     */
    public static void applySettingItemStyle(View vLayoutItem, TextView vItemName) {
        if (isDarkTheme()) {
            vLayoutItem.setBackgroundResource(R.drawable.item_setting_bg_dark);
        } else {
            vLayoutItem.setBackgroundResource(R.drawable.item_setting_bg_light);
        }
        vItemName.setTextColor(getSettingItemTitleColor());
    }

    /**
     * Sets a solid background color instead of a drawable, which replaces any drawable set earlier
     * by applyItemStyle. Calling applyItemStyle again puts the unselected drawable back, and the
     * text color is the same in both.
     */
    public static void applySelectedItemStyle(View vLayoutItem, TextView vItemName) {
        if (isDarkTheme()) {
            vLayoutItem.setBackgroundColor(AppContext.getContext().getResources().getColor(R.color.bg_sel_dark));
        } else {
            vLayoutItem.setBackgroundColor(AppContext.getContext().getResources().getColor(R.color.bg_sel_light));
        }
        vItemName.setTextColor(getTextNorColor());
    }

    /**
     * The colors here are literal values parsed on every call, not color resources, so changing
     * the color resource files does not affect this label. The bold font is applied for both
     * themes.
     */
    public static void applyGrayLabelStyle(TextView vLabel) {
        if (isDarkTheme()) {
            vLabel.setTextColor(Color.parseColor("#7e7e7e"));
            vLabel.setBackgroundColor(Color.parseColor("#353535"));
        } else {
            vLabel.setTextColor(Color.parseColor("#4a4a4a"));
            vLabel.setBackgroundColor(Color.parseColor("#e7e7e7"));
        }
        FontHelper.applyFont(vLabel, "font/Quicksand-Bold.ttf");
    }

    /**
     * Container background and all three learn-level images switch together between the dark and
     * light sets, so a row never mixes the two.
     */
    public static void applyLearnLevelStyle(LinearLayout llContainer, ImageView vUnknown, ImageView vUncertain, ImageView vLearned) {
        if (isDarkTheme()) {
            llContainer.setBackgroundResource(R.drawable.learnlevel_button_bg_dark);

            vUnknown.setImageResource(R.drawable.icon_learnlevel_unknown_dark);
            vUncertain.setImageResource(R.drawable.icon_learnlevel_uncertain_dark);
            vLearned.setImageResource(R.drawable.icon_learnlevel_learned_dark);
        } else {
            llContainer.setBackgroundResource(R.drawable.learnlevel_button_bg_light);

            vUnknown.setImageResource(R.drawable.icon_learnlevel_unknown_light);
            vUncertain.setImageResource(R.drawable.icon_learnlevel_uncertain_light);
            vLearned.setImageResource(R.drawable.icon_learnlevel_learned_light);
        }
    }

    /**
     * The bubble background and the triangle pointer image switch together. Both text views get
     * the same literal color for the branch, parsed on each call rather than read from resources.
     */
    public static void applyBubbleStyle(LinearLayout llContainer, ImageView ivSpeakingEnd, TextView textView, TextView textPron) {
        if (isDarkTheme()) {
            llContainer.setBackgroundResource(R.drawable.bubble_bg_dark);
            ivSpeakingEnd.setImageResource(R.drawable.triangle_bk);

            textView.setTextColor(Color.parseColor("#cdcdcd"));
            textPron.setTextColor(Color.parseColor("#cdcdcd"));
        } else {
            llContainer.setBackgroundResource(R.drawable.bubble_bg_light);
            ivSpeakingEnd.setImageResource(R.drawable.triangle_lit);

            textView.setTextColor(Color.parseColor("#6a7584"));
            textPron.setTextColor(Color.parseColor("#6a7584"));
        }
    }

    /**
     * Same background and pointer drawables as applyBubbleStyle, for a RelativeLayout container.
     * No text colors are set here.
     */
    public static void applyBubbleStyleRelative(ImageView ivSpeakingEnd, RelativeLayout rlContainer) {
        if (isDarkTheme()) {
            ivSpeakingEnd.setImageResource(R.drawable.triangle_bk);
            rlContainer.setBackgroundResource(R.drawable.bubble_bg_dark);
        } else {
            ivSpeakingEnd.setImageResource(R.drawable.triangle_lit);
            rlContainer.setBackgroundResource(R.drawable.bubble_bg_light);
        }
    }

    /**
     * The status bar takes the action bar color, and passing false lets setLightStatusBar turn on
     * dark icons when the theme is light. Example: "theme2" gives the light action bar color with
     * dark icons, and "theme1" gives the dark color with light icons.
     */
    public static void applyDefaultStatusBar(Activity context) {
        setStatusBarColor(context, getActionbarColor());
        setLightStatusBar(context, false);
    }

    /**
     * The status bar takes the theme's nor color. Passing true makes setLightStatusBar clear the
     * dark-icon flag on every theme, so the icons stay light on this colored bar.
     */
    public static void applyNorStatusBar(Activity context) {
        setStatusBarColor(context, getNorColor());
        setLightStatusBar(context, true);
    }

    /**
     * Does nothing below Android 5.0 (API 21), where Window.setStatusBarColor does not exist. On
     * those versions the bar keeps whatever color the window already had.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // A translucent status bar would not show the color set below, so that flag is cleared
            // before the color is applied.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The window needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS before it paints a status bar color.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * Runs only on Android 6.0 (API 23) and later, where SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists.
     * Earlier versions keep their current icon color.
     */
    public static void setLightStatusBar(Activity activity, boolean onColoredBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            // Reads the existing flags and changes only SYSTEM_UI_FLAG_LIGHT_STATUS_BAR (dark status
            // bar icons) so other system UI flags already set on the decor view are kept.
            int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
            // Dark icons are requested only when the theme is light and the bar is not colored. In
            // every other case the bit is removed. Example: "theme4" with onColoredBar false gives
            // flags | LIGHT, while "theme3", or any theme with onColoredBar true, gives flags &
            // ~LIGHT.
            int flags = !isDarkTheme() && !onColoredBar ? systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : systemUiVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.getDecorView().setSystemUiVisibility(flags);
        }
    }

    /**
     * Same as applyButtonVariant with false: dialog background and text colors taken from the
     * theme, plus the bold font.
     */
    public static void applyDefaultButtonStyle(Button btn) {
        applyButtonVariant(btn, false);
    }

    /**
     * The background comes from getButtonRoundTheme. The text uses getTextColors(true), which
     * returns the text_light list on every theme because the dark check is skipped when isLight is
     * true. No font is applied.
     */
    public static void applyRoundButtonStyle(Button btn) {
        btn.setBackgroundResource(getButtonRoundTheme());
        btn.setTextColor(getTextColors(true));
    }

    /**
     * The background comes from getButtonSettingRoundTheme. The text uses getTextColors(false), so
     * dark themes get the dark list. No font is applied, unlike applyButtonVariant.
     */
    public static void applyFlatButtonStyle(Button btn) {
        btn.setBackgroundResource(getButtonSettingRoundTheme());
        btn.setTextColor(getTextColors(false));
    }

    /**
     * With isWhiteBg true, the button gets the light dialog background and light text colors
     * whatever the theme. With false, both come from the theme through getDialogButtonBg and
     * getDialogButtonTextColors. The bold font is applied in both cases, after the colors.
     */
    public static void applyButtonVariant(Button btn, boolean isWhiteBg) {
        if (isWhiteBg) {
            btn.setBackgroundResource(R.drawable.button_dialog_light);
            btn.setTextColor(AppContext.getContext().getResources().getColorStateList(R.color.dialog_button_text_light));
        } else {
            btn.setBackgroundResource(getDialogButtonBg());
            btn.setTextColor(getDialogButtonTextColors());
        }
        FontHelper.applyFont(btn, "font/Quicksand-Bold.ttf");
    }

    /**
     * The six odd-numbered names are dark. Any other string, including the even names and names
     * missing from the table, counts as light. contentEquals compares the whole string, so
     * "theme10" does not match "theme1" and is light. getSelectorPreviewMatchDrawable and
     * getGameIconNoPaw repeat this list in their own switches, so all three must change together.
     */
    public static boolean isDarkTheme() {
        String theme = getCurrentTheme();
        return (theme.contentEquals("theme1")
                || theme.contentEquals("theme3")
                || theme.contentEquals("theme5")
                || theme.contentEquals("theme7")
                || theme.contentEquals("theme9")
                || theme.contentEquals("theme11")
        );
    }

    /**
     * Returns the name that every per-theme lookup switches on. A fixed setting is re-read from
     * LanguageSettings on each call, so a changed setting shows up at the next lookup. Only the
     * random choice is kept across calls. Each getter calls this again, so one apply method may
     * read the setting several times.
     */
    public static String getCurrentTheme() {
        String theme = LanguageSettings.instance.getThemeName();
        // The random pick is made only when the cache is empty and is reused afterwards. Repeated
        // lookups during one screen therefore agree on the same theme until resetTheme clears the
        // cache.
        if (theme.contentEquals("random")) {
            if (ThemeResources.currentTheme == null) {
                // The drawn index is used as a key into themeNames, whose keys are 0 to 11.
                // Example: an index of 6 yields "theme7", which isDarkTheme treats as dark, and
                // the getters then return theme7 resources.
                int index = RandomHelper.nextInt(12);
                ThemeResources.currentTheme = themeNames.get(index);
            }

            return ThemeResources.currentTheme;
        } else {
            // Storing the fixed name means that a later switch to "random" finds the cache already
            // filled and keeps returning this name. resetTheme must run before the next lookup for
            // a new random pick to happen.
            ThemeResources.currentTheme = theme;
            return ThemeResources.currentTheme;
        }
    }

    /**
     * Empties the cache, so the next getCurrentTheme call with the "random" setting draws a new
     * name. With a fixed setting, the next call refills the cache from LanguageSettings anyway.
     */
    public static void resetTheme() {
        ThemeResources.currentTheme = null;
    }

    /**
     * With isLight true, returns the text_light list. With false, returns text_dark on dark themes
     * and text_light otherwise. Example: false with "theme5" gives text_dark, and false with
     * "theme6" gives text_light.
     */
    public static ColorStateList getTextColors(boolean isLight) {
        int id = R.color.text_light;

        if (isLight == false) {
            if (isDarkTheme()) {
                id = R.color.text_dark;
            }
        }

        return AppContext.getContext().getResources().getColorStateList(id);
    }

    /**
     * Passes false, so the result follows the theme, exactly as getTextColorStates does.
     */
    public static ColorStateList getTextLightColors() {
        return getTextColors(false);
    }

    /**
     * Color state list form of getDividerButtonColor, chosen by the same dark/light test.
     */
    public static ColorStateList getDividerButtonColors() {
        int id = R.color.divider_button_light;

        if (isDarkTheme()) {
            id = R.color.divider_button_dark;
        }

        return AppContext.getContext().getResources().getColorStateList(id);
    }

    /**
     * Used by the theme branch of applyButtonVariant. Dark themes get the dark list and every
     * other name gets the light one.
     */
    public static ColorStateList getDialogButtonTextColors() {
        int id = R.color.dialog_button_text_light;

        if (isDarkTheme()) {
            id = R.color.dialog_button_text_dark;
        }

        return AppContext.getContext().getResources().getColorStateList(id);
    }

    /**
     * Resolves the per-theme id from getTextTtsLightColorRes into a color state list.
     */
    public static ColorStateList getTextTtsLightColors() {

        return AppContext.getContext().getResources().getColorStateList(getTextTtsLightColorRes());
    }

    /**
     * Returns the same list as getTextLightColors: the theme-dependent text colors from
     * getTextColors(false).
     */
    public static ColorStateList getTextColorStates() {
        return getTextColors(false);
    }

    /**
     * Resolves the per-theme id from getMainContentColorRes into a color state list.
     */
    public static ColorStateList getMainContentColors() {
        return AppContext.getContext().getResources().getColorStateList(getMainContentColorRes());
    }

    /**
     * Action bar color, light or dark by theme. applyDefaultStatusBar reuses it as the status bar
     * color.
     */
    @ColorInt
    public static int getActionbarColor() {
        int id = R.color.actionbar_light;

        if (isDarkTheme()) {
            id = R.color.actionbar_dark;
        }

        return AppContext.getContext().getResources().getColor(id);
    }

    /**
     * Title background color, switched on the same dark/light test as the other two-way getters.
     */
    @ColorInt
    public static int getTitleBgColor() {
        int id = R.color.title_bg_light;

        if (isDarkTheme()) {
            id = R.color.title_bg_dark;
        }

        return AppContext.getContext().getResources().getColor(id);
    }

    /**
     * A per-theme chain in which theme2 has no branch: theme2 and any unmatched name keep the
     * theme2 default id. The main content, pre, nor, highlight, memo count, seekbar, tts icon,
     * dialog header, ripple and quiz example lookups use the same theme2 fallback, so a new theme
     * needs a branch in each of them.
     */
    @ColorRes
    public static int getTextTtsLightColorRes() {
        String theme = getCurrentTheme();
        int id = R.color.text_tts_light_theme2;

        if (theme.contentEquals("theme1")) {
            id = R.color.text_tts_light_theme1;
        } else if (theme.contentEquals("theme3")) {
            id = R.color.text_tts_light_theme3;
        } else if (theme.contentEquals("theme4")) {
            id = R.color.text_tts_light_theme4;
        } else if (theme.contentEquals("theme5")) {
            id = R.color.text_tts_light_theme5;
        } else if (theme.contentEquals("theme6")) {
            id = R.color.text_tts_light_theme6;
        } else if (theme.contentEquals("theme7")) {
            id = R.color.text_tts_light_theme7;
        } else if (theme.contentEquals("theme8")) {
            id = R.color.text_tts_light_theme8;
        } else if (theme.contentEquals("theme9")) {
            id = R.color.text_tts_light_theme9;
        } else if (theme.contentEquals("theme10")) {
            id = R.color.text_tts_light_theme10;
        } else if (theme.contentEquals("theme11")) {
            id = R.color.text_tts_light_theme11;
        } else if (theme.contentEquals("theme12")) {
            id = R.color.text_tts_light_theme12;
        }

        return id;
    }


    /**
     * Id form of the main content color, with the theme2 fallback. getMainContentColors turns it
     * into a state list.
     */
    @ColorRes
    public static int getMainContentColorRes() {
        String theme = getCurrentTheme();
        int id = R.color.main_content_theme2;

        if (theme.contentEquals("theme1")) {
            id = R.color.main_content_theme1;
        } else if (theme.contentEquals("theme3")) {
            id = R.color.main_content_theme3;
        } else if (theme.contentEquals("theme4")) {
            id = R.color.main_content_theme4;
        } else if (theme.contentEquals("theme5")) {
            id = R.color.main_content_theme5;
        } else if (theme.contentEquals("theme6")) {
            id = R.color.main_content_theme6;
        } else if (theme.contentEquals("theme7")) {
            id = R.color.main_content_theme7;
        } else if (theme.contentEquals("theme8")) {
            id = R.color.main_content_theme8;
        } else if (theme.contentEquals("theme9")) {
            id = R.color.main_content_theme9;
        } else if (theme.contentEquals("theme10")) {
            id = R.color.main_content_theme10;
        } else if (theme.contentEquals("theme11")) {
            id = R.color.main_content_theme11;
        } else if (theme.contentEquals("theme12")) {
            id = R.color.main_content_theme12;
        }

        return id;
    }

    /**
     * Resolves getMainContentPreColorRes to a color int.
     */
    @ColorInt
    public static int getMainContentPreColor() {
        int id = getMainContentPreColorRes();
        return AppContext.getContext().getResources().getColor(id);
    }

    /**
     * Per-theme pre color id. theme2 and any unmatched name get the theme2 id.
     */
    @ColorRes
    public static int getMainContentPreColorRes() {
        String theme = getCurrentTheme();
        int id = R.color.main_content_pre_theme2;

        if (theme.contentEquals("theme1")) {
            id = R.color.main_content_pre_theme1;
        } else if (theme.contentEquals("theme3")) {
            id = R.color.main_content_pre_theme3;
        } else if (theme.contentEquals("theme4")) {
            id = R.color.main_content_pre_theme4;
        } else if (theme.contentEquals("theme5")) {
            id = R.color.main_content_pre_theme5;
        } else if (theme.contentEquals("theme6")) {
            id = R.color.main_content_pre_theme6;
        } else if (theme.contentEquals("theme7")) {
            id = R.color.main_content_pre_theme7;
        } else if (theme.contentEquals("theme8")) {
            id = R.color.main_content_pre_theme8;
        } else if (theme.contentEquals("theme9")) {
            id = R.color.main_content_pre_theme9;
        } else if (theme.contentEquals("theme10")) {
            id = R.color.main_content_pre_theme10;
        } else if (theme.contentEquals("theme11")) {
            id = R.color.main_content_pre_theme11;
        } else if (theme.contentEquals("theme12")) {
            id = R.color.main_content_pre_theme12;
        }

        return id;
    }

    /**
     * Resolves getMainContentNorColorRes to a color int.
     */
    @ColorInt
    public static int getMainContentNorColor() {
        int id = getMainContentNorColorRes();
        return AppContext.getContext().getResources().getColor(id);
    }

    /**
     * Per-theme nor color id for main content, with the same theme2 fallback.
     */
    @ColorRes
    public static int getMainContentNorColorRes() {
        String theme = getCurrentTheme();
        int id = R.color.main_content_nor_theme2;

        if (theme.contentEquals("theme1")) {
            id = R.color.main_content_nor_theme1;
        } else if (theme.contentEquals("theme3")) {
            id = R.color.main_content_nor_theme3;
        } else if (theme.contentEquals("theme4")) {
            id = R.color.main_content_nor_theme4;
        } else if (theme.contentEquals("theme5")) {
            id = R.color.main_content_nor_theme5;
        } else if (theme.contentEquals("theme6")) {
            id = R.color.main_content_nor_theme6;
        } else if (theme.contentEquals("theme7")) {
            id = R.color.main_content_nor_theme7;
        } else if (theme.contentEquals("theme8")) {
            id = R.color.main_content_nor_theme8;
        } else if (theme.contentEquals("theme9")) {
            id = R.color.main_content_nor_theme9;
        } else if (theme.contentEquals("theme10")) {
            id = R.color.main_content_nor_theme10;
        } else if (theme.contentEquals("theme11")) {
            id = R.color.main_content_nor_theme11;
        } else if (theme.contentEquals("theme12")) {
            id = R.color.main_content_nor_theme12;
        }

        return id;
    }

    /**
     * The theme's nor color as a color int. applyNorStatusBar uses it as the status bar color.
     */
    @ColorInt
    public static int getNorColor() {
        return AppContext.getContext().getResources().getColor(getNorColorRes());
    }

    /**
     * Per-theme nor color id. theme2 and unknown names share the default.
     */
    @ColorRes
    public static int getNorColorRes() {
        String theme = getCurrentTheme();
        int id = R.color.nor_theme2;

        if (theme.contentEquals("theme1")) {
            id = R.color.nor_theme1;
        } else if (theme.contentEquals("theme3")) {
            id = R.color.nor_theme3;
        } else if (theme.contentEquals("theme4")) {
            id = R.color.nor_theme4;
        } else if (theme.contentEquals("theme5")) {
            id = R.color.nor_theme5;
        } else if (theme.contentEquals("theme6")) {
            id = R.color.nor_theme6;
        } else if (theme.contentEquals("theme7")) {
            id = R.color.nor_theme7;
        } else if (theme.contentEquals("theme8")) {
            id = R.color.nor_theme8;
        } else if (theme.contentEquals("theme9")) {
            id = R.color.nor_theme9;
        } else if (theme.contentEquals("theme10")) {
            id = R.color.nor_theme10;
        } else if (theme.contentEquals("theme11")) {
            id = R.color.nor_theme11;
        } else if (theme.contentEquals("theme12")) {
            id = R.color.nor_theme12;
        }

        return id;
    }

    /**
     * Resolves getHighlightColorRes to a color int.
     */
    @ColorInt
    public static int getHighlightColor() {
        int id = getHighlightColorRes();
        return AppContext.getContext().getResources().getColor(id);
    }

    /**
     * Per-theme highlight id, with the theme2 fallback.
     */
    @ColorRes
    public static int getHighlightColorRes() {
        String theme = getCurrentTheme();
        int id = R.color.highlight_theme2;

        if (theme.contentEquals("theme1")) {
            id = R.color.highlight_theme1;
        } else if (theme.contentEquals("theme3")) {
            id = R.color.highlight_theme3;
        } else if (theme.contentEquals("theme4")) {
            id = R.color.highlight_theme4;
        } else if (theme.contentEquals("theme5")) {
            id = R.color.highlight_theme5;
        } else if (theme.contentEquals("theme6")) {
            id = R.color.highlight_theme6;
        } else if (theme.contentEquals("theme7")) {
            id = R.color.highlight_theme7;
        } else if (theme.contentEquals("theme8")) {
            id = R.color.highlight_theme8;
        } else if (theme.contentEquals("theme9")) {
            id = R.color.highlight_theme9;
        } else if (theme.contentEquals("theme10")) {
            id = R.color.highlight_theme10;
        } else if (theme.contentEquals("theme11")) {
            id = R.color.highlight_theme11;
        } else if (theme.contentEquals("theme12")) {
            id = R.color.highlight_theme12;
        }

        return id;
    }

    /**
     * Screen background color, dark or light.
     */
    @ColorInt
    public static int getBgColor() {
        int id = R.color.bg_light;

        if (isDarkTheme()) {
            id = R.color.bg_dark;
        }

        return AppContext.getContext().getResources().getColor(id);
    }

    /**
     * Per-theme background for the memo count. theme2's drawable is the fallback for unmatched
     * names.
     */
    @DrawableRes
    public static int getBgMyMemoCountDrawable() {
        String theme = getCurrentTheme();
        int id = R.drawable.bg_my_memo_count_theme2;

        if (theme.contentEquals("theme1")) {
            id = R.drawable.bg_my_memo_count_theme1;
        } else if (theme.contentEquals("theme3")) {
            id = R.drawable.bg_my_memo_count_theme3;
        } else if (theme.contentEquals("theme4")) {
            id = R.drawable.bg_my_memo_count_theme4;
        } else if (theme.contentEquals("theme5")) {
            id = R.drawable.bg_my_memo_count_theme5;
        } else if (theme.contentEquals("theme6")) {
            id = R.drawable.bg_my_memo_count_theme6;
        } else if (theme.contentEquals("theme7")) {
            id = R.drawable.bg_my_memo_count_theme7;
        } else if (theme.contentEquals("theme8")) {
            id = R.drawable.bg_my_memo_count_theme8;
        } else if (theme.contentEquals("theme9")) {
            id = R.drawable.bg_my_memo_count_theme9;
        } else if (theme.contentEquals("theme10")) {
            id = R.drawable.bg_my_memo_count_theme10;
        } else if (theme.contentEquals("theme11")) {
            id = R.drawable.bg_my_memo_count_theme11;
        } else if (theme.contentEquals("theme12")) {
            id = R.drawable.bg_my_memo_count_theme12;
        }

        return id;
    }

    /**
     * Only two variants here: the dark drawable for the odd-numbered themes, and the plain one for
     * every other name.
     */
    @DrawableRes
    public static int getMemoFloatingButtonDrawable() {
        int id = R.drawable.bg_memo_floating_btn;

        if (isDarkTheme()) {
            id = R.drawable.bg_memo_floating_btn_dark;
        }

        return id;
    }

    /**
     * Unlike the theme2-fallback chains, this one starts from theme1 and tests theme2 explicitly,
     * so an unmatched name gets the theme1 cover. The background, favorite icon, setting mode,
     * checkbox theme, slide thumb and lockscreen button lookups follow the same theme1 fallback.
     */
    public static int getCoverDrawable() {
        String theme = getCurrentTheme();
        int id = R.drawable.cover_theme1;

        if (theme.contentEquals("theme2")) {
            id = R.drawable.cover_theme2;
        } else if (theme.contentEquals("theme3")) {
            id = R.drawable.cover_theme3;
        } else if (theme.contentEquals("theme4")) {
            id = R.drawable.cover_theme4;
        } else if (theme.contentEquals("theme5")) {
            id = R.drawable.cover_theme5;
        } else if (theme.contentEquals("theme6")) {
            id = R.drawable.cover_theme6;
        } else if (theme.contentEquals("theme7")) {
            id = R.drawable.cover_theme7;
        } else if (theme.contentEquals("theme8")) {
            id = R.drawable.cover_theme8;
        } else if (theme.contentEquals("theme9")) {
            id = R.drawable.cover_theme9;
        } else if (theme.contentEquals("theme10")) {
            id = R.drawable.cover_theme10;
        } else if (theme.contentEquals("theme11")) {
            id = R.drawable.cover_theme11;
        } else if (theme.contentEquals("theme12")) {
            id = R.drawable.cover_theme12;
        }

        return id;
    }

    /**
     * Full-screen theme background. Unmatched names fall back to bg_theme1.
     */
    public static int getBgThemeDrawable() {
        String theme = getCurrentTheme();
        int id = R.drawable.bg_theme1;

        if (theme.contentEquals("theme2")) {
            id = R.drawable.bg_theme2;
        } else if (theme.contentEquals("theme3")) {
            id = R.drawable.bg_theme3;
        } else if (theme.contentEquals("theme4")) {
            id = R.drawable.bg_theme4;
        } else if (theme.contentEquals("theme5")) {
            id = R.drawable.bg_theme5;
        } else if (theme.contentEquals("theme6")) {
            id = R.drawable.bg_theme6;
        } else if (theme.contentEquals("theme7")) {
            id = R.drawable.bg_theme7;
        } else if (theme.contentEquals("theme8")) {
            id = R.drawable.bg_theme8;
        } else if (theme.contentEquals("theme9")) {
            id = R.drawable.bg_theme9;
        } else if (theme.contentEquals("theme10")) {
            id = R.drawable.bg_theme10;
        } else if (theme.contentEquals("theme11")) {
            id = R.drawable.bg_theme11;
        } else if (theme.contentEquals("theme12")) {
            id = R.drawable.bg_theme12;
        }

        return id;
    }

    /**
     * Favorite icon per theme, with theme1 as the fallback.
     */
    public static int getIconFavoriteDrawable() {
        String theme = getCurrentTheme();
        int id = R.drawable.icon_favorite_theme1;

        if (theme.contentEquals("theme2")) {
            id = R.drawable.icon_favorite_theme2;
        } else if (theme.contentEquals("theme3")) {
            id = R.drawable.icon_favorite_theme3;
        } else if (theme.contentEquals("theme4")) {
            id = R.drawable.icon_favorite_theme4;
        } else if (theme.contentEquals("theme5")) {
            id = R.drawable.icon_favorite_theme5;
        } else if (theme.contentEquals("theme6")) {
            id = R.drawable.icon_favorite_theme6;
        } else if (theme.contentEquals("theme7")) {
            id = R.drawable.icon_favorite_theme7;
        } else if (theme.contentEquals("theme8")) {
            id = R.drawable.icon_favorite_theme8;
        } else if (theme.contentEquals("theme9")) {
            id = R.drawable.icon_favorite_theme9;
        } else if (theme.contentEquals("theme10")) {
            id = R.drawable.icon_favorite_theme10;
        } else if (theme.contentEquals("theme11")) {
            id = R.drawable.icon_favorite_theme11;
        } else if (theme.contentEquals("theme12")) {
            id = R.drawable.icon_favorite_theme12;
        }

        return id;
    }

    /**
     * The four setting-mode getters (center, start, end and all) share one pattern: one drawable
     * per theme, with theme1 as the fallback. A new theme needs a branch in each of the four.
     */
    public static int getSettingModeCenterDrawable() {
        String theme = getCurrentTheme();
        int id = R.drawable.setting_mode_center_theme1;

        if (theme.contentEquals("theme2")) {
            id = R.drawable.setting_mode_center_theme2;
        } else if (theme.contentEquals("theme3")) {
            id = R.drawable.setting_mode_center_theme3;
        } else if (theme.contentEquals("theme4")) {
            id = R.drawable.setting_mode_center_theme4;
        } else if (theme.contentEquals("theme5")) {
            id = R.drawable.setting_mode_center_theme5;
        } else if (theme.contentEquals("theme6")) {
            id = R.drawable.setting_mode_center_theme6;
        } else if (theme.contentEquals("theme7")) {
            id = R.drawable.setting_mode_center_theme7;
        } else if (theme.contentEquals("theme8")) {
            id = R.drawable.setting_mode_center_theme8;
        } else if (theme.contentEquals("theme9")) {
            id = R.drawable.setting_mode_center_theme9;
        } else if (theme.contentEquals("theme10")) {
            id = R.drawable.setting_mode_center_theme10;
        } else if (theme.contentEquals("theme11")) {
            id = R.drawable.setting_mode_center_theme11;
        } else if (theme.contentEquals("theme12")) {
            id = R.drawable.setting_mode_center_theme12;
        }

        return id;
    }

    /**
     * Start variant of the setting-mode drawables, with the theme1 fallback.
     */
    public static int getSettingModeStartDrawable() {
        String theme = getCurrentTheme();
        int id = R.drawable.setting_mode_start_theme1;

        if (theme.contentEquals("theme2")) {
            id = R.drawable.setting_mode_start_theme2;
        } else if (theme.contentEquals("theme3")) {
            id = R.drawable.setting_mode_start_theme3;
        } else if (theme.contentEquals("theme4")) {
            id = R.drawable.setting_mode_start_theme4;
        } else if (theme.contentEquals("theme5")) {
            id = R.drawable.setting_mode_start_theme5;
        } else if (theme.contentEquals("theme6")) {
            id = R.drawable.setting_mode_start_theme6;
        } else if (theme.contentEquals("theme7")) {
            id = R.drawable.setting_mode_start_theme7;
        } else if (theme.contentEquals("theme8")) {
            id = R.drawable.setting_mode_start_theme8;
        } else if (theme.contentEquals("theme9")) {
            id = R.drawable.setting_mode_start_theme9;
        } else if (theme.contentEquals("theme10")) {
            id = R.drawable.setting_mode_start_theme10;
        } else if (theme.contentEquals("theme11")) {
            id = R.drawable.setting_mode_start_theme11;
        } else if (theme.contentEquals("theme12")) {
            id = R.drawable.setting_mode_start_theme12;
        }

        return id;
    }

    /**
     * End variant of the setting-mode drawables, with the theme1 fallback.
     */
    public static int getSettingModeEndDrawable() {
        String theme = getCurrentTheme();
        int id = R.drawable.setting_mode_end_theme1;

        if (theme.contentEquals("theme2")) {
            id = R.drawable.setting_mode_end_theme2;
        } else if (theme.contentEquals("theme3")) {
            id = R.drawable.setting_mode_end_theme3;
        } else if (theme.contentEquals("theme4")) {
            id = R.drawable.setting_mode_end_theme4;
        } else if (theme.contentEquals("theme5")) {
            id = R.drawable.setting_mode_end_theme5;
        } else if (theme.contentEquals("theme6")) {
            id = R.drawable.setting_mode_end_theme6;
        } else if (theme.contentEquals("theme7")) {
            id = R.drawable.setting_mode_end_theme7;
        } else if (theme.contentEquals("theme8")) {
            id = R.drawable.setting_mode_end_theme8;
        } else if (theme.contentEquals("theme9")) {
            id = R.drawable.setting_mode_end_theme9;
        } else if (theme.contentEquals("theme10")) {
            id = R.drawable.setting_mode_end_theme10;
        } else if (theme.contentEquals("theme11")) {
            id = R.drawable.setting_mode_end_theme11;
        } else if (theme.contentEquals("theme12")) {
            id = R.drawable.setting_mode_end_theme12;
        }

        return id;
    }

    /**
     * All variant of the setting-mode drawables, with the theme1 fallback.
     */
    public static int getSettingModeAllDrawable() {
        String theme = getCurrentTheme();
        int id = R.drawable.setting_mode_all_theme1;

        if (theme.contentEquals("theme2")) {
            id = R.drawable.setting_mode_all_theme2;
        } else if (theme.contentEquals("theme3")) {
            id = R.drawable.setting_mode_all_theme3;
        } else if (theme.contentEquals("theme4")) {
            id = R.drawable.setting_mode_all_theme4;
        } else if (theme.contentEquals("theme5")) {
            id = R.drawable.setting_mode_all_theme5;
        } else if (theme.contentEquals("theme6")) {
            id = R.drawable.setting_mode_all_theme6;
        } else if (theme.contentEquals("theme7")) {
            id = R.drawable.setting_mode_all_theme7;
        } else if (theme.contentEquals("theme8")) {
            id = R.drawable.setting_mode_all_theme8;
        } else if (theme.contentEquals("theme9")) {
            id = R.drawable.setting_mode_all_theme9;
        } else if (theme.contentEquals("theme10")) {
            id = R.drawable.setting_mode_all_theme10;
        } else if (theme.contentEquals("theme11")) {
            id = R.drawable.setting_mode_all_theme11;
        } else if (theme.contentEquals("theme12")) {
            id = R.drawable.setting_mode_all_theme12;
        }

        return id;
    }

    /**
     * Per-theme checkbox drawable. It differs from getCheckboxDrawable, which only switches
     * between dark and light.
     */
    public static int getCheckboxThemeDrawable() {
        String theme = getCurrentTheme();
        int id = R.drawable.checkbox_theme1;

        if (theme.contentEquals("theme2")) {
            id = R.drawable.checkbox_theme2;
        } else if (theme.contentEquals("theme3")) {
            id = R.drawable.checkbox_theme3;
        } else if (theme.contentEquals("theme4")) {
            id = R.drawable.checkbox_theme4;
        } else if (theme.contentEquals("theme5")) {
            id = R.drawable.checkbox_theme5;
        } else if (theme.contentEquals("theme6")) {
            id = R.drawable.checkbox_theme6;
        } else if (theme.contentEquals("theme7")) {
            id = R.drawable.checkbox_theme7;
        } else if (theme.contentEquals("theme8")) {
            id = R.drawable.checkbox_theme8;
        } else if (theme.contentEquals("theme9")) {
            id = R.drawable.checkbox_theme9;
        } else if (theme.contentEquals("theme10")) {
            id = R.drawable.checkbox_theme10;
        } else if (theme.contentEquals("theme11")) {
            id = R.drawable.checkbox_theme11;
        } else if (theme.contentEquals("theme12")) {
            id = R.drawable.checkbox_theme12;
        }

        return id;
    }


    /**
     * Slide thumb drawable per theme, with theme1 as the fallback.
     */
    @DrawableRes
    public static int getMainSlideThumbDrawable() {
        String theme = getCurrentTheme();
        int id = R.drawable.main_slide_thumb_theme1;

        if (theme.contentEquals("theme2")) {
            id = R.drawable.main_slide_thumb_theme2;
        } else if (theme.contentEquals("theme3")) {
            id = R.drawable.main_slide_thumb_theme3;
        } else if (theme.contentEquals("theme4")) {
            id = R.drawable.main_slide_thumb_theme4;
        } else if (theme.contentEquals("theme5")) {
            id = R.drawable.main_slide_thumb_theme5;
        } else if (theme.contentEquals("theme6")) {
            id = R.drawable.main_slide_thumb_theme6;
        } else if (theme.contentEquals("theme7")) {
            id = R.drawable.main_slide_thumb_theme7;
        } else if (theme.contentEquals("theme8")) {
            id = R.drawable.main_slide_thumb_theme8;
        } else if (theme.contentEquals("theme9")) {
            id = R.drawable.main_slide_thumb_theme9;
        } else if (theme.contentEquals("theme10")) {
            id = R.drawable.main_slide_thumb_theme10;
        } else if (theme.contentEquals("theme11")) {
            id = R.drawable.main_slide_thumb_theme11;
        } else if (theme.contentEquals("theme12")) {
            id = R.drawable.main_slide_thumb_theme12;
        }

        return id;
    }

    /**
     * Background for the lockscreen start button. The resource names carry only the theme number,
     * and the number-1 drawable is the fallback.
     */
    public static int getBgBtnStartLockscreenDrawable() {
        String theme = getCurrentTheme();
        int id = R.drawable.bg_btn_start_lockscreen1;

        if (theme.contentEquals("theme2")) {
            id = R.drawable.bg_btn_start_lockscreen2;
        } else if (theme.contentEquals("theme3")) {
            id = R.drawable.bg_btn_start_lockscreen3;
        } else if (theme.contentEquals("theme4")) {
            id = R.drawable.bg_btn_start_lockscreen4;
        } else if (theme.contentEquals("theme5")) {
            id = R.drawable.bg_btn_start_lockscreen5;
        } else if (theme.contentEquals("theme6")) {
            id = R.drawable.bg_btn_start_lockscreen6;
        } else if (theme.contentEquals("theme7")) {
            id = R.drawable.bg_btn_start_lockscreen7;
        } else if (theme.contentEquals("theme8")) {
            id = R.drawable.bg_btn_start_lockscreen8;
        } else if (theme.contentEquals("theme9")) {
            id = R.drawable.bg_btn_start_lockscreen9;
        } else if (theme.contentEquals("theme10")) {
            id = R.drawable.bg_btn_start_lockscreen10;
        } else if (theme.contentEquals("theme11")) {
            id = R.drawable.bg_btn_start_lockscreen11;
        } else if (theme.contentEquals("theme12")) {
            id = R.drawable.bg_btn_start_lockscreen12;
        }

        return id;
    }

    /**
     * Returns the id of a round colored background. With isButtonSetting false, each of the twelve
     * themes has its own drawable. With true, each odd theme uses the drawable of the even theme
     * after it. Unmatched names get theme2 in both modes, and a null name would make the string
     * switch throw a NullPointerException.
     */
    @DrawableRes
    public static int getButtonRoundColor(boolean isButtonSetting) {
        String theme = getCurrentTheme();
        int id;

        if (isButtonSetting) {
            switch (theme) {
                // theme1 has no case here, so it reaches the default and gets the theme2 drawable,
                // which fits the pairing theme1 with theme2, theme3 with theme4 and so on.
                // Example: "theme5" and "theme6" both give button_round_color_theme6.
                case "theme2":
                    id = R.drawable.button_round_color_theme2;
                    break;

                case "theme3":
                case "theme4":
                    id = R.drawable.button_round_color_theme4;
                    break;

                case "theme5":
                case "theme6":
                    id = R.drawable.button_round_color_theme6;
                    break;

                case "theme7":
                case "theme8":
                    id = R.drawable.button_round_color_theme8;
                    break;

                case "theme9":
                case "theme10":
                    id = R.drawable.button_round_color_theme10;
                    break;

                case "theme11":
                case "theme12":
                    id = R.drawable.button_round_color_theme12;
                    break;

                default:
                    id = R.drawable.button_round_color_theme2;
                    break;
            }
        } else {
            // One drawable per theme. Only names outside theme1 to theme12 reach the default.
            switch (theme) {
                case "theme1":
                    id = R.drawable.button_round_color_theme1;
                    break;

                case "theme2":
                    id = R.drawable.button_round_color_theme2;
                    break;

                case "theme3":
                    id = R.drawable.button_round_color_theme3;
                    break;

                case "theme4":
                    id = R.drawable.button_round_color_theme4;
                    break;

                case "theme5":
                    id = R.drawable.button_round_color_theme5;
                    break;

                case "theme6":
                    id = R.drawable.button_round_color_theme6;
                    break;

                case "theme7":
                    id = R.drawable.button_round_color_theme7;
                    break;

                case "theme8":
                    id = R.drawable.button_round_color_theme8;
                    break;

                case "theme9":
                    id = R.drawable.button_round_color_theme9;
                    break;

                case "theme10":
                    id = R.drawable.button_round_color_theme10;
                    break;

                case "theme11":
                    id = R.drawable.button_round_color_theme11;
                    break;

                case "theme12":
                    id = R.drawable.button_round_color_theme12;
                    break;

                default:
                    id = R.drawable.button_round_color_theme2;
                    break;
            }
        }
        return id;
    }

    /**
     * Odd themes get a setting-specific round drawable, and even themes reuse the plain round
     * drawable that getButtonRoundTheme returns for them. Example: "theme7" gives
     * button_setting_round_theme7, "theme8" gives button_round_theme8, and an unmatched name gives
     * button_round_theme2.
     */
    @DrawableRes
    public static int getButtonSettingRoundTheme() {
        String theme = getCurrentTheme();
        int id;

        switch (theme) {
            case "theme1":
                id = R.drawable.button_setting_round_theme1;
                break;

            case "theme2":
                id = R.drawable.button_round_theme2;
                break;

            case "theme3":
                id = R.drawable.button_setting_round_theme3;
                break;

            case "theme4":
                id = R.drawable.button_round_theme4;
                break;

            case "theme5":
                id = R.drawable.button_setting_round_theme5;
                break;

            case "theme6":
                id = R.drawable.button_round_theme6;
                break;

            case "theme7":
                id = R.drawable.button_setting_round_theme7;
                break;

            case "theme8":
                id = R.drawable.button_round_theme8;
                break;

            case "theme9":
                id = R.drawable.button_setting_round_theme9;
                break;

            case "theme10":
                id = R.drawable.button_round_theme10;
                break;

            case "theme11":
                id = R.drawable.button_setting_round_theme11;
                break;

            case "theme12":
                id = R.drawable.button_round_theme12;
                break;

            default:
                id = R.drawable.button_round_theme2;
                break;
        }
        return id;
    }

    /**
     * One round drawable per theme, with theme2 for unmatched names. applyRoundButtonStyle sets it
     * as a button background.
     */
    @DrawableRes
    public static int getButtonRoundTheme() {
        String theme = getCurrentTheme();
        int id;

        switch (theme) {
            case "theme1":
                id = R.drawable.button_round_theme1;
                break;

            case "theme2":
                id = R.drawable.button_round_theme2;
                break;

            case "theme3":
                id = R.drawable.button_round_theme3;
                break;

            case "theme4":
                id = R.drawable.button_round_theme4;
                break;

            case "theme5":
                id = R.drawable.button_round_theme5;
                break;

            case "theme6":
                id = R.drawable.button_round_theme6;
                break;

            case "theme7":
                id = R.drawable.button_round_theme7;
                break;

            case "theme8":
                id = R.drawable.button_round_theme8;
                break;

            case "theme9":
                id = R.drawable.button_round_theme9;
                break;

            case "theme10":
                id = R.drawable.button_round_theme10;
                break;

            case "theme11":
                id = R.drawable.button_round_theme11;
                break;

            case "theme12":
                id = R.drawable.button_round_theme12;
                break;

            default:
                id = R.drawable.button_round_theme2;
                break;
        }
        return id;
    }




    /**
     * A two-way choice written as a switch over the same six odd-numbered names that isDarkTheme
     * treats as dark. It calls getCurrentTheme directly instead of isDarkTheme.
     */
    @DrawableRes
    public static int getSelectorPreviewMatchDrawable() {
        switch (getCurrentTheme()) {
            case "theme1":
            case "theme3":
            case "theme5":
            case "theme7":
            case "theme9":
            case "theme11":
                return R.drawable.selector_preview_match_dark;

            default:
                return R.drawable.selector_preview_match;
        }
    }

    /**
     * Uses the same dark-name list as getSelectorPreviewMatchDrawable. Even names and unknown
     * names get the light icon.
     */
    @DrawableRes
    public static int getGameIconNoPaw() {
        switch (getCurrentTheme()) {
            case "theme1":
            case "theme3":
            case "theme5":
            case "theme7":
            case "theme9":
            case "theme11":
                return R.drawable.game_icon_dark_no_paw;

            default:
                return R.drawable.game_icon_light_no_paw;
        }
    }

    /**
     * Dark or light conjugation icon, chosen by isDarkTheme.
     */
    @DrawableRes
    public static int getMoreConjugationIcon() {
        if (isDarkTheme()) {
            return R.drawable.more_conjugation_icon_bk;
        } else {
            return R.drawable.more_conjugation_icon;
        }
    }

    /**
     * Per-theme seekbar progress drawable. theme2 and unknown names share the default.
     * applySeekBarStyle pairs it with getSeekbarThumbDrawable.
     */
    @DrawableRes
    public static int getSeekbarProgressDrawable() {
        String theme = getCurrentTheme();
        int id = R.drawable.seekbar_theme2_prgress;

        if (theme.contentEquals("theme1")) {
            id = R.drawable.seekbar_theme1_prgress;
        } else if (theme.contentEquals("theme3")) {
            id = R.drawable.seekbar_theme3_prgress;
        } else if (theme.contentEquals("theme4")) {
            id = R.drawable.seekbar_theme4_prgress;
        } else if (theme.contentEquals("theme5")) {
            id = R.drawable.seekbar_theme5_prgress;
        } else if (theme.contentEquals("theme6")) {
            id = R.drawable.seekbar_theme6_prgress;
        } else if (theme.contentEquals("theme7")) {
            id = R.drawable.seekbar_theme7_prgress;
        } else if (theme.contentEquals("theme8")) {
            id = R.drawable.seekbar_theme8_prgress;
        } else if (theme.contentEquals("theme9")) {
            id = R.drawable.seekbar_theme9_prgress;
        } else if (theme.contentEquals("theme10")) {
            id = R.drawable.seekbar_theme10_prgress;
        } else if (theme.contentEquals("theme11")) {
            id = R.drawable.seekbar_theme11_prgress;
        } else if (theme.contentEquals("theme12")) {
            id = R.drawable.seekbar_theme12_prgress;
        }

        return id;
    }

    /**
     * Thumb drawable for the same theme as the progress drawable, with the same theme2 fallback,
     * so progress and thumb match.
     */
    @DrawableRes
    public static int getSeekbarThumbDrawable() {
        String theme = getCurrentTheme();
        int id = R.drawable.seekbar_theme2_thumb;

        if (theme.contentEquals("theme1")) {
            id = R.drawable.seekbar_theme1_thumb;
        } else if (theme.contentEquals("theme3")) {
            id = R.drawable.seekbar_theme3_thumb;
        } else if (theme.contentEquals("theme4")) {
            id = R.drawable.seekbar_theme4_thumb;
        } else if (theme.contentEquals("theme5")) {
            id = R.drawable.seekbar_theme5_thumb;
        } else if (theme.contentEquals("theme6")) {
            id = R.drawable.seekbar_theme6_thumb;
        } else if (theme.contentEquals("theme7")) {
            id = R.drawable.seekbar_theme7_thumb;
        } else if (theme.contentEquals("theme8")) {
            id = R.drawable.seekbar_theme8_thumb;
        } else if (theme.contentEquals("theme9")) {
            id = R.drawable.seekbar_theme9_thumb;
        } else if (theme.contentEquals("theme10")) {
            id = R.drawable.seekbar_theme10_thumb;
        } else if (theme.contentEquals("theme11")) {
            id = R.drawable.seekbar_theme11_thumb;
        } else if (theme.contentEquals("theme12")) {
            id = R.drawable.seekbar_theme12_thumb;
        }

        return id;
    }

    /**
     * Resolves the progress and thumb ids to Drawables through AppContext's resources and sets
     * both on the bar. Each id comes from its own getCurrentTheme call made during this method.
     */
    public static void applySeekBarStyle(SeekBar seekBar) {
        Resources resource = AppContext.getContext().getResources();
        seekBar.setProgressDrawable(resource.getDrawable(getSeekbarProgressDrawable()));
        seekBar.setThumb(resource.getDrawable(getSeekbarThumbDrawable()));
    }


    /**
     * Dark or light radio button drawable.
     */
    @DrawableRes
    public static int getRadioButtonDrawable() {
        int id = R.drawable.radiobutton_light;

        if (isDarkTheme()) {
            id = R.drawable.radiobutton_dark;
        }

        return id;
    }

    /**
     * Title color for setting rows, used by applySettingItemStyle. It has no color annotation but
     * returns a resolved color int, not a resource id.
     */
    public static int getSettingItemTitleColor() {
        int id = R.color.setting_item_title_light;

        if (isDarkTheme()) {
            id = R.color.setting_item_title_dark;
        }

        return AppContext.getContext().getResources().getColor(id);
    }

    /**
     * Summary color for setting rows, also returned as a resolved color int rather than an id.
     */
    public static int getSettingItemSummaryColor() {
        int id = R.color.setting_item_summary_light;

        if (isDarkTheme()) {
            id = R.color.setting_item_summary_dark;
        }

        return AppContext.getContext().getResources().getColor(id);
    }

    /**
     * Dark or light checkbox, unlike the per-theme getCheckboxThemeDrawable.
     */
    @DrawableRes
    public static int getCheckboxDrawable() {
        int id = R.drawable.checkbox_light;

        if (isDarkTheme()) {
            id = R.drawable.checkbox_dark;
        }

        return id;
    }

    /**
     * Dark or light checkbox drawable for category headers.
     */
    @DrawableRes
    public static int getCheckboxCategoryHeaderDrawable() {
        int id = R.drawable.checkbox_category_header_light;

        if (isDarkTheme()) {
            id = R.drawable.checkbox_category_header_dark;
        }

        return id;
    }


    /**
     * Shortcut for getButtonRoundColor(false), the mode with one drawable per theme.
     */
    @DrawableRes
    public static int getDefaultButtonRoundColor() {
        return getButtonRoundColor(false);
    }

    /**
     * Shortcut for getButtonLittleRoundDrawable(false), the mode with one drawable per theme.
     */
    @DrawableRes
    public static int getButtonLittleRound() {
        return getButtonLittleRoundDrawable(false);
    }

    /**
     * Per-theme tts icon. theme2 and unknown names share the default.
     */
    @DrawableRes
    public static int getIconTtsTheme() {
        String theme = getCurrentTheme();
        int id = R.drawable.icon_tts_theme2;

        if (theme.contentEquals("theme1")) {
            id = R.drawable.icon_tts_theme1;
        } else if (theme.contentEquals("theme3")) {
            id = R.drawable.icon_tts_theme3;
        } else if (theme.contentEquals("theme4")) {
            id = R.drawable.icon_tts_theme4;
        } else if (theme.contentEquals("theme5")) {
            id = R.drawable.icon_tts_theme5;
        } else if (theme.contentEquals("theme6")) {
            id = R.drawable.icon_tts_theme6;
        } else if (theme.contentEquals("theme7")) {
            id = R.drawable.icon_tts_theme7;
        } else if (theme.contentEquals("theme8")) {
            id = R.drawable.icon_tts_theme8;
        } else if (theme.contentEquals("theme9")) {
            id = R.drawable.icon_tts_theme9;
        } else if (theme.contentEquals("theme10")) {
            id = R.drawable.icon_tts_theme10;
        } else if (theme.contentEquals("theme11")) {
            id = R.drawable.icon_tts_theme11;
        } else if (theme.contentEquals("theme12")) {
            id = R.drawable.icon_tts_theme12;
        }

        return id;
    }



    /**
     * Dialog header drawable per theme, with the theme2 fallback.
     */
    @DrawableRes
    public static int getDialogHeaderDrawable() {
        String theme = getCurrentTheme();
        int id = R.drawable.dialog_header_theme2;

        if (theme.contentEquals("theme1")) {
            id = R.drawable.dialog_header_theme1;
        } else if (theme.contentEquals("theme3")) {
            id = R.drawable.dialog_header_theme3;
        } else if (theme.contentEquals("theme4")) {
            id = R.drawable.dialog_header_theme4;
        } else if (theme.contentEquals("theme5")) {
            id = R.drawable.dialog_header_theme5;
        } else if (theme.contentEquals("theme6")) {
            id = R.drawable.dialog_header_theme6;
        } else if (theme.contentEquals("theme7")) {
            id = R.drawable.dialog_header_theme7;
        } else if (theme.contentEquals("theme8")) {
            id = R.drawable.dialog_header_theme8;
        } else if (theme.contentEquals("theme9")) {
            id = R.drawable.dialog_header_theme9;
        } else if (theme.contentEquals("theme10")) {
            id = R.drawable.dialog_header_theme10;
        } else if (theme.contentEquals("theme11")) {
            id = R.drawable.dialog_header_theme11;
        } else if (theme.contentEquals("theme12")) {
            id = R.drawable.dialog_header_theme12;
        }

        return id;
    }

    /**
     * From here on, most getters pick a light or dark resource by isDarkTheme alone. Colors are
     * resolved to ints through AppContext's resources, and drawables are returned as ids.
     */
    @DrawableRes
    public static int getSkipIcon() {
        int id = R.drawable.icon_skip_light;

        if (isDarkTheme()) {
            id = R.drawable.icon_skip_dark;
        }

        return id;
    }


    /**
     * Detail2 background color, dark or light.
     */
    @ColorInt
    public static int getBgDetail2Color() {
        int id = R.color.bg_detail2_light;

        if (isDarkTheme()) {
            id = R.color.bg_detail2_dark;
        }

        return AppContext.getContext().getResources().getColor(id);
    }

    /**
     * Content background color, dark or light.
     */
    @ColorInt
    public static int getBgContentColor() {
        int id = R.color.bg_content_light;

        if (isDarkTheme()) {
            id = R.color.bg_content_dark;
        }

        return AppContext.getContext().getResources().getColor(id);
    }

    /**
     * Normal text color, used by applyTextColors, applyEditTextStyle, applyItemStyle and
     * applySelectedItemStyle.
     */
    @ColorInt
    public static int getTextNorColor() {
        int id = R.color.text_nor_light;

        if (isDarkTheme()) {
            id = R.color.text_nor_dark;
        }

        return AppContext.getContext().getResources().getColor(id);
    }

    /**
     * Detail2 text color, dark or light.
     */
    @ColorInt
    public static int getTextDetail2Color() {
        int id = R.color.text_detail2_light;

        if (isDarkTheme()) {
            id = R.color.text_detail2_dark;
        }

        return AppContext.getContext().getResources().getColor(id);
    }

    /**
     * A single point color, the same for every theme.
     */
    @ColorInt
    public static int getPointColor() {
        return AppContext.getContext().getResources().getColor(R.color.point_color);
    }

    /**
     * Action bar icon, dark or light.
     */
    @DrawableRes
    public static int getSimpleActionbarIcon() {
        int id = R.drawable.icon_simple_actionbar_light;

        if (isDarkTheme()) {
            id = R.drawable.icon_simple_actionbar_dark;
        }

        return id;
    }

    /**
     * Infobox item background, with the dark drawable on dark themes.
     */
    @DrawableRes
    public static int getInfoboxItemBgDrawable() {
        int id = R.drawable.infobox_item_bg_light;

        if (isDarkTheme()) {
            id = R.drawable.infobox_item_bg_dark;
        }

        return id;
    }

    /**
     * Background for example items on detail screens, dark or light.
     */
    @DrawableRes
    public static int getItemBgDetailExampleDrawable() {
        int id = R.drawable.item_bg_detail_example_light;

        if (isDarkTheme()) {
            id = R.drawable.item_bg_detail_example_dark;
        }

        return id;
    }

    /**
     * Detail background. The dark branch uses the drawable whose name ends in "black".
     */
    @DrawableRes
    public static int getDetailBgDrawable() {
        int id = R.drawable.detail_bg_light;

        if (isDarkTheme()) {
            id = R.drawable.detail_bg_black;
        }

        return id;
    }

    /**
     * Dialog button background. applyPrevButtonStyle, applyNextButtonStyle and the theme branch of
     * applyButtonVariant all use it.
     */
    @DrawableRes
    public static int getDialogButtonBg() {
        int id = R.drawable.button_dialog_light;

        if (isDarkTheme()) {
            id = R.drawable.button_dialog_dark;
        }

        return id;
    }

    /**
     * Module divider drawable, dark or light.
     */
    @DrawableRes
    public static int getDividerModuleDrawable() {
        int id = R.drawable.divider_module_light;

        if (isDarkTheme()) {
            id = R.drawable.divider_module_dark;
        }

        return id;
    }


    /**
     * Error report text color, dark or light.
     */
    @ColorInt
    public static int getTextErrorReportColor() {
        int id = R.color.text_error_report_light;

        if (isDarkTheme()) {
            id = R.color.text_error_report_dark;
        }

        return AppContext.getContext().getResources().getColor(id);
    }

    /**
     * The same sub color for every theme. applyTextColors uses it for the pronunciation text.
     */
    @ColorInt
    public static int getTextSubColor() {
        return AppContext.getContext().getResources().getColor(R.color.text_sub);
    }

    /**
     * Quiz blank color, dark or light.
     */
    @ColorInt
    public static int getQuizBlankColor() {
        int id = R.color.quiz_blank_light;

        if (isDarkTheme()) {
            id = R.color.quiz_blank_dark;
        }

        return AppContext.getContext().getResources().getColor(id);
    }

    /**
     * Quiz question color, dark or light.
     */
    @ColorInt
    public static int getQuizQuestionColor() {
        int id = R.color.quiz_question_light;

        if (isDarkTheme()) {
            id = R.color.quiz_question_dark;
        }

        return AppContext.getContext().getResources().getColor(id);
    }

    /**
     * List divider color, dark or light.
     */
    @ColorInt
    public static int getDividerListColor() {
        int id = R.color.divider_list_light;

        if (isDarkTheme()) {
            id = R.color.divider_list_dark;
        }

        return AppContext.getContext().getResources().getColor(id);
    }

    /**
     * Color int form of getDividerButtonColors. It has no annotation but returns a resolved color,
     * not an id.
     */
    public static int getDividerButtonColor() {
        int id = R.color.divider_button_light;

        if (isDarkTheme()) {
            id = R.color.divider_button_dark;
        }

        return AppContext.getContext().getResources().getColor(id);
    }

    /**
     * The same colors applyHeaderDetailStyle sets on its header text, returned here as a color
     * int.
     */
    @ColorInt
    public static int getTextQuizResultDetailHeaderColor() {
        int id = R.color.text_quiz_result_detail_header_light;

        if (isDarkTheme()) {
            id = R.color.text_quiz_result_detail_header_dark;
        }

        return AppContext.getContext().getResources().getColor(id);
    }


    /**
     * Per-theme ripple drawable. theme1's resource has no number suffix, and theme2's numbered one
     * is the fallback for unmatched names.
     */
    @DrawableRes
    public static int getRippleRoundDrawable() {
        String theme = getCurrentTheme();
        int id = R.drawable.ripple_round_add2;

        if (theme.contentEquals("theme1")) {
            id = R.drawable.ripple_round_add;
        } else if (theme.contentEquals("theme3")) {
            id = R.drawable.ripple_round_add3;
        } else if (theme.contentEquals("theme4")) {
            id = R.drawable.ripple_round_add4;
        } else if (theme.contentEquals("theme5")) {
            id = R.drawable.ripple_round_add5;
        } else if (theme.contentEquals("theme6")) {
            id = R.drawable.ripple_round_add6;
        } else if (theme.contentEquals("theme7")) {
            id = R.drawable.ripple_round_add7;
        } else if (theme.contentEquals("theme8")) {
            id = R.drawable.ripple_round_add8;
        } else if (theme.contentEquals("theme9")) {
            id = R.drawable.ripple_round_add9;
        } else if (theme.contentEquals("theme10")) {
            id = R.drawable.ripple_round_add10;
        } else if (theme.contentEquals("theme11")) {
            id = R.drawable.ripple_round_add11;
        } else if (theme.contentEquals("theme12")) {
            id = R.drawable.ripple_round_add12;
        }

        return id;
    }

    /**
     * Little-round version of getButtonRoundColor, with the same two modes. With isButtonSetting
     * false there is one drawable per theme. With true, each odd/even pair shares the even theme's
     * drawable. Unmatched names get theme2 in both modes.
     */
    @DrawableRes
    public static int getButtonLittleRoundDrawable(boolean isButtonSetting) {
        String theme = getCurrentTheme();
        int id = R.drawable.button_little_round_theme1;

        if (isButtonSetting) {
            switch (theme) {
                // theme1 again reaches the default and gets theme2, as in getButtonRoundColor.
                // Example: "theme9" and "theme10" both give button_little_round_theme10.
                case "theme2":
                    id = R.drawable.button_little_round_theme2;
                    break;

                case "theme3":
                case "theme4":
                    id = R.drawable.button_little_round_theme4;
                    break;

                case "theme5":
                case "theme6":
                    id = R.drawable.button_little_round_theme6;
                    break;

                case "theme7":
                case "theme8":
                    id = R.drawable.button_little_round_theme8;
                    break;

                case "theme9":
                case "theme10":
                    id = R.drawable.button_little_round_theme10;
                    break;

                case "theme11":
                case "theme12":
                    id = R.drawable.button_little_round_theme12;
                    break;

                default:
                    id = R.drawable.button_little_round_theme2;
                    break;
            }
        } else {
            switch (theme) {
                case "theme1":
                    id = R.drawable.button_little_round_theme1;
                    break;

                case "theme2":
                    id = R.drawable.button_little_round_theme2;
                    break;

                case "theme3":
                    id = R.drawable.button_little_round_theme3;
                    break;

                case "theme4":
                    id = R.drawable.button_little_round_theme4;
                    break;

                case "theme5":
                    id = R.drawable.button_little_round_theme5;
                    break;

                case "theme6":
                    id = R.drawable.button_little_round_theme6;
                    break;

                case "theme7":
                    id = R.drawable.button_little_round_theme7;
                    break;

                case "theme8":
                    id = R.drawable.button_little_round_theme8;
                    break;

                case "theme9":
                    id = R.drawable.button_little_round_theme9;
                    break;

                case "theme10":
                    id = R.drawable.button_little_round_theme10;
                    break;

                case "theme11":
                    id = R.drawable.button_little_round_theme11;
                    break;

                case "theme12":
                    id = R.drawable.button_little_round_theme12;
                    break;

                default:
                    id = R.drawable.button_little_round_theme2;
                    break;
            }
        }

        return id;
    }

    /**
     * Quiz example button drawable per theme, with the theme2 fallback.
     */
    @DrawableRes
    public static int getButtonQuizExampleDrawable() {
        String theme = getCurrentTheme();
        int id = R.drawable.button_quiz_example_theme2;

        if (theme.contentEquals("theme1")) {
            id = R.drawable.button_quiz_example_theme1;
        } else if (theme.contentEquals("theme3")) {
            id = R.drawable.button_quiz_example_theme3;
        } else if (theme.contentEquals("theme4")) {
            id = R.drawable.button_quiz_example_theme4;
        } else if (theme.contentEquals("theme5")) {
            id = R.drawable.button_quiz_example_theme5;
        } else if (theme.contentEquals("theme6")) {
            id = R.drawable.button_quiz_example_theme6;
        } else if (theme.contentEquals("theme7")) {
            id = R.drawable.button_quiz_example_theme7;
        } else if (theme.contentEquals("theme8")) {
            id = R.drawable.button_quiz_example_theme8;
        } else if (theme.contentEquals("theme9")) {
            id = R.drawable.button_quiz_example_theme9;
        } else if (theme.contentEquals("theme10")) {
            id = R.drawable.button_quiz_example_theme10;
        } else if (theme.contentEquals("theme11")) {
            id = R.drawable.button_quiz_example_theme11;
        } else if (theme.contentEquals("theme12")) {
            id = R.drawable.button_quiz_example_theme12;
        }

        return id;
    }

    /**
     * Search icon, dark or light.
     */
    @DrawableRes
    public static int getSearchIcon() {
        int id = R.drawable.icon_search_light;

        if (isDarkTheme()) {
            id = R.drawable.icon_search_dark;
        }

        return id;
    }

    /**
     * Setting icon, dark or light.
     */
    @DrawableRes
    public static int getSettingIcon() {
        int id = R.drawable.icon_setting_light;

        if (isDarkTheme()) {
            id = R.drawable.icon_setting_dark;
        }

        return id;
    }

    /**
     * Category more icon, dark or light.
     */
    @DrawableRes
    public static int getCategoryMoreIcon() {
        int id = R.drawable.icon_category_more_light;

        if (isDarkTheme()) {
            id = R.drawable.icon_category_more_dark;
        }

        return id;
    }

    /**
     * Match game icon, dark or light.
     */
    @DrawableRes
    public static int getMatchGameIconDrawable() {
        int id = R.drawable.match_game_icon_light;

        if (isDarkTheme()) {
            id = R.drawable.match_game_icon_dark;
        }

        return id;
    }

    /**
     * Match game notification icon. Its resource names begin with "matching" rather than "match".
     */
    @DrawableRes
    public static int getMatchGameIconNotiDrawable() {
        int id = R.drawable.matching_game_icon_noti_light;

        if (isDarkTheme()) {
            id = R.drawable.matching_game_icon_noti_dark;
        }

        return id;
    }

    /**
     * Hint icon, dark or light.
     */
    @DrawableRes
    public static int getIconHintDrawable() {
        int id = R.drawable.icon_hint_light;

        if (isDarkTheme()) {
            id = R.drawable.icon_hint_dark;
        }

        return id;
    }

}
