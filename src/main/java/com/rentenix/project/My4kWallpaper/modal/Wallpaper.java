/*
 * Serializable wallpaper record carrying an id, an image url, its category and a favourite flag.
 */
package com.rentenix.project.My4kWallpaper.modal;

import com.google.firebase.database.Exclude;

import java.io.Serializable;

public class Wallpaper implements Serializable {

    @Exclude
    public String id;
    public String url;
    @Exclude
    public String category;
    /**
     * Defaults to false, since the constructor never sets it.
     */
    @Exclude
    public boolean isFavourite = false;

    public Wallpaper(String id,String url,String category)
    {
        this.id=id;
        this.url=url;
        this.category=category;
    }
}
