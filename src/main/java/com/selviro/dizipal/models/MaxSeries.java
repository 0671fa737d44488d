package com.selviro.dizipal.models;

import a7.b_2;

import android.support.v4.media.e_2;

import java.io.Serializable;
import java.util.List;

/**
 * success is false and maxSeries null until set.
 */
public class MaxSeries implements Serializable {
  @b_2("success")
  private boolean success;
  @b_2("maxSeries")
  private List<MaxSeriesItem> maxSeries;

  /**
   * Returns the held list itself; it may be null.
   */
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
    StringBuilder builder = e_2.a("MaxSeries{success = '");
    builder.append(this.success);
    builder.append('\'');
    builder.append(",maxSeries = '");
    // A null list prints as null.
    builder.append(this.maxSeries);
    builder.append('\'');
    builder.append("}");
    return builder.toString();
  }
}
