/*
 * Stores a favorites list of modelclass items in private shared preferences as one JSON string,
 * rewriting the whole list on every change. Add and remove each read the stored list, change it in
 * memory and save it back.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.TordaLio.AddLaserToEyesCryptoMemeApp.model.modelclass;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SharedPreference {
    public static final String PREFS_NAME = "PRODUCT_APP";
    public static final String FAVORITES = "Product_Favorite";

    public SharedPreference() {
        super();
    }

    /**
     * commit writes synchronously, and the full list replaces any earlier stored value.
     */
    public void saveFavorites(Context context, List<modelclass> favorites) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(favorites);

        editor.putString(FAVORITES, jsonFavorites);

        editor.commit();
    }

    /**
     * No duplicate check, so adding the same item twice stores it twice.
     */
    public void addFavorite(Context context, modelclass product) {
        List<modelclass> favorites = getFavorites(context);
        if (favorites == null)
            favorites = new ArrayList<modelclass>();
        favorites.add(product);
        saveFavorites(context, favorites);
    }

    public void removeFavorite(Context context, modelclass product) {
        ArrayList<modelclass> favorites = getFavorites(context);
        // If nothing is stored yet, nothing is written.
        if (favorites != null) {
            // Removes every entry whose category equals the product's; i-- rechecks the index the
            // next entry shifted into.
            for (int i = 0; i < favorites.size(); i++) {
                try {
                    if (product.getCategory().equals(favorites.get(i).getCategory())) {
                        favorites.remove(i);
                        i--;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            saveFavorites(context, favorites);
        }
    }

    public ArrayList<modelclass> getFavorites(Context context) {
        SharedPreferences settings;
        List<modelclass> favorites;
        settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);

        // Returns null, not an empty list, when nothing has been saved.
        if (settings.contains(FAVORITES)) {
            String jsonFavorites = settings.getString(FAVORITES, null);
            Gson gson = new Gson();
            modelclass[] favoriteItems = gson.fromJson(jsonFavorites,
                    modelclass[].class);


            favorites = Arrays.asList(favoriteItems);
            // Copied because Arrays.asList is fixed-size and callers add and remove items.
            favorites = new ArrayList<modelclass>(favorites);
        } else
            return null;

        return (ArrayList<modelclass>) favorites;
    }
}
