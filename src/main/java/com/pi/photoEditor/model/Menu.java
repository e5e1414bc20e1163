/*
 * One Home menu card: its title text and its drawable resource id, both fixed in the constructor
 * and only read afterwards.
 */
package com.pi.photoEditor.model;

/**
 * One Home menu card: its title and the drawable resource id of its picture.
 */
public class Menu {

    private String title;
    private int drawable;

    public Menu(String title, int drawable) {
        this.title = title;
        this.drawable = drawable;
    }

    public String getTitle() {
        return title;
    }

    public int getDrawable() {
        return drawable;
    }
}
