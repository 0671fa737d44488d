package com.selviro.dizipal.models;

import com.google.gson.annotations.SerializedName;


import java.io.Serializable;
import java.util.List;



/**
 * iD is 0 and the other fields null until set.
 */
public class MaxSeriesItem implements Serializable {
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

  /**
   * Returns the held list itself, so changes by the caller show here; it may be null.
   */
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

  /**
   * Stores the given list without copying it.
   */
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
    StringBuilder builder = new StringBuilder("MaxSeriesItem{post_title = '");
    builder.append(this.postTitle).append('\'').append(",post_content = '");
    builder.append(this.postContent).append('\'').append(",postMeta = '");
    builder.append(this.postMeta).append('\'').append(",post_date = '");
    builder.append(this.postDate).append('\'').append(",post_type = '");
    // iD is printed last though it is declared first.
    builder.append(this.postType).append('\'').append(",iD = '");
    builder.append(this.iD);
    builder.append('\'');
    builder.append("}");
    return builder.toString();
  }
}
