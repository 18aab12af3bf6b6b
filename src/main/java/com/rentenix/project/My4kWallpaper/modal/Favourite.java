/*
 * Serializable entry holding an id, an image url and a favourite flag.
 */
package com.rentenix.project.My4kWallpaper.modal;

import com.google.firebase.database.Exclude;

import java.io.Serializable;

public class Favourite implements Serializable {

    @Exclude
    public String id;
    public String url;
    /**
     * Starts false, and the constructor leaves it unchanged.
     */
    @Exclude
    public boolean isFavourite = false;
public Favourite(String id,String url)
{
    this.id=id;
    this.url=url;
}
}
