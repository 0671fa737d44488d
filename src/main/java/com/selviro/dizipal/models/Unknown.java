/*
 * Groups seven string fields that Gson reads from the keys duration, file, ready, subtitle,
 * preroll, id and poster. Every field is a String, so values such as duration or id arrive as
 * text, and any numeric use needs parsing by the caller. The getters and setters only store and
 * return values, and toString prints each one quoted.
 */
package com.selviro.dizipal.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Unknown implements Serializable {

    /**
     * Kept as a String. A JSON number under this key is read by Gson as its text form.
     */
    @SerializedName("duration")
    private String duration;

    @SerializedName("file")
    private String file;

    @SerializedName("ready")
    private String ready;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("preroll")
    private String preroll;

    /**
     * Unlike the int ids in the other models here, id is a String.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("poster")
    private String poster;


    public String getDuration() {
        return duration;
    }

    public String getFile() {
        return file;
    }

    public String getId() {
        return id;
    }

    public String getPoster() {
        return poster;
    }

    public String getPreroll() {
        return preroll;
    }

    public String getReady() {
        return ready;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public void setPreroll(String preroll) {
        this.preroll = preroll;
    }

    public void setReady(String ready) {
        this.ready = ready;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Null fields print as the text null inside the quotes.
     */
    @Override
    public String toString() {
        return
                "Unknown{" +
                        "duration = '" + duration + '\'' +
                        ",file = '" + file + '\'' +
                        ",ready = '" + ready + '\'' +
                        ",subtitle = '" + subtitle + '\'' +
                        ",preroll = '" + preroll + '\'' +
                        ",id = '" + id + '\'' +
                        ",poster = '" + poster + '\'' +
                        "}";
    }
}
