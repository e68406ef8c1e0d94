package lib.page.core;

import android.content.Context;
import android.view.View;

import lib.wordbit.R;

/**
 * Card panel for one word. The constructor binds the beans, onViewChanged binds the views, and the
 * update methods route the superclass calls through MainThreadRunner or TaskScheduler.
 */
public final class WordCardPanel extends WordPanelBase implements ViewChangeListener {
	public Object source;
	public Context context;

	public WordCardPanel(Context context) {
		this.context = context;
		this.initialize();
	}

	/**
	 * Called from the constructor after context is assigned, because both getInstance calls read
	 * it. Injection runs before the beans are fetched.
	 */
	public final void initialize() {
		Injector.inject(this);
		this.cardBean = CardBean.getInstance(this.context, this.source);
		this.cardExtraBean = CardExtraBean.getInstance(this.context, this.source);
	}

	public static WordCardPanel create(Context context) {
		return new WordCardPanel(context);
	}
	
	@Override
	public void updateUi() {
		MainThreadRunner.post("" ,
				new Runnable(){
				@Override
				public void run() {
					WordCardPanel.super.updateUi();
				}
		}, 0L);
	}
	
	@Override
	public void updateInBackground() {
		// A Throwable from the background update goes to the default uncaught-exception handler
		// instead of leaving execute.
		TaskScheduler.schedule(new TaskScheduler.ScheduledTask("", 0L, "") {
			@Override
			public void execute() {
				try {
					WordCardPanel.super.updateInBackground();
				} catch(Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}
	
	@Override
	public void resetUi() {
		MainThreadRunner.post("" ,
				new Runnable(){
				@Override
				public void run() {
					WordCardPanel.super.resetUi();
				}
		}, 0L);
	
	}
	

	@Override
	public void onViewChanged(ViewFinder finder) {
		//카드 뷰
		this.mainWordLayout  = finder.internalFindViewById(R.id.layout_main_word);
		this.voiceSymbolText = finder.internalFindViewById(R.id.text_voice2_symbol_word);
		this.mainWordText 	 = finder.internalFindViewById(R.id.text_main_word);
		this.ttsWordLayout = finder.internalFindViewById(R.id.layout_tts_word);
		this.ttsWordIcon = finder.internalFindViewById(R.id.icon_tts_word);
		this.ttsWordText = finder.internalFindViewById(R.id.text_tts_word);
		// The ids use the layout's own spelling and must match the resource names exactly, even
		// though the field names differ.
		this.grammarWordLayout = finder.internalFindViewById(R.id.layout_grammer_word);
		this.grammarWordText = finder.internalFindViewById(R.id.text_grammer_word);
		this.meanWordText = finder.internalFindViewById(R.id.text_mean_word);
		this.moreWordButton = finder.internalFindViewById(R.id.button_more_word);
		this.moreWordText = finder.internalFindViewById(R.id.text_more_word);

		this.detailWordLayout = finder.internalFindViewById(R.id.layout_detail_word); 		
		this.reportErrorButton	= finder.internalFindViewById(R.id.button_report_error_word);
		this.exampleGameLayout = finder.internalFindViewById(R.id.layout_example_game);
		this.exampleLayout = finder.internalFindViewById(R.id.layout_example);
		this.switchExampleField = finder.internalFindViewById(R.id.field_switch_example);
		this.switchExampleTypeButton = finder.internalFindViewById(R.id.btn_switch_example_type);
		this.switchExampleImage = finder.internalFindViewById(R.id.img_switch_example);
		this.switchExampleLine = finder.internalFindViewById(R.id.line_switch_example);
		this.exampleTypeText = finder.internalFindViewById(R.id.text_example_type);

		this.emojiGuideText = finder.internalFindViewById(R.id.text_emoji_guide);
		this.exampleStartText = finder.internalFindViewById(R.id.text_example_start);
		this.exampleStartImage = finder.internalFindViewById(R.id.img_example_start);

		// Every found view may be null if the layout omits it, so each listener is attached only
		// when its view exists.
		if(this.mainWordLayout!=null){
			this.mainWordLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onClickWordContainer$LibWordBit_productRelease(v);
				}
			});
		}	

		if(this.exampleGameLayout!=null){
			this.exampleGameLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onClickExampleGame();
				}
			});
		}
		if(this.switchExampleTypeButton!=null){
			this.switchExampleTypeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onClickSwitchExampleType();
				}
			});
		}


		if(this.reportErrorButton!=null){
			this.reportErrorButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onClickErrorReport$LibWordBit_productRelease(v);
				}
			});       		
		}


		if(this.moreWordButton!=null){
			this.moreWordButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onClickMoreWord();
				}
			});       		
		}

		// Runs after all views and listeners are in place.
		initViews();
		
	}
}
