/*
 * Displays one book's text and makes each word tappable for translation and for moving a single
 * yellow highlight. The book is found in the shared view model's speech data by the navigation
 * argument's id, and its regex-matched words become clickable spans whose character ranges also
 * drive the skip buttons. Playback sends the text from currentOffset onward through emitWord, and
 * OnSpeak events from languageFlow are mapped back into the content to move the seek bar,
 * highlight and scroll. currentOffset is the shared read position: taps, skip buttons and speech
 * events write it, and playback reads it. On first visits, the translation hint and then the
 * font-size hint are chained, each gated by a ProgressStore flag.
 */
package lib.module.languagereadingmodule.presentation.book

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import args.BookFragmentArgs
import app.ui.BaseBindingFragment
import com.google.android.material.textview.MaterialTextView
import app.language2.LanguageReadingBook
import app.language2.Word
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.bindings.BookFragmentBinding as LanguageReadingModuleFragmentBookBinding
import app.bindings.ViewHintBinding
import model.WordWithIndice
import app.core.FragmentNavigation
import app.dialog.ProgressDialog
import app.dialog.TranslateViewModel
import app.resources.LanguageReadingModuleColors
import app.resources.LanguageReadingModuleDrawables
import app.resources.LanguageReadingModuleStrings
import shape.RoundedRectShape
import storage.ProgressStore
import tooltip.HintTooltipBuilder
import tooltip.Margins
import tooltip.TooltipPosition
import app.tour.TourBuilder
import app.language.Translator

/**
 * Clicks, playback events and translation states all end up changing currentOffset, the highlight
 * span or the floating translation panel.
 */
class BookFragment : BaseBindingFragment<LanguageReadingModuleFragmentBookBinding>(LanguageReadingModuleFragmentBookBinding::inflate) {

    /**
     * Activity-scoped, so the same instance is shared with the translation screen opened from
     * imgTranslate and outlives this view. It holds the book list, translation results and the
     * playback enabled flag.
     */
    private val readerViewModel: TranslateViewModel by activityViewModels()

    /**
     * Only bookId is read from these arguments; it is converted to Int and matched against
     * LanguageReadingBook.id.
     */
    private val settingsViewModel: BookFragmentArgs by navArgs()

    /**
     * Character index into the book content; playback starts here and the skip buttons search for
     * the next word from here.
     */
    private var currentOffset = 0
    /**
     * Set to true by startSpeaking and back to false by an OnDone event; while it is true, the
     * skip buttons do nothing.
     */
    private var isSpeaking = false
    /**
     * Set when the add button is pressed for a translation; the combined-languages collector
     * compares its word to pick the button style.
     */
    private var selectedTranslation: WordWithIndice? = null

    /**
     * Matches runs of word characters between boundaries, so punctuation is excluded and "don't"
     * yields "don" and "t".
     */
    private val wordPattern = Regex("\\b\\w+\\b")
    private var words: ArrayList<String> = arrayListOf()
    /**
     * Filled by splitWords in left-to-right order, so indexOfFirst on range.first finds the first
     * word at or after an offset.
     */
    private var wordItems: ArrayList<WordWithIndice> = arrayListOf()

    /**
     * Lazy so requireContext is only called once the fragment is attached; every highlight uses
     * this one color.
     */
    private val highlightColor by lazy {
        ContextCompat.getColor(
            requireContext(),
            LanguageReadingModuleColors.language_reading_module_yellow,
        )
    }

    /**
     * Wires all toolbar, player and panel listeners onto the current binding and returns that same
     * binding.
     */
    override fun createBinding(): LanguageReadingModuleFragmentBookBinding? =
        binding?.apply {
            // Returning true consumes every touch, so the seek bar only shows progress and cannot
            // be dragged.
            seekPlayer.setOnTouchListener { _, _ ->
                true
            }

            imgBack.setOnClickListener {
                findNavController().navigateUp()
            }

            // The dialog previews sizes live in sp units. When it is dismissed, the text size is
            // read back from ProgressStore so the view matches what is stored.
            imgAdjustTextSize.setOnClickListener {
                ProgressDialog.show(
                    requireActivity(),
                    onProgressChanged = { value ->

                        binding?.txtContent?.setTextSize(TypedValue.COMPLEX_UNIT_SP, value)
                    },
                    dismissCallback = {
                        viewLifecycleOwner.lifecycleScope.launch {
                            // Runs in the view lifecycle scope, so the read is cancelled if the
                            // view is destroyed before it completes.
                            binding
                                ?.txtContent
                                ?.setTextSize(
                                    TypedValue.COMPLEX_UNIT_SP,
                                    ProgressStore.getTextSize(requireContext()),
                                )
                        }
                    },
                )
            }

            imgTranslate.setOnClickListener {
                FragmentNavigation.navigateWhenResumed(
                    this@BookFragment,
                    BookFragmentDirections.actionBookToTranslation(),
                )
            }

            translateLayout.closeButton.setOnClickListener {
                translateLayout.root.visibility = View.GONE
            }
            // Without a movement method, taps on the text would not reach the ClickableSpan
            // onClick handlers.
            txtContent.movementMethod = LinkMovementMethod.getInstance()

            // isEnabled is set to true by OnError events and to false by OnStop events, so this
            // button's action depends on the last such event.
            playButton.setOnClickListener {

                translateLayout.root.visibility = View.GONE
                if (!readerViewModel.isEnabled) {
                    stopSpeaking()
                } else {
                    startSpeaking()
                }
            }
            // Jumps five words forward, clamped to the last word. With 12 words, index 4 goes to 9
            // and index 8 goes to 11.
            imgIncrease.setOnClickListener {

                if (!isSpeaking) {

                    stopSpeaking()

                    val currentWordItem = getCurrentWordItem()

                    // Does nothing unless the current book exists and has content.
                    val text = currentWordItem?.content ?: return@setOnClickListener
                    // Uses the first word starting at or after currentOffset, so a text that
                    // begins with a non-word character still has a starting word.
                    var currentWordIndex = wordItems.indexOfFirst { it.range.first >= currentOffset }
                    // The result is -1 when currentOffset lies past the start of the last word;
                    // the handler then stops without moving.
                    if (currentWordIndex == -1) return@setOnClickListener

                    currentWordIndex = if (currentWordIndex + 5 >= wordItems.size) {
                        wordItems.size - 1
                    } else {
                        currentWordIndex + 5
                    }

                    val nextIncreaseWord = wordItems[currentWordIndex]

                    // Moving the offset to the word start makes the next playback begin at this
                    // word.
                    currentOffset = nextIncreaseWord.range.first
                    highlightWord(start = nextIncreaseWord.range.first, end = nextIncreaseWord.range.second)

                    if (binding != null) {
                        val layout = txtContent.layout
                        // Scrolls so the line that holds the new offset is at the top of the
                        // scroll view.
                        val line = layout.getLineForOffset(currentOffset)
                        val top = layout.getLineTop(line)

                        scrollContent.smoothScrollTo(0, top)
                    }

                }
            }

            // Mirror of the forward skip: five words back, clamped to the first word. Index 7 goes
            // to 2 and index 3 goes to 0.
            imgDecrease.setOnClickListener {
                if (!isSpeaking) {
                    stopSpeaking()

                    val currentWordItem = getCurrentWordItem()

                    val text = currentWordItem?.content ?: return@setOnClickListener
                    var currentWordIndex = wordItems.indexOfFirst { it.range.first >= currentOffset }
                    if (currentWordIndex == -1) return@setOnClickListener

                    currentWordIndex = if (currentWordIndex - 5 <= 0) {
                        0
                    } else {
                        currentWordIndex - 5
                    }

                    val nextIncreaseWord = wordItems[currentWordIndex]

                    currentOffset = nextIncreaseWord.range.first
                    highlightWord(start = nextIncreaseWord.range.first, end = nextIncreaseWord.range.second)

                    if (binding != null) {
                        val layout = txtContent.layout
                        val line = layout.getLineForOffset(currentOffset)
                        val top = layout.getLineTop(line)

                        scrollContent.smoothScrollTo(0, top)
                    }
                }
            }
        }

    /**
     * Unwraps the speech data's result and returns the book whose id equals the navigation id. It
     * returns null when there is no value, the result is a failure, or no id matches.
     */
    private fun getCurrentWordItem(): LanguageReadingBook? {
        return readerViewModel.speechLiveData.value?.getOrNull()?.firstOrNull { wordItem ->
            wordItem.id == settingsViewModel.bookId.toInt()
        }
    }

    override fun onDestroyView() {
        // LiveData replays its current value to a new observer, so clearing it keeps a later book
        // view from reopening an old translation.
        readerViewModel.translatedResultLiveData.value = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Sends the stop signal so speech does not go on while the screen is not in the
        // foreground.
        stopSpeaking()
    }

    /**
     * Style for a word already in the learning list: yellow background with a black tick icon and
     * text.
     */
    private fun applySpeakingButtonStyle() {
        val iconColor = ContextCompat.getColor(requireContext(), LanguageReadingModuleColors.language_reading_module_black)
        val icon = ContextCompat.getDrawable(requireContext(), LanguageReadingModuleDrawables.language_reading_module_ic_tick_small)
        val backgroundColor = ContextCompat.getColor(requireContext(), LanguageReadingModuleColors.language_reading_module_yellow)
        binding?.translateLayout?.addToLearnButton?.apply {
            setBackgroundColor(backgroundColor)
            setIconTint(ColorStateList.valueOf(iconColor))
            setIcon(icon)
            setTextColor(iconColor)
        }
    }

    /**
     * Style for a word not yet in the list: dark background with a light add icon and text.
     */
    private fun applyAddButtonStyle() {
        val iconColor = ContextCompat.getColor(requireContext(), LanguageReadingModuleColors.language_reading_module_color_text_light)
        val icon = ContextCompat.getDrawable(requireContext(), LanguageReadingModuleDrawables.language_reading_module_ic_add_small)
        val backgroundColor = ContextCompat.getColor(requireContext(), LanguageReadingModuleColors.language_reading_module_color_dark)

        binding?.translateLayout?.addToLearnButton?.apply {
            setBackgroundColor(backgroundColor)
            setIconTint(ColorStateList.valueOf(iconColor))
            setIcon(icon)
            setTextColor(iconColor)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is RESUMED and restarts on each resume; collectLatest
            // drops work for an older list when a newer one arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                readerViewModel.observeCombinedLanguages().collectLatest { list ->
                    if (list.any { it.word == selectedTranslation?.word }) {
                        applySpeakingButtonStyle()
                    } else {
                        applyAddButtonStyle()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Drives the progress bar and the translation panel from the translation state.
            readerViewModel.translatedResultLiveData.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is Translator.TranslationState.ErrorState -> {
                        binding?.progressBar?.visibility = View.GONE
                        Toast.makeText(
                            requireContext(),
                            state.message,
                            Toast.LENGTH_SHORT,
                        ).show()
                    }

                    // Cleared when the previous book screen closed.
                    null -> {}

                    // Shown while a translation requested by a word tap is in progress.
                    Translator.TranslationState.LoadingState -> {
                        binding?.progressBar?.visibility = View.VISIBLE
                    }

                    is Translator.TranslationState.SuccessState -> {
                        binding?.progressBar?.visibility = View.GONE
                        binding?.translateLayout?.translatedText?.setText(
                            state.text,
                        )
                        // The listener is replaced on each success, so the add button always
                        // refers to the latest translated word.
                        binding?.translateLayout?.addToLearnButton?.setOnClickListener {
                            // Stored before adding so the next combined-languages emission
                            // restyles the button for this word.
                            selectedTranslation = state.wordWithIndice
                            readerViewModel.addWordToHistory(state.wordWithIndice.word, state.text)
                        }
                        if (this@BookFragment.view != null) {
                            showTranslationText(state.wordWithIndice.word)
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The stored size is applied before the text is made visible, so the text appears at
            // that size.
            binding?.txtContent?.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                ProgressStore.getTextSize(requireContext()),
            )
            binding?.txtContent?.visibility = View.VISIBLE

            // Both flags are read once; the values captured here decide which hints are shown.
            val isSeenHint1 = ProgressStore.isTranslateHintShown(view.context)
            val isSeenHint2 = ProgressStore.isFontSizeHintShown(view.context)

            // If neither hint has been seen, the font-size hint opens only after the translate
            // hint is dismissed. Each flag is saved in its own dismiss callback.
            if (!isSeenHint1) {
                showTranslateTip {
                    viewLifecycleOwner.lifecycleScope.launch {
                        ProgressStore.setTranslateHintShown(view.context, true)
                    }
                    if (!isSeenHint2) {
                        showFontSizeTip {
                            viewLifecycleOwner.lifecycleScope.launch {
                                ProgressStore.setFontSizeHintShown(view.context, true)
                            }
                        }
                    }
                }
            } else if (!isSeenHint2) {
                // Only the font-size hint is still unseen, so it is shown alone.
                showFontSizeTip {
                    viewLifecycleOwner.lifecycleScope.launch {
                        ProgressStore.setFontSizeHintShown(view.context, true)
                    }
                }
            }
        }

        // Runs once per view creation; if no book matches, the text and title are left unset.
        val currentWordItem = getCurrentWordItem()

        currentWordItem?.let { data ->
            binding?.txtContent?.setText(data.content)
            binding?.txtToolbarTitle?.setText(data.title)

            data.content?.let {
                words = ArrayList(it.split(" "))

                // The plain content is set first and then read back as a SpannableString, so the
                // spans are added to a copy of exactly what is displayed.
                val spannable = binding?.txtContent?.text?.let {
                    SpannableString.valueOf(it)
                }

                // The words come from the same content string that was displayed, so their ranges
                // line up with the text offsets.
                wordItems = splitWords(it)

                wordItems.forEach { wordWithIndice ->
                    spannable?.setSpan(
                        object : ClickableSpan() {
                            // In order, a tap restyles the add button, points the panel's play
                            // icon at this word, requests a translation, places the panel, stops
                            // speech and moves the highlight.
                            override fun onClick(widget: View) {
                                viewLifecycleOwner.lifecycleScope.launch {
                                    // first() takes only the current list, rather than collecting
                                    // changes.
                                    val list = readerViewModel.observeCombinedLanguages().first()
                                    if (list.any { it.word == wordWithIndice.word }) {
                                        applySpeakingButtonStyle()
                                    } else {
                                        applyAddButtonStyle()
                                    }
                                }

                                binding?.translateLayout?.playIcon?.setOnClickListener {
                                    readerViewModel.emitWord(Word(wordWithIndice.word, false))
                                }

                                // Triggers the Loading and then the Success or Error states
                                // handled by the translatedResultLiveData observer.
                                readerViewModel.startTranslation(viewLifecycleOwner, wordWithIndice)

                                // Đặt translateLayout ngay dưới từ được chọn (hoặc phía trên nếu không đủ chỗ)
                                // Lấy thông tin vị trí của TextView
                                val textView = widget as MaterialTextView
                                val layout = textView.layout
                                // Uses the middle character of the word; a range of (10, 15) uses
                                // offset 12.
                                val line = layout.getLineForOffset((wordWithIndice.range.first + wordWithIndice.range.second) / 2)
                                val x = layout.getPrimaryHorizontal((wordWithIndice.range.first + wordWithIndice.range.second) / 2)
                                // Half the line height; for a line with top 100 and bottom 140,
                                // this is 20.
                                val center = (layout.getLineBottom(line) - textView.layout.getLineTop(line)) / 2f

                                // Subtracting scrollY turns layout coordinates into positions in
                                // the visible area. With a line top of 400, bottom of 440, scrollY
                                // of 300 and center of 20, these are 120 and 160.
                                val heightSpannable = layout.getLineTop(line) - binding?.scrollContent?.scrollY!! + center
                                val heightSpannable2 = layout.getLineBottom(line) - binding?.scrollContent?.scrollY!! + center

                                binding?.apply {
                                    // If the panel would reach the play button, it goes above the
                                    // line, at 120 minus its height; otherwise its top is at 160.
                                    if (heightSpannable2 + translateLayout.root.height > playButton.y) {
                                        translateLayout.root.y =
                                            heightSpannable - translateLayout.root.height
                                    } else {
                                        translateLayout.root.y = heightSpannable2
                                    }
                                }

                                println("Onclick ${wordWithIndice.word} $x $heightSpannable2")

                                stopSpeaking()

                                // Playback will start again from the tapped word.
                                currentOffset = wordWithIndice.range.first
                                highlightWord(start = wordWithIndice.range.first, end = wordWithIndice.range.second)
                            }

                            // Giữ nguyên kiểu chữ, không áp dụng kiểu liên kết mặc định
                            override fun updateDrawState(ds: TextPaint) {
                            }
                        },
                        wordWithIndice.range.first,
                        wordWithIndice.range.second,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }

                // Replaces the plain text so that the clickable spans take effect.
                binding?.txtContent?.setText(spannable)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Playback events; collectLatest cancels handling of an older event when a new one
            // arrives.
            readerViewModel.languageFlow.collectLatest {
                when (it) {
                    is TranslateViewModel.UiEvent.OnSpeak -> {
                        // The utterance is the text sent by startSpeaking, and start is an index
                        // into it. Its tail from start is searched for in the content. For content
                        // "Hi there" with start 3, "there" is found at 3, and -1 means it was not
                        // found.
                        val content = it.utterance!!
                        getCurrentWordItem()?.let { data ->
                            data.content?.let { str ->
                                binding?.seekPlayer?.max = str.length
                                val currentWord = content.substring(it.start)
                                currentOffset = str.lastIndexOf(currentWord)
                                binding?.seekPlayer?.progress = currentOffset
                            }
                        }

                        // The highlight length equals the spoken range: with offset 3, start 3 and
                        // end 8, the span covers 3 to 8.
                        binding?.txtContent?.let { txt ->
                            highlightWord(
                                SpannableString.valueOf(
                                    txt.text,
                                ),
                                currentOffset,
                                currentOffset + it.end - it.start,
                            )

                            // The layout is null before the text is first laid out, and scrolling
                            // is skipped then.
                            txt.layout?.let { layout ->
                                try {
                                    val line = layout.getLineForOffset(currentOffset)
                                    val top = layout.getLineTop(line)
                                    binding?.scrollContent?.smoothScrollTo(0, top)
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }

                    is TranslateViewModel.UiEvent.OnDone -> {
                        // Re-enables the skip buttons and hides the progress bar shown by
                        // startSpeaking.
                        isSpeaking = false
                        binding?.progressBar?.visibility = View.GONE
                    }

                    is TranslateViewModel.UiEvent.OnError -> {
                        // Sets isEnabled to true and shows the play icon, so the next press of
                        // playButton calls startSpeaking.
                        readerViewModel.isEnabled = true
                        binding?.playButton?.setImageResource(
                            LanguageReadingModuleDrawables.language_reading_module_ic_play,
                        )
                    }

                    null -> {}

                    is TranslateViewModel.UiEvent.OnStop -> {
                        // Sets isEnabled to false and shows the pause icon, so the next press of
                        // playButton calls stopSpeaking.
                        readerViewModel.isEnabled = false
                        binding?.playButton?.setImageResource(
                            LanguageReadingModuleDrawables.language_reading_module_ic_pause,
                        )
                    }
                }
            }
        }
    }

    /**
     * Keeps at most one highlight: it removes the first BackgroundColorSpan, which is the only one
     * because each call adds at most one, and then adds the new span.
     */
    private fun highlightWord(spannable: Spannable = (binding!!.txtContent.text as Spannable), start: Int, end: Int) {
        val existingSpan =
            spannable.getSpans(
                0,
                spannable.length,
                BackgroundColorSpan::class.java,
            )
                .firstOrNull()
        existingSpan?.let {
            spannable.removeSpan(it)
        }

        // start must be below the length and end (exclusive) at most the length.
        if (spannable.length > start &&
            spannable.length >= end &&
            end >= 0 && start >= 0
        ) {
            val backgroundSpan =
                BackgroundColorSpan(highlightColor)
            spannable.setSpan(
                backgroundSpan,
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }

    /**
     * Speaks from currentOffset to the end, trimmed; for "Hello world" with offset 6, it sends
     * "world". Nothing happens if the book is not found.
     */
    private fun startSpeaking() {
        val currentWordItem = getCurrentWordItem()

        currentWordItem?.let { data ->
            val word = data.content!!.substring(currentOffset).trim()
            isSpeaking = true
            binding?.progressBar?.visibility = View.VISIBLE
            readerViewModel.emitWord(Word(word, true))
        }
    }

    private fun stopSpeaking() {
        // A null text is what this fragment sends to stop playback.
        readerViewModel.emitWord(Word(null, true))
    }

    /**
     * Anchors a tooltip under the translate button, with a 12dp margin, corners of half the margin
     * and an offset of twice the margin; at density 2, these are 24, 12 and 48 pixels. The action
     * runs on dismiss, so if the binding is missing, the chained font-size hint is skipped too.
     */
    private fun showTranslateTip(action: () -> Unit) {
        val binding = this.binding ?: return
        val margin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            12f,
            resources.displayMetrics,
        ).toInt()

        val hintBinding = ViewHintBinding.inflate(LayoutInflater.from(binding.root.context), null, false)
        hintBinding.titleText.setCompoundDrawablesWithIntrinsicBounds(LanguageReadingModuleDrawables.language_reading_module_ic_translate, 0, 0, 0)
        hintBinding.titleText.setText(LanguageReadingModuleStrings.language_reading_module_hint_translate_title)
        hintBinding.bodyText.setText(LanguageReadingModuleStrings.language_reading_module_hint_translate_body)
        TourBuilder.create(this)
            .setHighlightParameters(listOf(
                HintTooltipBuilder.Builder().setAnchor(binding.imgTranslate).setContent(hintBinding.root)
                    .setShape(RoundedRectShape(margin / 2f, margin / 2f, 4f))
                    .setPositions(listOf(TooltipPosition.Bottom)).setMargins(Margins(top = margin))
                    .setOffset(2f * margin).build()
            ))
            .setOnDismissListener {
                action()
            }
            .show()
    }

    /**
     * Same tooltip layout as the translate hint, anchored on the text-size button with its own
     * icon and strings.
     */
    private fun showFontSizeTip(action: () -> Unit) {
        val binding = this.binding ?: return
        val margin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            12f,
            resources.displayMetrics,
        ).toInt()

        val hintBinding = ViewHintBinding.inflate(LayoutInflater.from(binding.root.context), null, false)
        hintBinding.titleText.setCompoundDrawablesWithIntrinsicBounds(LanguageReadingModuleDrawables.language_reading_module_ic_switch_size, 0, 0, 0)
        hintBinding.titleText.setText(LanguageReadingModuleStrings.language_reading_module_hint_font_title)
        hintBinding.bodyText.setText(LanguageReadingModuleStrings.language_reading_module_hint_font_body)
        TourBuilder.create(this)
            .setHighlightParameters(listOf(
                HintTooltipBuilder.Builder().setAnchor(binding.imgAdjustTextSize).setContent(hintBinding.root)
                    .setShape(RoundedRectShape(margin / 2f, margin / 2f, 4f))
                    .setPositions(listOf(TooltipPosition.Bottom)).setMargins(Margins(top = margin))
                    .setOffset(2f * margin).build()
            ))
            .setOnDismissListener {
                action()
            }
            .show()
    }

    /**
     * Only makes the panel visible; the success branch has already set its translated text.
     */
    private fun showTranslationText(text: String) {
        binding?.let {
            it.translateLayout.root.visibility = View.VISIBLE
        }
    }

    /**
     * Returns each match with an end-exclusive range; "Hi, you" yields ((0,2) "Hi") and ((4,7)
     * "you"), and empty text yields an empty list.
     */
    fun splitWords(text: String): ArrayList<WordWithIndice> {
        val wordsList = ArrayList<WordWithIndice>()
        for (match in wordPattern.findAll(text)) {
            val start = match.range.first
            // range.last is inclusive, so adding 1 gives the exclusive end that setSpan and
            // substring expect.
            val end = match.range.last + 1
            val wordToText = match.value
            wordsList.add(WordWithIndice(Pair(start, end), wordToText))
        }
        return wordsList
    }

    companion object
}
