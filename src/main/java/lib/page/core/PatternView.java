/*
 * A card view for a single pattern entry: construction injects dependencies and loads pattern
 * content, and onViewChanged looks up its child views by id, attaches click handlers and then
 * calls afterViews. Dismissal and visibility changes are not handled at once; the base class
 * versions are deferred, dismissal through TaskScheduler and visibility through a MainThreadRunner
 * post.
 */
package lib.page.core;

import android.content.Context;
import android.view.View;

import lib.wordbit.R;

public final class PatternView extends BaseCardView implements ViewChangeListener {


    public Object data;
    public Context context;

    /**
     * context is assigned before initialize because initialize passes it to PatternLoader.load.
     */
    public PatternView(Context context) {
        this.context = context;
        initialize();
    }

    /**
     * Factory equivalent to calling the constructor.
     */
    public static PatternView create(Context context) {
        return new PatternView(context);
    }

    public final void initialize() {
        Injector.inject(this);
        patternLoader = PatternLoader.load(this.context, this.data);
    }

    // Runs the base implementation as a scheduled task.
    @Override
    public void onDismiss() {

        // The base onDismiss runs only when the scheduler executes this task, so the view is still
        // live when this method returns; any Throwable it raises goes to the default uncaught
        // exception handler rather than to the scheduler.
        TaskScheduler.schedule(new TaskScheduler.ScheduledTask("", 0L, "") {
            @Override
            public void execute() {
                try {
                    PatternView.super.onDismiss();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    // Runs the base implementation through the dispatcher.
    @Override
    public void onVisibilityChanged(final boolean visibility) {
        // visibility is captured as a final value, so the posted runnable passes the flag current
        // at call time even if another change arrives before it runs.
        MainThreadRunner.post("", new Runnable() {
            @Override
            public void run() {
                PatternView.super.onVisibilityChanged(visibility);
            }
        }, 0L);
    }

    @Override
    public void onViewChanged(ViewFinder finder) {
        // Each lookup may yield null; only the three views that get listeners are null-checked
        // below, and the rest are stored as found.
        this.layoutMainPattern = finder.internalFindViewById(R.id.layout_main_pattern);
        this.textMainPattern = finder.internalFindViewById(R.id.text_main_pattern);
        this.iconTtsPattern = finder.internalFindViewById(R.id.icon_tts_pattern);
        this.textPatternForm = finder.internalFindViewById(R.id.text_pattern_form);
        this.textMeanPattern = finder.internalFindViewById(R.id.text_mean_pattern);
        this.textExplanationPattern = finder.internalFindViewById(R.id.text_explanation_pattern);
        this.buttonMorePattern = finder.internalFindViewById(R.id.button_more_pattern);
        this.textMorePattern = finder.internalFindViewById(R.id.text_more_pattern);
        this.layoutDetailPattern = finder.internalFindViewById(R.id.layout_detail_pattern);
        this.layoutShortFormPattern = finder.internalFindViewById(R.id.layout_short_form_pattern);
        this.textShortFormPattern = finder.internalFindViewById(R.id.text_short_form_pattern);
        this.layoutVocabularyPattern = finder.internalFindViewById(R.id.layout_vocabulary_pattern);
        this.textVocabularyPattern = finder.internalFindViewById(R.id.text_vocabulary_pattern);
        this.layoutReminderPattern = finder.internalFindViewById(R.id.layout_reminder_pattern);
        this.textReminderPattern = finder.internalFindViewById(R.id.text_reminder_pattern);
        this.buttonReportErrorPattern = finder.internalFindViewById(R.id.button_report_error_pattern);
        this.headerShortFormPattern = finder.internalFindViewById(R.id.header_short_form_pattern);
        this.headerVocabularyPattern = finder.internalFindViewById(R.id.header_vocabulary_pattern);
        this.headerReminderPattern = finder.internalFindViewById(R.id.header_reminder_pattern);
        if (null != this.layoutMainPattern) {
            this.layoutMainPattern.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    PatternView.this.onClickPatternContainer$LibWordBit_productRelease(v);
                }
            });
        }
        if (this.buttonReportErrorPattern != null) {
            this.buttonReportErrorPattern.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    PatternView.this.onClickErrorReport$LibWordBit_productRelease(v);
                }
            });
        }
        if (buttonMorePattern != null) {
            buttonMorePattern.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    PatternView.this.onClickMore();
                }
            });
        }
        // Called last so that afterViews sees every view field assigned and the click listeners
        // already in place.
        afterViews();
    }

}
