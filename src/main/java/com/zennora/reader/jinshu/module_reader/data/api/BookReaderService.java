/*
 * Declares the reader's HTTP endpoints for Retrofit. Most return RxJava Observables for callers
 * that subscribe; the chapter text also has a Call variant, and audio info and book download are
 * Calls, which can be executed synchronously on a worker thread. POST bodies are ready RequestBody
 * objects, so callers encode the request beans themselves.
 */
package com.zennora.reader.jinshu.module_reader.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderQuitReadBean;
import com.zennora.reader.jinshu.module_reader.audioreader.bean.AudioResp;
import com.zennora.reader.jinshu.module_reader.audioreader.model.BookInfoBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookReadRespBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookVolumesOrChaptersReqBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;

import java.util.List;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoints of the reader: book detail, volume and chapter lists, chapter text, progress,
 * audio, download and collect.
 */
public interface BookReaderService {
    @GET("/v3/book/detail")
    Observable<BaseResponse<BookDetailEntity>> fetchBookDetail(@Query("book_id") int bookId);

    @GET("/v3/book/volumes")
    Observable<BaseResponse<BookVolumesOrChaptersReqBean.DataBean>> fetchVolumes(@Query("book_id") int bookId);

    /**
     * Chapters are paged by page and limit; the answer uses the titled column layout of
     * BookVolumesOrChaptersReqBean.
     */
    @GET("/v3/book/chapters")
    Observable<BaseResponse<BookVolumesOrChaptersReqBean.DataBean>> fetchChapters(@Query("book_id") int bookId, @Query("page") int page, @Query("limit") int limit);

    @POST("/v3/book/read")
    Observable<BaseResponse<BookReadRespBean.DataBean>> fetchBookRead(@Body RequestBody body);

    /**
     * Same endpoint as fetchBookRead, as a Call for synchronous use where no subscription is
     * wanted.
     */
    @POST("/v3/book/read")
    Call<BaseResponse<BookReadRespBean.DataBean>> fetchBookReadCall(@Body RequestBody body);

    @POST("/v3/book/progress")
    Observable<BaseResponse<String>> reportReadProgress(@Body RequestBody body);

    /**
     * page and limit page through the recommendations; each item decodes into a BookInfoBean.
     */
    @GET("/v3/audio/recommend")
    Observable<BaseResponse<List<BookInfoBean>>> fetchAudioRecommend(@Query("book_id") int bookId, @Query("chapter_id") int chapterId, @Query("page") int page, @Query("limit") int limit);

    /**
     * format is sent as a plain query string naming the wanted audio format.
     */
    @GET("/v3/audio/info")
    Call<BaseResponse<AudioResp.DataBean>> fetchAudio(@Query("book_id") int bookId, @Query("chapter_id") int chapterId, @Query("format") String format);

    /**
     * Gives the raw ResponseBody, not a BaseResponse, so the caller reads and closes the body
     * itself.
     */
    @POST("/v3/book/download")
    Call<ResponseBody> downloadBook(@Body RequestBody body);

    @POST("/v3/uc/collect")
    Observable<BaseResponse<String>> collectBook(@Body RequestBody body);

    @POST("/v3/uc/uncollect")
    Observable<BaseResponse<String>> uncollectBook(@Body RequestBody body);

    @POST("/v3/book/quitRead")
    Observable<BaseResponse<ReaderQuitReadBean>> requestQuitRead(@Body RequestBody body);
}
