/*
 * Gson model for an episode image reply holding an image link and a success flag. toString builds
 * a quoted summary with help from y0.d_2.
 */
package com.selviro.dizipal.models;

import com.google.gson.annotations.SerializedName;


import java.io.Serializable;

import y0.d_2;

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
    // d_2.a appends the link, a closing quote and the next label. Link x with the default flag
    // gives ImgEpisode{imageLink = 'x',success = 'false'}.
    d_2.a(builder, this.imageLink, '\'', ",success = '");
    builder.append(this.success);
    builder.append('\'');
    builder.append("}");
    return builder.toString();
  }
}
