/*
 * Wraps the quiz selection screen's base behaviour so that state changes run through a runner
 * instead of directly. Menu, content display, favourite and editable changes are posted through
 * MainThreadRunner. Binding an item, hiding content and refreshing go through TaskScheduler, and
 * their errors are handed to the default uncaught-exception handler. After construction,
 * onViewChanged assigns the inherited view fields, attaches click listeners to those that were
 * found, and calls bindEvents last.
 */
package lib.page.core;

import android.content.Context;
import android.view.View;

import lib.page.core.TaskScheduler.ScheduledTask;
import lib.wordbit.R;
import lib.wordbit.data.data3.Item3;

/**
 * Quiz 선택 화면
 */
public final class QuizView extends BaseQuizView implements ViewChangeListener {
	/**
	 * Factory equivalent to the constructor, so injection starts immediately.
	 */
	public static QuizView create(Context context) {
		return new QuizView(context);
	}

	/**
	 * The flag is final so the anonymous Runnable can capture it. The base setMenuOpen runs when
	 * the runner executes the Runnable, so the menu state may not have changed yet when this
	 * method returns.
	 */
	@Override
	public void setMenuOpen(final boolean nowOpen) {
		MainThreadRunner.post("", new Runnable() {
            
            @Override
            public void run() {
        		// QuizView.super selects the base implementation; calling setMenuOpen here would
        		// reach this override again and post another Runnable without end.
        		QuizView.super.setMenuOpen(nowOpen);
            }
        }, 0);
	}
	
	@Override
	public void bindItem(final Item3 item) {
		// Item binding is handed to TaskScheduler rather than to the MainThreadRunner used by the
		// setters. Only the item reference is captured, so changes made to the same Item3 object
		// before the task executes are what the base binding sees.
		TaskScheduler.schedule(new ScheduledTask("", 0, "") {
			@Override
			public void execute() {
				// Any Throwable, Errors included, is caught and forwarded to the process-wide
				// default handler together with the current thread, so a failure in the base
				// binding is reported there instead of being left to TaskScheduler.
				try {
					QuizView.super.bindItem(item);
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
							Thread.currentThread(), e);
				}
			}
		});
	}
	
	@Override
	public void showContent() {
		// Showing content is posted like the other setters, while hideContent goes through
		// TaskScheduler. Nothing here orders the two, so a quick show-then-hide pair depends on
		// how the two runners interleave.
		MainThreadRunner.post("", new Runnable() {
            
            @Override
            public void run() {
        		QuizView.super.showContent();
            }
        }, 0);
	}
	
	@Override
	public void setFavoriteState(final boolean isFav) {
		// Same pattern as setMenuOpen: the base method applies the captured flag once the runner
		// executes.
		MainThreadRunner.post("", new Runnable() {
            
            @Override
            public void run() {
        		QuizView.super.setFavoriteState(isFav);
            }
        }, 0);
	}
	
	@Override
	public void hideContent() {
		// Hiding uses the scheduled-task pattern of bindItem, with the same forwarding of any
		// Throwable.
		TaskScheduler.schedule(new ScheduledTask("", 0, "") {
			@Override
			public void execute() {
				try {
					QuizView.super.hideContent();
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
							Thread.currentThread(), e);
				}
			}
		});
	}
	
	@Override
	public void setEditable(final boolean nowEditable) {
		// Editable state is posted like the other boolean setters. Each call posts its own
		// Runnable carrying its own captured value.
		MainThreadRunner.post("", new Runnable() {
            
            @Override
            public void run() {
        		QuizView.super.setEditable(nowEditable);
            }
        }, 0);
	}
	
	@Override
	public void refresh() {
		// Refresh runs the base refresh inside a scheduled task, and failures are forwarded as in
		// bindItem.
		TaskScheduler.schedule(new ScheduledTask("", 0, "") {
			@Override
			public void execute() {
				try {
					QuizView.super.refresh();
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
							Thread.currentThread(), e);
				}
			}
		});
	}
	
    public Context context;
    /**
     * The context is stored before injectViews, so it is already set when injection runs.
     */
    public QuizView(Context context ) {
        this.context = context;
        injectViews();
    }

    public final void injectViews() {
        Injector.inject(this);
    }

    /**
     * Each lookup may return null and the field is assigned even then, so base code reading these
     * fields must allow null. The listeners below are attached only to non-null views.
     */
    @Override
    public void onViewChanged(ViewFinder viewFinder) {
        actionBarButton = viewFinder.internalFindViewById(R.id.button_simple_actionbar);
        difficultyLayout = viewFinder.internalFindViewById(R.id.layout_button_difficulty);
        difficultyButtonView = viewFinder.internalFindViewById(R.id.view_button_difficulty);
        quizButtonView = viewFinder.internalFindViewById(R.id.view_button_quiz);
        quizButtonLayout = viewFinder.internalFindViewById(R.id.layout_button_quiz);
        quizModeButton = viewFinder.internalFindViewById(R.id.button_quiz_mode);
        difficultyEasyIcon = viewFinder.internalFindViewById(R.id.icon_difficulty_easy);
        difficultyNormalIcon = viewFinder.internalFindViewById(R.id.icon_difficulty_normal);
        difficultyHardIcon = viewFinder.internalFindViewById(R.id.icon_difficulty_hard);
        difficultyButton = viewFinder.internalFindViewById(R.id.button_difficulty);
        switchLayout = viewFinder.internalFindViewById(R.id.layout_button_switch);
        switchButton = viewFinder.internalFindViewById(R.id.button_switch);
        gameButton = viewFinder.internalFindViewById(R.id.button_game);
        favoriteButton = viewFinder.internalFindViewById(R.id.button_favorite_quiz);
        contentContainer = viewFinder.internalFindViewById(R.id.container_quiz_content);
        quizType4x1Layout = viewFinder.internalFindViewById(R.id.layout_quiz_type_4x1);
        quizType4x1SwitchLayout = viewFinder.internalFindViewById(R.id.layout_quiz_type_4x1_switch);
        quizTypeSpellingLayout = viewFinder.internalFindViewById(R.id.layout_quiz_type_spelling);
        quizTypeOrderingWordSpellingLayout = viewFinder.internalFindViewById(R.id.layout_quiz_type_ordering_word_spelling);
        quizTypeOrderingSentenceLayout = viewFinder.internalFindViewById(R.id.layout_quiz_type_ordering_sentence);
        quizTypeOrderingPatternLayout = viewFinder.internalFindViewById(R.id.layout_quiz_type_ordering_pattern);
        {
            coupangLayout = viewFinder.internalFindViewById(R.id.coupang_field);
            coupangButton = viewFinder.internalFindViewById(R.id.button_coupang);
            coupangNotice = viewFinder.internalFindViewById(R.id.noti_coupang);
        }

        {
            weatherExtraField = viewFinder.internalFindViewById(R.id.field_weather_extra);
            weatherExtraButton = viewFinder.internalFindViewById(R.id.btn_weather_extra);
        }
        btnFabMotherExtra = viewFinder.internalFindViewById(R.id.btn_fab_mother_extra);
        fieldFabMotherExtra = viewFinder.internalFindViewById(R.id.field_fab_mother_extra);
        fieldMyListExtra = viewFinder.internalFindViewById(R.id.field_mylist_extra);
        fieldWishExtra = viewFinder.internalFindViewById(R.id.field_wish_extra);
        fieldTodoExtra = viewFinder.internalFindViewById(R.id.field_todo_extra);
        fieldNoteExtra = viewFinder.internalFindViewById(R.id.field_note_extra);
        imgMyListExtra = viewFinder.internalFindViewById(R.id.img_mylist_extra);
        imgWishExtra = viewFinder.internalFindViewById(R.id.img_wish_extra);
        imgTodoExtra = viewFinder.internalFindViewById(R.id.img_todo_extra);
        imgNoteExtra = viewFinder.internalFindViewById(R.id.img_note_extra);
        // The four add buttons are held only in locals because they are needed just for attaching
        // listeners; they are not reachable after this method.
        View btnMyListExtraButton = viewFinder.internalFindViewById(R.id.btn_mylist_add_extra);
        View btnWishExtraButton = viewFinder.internalFindViewById(R.id.btn_wish_add_extra);
        View btnTodoExtraButton = viewFinder.internalFindViewById(R.id.btn_todo_add_extra);
        View btnNoteExtraButton = viewFinder.internalFindViewById(R.id.btn_note_add_extra);

        // These views, like the difficulty icons and quiz-type layouts above, are stored without a
        // listener here. previewGameButton is the only one of this group that gets one below.
        navigator = viewFinder.internalFindViewById(R.id.navigator);
        previewGameButton = viewFinder.internalFindViewById(R.id.button_preview_game);
        gameHelpBubble = viewFinder.internalFindViewById(R.id.bubble_game_help);
        gameMotherButton = viewFinder.internalFindViewById(R.id.button_game_mother);
        nudgeStart = viewFinder.internalFindViewById(R.id.lotti_nudge_start);
        nudgeEnd = viewFinder.internalFindViewById(R.id.lotti_nudge_end);
        prevNudgeStart = viewFinder.internalFindViewById(R.id.lotti_prev_nudge_start);
        prevNudgeEnd = viewFinder.internalFindViewById(R.id.lotti_prev_nudge_end);

        // Each listener delegates to an inherited handler. Some handlers take the clicked view and
        // others take no argument.
        if (quizModeButton != null) {
            quizModeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onQuizModeClick();
                }
            });
        }
        if (favoriteButton != null) {
            favoriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onFavoriteClick(view);
                }
            });
        }
        if (gameButton != null) {
            gameButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onGameClick(view);
                }
            });
        }
        if (previewGameButton != null) {
            previewGameButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPreviewGameClick(view);
                }
            });
        }
        if (coupangButton != null) {
            coupangButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCoupangClick(view);
                }
            });
        }
        if (coupangNotice != null) {
            coupangNotice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCoupangNoticeClick(view);
                }
            });
        }
        if (actionBarButton != null) {
            actionBarButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickSimpleActionbar$LibWordBit_productRelease(view);
                }
            });
        }
        if (difficultyButton != null) {
            difficultyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDifficultyClick();
                }
            });
        }
        if (switchButton != null) {
            switchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSwitchClick();
                }
            });
        }
        if (btnFabMotherExtra != null) {
            btnFabMotherExtra.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onFabMotherClick();
                }
            });
        }
        // Tapping one of the four extra fields and tapping its add button reach different
        // handlers, such as onMyListClick versus onMyListAddClick.
        if (fieldMyListExtra != null) {
            fieldMyListExtra.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onMyListClick();
                }
            });
        }
        if (btnMyListExtraButton != null) {
            btnMyListExtraButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onMyListAddClick();
                }
            });
        }
        if (fieldWishExtra != null) {
            fieldWishExtra.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onWishClick();
                }
            });
        }
        if (btnWishExtraButton != null) {
            btnWishExtraButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onWishAddClick();
                }
            });
        }
        if (fieldTodoExtra != null) {
            fieldTodoExtra.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onTodoClick();
                }
            });
        }
        if (btnTodoExtraButton != null) {
            btnTodoExtraButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onTodoAddClick();
                }
            });
        }
        if (fieldNoteExtra != null) {
            fieldNoteExtra.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onNoteClick();
                }
            });
        }
        if (btnNoteExtraButton != null) {
            btnNoteExtraButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onNoteAddClick();
                }
            });
        }
        // Only the weather field gets a listener; weatherExtraButton is looked up but has no
        // listener attached here.
        if (weatherExtraField != null) {
            weatherExtraField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                	onWeatherExtraClick(view);
                }
            });
        }
        // bindEvents runs after all lookups and listeners, so any field it reads has already been
        // assigned.
        bindEvents();
    }
    
}
