package app.res;

import app.lang.sync.LanguageChooseDialogInjector;
import app.lang.sync.LanguageDialogInjector;
import app.question.ui.LaunchQuestionFragmentInjector;
import app.question.ui.LearningFragmentComponent;
import app.tts.TtsInjector;
import categoryinjectors.CategoriesComponent;
import categoryinjectors.CategoryDetailComponent;
import categoryinjectors.CategoryListComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import di.FastRepeatingFragmentInjector;
import homeinjectors.HomeActivityComponent;
import homeinjectors.HomeComponent;
import languageinjectors.NativeLanguageComponent;
import learned.LearnedFragmentComponent;
import learned.NewDesignLearnedFragmentComponent;

import com.velberel.module.libraryconversationlingo.LingoFragmentInjector;

/**
 * Fragment-level component: aggregates the fragment injector interfaces.
 */
public abstract class BaseFragment implements LingoFragmentInjector, CategoriesComponent, CategoryListComponent,
        CategoryDetailComponent, HomeComponent, HomeActivityComponent, LearnedFragmentComponent, NewDesignLearnedFragmentComponent,
        NativeLanguageComponent, FastRepeatingFragmentInjector, LearningFragmentComponent, LanguageDialogInjector,
        LanguageChooseDialogInjector, LaunchQuestionFragmentInjector,
        com.caldario.learnanewlanguage.ui.sheet.LanguageBottomSheetInjector,
        com.caldario.learnanewlanguage.ui.sheet.LearnExitDialogInjector,
        FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, TtsInjector {
}
