/*
 * Carries one key/value pair of term metadata as Gson reads it from meta_key and meta_value. Both
 * are kept as strings.
 */
package com.selviro.dizipal.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TermMetaItem implements Serializable {

    @SerializedName("meta_value")
    private String metaValue;

    @SerializedName("meta_key")
    private String metaKey;

    public String getMetaKey() {
        return metaKey;
    }

    public String getMetaValue() {
        return metaValue;
    }

    public void setMetaKey(String metaKey) {
        this.metaKey = metaKey;
    }

    public void setMetaValue(String metaValue) {
        this.metaValue = metaValue;
    }

    /**
     * Prints the value before the key, following field order rather than getter order.
     */
    @Override
    public String toString() {
        return
                "TermMetaItem{" +
                        "meta_value = '" + metaValue + '\'' +
                        ",meta_key = '" + metaKey + '\'' +
                        "}";
    }
}
