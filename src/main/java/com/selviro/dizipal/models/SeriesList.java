/*
 * Wraps a listing response: a success flag plus the series entries under seriesAllList. Gson fills
 * both from the matching JSON keys.
 */
package com.selviro.dizipal.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SeriesList implements Serializable {

    /**
     * Null if the key is missing, not an empty list.
     */
    @SerializedName("seriesAllList")
    private List<SeriesAllListItem> seriesAllList;

    /**
     * Defaults to false when the key is absent, so a response without it reads as failed.
     */
    @SerializedName("success")
    private boolean success;

    public List<SeriesAllListItem> getSeriesAllList() {
        return seriesAllList;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSeriesAllList(List<SeriesAllListItem> seriesAllList) {
        this.seriesAllList = seriesAllList;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return
                "SeriesList{" +
                        "success = '" + success + '\'' +
                        ",seriesAllList = '" + seriesAllList + '\'' +
                        "}";
    }
}
