/*
 * Checks the favourites kept by SharedPreference on the Robolectric application context. Three
 * items are added, two of them with the same category, and then a fresh item with that category is
 * removed.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.content.Context;

import com.TordaLio.AddLaserToEyesCryptoMemeApp.model.modelclass;
import com.TordaLio.AddLaserToEyesCryptoMemeApp.util.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The stored favourites: the text suggestions the editors offer and add to. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    @Test
    public void removingAFavouriteAddedTwiceRemovesBothAndKeepsTheOthers() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreference favourites = new SharedPreference();
        for (String category : new String[]{"Good Morning", "Good Morning", "Good Night"}) {
            modelclass item = new modelclass();
            item.setCategory(category);
            favourites.addFavorite(context, item);
        }
        // This is a new instance rather than one of those added, so the removal has to match by
        // content, here the category, and not by object identity.
        modelclass morning = new modelclass();
        morning.setCategory("Good Morning");
        favourites.removeFavorite(context, morning);
        // With both duplicates gone and the other item kept, exactly one entry remains.
        assertEquals(1, favourites.getFavorites(context).size());
        assertEquals("Good Night", favourites.getFavorites(context).get(0).getCategory());
    }
}
