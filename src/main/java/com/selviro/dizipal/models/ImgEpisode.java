package com.selviro.dizipal.models;

import a7.b_2;

import android.support.v4.media.e_2;

import java.io.Serializable;

import y0.d_2;

/**
 * success is false and imageLink null until set.
 */
public class ImgEpisode implements Serializable {
  @b_2("imageLink")
  private String imageLink;
  @b_2("success")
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
    StringBuilder builder = e_2.a("ImgEpisode{imageLink = '");
    d_2.a(builder, this.imageLink, '\'', ",success = '");
    builder.append(this.success);
    builder.append('\'');
    builder.append("}");
    return builder.toString();
  }
}
