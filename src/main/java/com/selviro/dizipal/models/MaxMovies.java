package com.selviro.dizipal.models;

import a7.b_2;

import android.support.v4.media.e_2;

import java.io.Serializable;
import java.util.List;

/**
 * success is false and maxMovies null until set.
 */
public class MaxMovies implements Serializable {
  @b_2("success")
  private boolean success;
  @b_2("maxMovies")
  private List<MaxMoviesItem> maxMovies;

  /**
   * Returns the held list itself; it may be null.
   */
  public List<MaxMoviesItem> getMaxMovies() {
    return this.maxMovies;
  }

  public boolean isSuccess() {
    return this.success;
  }

  public void setMaxMovies(List<MaxMoviesItem> maxMovies) {
    this.maxMovies = maxMovies;
  }

  public void setSuccess(boolean success) {
    this.success = success;
  }

  public String toString() {
    StringBuilder builder = e_2.a("MaxMovies{success = '");
    builder.append(this.success);
    builder.append('\'');
    builder.append(",maxMovies = '");
    // A null list prints as null.
    builder.append(this.maxMovies);
    builder.append('\'');
    builder.append("}");
    return builder.toString();
  }
}
