/*
 * A plain holder with one public, settable field and no checks on its value.
 */
package com.evberex.painting.model;

/**
 * One palette entry. path holds its colour as "#RRGGBB", which SubColorAdapter parses and
 * matches against PaintActivity.selectedColor.
 */
public class Photo {
    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
