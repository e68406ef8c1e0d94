package lib.page.core

import android.content.Context
import lib.wordbit.learning.cover.CoverLearningFragment

/** What CoverLearningComponent.Builder builds: injects the cover screen's parts into its fragment. */
interface CoverLearningComponentApi : AppDependencies {
    /**
     * Sets the cover fragment's injected fields.
     */
    fun injectInto(fragment: CoverLearningFragment)
}

/** A built dependency component (the type ComponentBuilder hands back). */
interface AppDependencies

/** Makes a dependency component for a context. */
fun interface DependencyModule {
    /**
     * Returns Any?, so the caller checks and casts the result.
     */
    fun provide(context: Context): Any?
}

/** Marks a class that builds components. */
interface ProviderFactory

/** The cover screen's module: the context that every part is made with. */
class AppModule(val context: Context)

/** The null checks of the component and its builder. */
object InjectionChecks {
    @JvmStatic
    fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException()

    @JvmStatic
    fun checkBuilderRequirement(value: Any?, type: Class<*>) {
        // The message names the type, e.g. "lib.page.core.AppModule must be set".
        if (value == null) throw IllegalStateException(type.canonicalName + " must be set")
    }

    @JvmStatic
    fun <T> checkNotNullFromProvides(value: T?): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}

object ModuleContextFactory {
    /**
     * Every part is made with this context.
     */
    @JvmStatic fun provide(module: AppModule): Context = module.context
}

object FlashcardPresenterFactory {
    /**
     * Each factory makes a new object per call. The module is ignored, and the context is used
     * only where passed on.
     */
    @JvmStatic fun provide(module: AppModule, context: Context) = FlashcardPresenter()
}

object SettingsStoreFactory {
    @JvmStatic fun provide(module: AppModule, context: Context) = SettingsStore()
}

object BundleStoreFactory {
    @JvmStatic fun provide(module: AppModule, context: Context) = BundleStore()
}

object ProgressTrackerFactory {
    @JvmStatic fun provide(module: AppModule, context: Context) = ProgressTracker()
}

object ResultDialogFactory {
    @JvmStatic fun provide(module: AppModule, context: Context) = ResultDialog()
}

object NavigatorFactory {
    @JvmStatic fun provide(module: AppModule, context: Context): Navigator = Navigator.create(context)
}

object SwipeHandlerFactory {
    /**
     * The context is needed for the gesture detector.
     */
    @JvmStatic fun provide(module: AppModule, context: Context) = SwipeHandler(context)
}

object PanelBaseFactory {
    @JvmStatic fun provide(module: AppModule, context: Context): PanelBase = LearnLevelPanel.create(context)
}

object WordPanelBaseFactory {
    @JvmStatic fun provide(module: AppModule, context: Context): WordPanelBase = WordCardPanel.create(context)
}

object LearningItemControllerFactory {
    @JvmStatic fun provide(module: AppModule, context: Context) = LearningItemController()
}

object AudioPlayerFactory {
    /**
     * The player keeps the context to reach the audio service.
     */
    @JvmStatic fun provide(module: AppModule, context: Context) = AudioPlayer(context)
}

object CoverRendererFactory {
    @JvmStatic fun provide(module: AppModule, context: Context) = CoverRenderer()
}

object CoverAnimatorFactory {
    @JvmStatic fun provide(module: AppModule, context: Context) = CoverAnimator()
}

/** Sets the learning screen's fields of the fragment. */
object BaseLearningFragmentInjector {
    /**
     * Each setter only assigns the field, so calling one again overwrites it.
     */
    @JvmStatic fun injectBundleStore(f: CoverLearningFragment, v: BundleStore) { f.bundleStore = v }
    @JvmStatic fun injectFlashcardPresenter(f: CoverLearningFragment, v: FlashcardPresenter) { f.flashcardPresenter = v }
    @JvmStatic fun injectSettingsStore(f: CoverLearningFragment, v: SettingsStore) { f.settingsStore = v }
    /**
     * The level panel is held as mLearnLevelButtons.
     */
    @JvmStatic fun injectPanelBase(f: CoverLearningFragment, v: PanelBase) { f.mLearnLevelButtons = v }
    @JvmStatic fun injectSwipeHandler(f: CoverLearningFragment, v: SwipeHandler) { f.swipeHandler = v }
    @JvmStatic fun injectNavigator(f: CoverLearningFragment, v: Navigator) { f.mNavigator = v }
    /**
     * The word card panel is held as mWordSub.
     */
    @JvmStatic fun injectWordPanelBase(f: CoverLearningFragment, v: WordPanelBase) { f.mWordSub = v }
    @JvmStatic fun injectResultDialog(f: CoverLearningFragment, v: ResultDialog) { f.resultDialog = v }
    @JvmStatic fun injectProgressTracker(f: CoverLearningFragment, v: ProgressTracker) { f.progressTracker = v }
    @JvmStatic fun injectLearningItemController(f: CoverLearningFragment, v: LearningItemController) { f.mController = v }
}

/** Sets the cover's own fields of the fragment. */
object CoverLearningFragmentInjector {
    @JvmStatic fun injectCoverRenderer(f: CoverLearningFragment, v: CoverRenderer) { f.coverRenderer = v }
    @JvmStatic fun injectAudioPlayer(f: CoverLearningFragment, v: AudioPlayer) { f.audioPlayer = v }
    @JvmStatic fun injectCoverAnimator(f: CoverLearningFragment, v: CoverAnimator) { f.coverAnimator = v }
}
