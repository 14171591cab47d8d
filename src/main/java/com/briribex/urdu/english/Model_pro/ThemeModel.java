/*
 * Plain data holder for one theme or app entry, with a bitmap, a name, an id, paths, a thumbnail,
 * a selection flag, a size, an image resource and an app drawable and name, each reached through
 * getters and setters. @Keep stops code shrinking from removing or renaming the class, so it can
 * still be reached by name at runtime. Several fields are package-private, so other classes in
 * this package can read or write them directly without the accessors.
 */
package com.briribex.urdu.english.Model_pro;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;

@Keep
public class ThemeModel {
    /**
     * Despite its name, this holds a Bitmap, which getImageView and setImageView return and store
     * unchanged.
     */
    private Bitmap imageView;
    private String name;
    String str_path;
    /**
     * get_path and sending_recieving_app_size are fields with no accessor here, so only code in
     * this package can reach them.
     */
    String get_path;
    boolean boolean_selected;
    private int themeId;
    String sending_recieving_app_size;
    long size;
    int image_resouce;

    /**
     * Reads the drawable field declared further down the class; field order does not matter for
     * access inside methods.
     */
    public Drawable getsending_recieving_app_drawable() {
        return sending_recieving_app_drawable;
    }

    public void setsending_recieving_app_drawable(Drawable sending_recieving_app_drawable) {
        this.sending_recieving_app_drawable = sending_recieving_app_drawable;
    }

    Drawable sending_recieving_app_drawable;

    public String getsending_recieving_app_name() {
        return sending_recieving_app_name;
    }

    public void setsending_recieving_app_name(String sending_recieving_app_name) {
        this.sending_recieving_app_name = sending_recieving_app_name;
    }

    String sending_recieving_app_name;
    String str_thumb;
    private String app_path;

    /**
     * Holds 0 until setimage_resouce is called, because it is an int field with no initialiser.
     */
    public int getimage_resouce() {
        return image_resouce;
    }

    public void setimage_resouce(int image_resouce) {
        this.image_resouce = image_resouce;
    }

    public String getapp_path() {
        return app_path;
    }

    public void setapp_path(String app_path) {
        this.app_path = app_path;
    }

    public String getStr_thumb() {
        return str_thumb;
    }

    public String getStr_path() {
        return str_path;
    }

    public void setStr_path(String str_path) {
        this.str_path = str_path;
    }

    public void setStr_thumb(String str_thumb) {
        this.str_thumb = str_thumb;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getThemeId() {
        return themeId;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    /**
     * Starts as false, because the boolean field has no initialiser.
     */
    public boolean isBoolean_selected() {
        return boolean_selected;
    }

    public void setBoolean_selected(boolean boolean_selected) {
        this.boolean_selected = boolean_selected;
    }

    public Bitmap getImageView() {
        return imageView;
    }

    public void setImageView(Bitmap imageView) {
        this.imageView = imageView;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
