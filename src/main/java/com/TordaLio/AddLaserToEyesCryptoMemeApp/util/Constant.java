/*
 * Holds app-wide shared state in a lazily created singleton and loads the wallpaper and sticker
 * lists from the REST API into static lists. Each loader returns its list at once and, when the
 * list is empty, starts an asynchronous request that fills it later. The caller learns the result
 * through MyCallback, where true means no data. Both loaders share one static callback slot, so
 * the last stored callback is the one notified, once, by whichever response arrives next.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp.util;

import android.graphics.Bitmap;

import com.TordaLio.AddLaserToEyesCryptoMemeApp.Rest.ApiClient;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.Rest.ApiInterface;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.model.Modelother;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.model.wallpaper;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Constant {
    public boolean isfromimg = false;
    public ArrayList<Modelother> applist = new ArrayList<>();

    private static Constant mInstance;
    public File file;
    public Bitmap bitmap;
    public static int InterConstant;

    public interface MyCallback {
        void callbackCall(boolean nodata);
    }

    /**
     * Created on the first call; later calls return the same object.
     */
    public static Constant getInstance() {
        if (mInstance == null) {
            mInstance = new Constant();
        }
        return mInstance;
    }

    /**
     * Shared by both loaders: each call overwrites it, and a response clears it after notifying,
     * so a stored callback gets at most one notification.
     */
    public static MyCallback myCallback;
    public static ArrayList<wallpaper> Wallpaperlist = new ArrayList<>();
    /**
     * Returns the live static list, which may still be empty when this returns. If it already has
     * items, no request is sent, and the stored callback is called only if an earlier request is
     * still pending.
     */
    public static ArrayList<wallpaper> geWallpapers(MyCallback callback) {
        myCallback = callback;
        if (Wallpaperlist.size() <= 0) {
            // One-element array so the anonymous callback can write the flag.
            final boolean[] nodata = {false};
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<Object> call = apiService.getwallpaperlist("YOUR_WALLPAPER_API_KEY");
            call.enqueue(new Callback() {

                @Override
                public void onResponse(Call call, Response response) {

                    int mStatusCode = response.code();
                    if (response.isSuccessful()) {
                        JSONObject jobj;
                        try {
                            try {
                                // The body arrives as a generic Object, so Gson turns it back into
                                // JSON text for org.json to parse.
                                jobj = new JSONObject(new Gson().toJson(response.body()));
                                // Throws JSONException when the data array is missing; the catch
                                // below logs it and the list is left as it was.
                                JSONArray jarrdata = jobj.getJSONArray("data");
                                // A second request answered after the first replaces its items.
                                Wallpaperlist.clear();
                                for (int i = 0; i < jarrdata.length(); i++) {
                                    JSONObject jsondata = jarrdata.getJSONObject(i);
                                    wallpaper model = new wallpaper();
                                    // A missing field throws on that element, and items added
                                    // before it stay. Example: three items where the third lacks
                                    // priority keep two, so nodata ends false.
                                    model.setCategory(jsondata.getString("category"));
                                    model.setIs_new(jsondata.getString("is_new"));
                                    model.setPriority(jsondata.getString("priority"));
                                    model.setImages(jsondata.getString("images"));
                                    Wallpaperlist.add(model);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // A body with no usable item is no data.
                            nodata[0] = Wallpaperlist.isEmpty();
                        } catch (Exception e) {
                            nodata[0] = true;
                        }
                    } else {
                        nodata[0] = true;
                    }
                    // Notify once, then clear the slot so a later response does not call the same
                    // callback again.
                    if (myCallback != null) {
                        myCallback.callbackCall(nodata[0]);
                        myCallback = null;
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    // Any transport failure counts as no data.
                    nodata[0] = true;
                    if (myCallback != null) {
                        myCallback.callbackCall(nodata[0]);
                        myCallback = null;
                    }
                }
            });

        }
        return Wallpaperlist;
    }

    public static ArrayList<wallpaper> stickerlist = new ArrayList<>();
    /**
     * Same flow as geWallpapers, but against the sticker endpoint, with each item's stickers field
     * stored as its images.
     */
    public static ArrayList<wallpaper> getsticker(MyCallback callback) {
        myCallback = callback;
        if (stickerlist.size() <= 0) {
            final boolean[] nodata = {false};
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<Object> call = apiService.getstickerlist("YOUR_STICKER_API_KEY");
            call.enqueue(new Callback() {

                @Override
                public void onResponse(Call call, Response response) {

                    int statusCode = response.code();
                    if (response.isSuccessful()) {
                        JSONObject jobj;
                        try {
                            try {
                                jobj = new JSONObject(new Gson().toJson(response.body()));
                                JSONArray jarrdata = jobj.getJSONArray("data");
                                stickerlist.clear();
                                for (int i = 0; i < jarrdata.length(); i++) {
                                    JSONObject jsondata = jarrdata.getJSONObject(i);
                                    wallpaper model = new wallpaper();
                                    model.setCategory(jsondata.getString("category"));
                                    model.setIs_new(jsondata.getString("is_new"));
                                    model.setPriority(jsondata.getString("priority"));
                                    model.setImages(jsondata.getString("stickers"));
                                    stickerlist.add(model);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // A data array with zero items also reports no data.
                            nodata[0] = stickerlist.isEmpty();
                        } catch (Exception e) {
                            nodata[0] = true;
                        }
                    } else {
                        nodata[0] = true;
                    }
                    if (myCallback != null) {
                        myCallback.callbackCall(nodata[0]);
                        myCallback = null;
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    nodata[0] = true;
                    if (myCallback != null) {
                        myCallback.callbackCall(nodata[0]);
                        myCallback = null;
                    }

                }
            });

        }
        return stickerlist;
    }
}
