/*
 * Holds a version-check reply: the version text from ver and the success flag, both filled by
 * Gson.
 */
package com.selviro.dizipal.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VersionCheck implements Serializable {

    /**
     * Kept as text, so comparing versions needs parsing. A missing key leaves null.
     */
    @SerializedName("ver")
    private String ver;

    /**
     * False when the key is absent.
     */
    @SerializedName("success")
    private boolean success;

    public String getVer() {
        return ver;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return
                "VersionCheck{" +
                        "ver = '" + ver + '\'' +
                        ",success = '" + success + '\'' +
                        "}";
    }
}
