/*
 * Retrofit endpoints declared in Kotlin suspend form: each takes a Continuation as its last
 * parameter and returns Object.
 */
package com.caldario.learnanewlanguage.network;

import kotlin.coroutines.Continuation;

import words.WordItem;

import model.ImageDomain;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface Api {

    /**
     * The language argument fills the path, so "en" requests v1/words_en; the caller gets the full
     * Response, not only the list.
     */
    @GET("v1/words_{language}")
    Object getLanguageWords(@Path("language") String language, Continuation<? super Response<List<WordItem>>> continuation);

    /**
     * Unlike the words call, this one yields the parsed list without a Response wrapper.
     */
    @GET("v1/domains2")
    Object getImageDomain(Continuation<? super List<ImageDomain>> continuation);
}
