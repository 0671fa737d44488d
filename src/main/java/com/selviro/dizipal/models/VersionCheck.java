package com.selviro.dizipal.models;

import a7.b_2;

import java.io.Serializable;

public class VersionCheck implements Serializable {

    /**
     * ver is kept as text. Compared as strings, "10" sorts before "9", so parse it before ordering
     * versions.
     */
    @b_2("ver")
    private String ver;

    @b_2("success")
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
