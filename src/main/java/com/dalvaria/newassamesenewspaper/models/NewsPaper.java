/*
 * Holds one newspaper entry as a serializable value object. Each constructor fills a different
 * subset of fields, and any field it skips keeps its default, so getters can return null, an id of
 * 0 or an empty is_new. Only status can change after construction.
 */
package com.dalvaria.newassamesenewspaper.models;

import java.io.Serializable;

public class NewsPaper implements Serializable {

    private int id;
    private String name, url, status, image, epaperurl, epaperstatus, slug;
    /**
     * Starts as an empty string, so constructors that don't take is_new leave it empty rather than
     * null.
     */
    private String is_new = "";


    public NewsPaper(int id, String name, String url, String status, String image, String epaperurl, String slug,String is_new) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.status = status;
        this.image = image;
        this.epaperurl = epaperurl;
        this.slug = slug;
        this.is_new = is_new;
    }

    /**
     * Sets only name, url and status, so getId returns 0 and getIs_new returns an empty string.
     */
    public NewsPaper(String name, String url, String status) {
        this.name = name;
        this.url = url;
        this.status = status;
    }


    public NewsPaper(String name, String url, String status, String image, String epaperurl, String epaperstatus) {
        this.name = name;
        this.url = url;
        this.status = status;
        this.image = image;
        this.epaperurl = epaperurl;
        this.epaperstatus = epaperstatus;
    }

    /**
     * Takes epaperstatus, which the id-taking constructor does not, but leaves id at 0.
     */
    public NewsPaper(String name, String url, String status, String image, String epaperurl, String epaperstatus, String slug,String is_new) {
        this.name = name;
        this.url = url;
        this.status = status;
        this.image = image;
        this.epaperurl = epaperurl;
        this.epaperstatus = epaperstatus;
        this.slug = slug;
        this.is_new = is_new;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getStatus() {
        return status;
    }

    public String getImage() {
        return image;
    }

    public String getEpaperurl() {
        return epaperurl;
    }

    public String getEpaperstatus() {
        return epaperstatus;
    }

    public String getSlug() {
        return slug;
    }

    public String getIs_new() {
        return is_new;
    }
    /**
     * Status is the only field with a setter.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
