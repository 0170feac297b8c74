/*
 * Holds one template's id, which picks its screen in SkinsAdapter, and the URL of its preview
 * image.
 */
package com.lanvalin.resumemaker.model;

public class Skins {
    public int id;
    public String image_url;

    public Skins() {
    }

    public Skins(int id, String img) {
        this.id = id;
        this.image_url = img;
    }

    public int getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

}
