/*
 * Plain data record for another app's entry: name, app URL, banner image URL and an int image.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp.model;

public class Modelother {
    public String name;
    /**
     * The URLs default to empty strings, not null.
     */
    public String appurl="";
    public String imgbannerurl="";
    public int img;

    public String getAppurl() {
        return appurl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
