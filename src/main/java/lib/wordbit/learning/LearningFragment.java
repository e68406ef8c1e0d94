package lib.wordbit.learning;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import lib.page.core.BaseCardView;
import lib.page.core.BeginnerGuideView;
import lib.page.core.HistoryRecorder;
import lib.page.core.Injector;
import lib.page.core.LanguageSettings;
import lib.page.core.LearnLevelPanel;
import lib.page.core.LearningItemController;
import lib.page.core.Navigator;
import lib.page.core.OrderingPatternView;
import lib.page.core.PanelBase;
import lib.page.core.PatternView;
import lib.page.core.QuizBackgroundView;
import lib.page.core.QuizResultScreen;
import lib.page.core.QuizView;
import lib.page.core.ThemeResources;
import lib.page.core.ViewChangeListener;
import lib.page.core.WordCardPanel;
import lib.page.core.WordCardPresenter;
import lib.page.core.WordPanelBase;
import lib.wordbit.R;
import lib.wordbit.data.data3.Item3;
import lib.wordbit.databinding.LayoutActionbarBinding;
import lib.wordbit.databinding.LayoutLearningSentenceBinding;

/**
 * The learning screen: the action bar, the card of the current item (word, sentence, pattern or
 * elementary), the learn-level buttons and the prev/next navigator, or the quiz area in mode
 * "quiz". Its view beans get their views through Injector once the view exists.
 */
public class LearningFragment extends Fragment {
	public LearningActionBar mActionBar;
	public WordPanelBase mWordSub;
	public SentenceCard mSentenceSub;
	public BaseCardView mPatternSub;
	public BeginnerGuideView mWordImageSub;
	public CardContainer mContainer;
	public Navigator mNavigator;
	public PanelBase mLearnLevelButtons;
	public LearningItemController mController;

	public QuizView mQuizView;
	public QuizBackgroundView mQuizBackground;
	public OrderingPatternView mOrderingPattern;
	public QuizResultScreen mQuizResult;

	private List<ViewChangeListener> mBeans;
	private Item3 mCurrentItem;
	private View mCardArea;
	private View mQuizArea;
	/** The theme the screen was last styled for. */
	private String mTheme;

	/** Creates each part a subclass's injection has not set already. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Context context = requireContext();
		// Each null check lets a subclass set its own part before super.onCreate; the quiz parts
		// below are always created anew.
		if (mLearnLevelButtons == null) mLearnLevelButtons = LearnLevelPanel.create(context);
		if (mWordSub == null) mWordSub = WordCardPanel.create(context);
		if (mNavigator == null) mNavigator = Navigator.create(context);
		if (mController == null) mController = new LearningItemController();
		if (mPatternSub == null) mPatternSub = PatternView.create(context);
		if (mWordImageSub == null) mWordImageSub = new BeginnerGuideView();
		mWordImageSub.setBaseFragment(this);
		mNavigator.setFragment(this);

		mQuizView = QuizView.create(context);
		mQuizBackground = QuizBackgroundView.create(context);
		mOrderingPattern = OrderingPatternView.create(context, null);
		mQuizResult = QuizResultScreen.create(context, null);
		mQuizView.fragment = this;
		mOrderingPattern.fragment = this;
		mQuizResult.fragment = this;
		// Taken after the parts above are created; the view is handed to them in onViewCreated.
		mBeans = Injector.takeRegistered();
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_learning, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Built here because the action bar needs the inflated view.
		mActionBar = new LearningActionBar(this, LayoutActionbarBinding.bind(view.findViewById(R.id.layout_actionbar)),
				view.findViewById(R.id.button_bookmark));
		// card_sentence is both this binding's root and the SENTENCE entry in the card map.
		mSentenceSub = new SentenceCard(LayoutLearningSentenceBinding.bind(view.findViewById(R.id.card_sentence)));
		Map<Item3.Type, View> cards = new EnumMap<>(Item3.Type.class);
		cards.put(Item3.Type.ELEMENTRY, view.findViewById(R.id.card_elementary));
		cards.put(Item3.Type.WORD, view.findViewById(R.id.card_word));
		cards.put(Item3.Type.SENTENCE, view.findViewById(R.id.card_sentence));
		cards.put(Item3.Type.PATTERN, view.findViewById(R.id.card_pattern));
		mCardArea = view.findViewById(R.id.scroll_card);
		// Same view as mCardArea, so hiding mCardArea in quiz mode hides every card.
		mContainer = new CardContainer(view.findViewById(R.id.scroll_card), cards);
		mQuizArea = view.findViewById(R.id.layout_quiz);

		// Beans get their views before the controller attaches and loads an item.
		Injector.notifyViewChanged(mBeans, view);
		view.findViewById(R.id.layout_beginner_guide).setOnClickListener(v -> mWordImageSub.showGuide());
		view.findViewById(R.id.layout_beginner_guide_open).setOnClickListener(v -> mWordImageSub.hideGuide());

		mController.attachFragment(this);
		// Loaded once the screen is up, so the item is recorded under the resumed screen's name.
		view.post(() -> mController.loadByMode(WordCardPresenter.Move.CURRENT));
	}

	@Override
	public void onResume() {
		super.onResume();
		// mTheme is null on the first resume, so the screen is always styled once.
		if (!ThemeResources.getCurrentTheme().equals(mTheme)) {
			applyTheme();
		}
		// Shown again so a voice or stress-mark setting changed meanwhile shows at once; a quiz
		// keeps its question.
		if (mCurrentItem != null && mCardArea.getVisibility() == View.VISIBLE) {
			mController.showItem(mCurrentItem);
		}
	}

	/** Styles the whole screen for the current theme. */
	public void applyTheme() {
		// Stored first so a failure in a part's styling does not repeat it on every resume.
		mTheme = ThemeResources.getCurrentTheme();
		requireView().setBackgroundColor(ThemeResources.getBgColor());
		mActionBar.applyTheme();
		mContainer.applyTheme();
		mSentenceSub.applyTheme();
		mWordSub.applyTheme();
		mPatternSub.applyTheme();
		mLearnLevelButtons.applyTheme();
		mNavigator.applyTheme();
		mWordImageSub.initViews();
	}

	public Item3 getCurrentItem() {
		return mCurrentItem;
	}

	public void setCurrentItem(Item3 item) {
		mCurrentItem = item;
	}

	/**
	 * Shows the study card, or the quiz area in mode "quiz" with the current item bound to the
	 * quiz. Mode "random" shows random items on the study card (the presenter picks them).
	 */
	public void setModeState() {
		// Written this way so a null mode counts as not quiz.
		boolean quiz = "quiz".equals(LanguageSettings.instance.getLearningMode());
		mCardArea.setVisibility(quiz ? View.GONE : View.VISIBLE);
		mQuizArea.setVisibility(quiz ? View.VISIBLE : View.GONE);
		mLearnLevelButtons.applyVisibleState(!quiz);
		// Without a current item the quiz is shown unbound.
		if (quiz && mCurrentItem != null) {
			mQuizView.bindItem(mCurrentItem);
		}
	}

	/** Shows the item the move leads to, by the presenter's rule for the user type. */
	public void subscribeItem(WordCardPresenter.Move move) {
		if (!showPicked(move)) mController.loadByMode(move);
	}

	/** Shows the item the move leads to in the persisted list (category mode). */
	public void subscribeCategory(WordCardPresenter.Move move) {
		if (!showPicked(move)) mController.loadPersisted(move);
	}

	/**
	 * In mode "random" the presenter draws a random item even for Move.CURRENT; the item picked in
	 * search or the word list is shown instead.
	 */
	private boolean showPicked(WordCardPresenter.Move move) {
		// Only Move.CURRENT in single mode takes the picked item; other moves go to the presenter.
		if (move != WordCardPresenter.Move.CURRENT || !LanguageSettings.instance.isSingleMode()) return false;
		mController.showItem(HistoryRecorder.INSTANCE.getCurrentItem());
		return true;
	}
}
