/*
 * Gson model for a reply holding a success flag and a maxMovies list of MaxMoviesItem. toString
 * prints both in quotes.
 */
package com.selviro.dizipal.models;

import com.google.gson.annotations.SerializedName;


import java.io.Serializable;
import java.util.List;

public class MaxMovies implements Serializable {
  @SerializedName("success")
  private boolean success;
  @SerializedName("maxMovies")
  private List<MaxMoviesItem> maxMovies;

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
    StringBuilder builder = new StringBuilder("MaxMovies{success = '");
    builder.append(this.success);
    builder.append('\'');
    builder.append(",maxMovies = '");
    // The list is appended through its own toString, so each item's toString is nested inside.
    // This gives MaxMovies{success = 'true',maxMovies = '[MaxMoviesItem{...}]'}; a null list
    // prints as null.
    builder.append(this.maxMovies);
    builder.append('\'');
    builder.append("}");
    return builder.toString();
  }
}
