package app.res;

import app.category2.CategoryDetailInjector;
import app.category2.CategoryInjector;
import app.category2.CategoryListInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import app.lesson.LessonInjector;
import app.lesson.LessonListInjector;
import app.phrase.PhraseInjector;
import app.phrase.PhraseListInjector;
import app.practice.PracticeInjector;
import app.practice.PracticeListInjector;
import app.quiz.QuizInjector;
import app.quiz.QuizListInjector;
import app.quiz.QuizResultInjector;
import app.translate.TranslateInjector;
import app.tts.TtsInjector;

import com.velberel.module.libraryconversationlingo.LingoFragmentInjector;

/**
 * Fragment-level component: aggregates the fragment injector interfaces.
 */
public abstract class BaseFragment implements LingoFragmentInjector, CategoryInjector, CategoryListInjector,
        CategoryDetailInjector, LessonInjector, LessonListInjector, QuizInjector, QuizResultInjector,
        QuizListInjector, PhraseInjector, PhraseListInjector, PracticeInjector, PracticeListInjector,
        TranslateInjector,
        com.caldario.learnanewlanguage.ui.sheet.LanguageBottomSheetInjector,
        com.caldario.learnanewlanguage.ui.sheet.LearnExitDialogInjector,
        FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, TtsInjector {
}
