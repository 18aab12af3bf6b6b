/*
 * Serializable entry with an id, an image url and a favourite flag.
 */
package com.rentenix.project.My4kWallpaper.modal;

import com.google.firebase.database.Exclude;

import java.io.Serializable;

public class Populer implements Serializable {

    @Exclude
    public String id;
    public String url;
    @Exclude
    public boolean isFavourite = false;
public Populer(String id,String url)
{
    this.id=id;
    this.url=url;
}
}
