/*
 * Gson model for a reply holding a success flag and a maxSeries list of MaxSeriesItem. toString
 * shows both quoted.
 */
package com.selviro.dizipal.models;

import com.google.gson.annotations.SerializedName;


import java.io.Serializable;
import java.util.List;

public class MaxSeries implements Serializable {
  @SerializedName("success")
  private boolean success;
  @SerializedName("maxSeries")
  private List<MaxSeriesItem> maxSeries;

  public List<MaxSeriesItem> getMaxSeries() {
    return this.maxSeries;
  }

  public boolean isSuccess() {
    return this.success;
  }

  public void setMaxSeries(List<MaxSeriesItem> maxSeries) {
    this.maxSeries = maxSeries;
  }

  public void setSuccess(boolean success) {
    this.success = success;
  }

  public String toString() {
    StringBuilder builder = new StringBuilder("MaxSeries{success = '");
    builder.append(this.success);
    builder.append('\'');
    builder.append(",maxSeries = '");
    // The list prints through its own toString, so the items' text is nested inside. This gives
    // MaxSeries{success = 'false',maxSeries = '[...]'}; a null list prints as null.
    builder.append(this.maxSeries);
    builder.append('\'');
    builder.append("}");
    return builder.toString();
  }
}
