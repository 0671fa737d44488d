/*
 * Gson model for a reply holding a success flag and a last25Movie list of Last25MovieItem.
 * toString prints both in quotes.
 */
package com.selviro.dizipal.models;

import com.google.gson.annotations.SerializedName;


import java.io.Serializable;
import java.util.List;

public class Movies implements Serializable {
  @SerializedName("success")
  private boolean success;
  @SerializedName("last25Movie")
  private List<Last25MovieItem> last25Movie;

  public List<Last25MovieItem> getLast25Movie() {
    return this.last25Movie;
  }

  public boolean isSuccess() {
    return this.success;
  }

  public void setLast25Movie(List<Last25MovieItem> last25Movie) {
    this.last25Movie = last25Movie;
  }

  public void setSuccess(boolean success) {
    this.success = success;
  }

  public String toString() {
    StringBuilder builder = new StringBuilder("Movies{success = '");
    builder.append(this.success);
    builder.append('\'');
    builder.append(",last25Movie = '");
    // The list is appended through its own toString, so each item's text is nested inside. This
    // gives Movies{success = 'true',last25Movie = '[Last25MovieItem{...}]'}; a null list prints as
    // null.
    builder.append(this.last25Movie);
    builder.append('\'');
    builder.append("}");
    return builder.toString();
  }
}
