package translate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Whether the text-to-speech voices that the conversation screens use are installed; unknown until checked. */
class VoiceViewModel : ViewModel() {
    private val voicesAvailable = MutableLiveData<Boolean>()

    fun setVoicesAvailable(available: Boolean) {
        voicesAvailable.value = available
    }

    fun voiceAvailableLive(): LiveData<Boolean> = voicesAvailable
}
