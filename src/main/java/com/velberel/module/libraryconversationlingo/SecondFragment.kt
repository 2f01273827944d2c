/*
 * Plays a scripted two-person conversation in which the user picks a role by gender and
 * text-to-speech voices the other role. After the user taps a gender image and Start,
 * speakConversation handles the line at currentIndex. The other side's lines are spoken with a
 * fixed Voice, while the user's own lines are only highlighted and timed with a coroutine delay.
 * Spoken lines advance when speechViewModel.downloadedLive emits, and timed lines advance from
 * inside the coroutine, so both paths share currentIndex, playbackState and speechJob. When the
 * index runs past the list, the layout is reset and a congratulations dialog offers a retry or a
 * way home.
 */
package com.velberel.module.libraryconversationlingo

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.speech.tts.Voice
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.isActivityAlive
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.tts.TtsFragment
import com.velberel.module.libraryconversationlingo.FirstFragment.PlaybackState
import com.velberel.module.libraryconversationlingo.models.Conversation
import adapters.ConversationAdapter
import databinding.FragmentSecondBinding
import translate.TranslationViewModel
import util.VoiceSettingsViewModel
import java.util.Locale

class SecondFragment : TtsFragment() {
    /**
     * Backing field for the view binding. It is set in onCreateView and cleared in onDestroyView,
     * so binding may only be read while the view exists.
     */
    private var _binding: FragmentSecondBinding? = null
    private val binding get() = _binding!!
    private var adapter: ConversationAdapter? = null
    /**
     * Index into conversations of the line being played. It is advanced by the timer coroutine and
     * by the downloadedLive observer, and reset to 0 for a new run or after the last line.
     */
    private var currentIndex = 0
    /**
     * Timer coroutine for the user's own line. Pause and stop cancel it so the chain of timed
     * lines halts.
     */
    private var speechJob: Job? = null
    private var playbackState: PlaybackState = PlaybackState.IDLE
    /**
     * -1 means no role is chosen, 0 female and 1 male. Until it is set, onStartClick only shows
     * the reminder and the downloadedLive observer returns early.
     */
    private var selectedGender = -1
    private val viewModel: VoiceSettingsViewModel by viewModels()
    /**
     * Lines taken from the host activity's items in onViewCreated. The list stays empty when the
     * activity is not a live ConversationLingo.
     */
    private var conversations: List<Conversation> = emptyList()

    // Estimated reading time: 80 ms per character
    private fun estimateDelay(text: String): Long {
        // Multiplies as Long, so long texts cannot overflow Int. For example, a 25-character line
        // gives 2000 ms.
        return text.length * 80L
    }

    /**
     * Posts the smooth scroll to the RecyclerView's queue to run 100 ms later instead of scrolling
     * at once.
     */
    private fun scrollToPositionDelayed(position: Int) {
        binding.recyclerView.postDelayed({
            scrollToPositionNow(position)
        }, 100)
    }

    private fun scrollToPositionNow(position: Int) {
        binding.recyclerView.smoothScrollToPosition(position)
    }

    private fun setupGenderButtons() {
        binding.imgMale.setOnClickListener {
            selectMale()
        }

        binding.imgFemale.setOnClickListener {
            selectFemale()
        }
    }

    /**
     * Male role: enables Start and swaps both large images so only the man is shown as selected.
     */
    private fun selectMale() {
        selectedGender = 1
        binding.btnStart.isEnabled = true
        binding.imgMale.setImageResource(R.drawable.img_man_l_selected)
        binding.imgFemale.setImageResource(R.drawable.img_woman_l_unselected)
        binding.btnStart.setBackgroundResource(R.drawable.btn_finish)
    }

    private fun selectFemale() {
        selectedGender = 0
        binding.btnStart.isEnabled = true
        binding.imgMale.setImageResource(R.drawable.img_man_l_unselected)
        binding.imgFemale.setImageResource(R.drawable.img_woman_l_selected)
        binding.btnStart.setBackgroundResource(R.drawable.btn_finish)
    }

    private fun onPlayPauseClick() {
        when (playbackState) {
            PlaybackState.IDLE -> {
                currentIndex = 0
                playbackState = PlaybackState.STARTED
                binding.btnPlayPause.setImageResource(R.drawable.btn_pause)
                speakConversation(conversations[currentIndex])
            }

            PlaybackState.STARTED -> {
                tts?.stop()
                speechJob?.cancel()
                playbackState = PlaybackState.PAUSE
                binding.btnPlayPause.setImageResource(R.drawable.btn_play)
            }

            PlaybackState.PAUSE -> {
                playbackState = PlaybackState.STARTED
                binding.btnPlayPause.setImageResource(R.drawable.btn_pause)
                speakConversation(conversations[currentIndex])
            }

            else -> {}
        }
    }

    private fun onStartClick() {
        // Without a chosen role, only the reminder dialog is shown.
        if (selectedGender < 0) {
            showSelectionDialog()
            return
        }
        binding.btnStart.visibility = View.GONE
        binding.titleText.visibility = View.GONE
        binding.subtitleText.visibility = View.GONE
        binding.btnPlayPause.visibility = View.VISIBLE
        binding.btnStop.visibility = View.VISIBLE
        // Starts at currentIndex, which is 0 on first entry and after showCongratsDialog. The list
        // must hold that index.
        speakConversation(conversations[currentIndex])
        playbackState = PlaybackState.STARTED
        binding.btnPlayPause.setImageResource(R.drawable.btn_pause) // change icon to pause
        // The host must be ConversationLingo. Its small genderImage shows the chosen role for the
        // rest of the run.
        val ln = requireActivity() as ConversationLingo
        ln.genderImage?.visibility = View.VISIBLE
        when (selectedGender) {
            0 -> ln.genderImage?.setImageResource(R.drawable.img_woman_s_selected)
            1 -> ln.genderImage?.setImageResource(R.drawable.img_man_s_selected)
        }
    }

    /**
     * Reminder shown when Start is tapped with no role chosen. Both of its buttons only dismiss
     * it.
     */
    private fun showSelectionDialog() {
        val builder = AlertDialog.Builder(requireActivity())
        val dialogView = layoutInflater.inflate(R.layout.custom_selection_alert_dialog, null)

        val btnOk = dialogView.findViewById<Button>(R.id.btn_ok)
        val btnClose = dialogView.findViewById<ImageView>(R.id.btn_close)

        builder.setView(dialogView)
        val dialog = builder.create()

        // Make background transparent
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.show()

        btnOk.setOnClickListener {
            dialog.dismiss()
        }

        btnClose.setOnClickListener {
            dialog.dismiss()
        }
    }

    private fun showCongratsDialog() {

        binding.btnStart.visibility = View.VISIBLE
        binding.titleText.visibility = View.VISIBLE
        binding.subtitleText.visibility = View.VISIBLE
        binding.btnPlayPause.visibility = View.GONE
        binding.btnStop.visibility = View.GONE
        binding.recyclerView.scrollToPosition(0)
        currentIndex = 0
        // PAUSE rather than IDLE, so a later play tap resumes at currentIndex, which was just set
        // to 0.
        playbackState = PlaybackState.PAUSE
        binding.btnPlayPause.setImageResource(R.drawable.btn_play)
        binding.imgMale.setImageResource(R.drawable.img_man_l_unselected)
        binding.imgFemale.setImageResource(R.drawable.img_woman_l_unselected)

        val builder = AlertDialog.Builder(requireActivity())
        val dialogView = layoutInflater.inflate(R.layout.custom_congrat_alert_dialog, null)

        val btnTryAgain = dialogView.findViewById<AppCompatButton>(R.id.btn_try_again)
        val btnHome = dialogView.findViewById<AppCompatButton>(R.id.btn_home)
        val btnClose = dialogView.findViewById<ImageView>(R.id.btn_close)

        builder.setView(dialogView)
        val dialog = builder.create()

        // Make background transparent
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

        // Try again disables Start and clears both images. A gender must be tapped again, which
        // re-enables Start through selectMale or selectFemale, before a new run can begin.
        btnTryAgain.setOnClickListener {
            dialog.dismiss()
            binding.imgMale.setImageResource(R.drawable.img_man_l_unselected)
            binding.imgFemale.setImageResource(R.drawable.img_woman_l_unselected)
            binding.btnStart.setBackgroundResource(R.drawable.btn_start)
            binding.btnStart.isEnabled = false
            binding.btnStart.visibility = View.VISIBLE
            binding.titleText.visibility = View.VISIBLE
            binding.subtitleText.visibility = View.VISIBLE
            binding.btnPlayPause.visibility = View.GONE
            binding.btnStop.visibility = View.GONE
            showSelectionDialog()
        }

        btnHome.setOnClickListener {
            dialog.dismiss()
            // Leaves this screen through the navigation back stack.
            findNavController().navigateUp()
        }

        btnClose.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Left empty. Advancing after a spoken line is driven by the downloadedLive observer in
     * onViewCreated.
     */
    override fun onSpeechFinished() {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSecondBinding.inflate(inflater, container, false)
        // Both languages are set to English before any speech is requested.
        speechViewModel.sourceLanguageLive.value = TranslationViewModel.LanguageItem("en")
        speechViewModel.targetLanguageLive.value = TranslationViewModel.LanguageItem("en")
        binding.btnPlayPause.setOnClickListener { onPlayPauseClick() }
        binding.btnStop.setOnClickListener {
            tts?.stop()
            speechJob?.cancel()
            playbackState = PlaybackState.IDLE
            binding.btnPlayPause.setImageResource(R.drawable.btn_play)
        }
        binding.btnStart.setOnClickListener { onStartClick() }
        setupGenderButtons()
        return binding.root
    }
    /**
     * Handles one line: the role that is not the user's is spoken, and the user's role is timed.
     * With selectedGender 0, odd indices are spoken with the en-US voice and even ones are timed.
     * With 1 it is the reverse, using the en-GB voice.
     */
    private fun speakConversation(conversation: Conversation) {
        scrollToPositionDelayed(currentIndex)
        val femaleVoice = Voice(
            "en-GB-language",
            Locale("en", "GB"), // Specify the locale for the voice
            400, // Set the desired quality (higher numbers are better)
            200, // Set the latency (higher numbers mean higher latency)
            false, // Set if the voice is networked or local
            HashSet() // Set the required features (empty set for default)
        )
        val maleVoice = Voice(
            "en-US-language",
            Locale("en", "US"),
            400,
            200,
            false,
            HashSet()
        )
        if (currentIndex % 2 == 1 && selectedGender == 0){
            tts?.voice = maleVoice
            speak(conversation.message)
            // Spoken lines do not advance currentIndex here. That waits for the downloadedLive
            // observer.
            adapter?.setCurrentPosition(currentIndex)
        }
        else if (currentIndex % 2 == 0 && selectedGender == 1){
            tts?.voice = femaleVoice
            speak(conversation.message)
            adapter?.setCurrentPosition(currentIndex)
        }
        else {
            // The user's own line is not spoken; wait an estimated reading time instead
            speechJob?.cancel()
            // Launched in the view lifecycle scope, so the timer stops when the view is destroyed.
            speechJob = viewLifecycleOwner.lifecycleScope.launch {
                adapter?.setCurrentPosition(currentIndex)
                val delayMillis = estimateDelay(conversation.message)
                delay(delayMillis)
                currentIndex++
                if (currentIndex < conversations.size) {
                    speakConversation(conversations[currentIndex])
                } else {
                    showCongratsDialog()
                }
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null

    }

    override fun onDetach() {
        super.onDetach()
        // Forgets the role and hides the activity's small gender image when the fragment leaves
        // the activity.
        selectedGender = -1
        val ln = requireActivity() as ConversationLingo
        ln.genderImage?.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity

        // Conversations and the adapter are set up only for a live ConversationLingo host.
        if (activity.isActivityAlive && activity is ConversationLingo) {
            (activity as ConversationLingo).let {
                conversations = it.items
                adapter = ConversationAdapter(conversations)
                binding.recyclerView.apply {
                    layoutManager = LinearLayoutManager(requireContext())
                    setHasFixedSize(true)
                }
                binding.recyclerView.adapter = adapter
            }
        }

        // Each emission after a role is chosen moves to the next line. ERROR instead returns to
        // IDLE with the play icon and does not advance.
        speechViewModel.downloadedLive.observe(viewLifecycleOwner) { downloadState ->
            if (selectedGender < 0) return@observe
            if (downloadState == TranslationViewModel.TranslationState.ERROR) {
                playbackState = PlaybackState.IDLE
                binding.btnPlayPause.setImageResource(R.drawable.btn_play)
                return@observe
            }
            currentIndex++
            if (currentIndex < conversations.size) {
                speakConversation(conversations[currentIndex])
            } else {
                // The IDLE state and replay icon set here are overwritten straight after by
                // showCongratsDialog, which sets PAUSE and the play icon.
                tts?.stop()
                playbackState = PlaybackState.IDLE
                binding.btnPlayPause.setImageResource(R.drawable.btn_replay)
                showCongratsDialog()
            }
        }
    }

    /**
     * The base class click hook is left empty, because each button has its own listener.
     */
    override fun onClick(v: View) {}

}
