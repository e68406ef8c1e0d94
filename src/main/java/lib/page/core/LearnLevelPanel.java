package lib.page.core;

import android.content.Context;
import android.view.View;

import lib.wordbit.R;

/**
 * Panel for the three learn-level buttons. Views are bound in onViewChanged, and each overridden
 * state method hands the superclass call to TaskScheduler or MainThreadRunner instead of
 * running it inline.
 */
public final class LearnLevelPanel extends PanelBase implements ViewChangeListener {
	
	public Context context;

	public LearnLevelPanel(Context context) {
		this.context = context;
		// Runs after context is assigned, so the field is set before registration.
		register();
	}

	// Receives onViewChanged once the views are available
	public final void register() {
		Injector.inject(this);
	}

	public static LearnLevelPanel create(Context context) {
		return new LearnLevelPanel(context);
	}
	
	@Override
	public void reload() {
		// A Throwable from the superclass reload is passed to the default uncaught-exception
		// handler rather than thrown out of execute.
		TaskScheduler.schedule(new TaskScheduler.ScheduledTask("", 0L, "") {
			@Override
			public void execute() {
				try {
					LearnLevelPanel.super.reload();
				} catch(Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
		
	}
	
	@Override
	public void onViewChanged(ViewFinder finder) {
		this.learnLevelButtons = finder.internalFindViewById(R.id.learnlevel_buttons);
		this.unknownButton = finder.internalFindViewById(R.id.button_unknown);
		this.unknownIcon = finder.internalFindViewById(R.id.icon_unknown);
		this.unknownText = finder.internalFindViewById(R.id.text_unknown);
		this.uncertainButton = finder.internalFindViewById(R.id.button_uncertain);
		this.uncertainIcon = finder.internalFindViewById(R.id.icon_uncertain);
		this.uncertainText = finder.internalFindViewById(R.id.text_uncertain);
		this.learnedButton = finder.internalFindViewById(R.id.button_learned);
		this.learnedIcon = finder.internalFindViewById(R.id.icon_learned);
		this.learnedText = finder.internalFindViewById(R.id.text_learned);

		// A lookup returns null when the layout lacks that view, so listeners go only on views
		// that were found.
		if (unknownButton != null) {
			unknownButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onUnknownClick(v);
				}
			});
		}
		if (uncertainButton != null) {
			uncertainButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onUncertainClick(v);
				}
			});
		}
		if (learnedButton != null) {
			learnedButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onLearnedClick(v);
				}
			});
		}

		// Runs last, after every field is bound and every listener attached.
		setupViews();
	}
	
	@Override
	public void applyEnabledState(final boolean enabled) {
		// Posted with zero delay instead of calling the superclass directly.
		MainThreadRunner.post("" ,
			new Runnable(){
			@Override
			public void run() {
				LearnLevelPanel.super.applyEnabledState(enabled);
			}
		}, 0L);
	}
	
	@Override
	public void applyVisibleState(final boolean visible) {
		MainThreadRunner.post("" ,
			new Runnable(){
			@Override
			public void run() {
				LearnLevelPanel.super.applyVisibleState(visible);
			}
		}, 0L);
	}
	
	@Override
	public void reloadInBackground() {
		TaskScheduler.schedule(new TaskScheduler.ScheduledTask("", 0L, "") {
			@Override
			public void execute() {
				try {
					LearnLevelPanel.super.reloadInBackground();
				} catch(Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	public void refreshUi() {
		MainThreadRunner.post("" ,
			new Runnable(){
			@Override
			public void run() {
				LearnLevelPanel.super.refreshUi();
			}
		}, 0L);
	}
}
