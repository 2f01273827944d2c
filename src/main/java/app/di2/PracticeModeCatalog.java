package app.di2;

import kotlin.collections.CollectionsKt;

import app.res.DrawableIds;
import app.res.StringResources;

import X5.Options;
import X5.PracticeConfig;
import X5.PracticeMode;

import java.util.List;

public final class PracticeModeCatalog {
    public final PracticeConfig createPracticeConfig() {
        // Each call builds a new config, and nothing is cached.
        return new PracticeConfig();
    }

    public final List getPracticeModes() {
        // There are four entries in fixed order: difficult, classic, fast, conversation. Each
        // pairs an icon, a title and a description with its mode.
        return CollectionsKt.listOf(new Options[]{new Options(DrawableIds.ic_difficult_words, StringResources.difficult_words, StringResources.difficult_words_desc, PracticeMode.DIFFICULT), new Options(DrawableIds.ic_classic_repeat, StringResources.classic_repeat, StringResources.classic_repeat_desc, PracticeMode.CLASSIC), new Options(DrawableIds.ic_fast_repeat, StringResources.fast_repeat, StringResources.fast_repeat_desc, PracticeMode.FAST), new Options(DrawableIds.ic_letspractice, StringResources.option_conversation, StringResources.option_conversation_desc, PracticeMode.CONVERSATION)});
    }
}
