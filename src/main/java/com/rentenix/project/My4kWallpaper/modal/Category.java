/*
 * Holds a category name and a thumbnail string in public fields.
 */
package com.rentenix.project.My4kWallpaper.modal;

public class Category {

    public String name;
    public String thumb;

    public Category(String name, String thumb) {
        this.name = name;
        this.thumb = thumb;
    }
}
