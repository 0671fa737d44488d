/*
 * Holds one series post decoded by Gson, with each field bound to the JSON key named in its
 * @SerializedName annotation, and its nested PostMeta entries kept as a list of PostMetaItem.
 * Plain getters and setters expose the fields. Serializable lets the whole object go through Java
 * serialization, list included, as long as PostMetaItem is serializable too.
 */
package com.selviro.dizipal.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SeriesItem implements Serializable {

    @SerializedName("post_title")
    private String postTitle;

    @SerializedName("post_content")
    private String postContent;

    /**
     * Stays null when the response has no PostMeta key, so callers must check for null before
     * iterating it.
     */
    @SerializedName("PostMeta")
    private List<PostMetaItem> postMeta;

    @SerializedName("post_date")
    private String postDate;

    @SerializedName("post_type")
    private String postType;

    /**
     * The JSON key is the upper-case ID. An absent key leaves the field at 0, so 0 cannot be told
     * apart from a missing id.
     */
    @SerializedName("ID")
    private int iD;

    public int getID() {
        return iD;
    }

    public String getPostContent() {
        return postContent;
    }

    public String getPostDate() {
        return postDate;
    }

    public List<PostMetaItem> getPostMeta() {
        return postMeta;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public String getPostType() {
        return postType;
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

    /**
     * Every value is quoted, so a null title prints as 'null'. The list prints through each
     * PostMetaItem's own toString.
     */
    @Override
    public String toString() {
        return
                "SeriesItem{" +
                        "post_title = '" + postTitle + '\'' +
                        ",post_content = '" + postContent + '\'' +
                        ",postMeta = '" + postMeta + '\'' +
                        ",post_date = '" + postDate + '\'' +
                        ",post_type = '" + postType + '\'' +
                        ",iD = '" + iD + '\'' +
                        "}";
    }
}
