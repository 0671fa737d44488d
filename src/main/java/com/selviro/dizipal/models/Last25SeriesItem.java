package com.selviro.dizipal.models;

import a7.b_2;

import android.support.v4.media.e_2;

import java.io.Serializable;
import java.util.List;

import k7.a_2;

import y0.d_2;

/**
 * iD is 0 and the other fields null until set.
 */
public class Last25SeriesItem implements Serializable {
  @b_2("ID")
  private int iD;
  @b_2("post_title")
  private String postTitle;
  @b_2("post_content")
  private String postContent;
  @b_2("PostMeta")
  private List<PostMetaItem> postMeta;
  @b_2("post_date")
  private String postDate;
  @b_2("post_type")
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
    StringBuilder builder = e_2.a("Last25SeriesItem{post_title = '");
    d_2.a(builder, this.postTitle, '\'', ",post_content = '");
    d_2.a(builder, this.postContent, '\'', ",postMeta = '");
    a_2.a(builder, this.postMeta, '\'', ",post_date = '");
    d_2.a(builder, this.postDate, '\'', ",post_type = '");
    // iD is printed last though it is declared first.
    d_2.a(builder, this.postType, '\'', ",iD = '");
    builder.append(this.iD);
    builder.append('\'');
    builder.append("}");
    return builder.toString();
  }
}
