/*
 * Gson model for one series post, with the same six fields and JSON keys as the movie item: id,
 * title, content, metadata items, date and type. toString chains y0.d_2.a for the text fields and
 * passes the metadata list to k7.a_2.a.
 */
package com.selviro.dizipal.models;

import com.google.gson.annotations.SerializedName;


import java.io.Serializable;
import java.util.List;

import k7.a_2;

import y0.d_2;

public class Last25SeriesItem implements Serializable {
  @SerializedName("ID")
  private int iD;
  @SerializedName("post_title")
  private String postTitle;
  @SerializedName("post_content")
  private String postContent;
  @SerializedName("PostMeta")
  private List<PostMetaItem> postMeta;
  @SerializedName("post_date")
  private String postDate;
  @SerializedName("post_type")
  private String postType;

  public int getID() {
    return this.iD;
  }

  public String getPostContent() {
    return this.postContent;
  }

  public String getPostDate() {
    return this.postDate;
  }

  public List<PostMetaItem> getPostMeta() {
    return this.postMeta;
  }

  public String getPostTitle() {
    return this.postTitle;
  }

  public String getPostType() {
    return this.postType;
  }

  public void setID(int iD) {
    this.iD = iD;
  }

  public void setPostContent(String postContent) {
    this.postContent = postContent;
  }

  public void setPostDate(String postDate) {
    this.postDate = postDate;
  }

  public void setPostMeta(List<PostMetaItem> postMeta) {
    this.postMeta = postMeta;
  }

  public void setPostTitle(String postTitle) {
    this.postTitle = postTitle;
  }

  public void setPostType(String postType) {
    this.postType = postType;
  }

  public String toString() {
    StringBuilder builder = new StringBuilder("Last25SeriesItem{post_title = '");
    // Each d_2.a call closes the current quoted value and opens the next label. A null title
    // prints as post_title = 'null'.
    d_2.a(builder, this.postTitle, '\'', ",post_content = '");
    d_2.a(builder, this.postContent, '\'', ",postMeta = '");
    a_2.a(builder, this.postMeta, '\'', ",post_date = '");
    d_2.a(builder, this.postDate, '\'', ",post_type = '");
    // The id comes last in the output, after post_type.
    d_2.a(builder, this.postType, '\'', ",iD = '");
    builder.append(this.iD);
    builder.append('\'');
    builder.append("}");
    return builder.toString();
  }
}
