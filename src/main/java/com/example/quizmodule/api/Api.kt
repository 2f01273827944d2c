package com.example.quizmodule.api

import com.example.quizmodule.question.QuizMain
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The quiz content API, relative to the base URL of app.network.RetrofitClient.
 */
interface Api {
    @GET("v1/{endPoint}_shuffle")
    fun getShuffle(@Path("endPoint") endPoint: String): Call<List<String>>

    @GET("v1/{endPoint}")
    fun getQuizzes(@Path("endPoint") endPoint: String): Call<List<QuizMain>>
}
