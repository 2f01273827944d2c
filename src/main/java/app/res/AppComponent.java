/*
 * Builds and wires a five-level dependency graph: a root component with twelve lazily created
 * singletons, then activity-retained, activity, fragment and view-model components, each holding
 * references to its parents. Root bindings are chosen by an integer id inside ProviderSwitch and
 * memoized with DoubleCheck, and each one resolves its dependencies at first get() by pulling
 * other ids through static accessors. Activities, fragments and the broadcast receiver get those
 * singletons by field injection. View models are created on request by ViewModelProviderSwitch,
 * and two class-name maps tie each view model class to its provider. The builder must receive an
 * AppContextHolder first.
 */
package app.res;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import okhttp3.OkHttpClient;
import app.category.AppSettings;
import app.category2.CategoriesFragmentMembersInjector;
import app.category2.CategoriesViewModelModule;
import app.category2.CategoryDetailViewModel;
import app.category2.CategoryDetailViewModelModule;
import app.category2.CategoryListFragmentMembersInjector;
import app.category2.CategoryListViewModelModule;
import app.data.LocalRepository;
import app.data.di.AppDatabaseModule;
import app.data.di.LocalDaoModule;
import app.data.di.LocalRepositoryModule;
import dao.LocalDao;
import app.di.AppContextHolder;
import app.di.ApplicationModule;
import app.di.ContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.di2.AllLangDatabaseModule;
import app.di2.ApiModule;
import app.di2.DatabaseModule;
import app.di2.JsonModule;
import app.di2.LanguageDatabaseModule;
import app.di2.NetworkModule;
import app.di2.PracticeConfigModule;
import app.di2.PracticeModeCatalog;
import app.di2.PracticeModesModule;
import app.di2.RetrofitModule;
import app.di2.SettingsModule;
import app.home.HomeFragmentMembersInjector;
import app.lang.sync.LanguageChooseDialog;
import app.lang.sync.LanguageChooseDialogMembersInjector;
import app.lang.sync.LanguageDialog;
import app.lang.sync.LanguageDialogMembersInjector;
import app.lang.sync.LanguageViewModel;
import app.lang.sync.LanguageViewModelModule;
import app.lang.sync.NativeLanguageFragmentMembersInjector;
import app.lang.sync.WordSyncViewModel;
import app.lang.sync.WordSyncViewModelModule;
import app.network.ProjectInterceptor;
import app.notification.DailyAlarmReceiverMembersInjector;
import app.lang.LanguagePreferences;
import app.question.ui.KeywordQuizViewModel;
import app.question.ui.KeywordQuizViewModelModule;
import app.question.ui.LaunchQuestionFragment;
import app.question.ui.LaunchQuestionFragmentMembersInjector;
import app.question.ui.LearningFragmentMembersInjector;
import app.repeat.di.FastRepeatingViewModelModule;
import app.tts.TtsFragment;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import learned.LearnedFragmentViewModel;
import learned.LearnedFragmentViewModelModule;
import learned.NewDesignLearnedViewModel;
import learned.NewDesignLearnedViewModelModule;
import translate.TranslationViewModel;
import translate.TranslationViewModelModule;
import translate.WordListViewModel;
import translate.WordListViewModelModule;
import util.CompatFlags;
import util.UtilityViewModel;

import com.velberel.module.libraryconversationlingo.ConversationLingo;
import com.velberel.module.libraryconversationlingo.FirstFragment;
import com.caldario.learnanewlanguage.App;
import com.caldario.learnanewlanguage.db.AllLangDatabase;
import com.caldario.learnanewlanguage.db.LanguageDatabase;
import com.caldario.learnanewlanguage.network.Api;
import com.caldario.learnanewlanguage.ui.category.CategoriesFragment;
import com.caldario.learnanewlanguage.ui.category.CategoriesViewModel;
import com.caldario.learnanewlanguage.ui.category.CategoryDetailFragment;
import com.caldario.learnanewlanguage.ui.category.CategoryListFragment;
import com.caldario.learnanewlanguage.ui.category.CategoryListViewModel;
import com.caldario.learnanewlanguage.ui.home.HomeFragment;
import com.caldario.learnanewlanguage.ui.home.MonetDialogFragment;
import com.caldario.learnanewlanguage.ui.language.NativeLanguageFragment;
import com.caldario.learnanewlanguage.ui.learn.LearningFragment;
import com.caldario.learnanewlanguage.ui.learned.LearnedFragment;
import com.caldario.learnanewlanguage.ui.learned.NewDesignLearnedFragment;
import com.caldario.learnanewlanguage.ui.main.FeatureToggles;
import com.caldario.learnanewlanguage.ui.main.ImageRepository;
import com.caldario.learnanewlanguage.ui.main.MainActivity;
import com.caldario.learnanewlanguage.ui.main.MainActivityMembersInjector;
import com.caldario.learnanewlanguage.ui.onboarding.NewDesignOnBoardingActivity;
import com.caldario.learnanewlanguage.ui.onboarding.OnBoardingActivity;
import com.caldario.learnanewlanguage.ui.onboarding.SecondOnBoarding;
import com.caldario.learnanewlanguage.ui.repeat.FastRepeatingFragment;
import com.caldario.learnanewlanguage.ui.repeat.FastRepeatingViewModel;
import com.caldario.learnanewlanguage.ui.sheet.LanguageBottomSheet;
import com.caldario.learnanewlanguage.ui.sheet.LanguageBottomSheetMembersInjector;
import com.caldario.learnanewlanguage.ui.sheet.LearnExitDialog;
import com.caldario.learnanewlanguage.ui.splash.SplashActivity;
import com.caldario.learnanewlanguage.ui.splash.SplashActivityMembersInjector;
import com.caldario.learnanewlanguage.util.dailynotification.DailyAlarmReceiver;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import kotlinx.serialization.json.Json;

import lib.module.core.database.AppDatabase;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Application-level Dagger component.
 */
public abstract class AppComponent {

  /**
   * Creates a new component builder.
   */
  public static ComponentBuilder builder() {
    // Each call returns a fresh builder, and each build() yields an independent graph with its own
    // singletons, since every AppComponentImpl creates its own DoubleCheck providers.
    return new ComponentBuilder();
  }

  public static final class ComponentBuilder {
    /**
     * The data, network and practice catalog modules have no setters, so build() always creates
     * them with their no-argument constructors.
     */
    private DatabaseModule dataModule;
    private AppContextHolder applicationModule;
    private NetworkModule networkModule;
    private PracticeModeCatalog utilityModule;

    /**
     * Private, so builders come only from AppComponent.builder().
     */
    private ComponentBuilder() {
    }

    public ComponentBuilder setApplicationModule(AppContextHolder applicationModule) {
      // A null argument fails here at once with a NullPointerException from checkNotNull, not
      // later at build time.
      this.applicationModule = (AppContextHolder) Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public BaseViewModel build() {
      // Throws IllegalStateException when setApplicationModule was never called; every Context- or
      // Application-typed dependency in the graph comes from this holder.
      Preconditions.checkBuilderRequirement(applicationModule, AppContextHolder.class);
      if (dataModule == null) {
        this.dataModule = new DatabaseModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (utilityModule == null) {
        this.utilityModule = new PracticeModeCatalog();
      }
      // Argument order must match the constructor: data module, context holder, network module,
      // practice catalog.
      return new AppComponentImpl(dataModule, applicationModule, networkModule, utilityModule);
    }
  }

  /**
   * Root component: it owns the modules and the twelve application-wide providers, and every child
   * component keeps a reference to it and reaches those providers through the static accessors
   * near the end.
   */
  private static final class AppComponentImpl extends BaseViewModel {
    private final DatabaseModule dataModule;

    /**
     * The only module the caller supplies; ContextModule and ApplicationModule derive the context
     * and the Application from it.
     */
    private final AppContextHolder applicationModule;

    private final NetworkModule networkModule;

    private final PracticeModeCatalog utilityModule;

    /**
     * Self-reference passed to each ProviderSwitch and child builder so they can read this
     * component's private fields.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * The provider field names do not say what a provider yields; the id passed in initialize
     * decides that. This one has id 0 and yields the AllLangDatabase.
     */
    private Provider databaseProvider;

    /**
     * Id 1: LanguagePreferences over the application context, the binding injected most widely in
     * this graph.
     */
    private Provider repositoryProvider;

    /**
     * Id 4: the SettingsModule result, which id 3 consumes as a ProjectInterceptor.
     */
    private Provider learningDaoProvider;

    /**
     * Id 3: the RetrofitModule result, which id 2 reads cast to OkHttpClient.
     */
    private Provider aiServiceProvider;

    /**
     * Id 5: the Json instance passed to id 2.
     */
    private Provider progressDaoProvider;

    /**
     * Id 2: the Api, injected into MainActivity and passed to ImageRepository and
     * WordSyncViewModel.
     */
    private Provider serializerProvider;

    /**
     * Id 6: the practice config, handed out as AppSettings.
     */
    private Provider configDaoProvider;

    /**
     * Id 7: the practice modes, handed out as a raw List to CategoriesFragment.
     */
    private Provider historyDaoProvider;

    /**
     * Id 8: the LanguageDatabase, which needs the preferences from id 1.
     */
    private Provider statsProvider;

    /**
     * Id 11: the AppDatabase at the root of the chain 11, 10, 9.
     */
    private Provider notificationProvider;

    /**
     * Id 10: the LocalDao taken from the AppDatabase.
     */
    private Provider databaseLayerProvider;

    /**
     * Id 9: the LocalRepository over that LocalDao, used by WordListViewModel.
     */
    private Provider workerProvider;

    /**
     * Modules are stored before initialize because ProviderSwitch cases read them through
     * accessors at get() time; initialize only wraps providers and creates no binding.
     */
    private AppComponentImpl(DatabaseModule dataModule, AppContextHolder appContextHolderParam,
        NetworkModule networkModuleParam,
        PracticeModeCatalog practiceModeCatalogParam) {

      this.dataModule = dataModule;
      this.applicationModule = appContextHolderParam;
      this.networkModule = networkModuleParam;
      this.utilityModule = practiceModeCatalogParam;
      initialize(dataModule, appContextHolderParam, networkModuleParam, practiceModeCatalogParam);

    }

    /**
     * DoubleCheck makes each binding lazy and memoized: the first get() runs its switch case, and
     * later calls return the same object. Each case fetches its dependencies through the fields at
     * get() time, so the order of these assignments does not matter, but all of them must be set
     * before any get(). Example: the first serializerProvider.get() runs case 2, which pulls case
     * 3 (which pulls case 4) and case 5 and then builds the Api, and all four results stay cached.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DatabaseModule dataModule,
        final AppContextHolder appContextHolderParam,
        final NetworkModule networkModuleParam,
        final PracticeModeCatalog practiceModeCatalogParam) {
      this.databaseProvider = DoubleCheck.provider(new ProviderSwitch<>(appComponentImpl, 0));
      this.repositoryProvider = DoubleCheck.provider(new ProviderSwitch<>(appComponentImpl, 1));
      this.learningDaoProvider = DoubleCheck.provider(new ProviderSwitch<>(appComponentImpl, 4));
      this.aiServiceProvider = DoubleCheck.provider(new ProviderSwitch<>(appComponentImpl, 3));
      this.progressDaoProvider = DoubleCheck.provider(new ProviderSwitch<>(appComponentImpl, 5));
      this.serializerProvider = DoubleCheck.provider(new ProviderSwitch<>(appComponentImpl, 2));
      this.configDaoProvider = DoubleCheck.provider(new ProviderSwitch<>(appComponentImpl, 6));
      this.historyDaoProvider = DoubleCheck.provider(new ProviderSwitch<>(appComponentImpl, 7));
      this.statsProvider = DoubleCheck.provider(new ProviderSwitch<>(appComponentImpl, 8));
      this.notificationProvider = DoubleCheck.provider(new ProviderSwitch<>(appComponentImpl, 11));
      this.databaseLayerProvider = DoubleCheck.provider(new ProviderSwitch<>(appComponentImpl, 10));
      this.workerProvider = DoubleCheck.provider(new ProviderSwitch<>(appComponentImpl, 9));
    }

    /**
     * Entry point for the broadcast receiver; injectReceiver2 sets only its preferences field.
     */
    @Override
    public void injectReceiver(
        DailyAlarmReceiver arg0) {
      injectReceiver2(arg0);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Contributes no value to this flag set: the returned immutable set is empty.
      return ImmutableSet.of();
    }

    @Override
    public void attachApp(App arg0) {
      // Called from InjectedApplication.injectIfNecessary; attaches the database singleton to the
      // given App.
      injectApp2(arg0);
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call gives a new builder; the retained component it builds shares this root's
      // singletons but has its own lifecycle provider.
      return new ActivityRetainedComponentBuilder(appComponentImpl);
    }

    private App injectApp2(App instance) {
      // The first call opens the AllLangDatabase through id 0, and later injections and view
      // models receive that same object.
      DatabaseBinder.attachDatabase(instance, (AllLangDatabase) databaseProvider.get());
      return instance;
    }

    @Override
    public LanguagePreferences getFactory() {
      // Exposes the id 1 LanguagePreferences singleton to callers that hold the component.
      return (LanguagePreferences) repositoryProvider.get();
    }

    private DailyAlarmReceiver injectReceiver2(DailyAlarmReceiver instance) {
      // The receiver gets the same preferences instance as the activities and fragments.
      DailyAlarmReceiverMembersInjector.injectPreferences(instance, (LanguagePreferences) repositoryProvider.get());
      return instance;
    }

    /**
     * Builds one retained component per call and requires a SavedStateHandleHolder before build().
     */
    private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
      private final AppComponentImpl componentImpl;

      private SavedStateHandleHolder savedStateHandleHolder;

      private ActivityRetainedComponentBuilder(AppComponentImpl componentImpl) {
        this.componentImpl = componentImpl;
      }

      @Override
      public ActivityRetainedComponentBuilder savedStateHandleHolder(
          SavedStateHandleHolder savedStateHandleHolder) {
        this.savedStateHandleHolder = (SavedStateHandleHolder) Preconditions.checkNotNull(savedStateHandleHolder);
        return this;
      }

      @Override
      public BaseDialog build() {
        // Throws IllegalStateException if savedStateHandleHolder was never set.
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ActivityRetainedComponentImpl(componentImpl, savedStateHandleHolder);
      }
    }

    /**
     * Middle layer between the root and activity components; its only binding of its own is the
     * retained lifecycle.
     */
    private static final class ActivityRetainedComponentImpl extends BaseDialog {
      private final AppComponentImpl componentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

      private Provider viewModelCacheProvider;

      private ActivityRetainedComponentImpl(AppComponentImpl componentImpl,
          SavedStateHandleHolder savedStateHandleHolderParam) {
        this.componentImpl = componentImpl;
        initialize(savedStateHandleHolderParam);

      }

      @SuppressWarnings("unchecked")
      private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
        // Wrapped in DoubleCheck, so getActivityRetainedLifecycle returns one lifecycle object for
        // the whole life of this component.
        this.viewModelCacheProvider = DoubleCheck.provider(new ActivityRetainedProvider<>(componentImpl, activityRetainedComponentImpl, 0));
      }

      @Override
      public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
        // A new activity builder per call; every activity component built from it shares this
        // retained component and its lifecycle.
        return new ActivityComponentBuilder(componentImpl, activityRetainedComponentImpl);
      }

      @Override
      public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The untyped provider result is cast here; it is always the id 0 lifecycle.
        return (ActivityRetainedLifecycle) viewModelCacheProvider.get();
      }

      /**
       * Follows the same id-switch pattern as ProviderSwitch, with only id 0 defined.
       */
      private static final class ActivityRetainedProvider<T> implements Provider {
        private final AppComponentImpl componentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final int id;

        private ActivityRetainedProvider(AppComponentImpl componentImpl,
            ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
          this.componentImpl = componentImpl;
          this.activityRetainedComponentImpl = activityRetainedComponentImpl;
          this.id = id;
        }

        @Override
        public T get() {
          if (id == 0) return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
          // Any id other than 0 throws AssertionError carrying that id.
          throw new AssertionError(id);
        }
      }
    }

    /**
     * Created fresh by ActivityComponentImpl.getHiltInternalFactoryFactory; both setters must be
     * called before build(), or build() throws IllegalStateException.
     */
    private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
      private final AppComponentImpl componentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private SavedStateHandle savedStateHandle;

      private ViewModelLifecycle activityRetainedImpl2;

      private ViewModelComponentBuilder(AppComponentImpl componentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.componentImpl = componentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      }

      @Override
      public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = (SavedStateHandle) Preconditions.checkNotNull(handle);
        return this;
      }

      @Override
      public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelCImpl) {
        // Despite the field name, this holds the ViewModelLifecycle supplied by the caller.
        this.activityRetainedImpl2 = (ViewModelLifecycle) Preconditions.checkNotNull(viewModelCImpl);
        return this;
      }

      @Override
      public BaseAdapter build() {
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(activityRetainedImpl2, ViewModelLifecycle.class);
        return new ViewModelComponentImpl(componentImpl, activityRetainedComponentImpl, savedStateHandle, activityRetainedImpl2);
      }
    }

    /**
     * One instance per view-model scope, holding that scope's SavedStateHandle and thirteen
     * providers. None of the providers is memoized, so each get() constructs a new view model.
     */
    private static final class ViewModelComponentImpl extends BaseAdapter {
      private final AppComponentImpl componentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      /**
       * Self-reference passed to each ViewModelProviderSwitch so it can read this scope's
       * SavedStateHandle.
       */
      private final ViewModelComponentImpl viewModelComponentImpl = this;

      private Provider categoryViewModelProvider;

      private Provider homeViewModelProvider;

      private Provider categoryDetailViewModelProvider;

      private Provider repeatViewModelProvider;

      private Provider mainViewModelProvider;

      private Provider lessonViewModelProvider;

      private Provider categoryListViewModelProvider;

      private Provider onboardingViewModelProvider;

      private Provider languageViewModelProvider;

      private Provider learnedViewModelProvider;

      private Provider learnViewModelProvider;

      private Provider progressViewModelProvider;

      private Provider statsViewModelProvider;

      /**
       * The handle shared by every view model built from this component, read through
       * getSavedStateHandle.
       */
      private final SavedStateHandle savedStateHandle;

      private ViewModelComponentImpl(AppComponentImpl componentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
        this.componentImpl = componentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.savedStateHandle = savedStateHandleParam;
        initialize(savedStateHandleParam, viewModelLifecycleParam);

      }

      /**
       * Static accessor so the nested ViewModelProviderSwitch can reach the private handle.
       */
      private static SavedStateHandle getSavedStateHandle(ViewModelComponentImpl arg0) {
        return arg0.savedStateHandle;
      }

      @SuppressWarnings("unchecked")
      private void initialize(final SavedStateHandle savedStateHandleParam,
          final ViewModelLifecycle viewModelLifecycleParam) {
        // These are plain ViewModelProviderSwitch objects with no DoubleCheck wrapping. The field
        // names do not match what each one builds, and the id decides: for example,
        // homeViewModelProvider has id 1 and builds CategoryDetailViewModel.
        this.categoryViewModelProvider = new ViewModelProviderSwitch<>(componentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 0);
        this.homeViewModelProvider = new ViewModelProviderSwitch<>(componentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 1);
        this.categoryDetailViewModelProvider = new ViewModelProviderSwitch<>(componentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 2);
        this.repeatViewModelProvider = new ViewModelProviderSwitch<>(componentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 3);
        this.mainViewModelProvider = new ViewModelProviderSwitch<>(componentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 4);
        this.lessonViewModelProvider = new ViewModelProviderSwitch<>(componentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 5);
        this.categoryListViewModelProvider = new ViewModelProviderSwitch<>(componentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 6);
        this.onboardingViewModelProvider = new ViewModelProviderSwitch<>(componentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 7);
        this.languageViewModelProvider = new ViewModelProviderSwitch<>(componentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 8);
        this.learnedViewModelProvider = new ViewModelProviderSwitch<>(componentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 9);
        this.learnViewModelProvider = new ViewModelProviderSwitch<>(componentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 10);
        this.progressViewModelProvider = new ViewModelProviderSwitch<>(componentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 11);
        this.statsViewModelProvider = new ViewModelProviderSwitch<>(componentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 12);
      }

      @Override
      public Map getHiltViewModelMap() {
        // Maps each view model's class name to the provider whose id builds that class, so the
        // pairing follows ids, not field names: the categoryDetailViewModel key gets
        // homeViewModelProvider (id 1). The keys must equal those in
        // ActivityComponentImpl.getViewModelKeys. The expected size 13 only presizes the Guava
        // builder, and a repeated key makes build() throw IllegalArgumentException. A new map is
        // built on every call.
        return LazyClassKeyMap.of((Map) ImmutableMap.builderWithExpectedSize(13).put(ViewModelClassNames.categoriesViewModel, categoryViewModelProvider).put(ViewModelClassNames.categoryDetailViewModel, homeViewModelProvider).put(ViewModelClassNames.categoryListViewModel, categoryDetailViewModelProvider).put(ViewModelClassNames.fastRepeatingViewModel, repeatViewModelProvider).put(ViewModelClassNames.imageRepository, mainViewModelProvider).put(ViewModelClassNames.wordSyncViewModel, lessonViewModelProvider).put(ViewModelClassNames.learnedFragmentViewModel, categoryListViewModelProvider).put(ViewModelClassNames.keywordQuizViewModel, onboardingViewModelProvider).put(ViewModelClassNames.languageViewModel, languageViewModelProvider).put(ViewModelClassNames.newDesignLearnedViewModel, learnedViewModelProvider).put(ViewModelClassNames.utilityViewModel, learnViewModelProvider).put(ViewModelClassNames.translationViewModel, progressViewModelProvider).put(ViewModelClassNames.wordListViewModel, statsViewModelProvider).build());
      }

      @Override
      public Map getHiltViewModelAssistedMap() {
        // Returns an empty map, so this component creates no view model through an assisted
        // factory.
        return ImmutableMap.of();
      }

      // Creates the view model selected by id.
      private static final class ViewModelProviderSwitch<T> implements Provider {
        private final AppComponentImpl componentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final ViewModelComponentImpl viewModelComponentImpl;

        /**
         * Fixed at construction, it selects the switch case in get(); any id outside 0 to 12
         * throws AssertionError.
         */
        private final int id;

        private ViewModelProviderSwitch(AppComponentImpl componentImpl,
            ActivityRetainedComponentImpl activityRetainedComponentImpl,
            ViewModelComponentImpl viewModelComponentImpl, int id) {
          this.componentImpl = componentImpl;
          this.activityRetainedComponentImpl = activityRetainedComponentImpl;
          this.viewModelComponentImpl = viewModelComponentImpl;
          this.id = id;
        }

        /**
         * Builds a new object on every call. The dependencies it passes (preferences, databases,
         * Api, repository) come from the root's memoized providers, so only the view model itself
         * is new, and the SavedStateHandle comes from the owning ViewModelComponentImpl.
         */
        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          switch (id) {
            // Argument order differs between cases (preferences before database here, database
            // before preferences in case 1) and must follow each constructor.
            case 0: return (T) new CategoriesViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelComponentImpl), (LanguagePreferences) AppComponentImpl.getRepositoryProvider(componentImpl).get(), (AllLangDatabase) AppComponentImpl.getDatabaseProvider(componentImpl).get());

            case 1: return (T) new CategoryDetailViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelComponentImpl), (AllLangDatabase) AppComponentImpl.getDatabaseProvider(componentImpl).get(), (LanguagePreferences) AppComponentImpl.getRepositoryProvider(componentImpl).get());

            // Also receives the application context, taken through ContextModule from the root's
            // context holder.
            case 2: return (T) new CategoryListViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelComponentImpl), (LanguagePreferences) AppComponentImpl.getRepositoryProvider(componentImpl).get(), (AllLangDatabase) AppComponentImpl.getDatabaseProvider(componentImpl).get(), ContextModule.provideContext(AppComponentImpl.getApplicationModule(componentImpl)));

            case 3: return (T) new FastRepeatingViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelComponentImpl), (LanguagePreferences) AppComponentImpl.getRepositoryProvider(componentImpl).get(), (AllLangDatabase) AppComponentImpl.getDatabaseProvider(componentImpl).get());

            // ImageRepository is registered like a view model and receives only the Api from id 2.
            case 4: return (T) new ImageRepository((Api) AppComponentImpl.getSerializerProvider(componentImpl).get());

            // Takes no SavedStateHandle: it gets the preferences, both language databases (ids 0
            // and 8) and the Api.
            case 5: return (T) new WordSyncViewModel((LanguagePreferences) AppComponentImpl.getRepositoryProvider(componentImpl).get(), (AllLangDatabase) AppComponentImpl.getDatabaseProvider(componentImpl).get(), (LanguageDatabase) AppComponentImpl.getStatsProvider(componentImpl).get(), (Api) AppComponentImpl.getSerializerProvider(componentImpl).get());

            case 6: return (T) new LearnedFragmentViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelComponentImpl), (AllLangDatabase) AppComponentImpl.getDatabaseProvider(componentImpl).get(), (LanguagePreferences) AppComponentImpl.getRepositoryProvider(componentImpl).get());

            case 7: return (T) new KeywordQuizViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelComponentImpl), (LanguagePreferences) AppComponentImpl.getRepositoryProvider(componentImpl).get(), (AllLangDatabase) AppComponentImpl.getDatabaseProvider(componentImpl).get());

            case 8: return (T) new LanguageViewModel((LanguagePreferences) AppComponentImpl.getRepositoryProvider(componentImpl).get());

            case 9: return (T) new NewDesignLearnedViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelComponentImpl), (AllLangDatabase) AppComponentImpl.getDatabaseProvider(componentImpl).get(), (LanguagePreferences) AppComponentImpl.getRepositoryProvider(componentImpl).get());

            // Needs no dependencies.
            case 10: return (T) new UtilityViewModel();

            // Receives the Application from the context holder via ApplicationModule rather than a
            // Context.
            case 11: return (T) new TranslationViewModel(ApplicationModule.provideApplication(AppComponentImpl.getApplicationModule(componentImpl)));

            // Receives the LocalRepository from id 9; its first use builds the whole 11, 10, 9
            // chain.
            case 12: return (T) new WordListViewModel((LocalRepository) AppComponentImpl.getWorkerProvider(componentImpl).get());

            default: throw new AssertionError(id);
          }
        }
      }
    }

    // Class-name keys of the view model providers.
    private abstract static class ViewModelClassNames {
      /**
       * Each string must equal the fully qualified name of the class it stands for, because the
       * maps are matched by class name; a mismatch leaves that view model without a provider.
       */
      static String categoriesViewModel = "com.caldario.learnanewlanguage.ui.category.CategoriesViewModel";

      static String categoryDetailViewModel = "app.category2.CategoryDetailViewModel";

      static String imageRepository = "com.caldario.learnanewlanguage.ui.main.ImageRepository";

      static String keywordQuizViewModel = "app.question.ui.KeywordQuizViewModel";

      static String languageViewModel = "app.lang.sync.LanguageViewModel";

      static String newDesignLearnedViewModel = "learned.NewDesignLearnedViewModel";

      static String categoryListViewModel = "com.caldario.learnanewlanguage.ui.category.CategoryListViewModel";

      static String wordListViewModel = "translate.WordListViewModel";

      static String translationViewModel = "translate.TranslationViewModel";

      static String learnedFragmentViewModel = "learned.LearnedFragmentViewModel";

      static String utilityViewModel = "util.UtilityViewModel";

      static String wordSyncViewModel = "app.lang.sync.WordSyncViewModel";

      static String fastRepeatingViewModel = "com.caldario.learnanewlanguage.ui.repeat.FastRepeatingViewModel";
    }

    /**
     * Requires the Activity before build(), which otherwise throws IllegalStateException.
     */
    private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
      private final AppComponentImpl componentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private Activity activity;

      private ActivityComponentBuilder(AppComponentImpl componentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.componentImpl = componentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      }

      @Override
      public ActivityComponentBuilder activity(Activity activity) {
        this.activity = (Activity) Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public BaseActivity2 build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponentImpl(componentImpl, activityRetainedComponentImpl, activity);
      }
    }

    /**
     * Per-activity component: it performs activity field injection and supplies the view model
     * factory inputs used by the activity and, through delegation, by its fragments.
     */
    private static final class ActivityComponentImpl extends BaseActivity2 {
      private final AppComponentImpl componentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ActivityComponentImpl activityComponentImpl = this;

      private ActivityComponentImpl(AppComponentImpl componentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
        this.componentImpl = componentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;

      }

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Combines the class-name map from getViewModelKeys with a fresh
        // ViewModelComponentBuilder; that builder later creates the ViewModelComponentImpl whose
        // getHiltViewModelMap supplies the actual providers.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilder(componentImpl, activityRetainedComponentImpl));
      }

      @Override
      public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        // Fragments get this activity component as parent; that is how their
        // getHiltInternalFactoryFactory() reaches the same class map.
        return new FragmentComponentBuilder(componentImpl, activityRetainedComponentImpl, activityComponentImpl);
      }

      @Override
      public void inject(SplashActivity arg0) {
        injectSplashActivity2(arg0);
      }

      /**
       * Empty body: nothing is set on SecondOnBoarding here.
       */
      @Override
      public void inject(SecondOnBoarding arg0) {
      }

      @Override
      public void inject(MainActivity arg0) {
        injectMainActivity2(arg0);
      }

      /**
       * Empty body: nothing is set on ConversationLingo here.
       */
      @Override
      public void injectConversationLingo(ConversationLingo arg0) {
      }

      /**
       * Empty body: nothing is set on OnBoardingActivity here.
       */
      @Override
      public void inject(OnBoardingActivity arg0) {
      }

      /**
       * Empty body: nothing is set on NewDesignOnBoardingActivity here.
       */
      @Override
      public void inject(NewDesignOnBoardingActivity arg0) {
      }

      public Map getViewModelKeys() {
        // Rebuilt on every call. The keys are the same thirteen names as ViewModelClassNames, and
        // each value is whatever its module's create() returns, except two entries whose values
        // come from FeatureToggles.isEnabled() and CompatFlags.isAvailable(), evaluated when this
        // runs. A repeated key makes build() throw IllegalArgumentException.
        return LazyClassKeyMap.of((Map) ImmutableMap.builderWithExpectedSize(13).put(ActivityClassNames.categoriesViewModel, CategoriesViewModelModule.create()).put(ActivityClassNames.categoryDetailViewModel, CategoryDetailViewModelModule.create()).put(ActivityClassNames.categoryListViewModel, CategoryListViewModelModule.create()).put(ActivityClassNames.fastRepeatingViewModel, FastRepeatingViewModelModule.create()).put(ActivityClassNames.imageRepository, FeatureToggles.isEnabled()).put(ActivityClassNames.wordSyncViewModel, WordSyncViewModelModule.create()).put(ActivityClassNames.learnedFragmentViewModel, LearnedFragmentViewModelModule.create()).put(ActivityClassNames.keywordQuizViewModel, KeywordQuizViewModelModule.create()).put(ActivityClassNames.languageViewModel, LanguageViewModelModule.create()).put(ActivityClassNames.newDesignLearnedViewModel, NewDesignLearnedViewModelModule.create()).put(ActivityClassNames.utilityViewModel, CompatFlags.isAvailable()).put(ActivityClassNames.translationViewModel, TranslationViewModelModule.create()).put(ActivityClassNames.wordListViewModel, WordListViewModelModule.create()).build());
      }

      private MainActivity injectMainActivity2(MainActivity instance) {
        // All three values are root singletons: the Api (id 2), the AllLangDatabase (id 0) and the
        // practice config (id 6) cast to AppSettings, so the activity shares the same objects with
        // fragments and view models.
        MainActivityMembersInjector.injectApi(instance, (Api) AppComponentImpl.getSerializerProvider(componentImpl).get());
        MainActivityMembersInjector.injectDatabase(instance, (AllLangDatabase) AppComponentImpl.getDatabaseProvider(componentImpl).get());
        MainActivityMembersInjector.injectSettings(instance, (AppSettings) AppComponentImpl.getConfigDaoProvider(componentImpl).get());
        return instance;
      }

      private SplashActivity injectSplashActivity2(SplashActivity instance) {
        // Only the preferences singleton (id 1) is injected.
        SplashActivityMembersInjector.injectMembers(instance, (LanguagePreferences) AppComponentImpl.getRepositoryProvider(componentImpl).get());
        return instance;
      }

      /**
       * Repeats ViewModelClassNames string for string; each entry must stay equal to its
       * counterpart there, or the two maps built from them go out of step.
       */
      private abstract static class ActivityClassNames {
        static String categoriesViewModel = "com.caldario.learnanewlanguage.ui.category.CategoriesViewModel";

        static String categoryDetailViewModel = "app.category2.CategoryDetailViewModel";

        static String imageRepository = "com.caldario.learnanewlanguage.ui.main.ImageRepository";

        static String keywordQuizViewModel = "app.question.ui.KeywordQuizViewModel";

        static String languageViewModel = "app.lang.sync.LanguageViewModel";

        static String newDesignLearnedViewModel = "learned.NewDesignLearnedViewModel";

        static String categoryListViewModel = "com.caldario.learnanewlanguage.ui.category.CategoryListViewModel";

        static String wordListViewModel = "translate.WordListViewModel";

        static String translationViewModel = "translate.TranslationViewModel";

        static String learnedFragmentViewModel = "learned.LearnedFragmentViewModel";

        static String utilityViewModel = "util.UtilityViewModel";

        static String wordSyncViewModel = "app.lang.sync.WordSyncViewModel";

        static String fastRepeatingViewModel = "com.caldario.learnanewlanguage.ui.repeat.FastRepeatingViewModel";
      }
    }

    /**
     * Requires the fragment and keeps all three parent components, so the fragment component can
     * reach root singletons and the activity's view model factory.
     */
    private static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
      private final AppComponentImpl componentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ActivityComponentImpl activityComponentImpl;

      private Fragment fragment;

      private FragmentComponentBuilder(AppComponentImpl componentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ActivityComponentImpl activityComponentImpl) {
        this.componentImpl = componentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.activityComponentImpl = activityComponentImpl;
      }

      @Override
      public FragmentComponentBuilder fragment(Fragment fragment) {
        this.fragment = (Fragment) Preconditions.checkNotNull(fragment);
        return this;
      }

      @Override
      public BaseFragment build() {
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentComponentImpl(componentImpl, activityRetainedComponentImpl, activityComponentImpl, fragment);
      }
    }

    /**
     * Per-fragment component with no bindings of its own; it only injects fields from root
     * singletons.
     */
    private static final class FragmentComponentImpl extends BaseFragment {
      private final AppComponentImpl componentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ActivityComponentImpl activityComponentImpl;

      private final FragmentComponentImpl fragmentComponentImpl = this;

      private FragmentComponentImpl(AppComponentImpl componentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ActivityComponentImpl activityComponentImpl, Fragment fragmentParam) {
        this.componentImpl = componentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.activityComponentImpl = activityComponentImpl;

      }

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityComponentImpl.getHiltInternalFactoryFactory();
      }

      @Override
      public void inject(HomeFragment arg0) {
        injectHomeFragment2(arg0);
      }

      /**
       * Empty body, as for CategoryDetailFragment, LearnExitDialog, TtsFragment,
       * NewDesignLearnedFragment, FastRepeatingFragment, MonetDialogFragment and FirstFragment:
       * nothing is set on these here.
       */
      @Override
      public void inject(LearnedFragment arg0) {
      }

      @Override
      public void inject(NativeLanguageFragment arg0) {
        injectNativeLanguageFragment2(arg0);
      }

      @Override
      public void inject(LanguageBottomSheet arg0) {
        injectLanguageBottomSheet2(arg0);
      }

      @Override
      public void inject(CategoryDetailFragment arg0) {
      }

      @Override
      public void inject(LearnExitDialog arg0) {
      }

      @Override
      public void inject(TtsFragment arg0) {
      }

      @Override
      public void inject(CategoryListFragment arg0) {
        injectCategoryListFragment2(arg0);
      }

      @Override
      public void inject(NewDesignLearnedFragment arg0) {
      }

      @Override
      public void inject(FastRepeatingFragment arg0) {
      }

      @Override
      public void inject(LanguageDialog arg0) {
        injectLanguageDialog2(arg0);
      }

      @Override
      public void inject(LearningFragment arg0) {
        injectLearningFragment2(arg0);
      }

      @Override
      public void inject(LanguageChooseDialog arg0) {
        injectLanguageChooseDialog2(arg0);
      }

      @Override
      public void inject(LaunchQuestionFragment arg0) {
        injectLaunchQuestionFragment2(arg0);
      }

      @Override
      public void inject(CategoriesFragment arg0) {
        injectCategoriesFragment2(arg0);
      }

      @Override
      public void inject(MonetDialogFragment arg0) {
      }

      @Override
      public void injectFirstFragment(FirstFragment arg0) {
      }

      /**
       * Sets three fields: the practice modes (id 7) as a raw List, the practice config (id 6) as
       * AppSettings, and the preferences (id 1). The List is unchecked, and its element type is
       * whatever PracticeModesModule returns.
       */
      private CategoriesFragment injectCategoriesFragment2(CategoriesFragment instance) {
        CategoriesFragmentMembersInjector.injectCategories(instance, (List) AppComponentImpl.getHistoryDaoProvider(componentImpl).get());
        CategoriesFragmentMembersInjector.injectSettings(instance, (AppSettings) AppComponentImpl.getConfigDaoProvider(componentImpl).get());
        CategoriesFragmentMembersInjector.injectPreferences(instance, (LanguagePreferences) AppComponentImpl.getRepositoryProvider(componentImpl).get());
        return instance;
      }

      /**
       * Same settings and preferences as CategoriesFragment, without the list.
       */
      private CategoryListFragment injectCategoryListFragment2(CategoryListFragment instance) {
        CategoryListFragmentMembersInjector.injectSettings(instance, (AppSettings) AppComponentImpl.getConfigDaoProvider(componentImpl).get());
        CategoryListFragmentMembersInjector.injectPreferences(instance, (LanguagePreferences) AppComponentImpl.getRepositoryProvider(componentImpl).get());
        return instance;
      }

      /**
       * This and each remaining injector below set only the shared preferences singleton (id 1).
       */
      private HomeFragment injectHomeFragment2(HomeFragment instance) {
        HomeFragmentMembersInjector.injectPreferences(instance, (LanguagePreferences) AppComponentImpl.getRepositoryProvider(componentImpl).get());
        return instance;
      }

      private LanguageBottomSheet injectLanguageBottomSheet2(LanguageBottomSheet instance) {
        LanguageBottomSheetMembersInjector.injectMembers(instance, (LanguagePreferences) AppComponentImpl.getRepositoryProvider(componentImpl).get());
        return instance;
      }

      private LanguageChooseDialog injectLanguageChooseDialog2(LanguageChooseDialog instance) {
        LanguageChooseDialogMembersInjector.injectPreferences(instance, (LanguagePreferences) AppComponentImpl.getRepositoryProvider(componentImpl).get());
        return instance;
      }

      private LanguageDialog injectLanguageDialog2(LanguageDialog instance) {
        LanguageDialogMembersInjector.injectPreferences(instance, (LanguagePreferences) AppComponentImpl.getRepositoryProvider(componentImpl).get());
        return instance;
      }

      private LaunchQuestionFragment injectLaunchQuestionFragment2(LaunchQuestionFragment instance) {
        LaunchQuestionFragmentMembersInjector.injectPreferences(instance, (LanguagePreferences) AppComponentImpl.getRepositoryProvider(componentImpl).get());
        return instance;
      }

      private LearningFragment injectLearningFragment2(LearningFragment instance) {
        LearningFragmentMembersInjector.injectPreferences(instance, (LanguagePreferences) AppComponentImpl.getRepositoryProvider(componentImpl).get());
        return instance;
      }

      private NativeLanguageFragment injectNativeLanguageFragment2(NativeLanguageFragment instance) {
        NativeLanguageFragmentMembersInjector.injectPreferences(instance, (LanguagePreferences) AppComponentImpl.getRepositoryProvider(componentImpl).get());
        return instance;
      }
    }

    /**
     * These static accessors let the nested ProviderSwitch and the child components read this
     * component's private fields. Each returns the field as it is at call time, so none may be
     * used before initialize has run, and some accessor names do not match what they yield: this
     * one returns the id 3 provider.
     */
    private static <T> Provider getAiServiceProvider(AppComponentImpl arg0) {
      return arg0.aiServiceProvider;
    }

    private static <T> Provider getStatsProvider(AppComponentImpl arg0) {
      return arg0.statsProvider;
    }

    private static AppContextHolder getApplicationModule(AppComponentImpl arg0) {
      return arg0.applicationModule;
    }

    private static <T> Provider getConfigDaoProvider(AppComponentImpl arg0) {
      return arg0.configDaoProvider;
    }

    private static PracticeModeCatalog getUtilityModule(AppComponentImpl arg0) {
      return arg0.utilityModule;
    }

    private static <T> Provider getDatabaseLayerProvider(AppComponentImpl arg0) {
      return arg0.databaseLayerProvider;
    }

    private static <T> Provider getDatabaseProvider(AppComponentImpl arg0) {
      return arg0.databaseProvider;
    }

    private static <T> Provider getSerializerProvider(AppComponentImpl arg0) {
      return arg0.serializerProvider;
    }

    private static <T> Provider getWorkerProvider(AppComponentImpl arg0) {
      return arg0.workerProvider;
    }

    private static DatabaseModule getDataModule(AppComponentImpl arg0) {
      return arg0.dataModule;
    }

    private static <T> Provider getHistoryDaoProvider(AppComponentImpl arg0) {
      return arg0.historyDaoProvider;
    }

    private static NetworkModule getNetworkModule(AppComponentImpl arg0) {
      return arg0.networkModule;
    }

    private static <T> Provider getProgressDaoProvider(AppComponentImpl arg0) {
      return arg0.progressDaoProvider;
    }

    private static <T> Provider getRepositoryProvider(AppComponentImpl arg0) {
      return arg0.repositoryProvider;
    }

    private static <T> Provider getLearningDaoProvider(AppComponentImpl arg0) {
      return arg0.learningDaoProvider;
    }

    private static <T> Provider getNotificationProvider(AppComponentImpl arg0) {
      return arg0.notificationProvider;
    }

    // Creates the application-scoped binding selected by id.
    private static final class ProviderSwitch<T> implements Provider {
      private final AppComponentImpl componentImpl;

      /**
       * Set in initialize; valid ids are 0 to 11, and any other throws AssertionError on get().
       */
      private final int id;

      private ProviderSwitch(AppComponentImpl componentImpl, int id) {
        this.componentImpl = componentImpl;
        this.id = id;
      }

      /**
       * Runs only once per id because each instance is wrapped in DoubleCheck, and get() calls on
       * other providers resolve dependencies first. The shown chains are 2 to 3 to 4, 2 to 5, 8 to
       * 1, and 9 to 10 to 11.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // The context comes from ContextModule applied to the root's AppContextHolder, and the
          // database module also receives the data module instance.
          case 0: return (T) AllLangDatabaseModule.provideAllLangDatabase(AppComponentImpl.getDataModule(componentImpl), ContextModule.provideContext(AppComponentImpl.getApplicationModule(componentImpl)));

          // Memoized, so one LanguagePreferences over the application context serves the whole
          // component.
          case 1: return (T) new LanguagePreferences(ContextModule.provideContext(AppComponentImpl.getApplicationModule(componentImpl)));

          // The id 3 result is cast to OkHttpClient and passed with the id 5 Json; at first get()
          // the cast throws ClassCastException unless that object is an OkHttpClient.
          case 2: return (T) ApiModule.provideApi(AppComponentImpl.getNetworkModule(componentImpl), (OkHttpClient) AppComponentImpl.getAiServiceProvider(componentImpl).get(), (Json) AppComponentImpl.getProgressDaoProvider(componentImpl).get());

          // Depends on id 4, cast to ProjectInterceptor.
          case 3: return (T) RetrofitModule.provideRetrofit(AppComponentImpl.getNetworkModule(componentImpl), (ProjectInterceptor) AppComponentImpl.getLearningDaoProvider(componentImpl).get());

          // This case and the next take only the network module.
          case 4: return (T) SettingsModule.provideSettings(AppComponentImpl.getNetworkModule(componentImpl));

          case 5: return (T) JsonModule.provideJson(AppComponentImpl.getNetworkModule(componentImpl));

          // This case and the next come from the practice catalog module created in build().
          case 6: return (T) PracticeConfigModule.providePracticeConfig(AppComponentImpl.getUtilityModule(componentImpl));

          case 7: return (T) PracticeModesModule.providePracticeModes(AppComponentImpl.getUtilityModule(componentImpl));

          // Needs the preferences (id 1), so the first LanguageDatabase creation also creates the
          // preferences if they do not exist yet.
          case 8: return (T) LanguageDatabaseModule.provideLanguageDatabase(AppComponentImpl.getDataModule(componentImpl), ContextModule.provideContext(AppComponentImpl.getApplicationModule(componentImpl)), (LanguagePreferences) AppComponentImpl.getRepositoryProvider(componentImpl).get());

          // The first get() of id 9 builds the LocalDao (id 10), which in turn builds the
          // AppDatabase (id 11).
          case 9: return (T) LocalRepositoryModule.provideLocalRepository((LocalDao) AppComponentImpl.getDatabaseLayerProvider(componentImpl).get());

          case 10: return (T) LocalDaoModule.provideLocalDao((AppDatabase) AppComponentImpl.getNotificationProvider(componentImpl).get());

          // The AppDatabase takes only the application context, with no module instance.
          case 11: return (T) AppDatabaseModule.provideAppDatabase(ContextModule.provideContext(AppComponentImpl.getApplicationModule(componentImpl)));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
