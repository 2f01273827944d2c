/*
 * Backs a quiz screen by loading quizzes and a shuffled list from a remote Api chosen by the
 * current endpoint name, and by reading and writing two progress totals through Repository.
 * Setting the endpoint starts the quiz fetch for observers of quizzes, and fetchShuffle reuses the
 * same endpoint, so setEndPoint must run first. Progress writes run off the main thread, and the
 * totals flow back as LiveData.
 */
package app.quiz

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.data.Repository
import app.network.RetrofitClient
import com.example.quizmodule.api.Api
import com.example.quizmodule.question.QuizMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QuizViewModel(app: Application) : AndroidViewModel(app) {

    val endPoint = MutableLiveData<String>()
    val result : MutableLiveData<List<String>> = MutableLiveData()

    /**
     * The quizzes of the endpoint, fetched once it is set and observed. A failed request sends
     * nothing.
     */
    val quizzes: LiveData<List<QuizMain>> = endPoint.switchMap { name ->
        liveData(Dispatchers.IO) {
            // execute() blocks, which works here because the block runs on Dispatchers.IO; any
            // exception becomes null.
            val body = try {
                RetrofitClient.retrofit().create(Api::class.java).getQuizzes(name).execute().body()
            } catch (ex: Exception) {
                null
            }
            if (body != null) emit(body)
        }
    }

    private val repository by lazy { Repository.getInstance(app) }

    /**
     * saveCorrectProgress and saveTotalProgress write under these same keys, so saved values show
     * up in these streams.
     */
    val totalCorrect: LiveData<Int>
            = repository.observeCorrectProgress("total_correct_progress").asLiveData()

    val totalProgress: LiveData<Int>
            = repository.observeTotalProgress("total_progress").asLiveData()


    fun saveCorrectProgress(progress: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.putCorrectProgress("total_correct_progress", progress)
        }
    }

    fun saveTotalProgress(progress: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.putTotalProgress("total_progress", progress)
        }
    }

    fun setEndPoint(endPointName : String) {
        endPoint.value = endPointName
    }

    fun fetchShuffle() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val retrofit = RetrofitClient.retrofit()
                val service = retrofit.create(Api::class.java)
                // With no endpoint set, nothing is requested. Because enqueue is asynchronous,
                // this coroutine ends before the reply arrives.
                endPoint.value?.let { name ->
                    service.getShuffle(name).enqueue(object : Callback<List<String>> {
                        override fun onFailure(call: Call<List<String>>, t: Throwable) {
                            val text = "Error: ${t.message}"
                        }

                        override fun onResponse(
                            call: Call<List<String>>,
                            response: Response<List<String>>
                        ) {
                            // Retrofit on Android delivers callbacks on the main thread, which
                            // lets storeResult set value directly.
                            if (response.body() != null) {
                                storeResult(response.body()!!)
                            }
                        }
                    })
                }
            } catch (ex: Exception) {
                val text = "Error: ${ex.message}"
            }
        }
    }

    private fun storeResult(list: List<String>) {
        list.toString()
        result.value = list
    }
}
