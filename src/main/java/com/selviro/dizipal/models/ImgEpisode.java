package com.selviro.dizipal.models;

import com.google.gson.annotations.SerializedName;


import java.io.Serializable;


/**
 * success is false and imageLink null until set.
 */
public class ImgEpisode implements Serializable {
  @SerializedName("imageLink")
  private String imageLink;
  @SerializedName("success")
  private boolean success;

  public String getImageLink() {
    return this.imageLink;
  }

  public boolean isSuccess() {
    return this.success;
  }

  public void setImageLink(String imageLink) {
    this.imageLink = imageLink;
  }

  public void setSuccess(boolean success) {
    this.success = success;
  }

  public String toString() {
    StringBuilder builder = new StringBuilder("ImgEpisode{imageLink = '");
    builder.append(this.imageLink).append('\'').append(",success = '");
    builder.append(this.success);
    builder.append('\'');
    builder.append("}");
    return builder.toString();
  }
}
