package com.selviro.dizipal.models;

import a7.b_2;

import java.io.Serializable;

/**
 * Every field is a String, including duration and ready. Callers parse any number they need, and
 * unset fields stay null.
 */
public class Unknown implements Serializable {

    @b_2("duration")
    private String duration;

    @b_2("file")
    private String file;

    @b_2("ready")
    private String ready;

    @b_2("subtitle")
    private String subtitle;

    @b_2("preroll")
    private String preroll;

    @b_2("id")
    private String id;

    @b_2("poster")
    private String poster;


    /**
     * Returned as text. A value such as "90" needs Integer.parseInt before arithmetic, which
     * throws NumberFormatException on non-numeric text.
     */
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

    @Override
    public String toString() {
        // All seven fields print in quotes, so a null one shows as 'null'.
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
