/*
 * Retrofit service whose three calls each answer with an untyped body; the wallpaper and sticker
 * lists use paths relative to the client's base URL and send a key header.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp.Rest;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiInterface {

    /**
     * The full URL is passed on each call, and appname is sent form-encoded.
     */
    @POST
    @FormUrlEncoded
    Call<Object> getapp(@Url String url, @Header("Authorization") String token, @Header("key") String key, @Field("appname") String appname);

    @GET("wallpaper/wallpaper-api.php")
    Call<Object> getwallpaperlist(@Header("key") String key);

    @GET("sticker/sticker-api.php")
    Call<Object> getstickerlist(@Header("key") String key);

}
