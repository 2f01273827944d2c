/*
 * Shows the conversation for the hosting ConversationLingo activity's category and reads it aloud
 * line by line through the base class's textToSpeech() and speak(). Conversations load once a
 * ConnectivityLiveData emission reports a connection, and each loaded list replaces the
 * RecyclerView adapter. The play button moves playbackState between IDLE, STARTED and PAUSE, and a
 * local counter holds the index being spoken. Each non-ERROR emission of
 * translationViewModel().downloadedLive, received while the view is resumed, moves the counter on
 * and speaks the next line. Scrolling to the bottom reveals a button that stops speech and opens
 * an upgrade dialog. When no voice is available, a download button is shown, and a one-time dialog
 * is tracked in shared preferences.
 */
package com.velberel.module.libraryconversationlingo

import adapters.ConversationAdapter
import android.graphics.Color
import android.os.Bundle
import android.speech.tts.Voice
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velberel.module.libraryconversationlingo.models.Conversation
import com.helper.ads.library.core.utils.CoreSharedPreferences
import databinding.FragmentFirstBinding
import app.core.AndroidUtils
import app.core.showNoInternetDialogIfActive
import network.ConnectivityLiveData
import translate.TranslationViewModel
import util.ConversationViewModel
import java.util.Locale
import internet.R as InternetR

/**
 * [FirstFragment] is the main screen fragment that lists a conversation
 * and reads it aloud with text-to-speech.
 */

class FirstFragment : BaseLingoFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; getBinding() throws a NullPointerException
     * if called outside that window.
     */
    private var binding: FragmentFirstBinding? = null
    private fun getBinding(): FragmentFirstBinding = binding!!
    private var adapter: ConversationAdapter? = null
    /**
     * Stays 0 until a list arrives, which lets the connectivity observer load on the first
     * connection only; it also bounds playback in the downloadedLive observer.
     */
    private var conversationCount = 0
    private val viewModel: ConversationViewModel by viewModels()

    // Playback state enum for managing UI
    enum class PlaybackState {
        IDLE,    // Initial state, not playing
        STARTED, // Playback is active
        PAUSE,   // Playback is paused
        ERROR
    }
    /**
     * Only the click listener and the downloadedLive observer change this; ERROR is never assigned
     * here, and the click listener ignores it.
     */
    private var playbackState = PlaybackState.IDLE
    private var conversations: List<Conversation> = emptyList()

    // Scrolls the RecyclerView to the specific position with a delay
    private fun scrollToPositionDelayed(position: Int) {
        // The scroll runs 100 ms later on the view's thread and reads the binding at that moment,
        // not at call time.
        getBinding().rvConversation.postDelayed({ getBinding().rvConversation.smoothScrollToPosition(position) }, 100)
    }

    // Displays an upgrade premium dialog
    private fun showUpgradeDialog() {
        val builder = AlertDialog.Builder(requireActivity())
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.custom_alert_dialog, null)

        val closeButton = dialogView.findViewById<ImageView>(R.id.btn_close)
        val tryNowButton = dialogView.findViewById<Button>(R.id.btn_try_now)

        builder.setView(dialogView)

        val alertDialog = builder.create()
        // A transparent window background leaves only the inflated layout's own drawing visible.
        alertDialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        alertDialog.show()

        tryNowButton.setOnClickListener {
            alertDialog.dismiss()
            // Dismisses first, then navigates to SecondFragment through the navigation action.
            findNavController().navigate(R.id.action_FirstFragment_to_SecondFragment)
        }

        closeButton.setOnClickListener {
            alertDialog.dismiss()
        }
    }

    // Speaks a specific conversation item and handles voice selection based on index
    private fun speakConversationAt(conversation: Conversation, index: Int) {
        scrollToPositionDelayed(index)
        var voice: Voice? = null

        // Speakers alternate by index parity: indexes 0, 2 and 4 get the female voice, and 1, 3
        // and 5 get the male voice.
        if (index % 2 == 0) {
            // Even index: Female Voice
            if (textToSpeech()?.defaultEngine == "com.google.android.tts") {
                // With the Google engine, a Voice is built directly instead of being picked from
                // the voices list; 400 and 200 match Voice.QUALITY_HIGH and Voice.LATENCY_LOW, and
                // false means no network is required.
                val features: MutableSet<String> = HashSet()
                features.add("female")
                voice = Voice("en-GB-language", Locale("en", "GB"), 400, 200, false, features)
            } else {
                // Starts from the current voice, then scans the installed voices; the last name
                // that matches wins, and the current voice is kept if none matches.
                voice = textToSpeech()?.voice
                textToSpeech()?.voices?.forEach {
                    if (it.name == "en-US-SMTf00" || it.name == "en-GB-SMTf00") {
                        voice = it
                    }
                }
            }
        } else {
            // Odd index: Male Voice
            if (textToSpeech()?.defaultEngine == "com.google.android.tts") {
                val features: MutableSet<String> = HashSet()
                features.add("male")
                voice = Voice("en-US-language", Locale("en", "US"), 400, 200, false, features)
            } else {
                voice = textToSpeech()?.voice
                textToSpeech()?.voices?.forEach {
                    if (it.name == "en-US-SMTm00" || it.name == "en-GB-SMTm00") {
                        voice = it
                    }
                }
            }
        }

        // Highlight current conversation item in adapter
        adapter?.setHighlightedPosition(index)
        // The voice must be set before speak(), so the utterance uses it; it is null if
        // textToSpeech() returned null.
        textToSpeech()?.setVoice(voice)
        speak(conversation.message)

    }

    // Displays a dialog urging the user to download a voice
    private fun showVoiceSelectionDialog() {
        val builder = AlertDialog.Builder(requireActivity())
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.custom_selection_alert_dialog, null)

        val okButton = dialogView.findViewById<Button>(R.id.btn_ok)
        val closeButton = dialogView.findViewById<ImageView>(R.id.btn_close)
        val title = dialogView.findViewById<TextView>(R.id.txt_title)
        val titleSecond = dialogView.findViewById<TextView>(R.id.txt_title_second)

        title.text = getString(R.string.str_voice_add_title)
        titleSecond.text = getString(R.string.str_voice_add_title_second)

        builder.setView(dialogView)
        val alertDialog = builder.create()
        alertDialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        alertDialog.show()

        okButton.setOnClickListener {
            alertDialog.dismiss()
            // Sends the user to voice download, the same action as the btnDownloadVoice button.
            openVoiceDownload()
        }

        closeButton.setOnClickListener {
            alertDialog.dismiss()
        }
    }

    override fun onSetupRequired() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentFirstBinding.inflate(inflater, container, false)

        // Set default language states
        translationViewModel().sourceLanguageLive.setValue(
            TranslationViewModel.LanguageItem("en")
        )
        // Both source and target are English, so the shared translation state matches the English
        // voices chosen in speakConversationAt.
        translationViewModel().targetLanguageLive.setValue(
            TranslationViewModel.LanguageItem("en")
        )

        // Set click listener for download button
        getBinding().btnDownloadVoice.setOnClickListener { openVoiceDownload() }

        return getBinding().root
    }

    override fun onClick(view: View?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held by the fragment instance.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Check for internet and fetch conversations from ViewModel
        val internet = ConnectivityLiveData(requireContext())
        // A connected emission shows the play button and requests a load only when categoryName is
        // non-null and nothing has loaded yet, so later reconnects do not reload.
        internet.observe(viewLifecycleOwner) { isConnected ->
            if (isConnected) {
                getBinding().btnPlay.visibility = View.VISIBLE
                val activity = activity
                if (AndroidUtils.isActivityAlive(activity) && activity is ConversationLingo) {
                    if (activity.categoryName != null && conversationCount == 0) {
                        viewModel.loadConversations(activity.categoryName.toString())
                    }
                }
            } else {
                // While disconnected, both the dialog helper and a long toast are shown on every
                // disconnected emission.
                showNoInternetDialogIfActive { }

                Toast.makeText(
                    requireContext(),
                    getString(InternetR.string.check_internet),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        // Initialises the preferences before the voice observer below reads
        // CoreSharedPreferences.pref.
        CoreSharedPreferences.tryInit(requireContext())

        // Setup RecyclerView with loaded conversations
        val liveData = viewModel.conversationsLive()
        // Each emission publishes the list to the activity's items, refreshes the count and the
        // playback list, and builds a new adapter and layout manager.
        liveData.observe(viewLifecycleOwner) { data ->
            val activity = activity
            if (AndroidUtils.isActivityAlive(activity) && activity is ConversationLingo) {
                activity.items = data
            }
            conversationCount = data.size
            conversations = data
            adapter = ConversationAdapter(data)
            getBinding().rvConversation.apply {
                layoutManager = LinearLayoutManager(requireContext())
                setHasFixedSize(true)
                adapter = this@FirstFragment.adapter

                // Show the button only once the list can't scroll further down
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int
                    ) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // canScrollVertically(1) is false at the bottom of the list; the check
                        // runs only when the scroll state changes, not when the data loads.
                        if (!recyclerView.canScrollVertically(1)) {
                            getBinding().btnMore.visibility = View.VISIBLE
                        } else {
                            getBinding().btnMore.visibility = View.INVISIBLE
                        }
                    }
                })
            }
        }

        // Shared by the downloadedLive observer and the play button; it holds the index of the
        // line currently spoken.
        var counter = 0

        // On each state update play the next message, stop on error or at the end
        translationViewModel().downloadedLive.observe(viewLifecycleOwner) { state ->
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // Emissions that arrive while the view is not RESUMED are dropped, so playback
                // does not advance in the background.
                when (state) {
                    TranslationViewModel.TranslationState.ERROR -> {
                        playbackState = PlaybackState.IDLE
                        getBinding().btnPlay.setImageResource(R.drawable.btn_play)
                    }

                    else -> {
                        counter++
                        if (counter < conversationCount) {
                            conversations.getOrNull(counter)?.let {
                                speakConversationAt(it, counter)
                            }
                        } else {
                            playbackState = PlaybackState.IDLE
                            getBinding().btnPlay.setImageResource(R.drawable.btn_replay)
                            counter = 0
                            textToSpeech()?.stop()
                        }
                    }
                }
            }
        }

        // Handle play/pause/replay button logic
        getBinding().btnPlay.setOnClickListener {

                when (playbackState) {
                    PlaybackState.IDLE -> {
                        counter = 0
                        playbackState = PlaybackState.STARTED
                        getBinding().btnPlay.setImageResource(R.drawable.btn_pause)
                        conversations.getOrNull(counter)?.let { speakConversationAt(it, counter) }
                    }

                    PlaybackState.STARTED -> {
                        textToSpeech()?.stop()
                        playbackState = PlaybackState.PAUSE
                        getBinding().btnPlay.setImageResource(R.drawable.btn_play)
                    }

                    PlaybackState.PAUSE -> {
                        playbackState = PlaybackState.STARTED
                        getBinding().btnPlay.setImageResource(R.drawable.btn_pause)
                        conversations.getOrNull(counter)?.let { speakConversationAt(it, counter) }
                    }

                    else -> {}
                }
        }

        // The button shown at the end of the list stops playback and opens the upgrade dialog
        getBinding().btnMore.setOnClickListener {
            // Stops speech and removes the highlight before the dialog opens; playbackState is
            // left unchanged.
            adapter?.clearHighlight()
            textToSpeech()?.stop()
            showUpgradeDialog()
        }

        // Show the download button, and the voice dialog once, when no voice is available
        voiceViewModel().voiceAvailableLive()
            .observe(viewLifecycleOwner) { isAvailable ->
                if (!isAvailable) {
                    getBinding().btnDownloadVoice.visibility = View.VISIBLE
                    // Defaults to 0 when unset; the flag is written as 1 before the dialog shows,
                    // so it shows once; if pref is null, the check still reads 0 and nothing is
                    // stored.
                    if ((CoreSharedPreferences.pref?.getInt("LINGO_NOTIFICATION_FIRST", 0) ?: 0) == 0) {
                        CoreSharedPreferences.pref?.edit()
                            ?.putInt("LINGO_NOTIFICATION_FIRST", 1)
                            ?.apply()
                        showVoiceSelectionDialog()
                    }
                }
            }
    }

}
