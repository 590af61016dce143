/*
 * Holds the fields of a GIF to send. They are fixed when the object is built and read through
 * getters, and width and height are kept exactly as given, with no check on their range.
 */
package com.valnezo.sdk.model;

/** A GIF to send: its image URL, text, id and size. */
public class DTImage {
    private final String image;
    private final String text;
    private final String id;
    private final int width;
    private final int height;

    public DTImage(String image, String text, String id, int width, int height) {
        this.image = image;
        this.text = text;
        this.id = id;
        this.width = width;
        this.height = height;
    }

    public String getImage() {
        return image;
    }

    public String getText() {
        return text;
    }

    public String getId() {
        return id;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
