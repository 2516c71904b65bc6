package com.TordaLio.AddLaserToEyesCryptoMemeApp.model;

import java.io.File;

/**
 * One wallpaper or sticker category from the server (images holds its JSON array of urls), or one
 * saved file in MyFileActivity with its selection state.
 */
public class wallpaper {
    public String category;
    public String is_new;
    public String priority;
    public String images;
    public File file;
    public boolean isselect;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getIs_new() {
        return is_new;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }
}
