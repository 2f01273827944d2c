/*
 * Holds the fixed practice-mode entries and the default settings object. PracticeModesModule and
 * PracticeConfigModule each call one of its two methods to obtain what they provide.
 */
package app.di2;

import kotlin.collections.CollectionsKt;

import app.res.DrawableIds;
import app.res.StringResources;

import app.category.Options;
import app.category.AppSettings;
import app.category.CategoryOption;

import java.util.List;

public final class PracticeModeCatalog {
    /**
     * Returns a new AppSettings with its default state on every call.
     */
    public final AppSettings createPracticeConfig() {
        return new AppSettings();
    }

    /**
     * Builds a new list on each call with four Options in this order: difficult words, classic
     * repeat, fast repeat, conversation. Each entry pairs an icon, a title, a description and a
     * CategoryOption.
     */
    public final List getPracticeModes() {
        return CollectionsKt.listOf(new Options[]{new Options(DrawableIds.ic_difficult_words, StringResources.difficult_words, StringResources.difficult_words_desc, CategoryOption.DIFFICULT), new Options(DrawableIds.ic_classic_repeat, StringResources.classic_repeat, StringResources.classic_repeat_desc, CategoryOption.CLASSIC), new Options(DrawableIds.ic_fast_repeat, StringResources.fast_repeat, StringResources.fast_repeat_desc, CategoryOption.FAST), new Options(DrawableIds.ic_letspractice, StringResources.option_conversation, StringResources.option_conversation_desc, CategoryOption.CONVERSATION)});
    }
}
