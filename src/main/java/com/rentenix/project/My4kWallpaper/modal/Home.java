/*
 * Serializable home-screen entry holding an id, an image url and a favourite flag.
 */
package com.rentenix.project.My4kWallpaper.modal;

import com.google.firebase.database.Exclude;

import java.io.Serializable;

public class Home implements Serializable {

    @Exclude
    public String id;
    public String url;
    @Exclude
    public boolean isFavourite = false;
public Home(String id,String url)
{
    this.id=id;
    this.url=url;
}
}
