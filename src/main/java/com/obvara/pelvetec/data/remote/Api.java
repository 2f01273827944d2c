/*
 * Retrofit endpoints written as suspend functions, each taking a Continuation and returning
 * Object. getLanguages calls a fixed relative path. getStories takes a full URL through @Url
 * instead of a path. Both wrap the parsed list in a Response.
 */
package com.obvara.pelvetec.data.remote;

import kotlin.coroutines.Continuation;

import com.obvara.pelvetec.data.Languages;
import com.obvara.pelvetec.data.ListeningItem;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface Api {
    @GET("v1/languages/")
    Object getLanguages(Continuation<? super Response<List<Languages>>> continuation);

    @GET
    Object getStories(@Url String url, Continuation<? super Response<List<ListeningItem>>> continuation);
}
