package com.TordaLio.AddLaserToEyesCryptoMemeApp.model;

/**
 * One text suggestion. SharedPreference stores the list with Gson, so it is saved as
 * {"category": "..."}.
 */
public class modelclass {
    private String category;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
