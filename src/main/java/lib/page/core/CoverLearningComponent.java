/*
 * Injects dependencies into a cover learning fragment. A Builder takes the required AppModule and
 * creates the component. Each provide method builds one dependency from that module and the
 * context that ModuleContextFactory provides for it. injectMembers hands ten shared learning
 * dependencies and three cover-specific ones to the fragment. This class keeps no cache, so each
 * provide call asks its factory again.
 */
package lib.page.core;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import lib.wordbit.learning.cover.CoverLearningFragment;

public final class CoverLearningComponent implements CoverLearningComponentApi {
  /**
   * The component's only state; every factory call receives it.
   */
  public final AppModule appModule;

  public CoverLearningComponent(
      AppModule appModuleParam) {
    this.appModule = appModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public AppModule appModule;

    public Builder() {
    }

    /**
     * Rejects a null module at once, before build runs.
     */
    public Builder setAppModule(AppModule appModule) {
      InjectionChecks.checkNotNull(appModule);
      this.appModule = appModule;
      return this;
    }

    /**
     * Fails if setAppModule was never called.
     */
    public CoverLearningComponentApi build() {
      InjectionChecks.checkBuilderRequirement(appModule, AppModule.class);
      return new CoverLearningComponent(appModule);
    }
  }

  /**
   * Entry point for the interface; the fragment returned by injectMembers is discarded.
   */
  @Override
  public void injectInto(CoverLearningFragment fragment) {
    injectMembers(fragment);
  }

  /**
   * Pairs the module with the context that ModuleContextFactory provides from that same module;
   * every other provider follows this pattern.
   */
  public final FlashcardPresenter provideFlashcardPresenter() {
    return FlashcardPresenterFactory.provide(appModule, ModuleContextFactory.provide(appModule));
  }

  public final SettingsStore provideSettingsStore() {
    return SettingsStoreFactory.provide(appModule, ModuleContextFactory.provide(appModule));
  }

  public final BundleStore provideBundleStore() {
    return BundleStoreFactory.provide(appModule, ModuleContextFactory.provide(appModule));
  }

  public final ProgressTracker provideProgressTracker() {
    return ProgressTrackerFactory.provide(appModule, ModuleContextFactory.provide(appModule));
  }

  public final ResultDialog provideResultDialog() {
    return ResultDialogFactory.provide(appModule, ModuleContextFactory.provide(appModule));
  }

  public final Navigator provideNavigator() {
    return NavigatorFactory.provide(appModule, ModuleContextFactory.provide(appModule));
  }

  public final SwipeHandler provideSwipeHandler() {
    return SwipeHandlerFactory.provide(appModule, ModuleContextFactory.provide(appModule));
  }

  public final PanelBase providePanelBase() {
    return PanelBaseFactory.provide(appModule, ModuleContextFactory.provide(appModule));
  }

  public final WordPanelBase provideWordPanelBase() {
    return WordPanelBaseFactory.provide(appModule, ModuleContextFactory.provide(appModule));
  }

  public final LearningItemController provideLearningItemController() {
    return LearningItemControllerFactory.provide(appModule, ModuleContextFactory.provide(appModule));
  }

  public final AudioPlayer provideAudioPlayer() {
    return AudioPlayerFactory.provide(appModule, ModuleContextFactory.provide(appModule));
  }

  public final CoverRenderer provideCoverRenderer() {
    return CoverRendererFactory.provide(appModule, ModuleContextFactory.provide(appModule));
  }

  public final CoverAnimator provideAnimator() {
    return CoverAnimatorFactory.provide(appModule, ModuleContextFactory.provide(appModule));
  }

  /**
   * Sets the base-fragment fields through BaseLearningFragmentInjector first, then the cover
   * renderer, audio player and animator, and returns the same instance for chaining.
   */
  @CanIgnoreReturnValue
  public final CoverLearningFragment injectMembers(CoverLearningFragment instance) {
    BaseLearningFragmentInjector.injectBundleStore(instance, provideBundleStore());
    BaseLearningFragmentInjector.injectFlashcardPresenter(instance, provideFlashcardPresenter());
    BaseLearningFragmentInjector.injectSettingsStore(instance, provideSettingsStore());
    BaseLearningFragmentInjector.injectPanelBase(instance, providePanelBase());
    BaseLearningFragmentInjector.injectSwipeHandler(instance, provideSwipeHandler());
    BaseLearningFragmentInjector.injectNavigator(instance, provideNavigator());
    BaseLearningFragmentInjector.injectWordPanelBase(instance, provideWordPanelBase());
    BaseLearningFragmentInjector.injectResultDialog(instance, provideResultDialog());
    BaseLearningFragmentInjector.injectProgressTracker(instance, provideProgressTracker());
    BaseLearningFragmentInjector.injectLearningItemController(instance, provideLearningItemController());
    CoverLearningFragmentInjector.injectCoverRenderer(instance, provideCoverRenderer());
    CoverLearningFragmentInjector.injectAudioPlayer(instance, provideAudioPlayer());
    CoverLearningFragmentInjector.injectCoverAnimator(instance, provideAnimator());
    return instance;
  }
}
