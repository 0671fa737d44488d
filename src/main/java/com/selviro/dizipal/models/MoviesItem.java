/*
 * Gson-mapped record for one movie post: each private field is filled from the JSON key named in
 * its @SerializedName, and the getters and setters read and write those fields directly with no
 * checks. PaginationMovies holds a list of these, and the post metadata comes along as a list of
 * PostMetaItem key/value pairs.
 */
package com.selviro.dizipal.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
public class MoviesItem implements Serializable{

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

	/**
	 * This is a primitive int, so a JSON object without an ID key leaves it at 0 rather than null.
	 */
	@SerializedName("ID")
	private int iD;

	public String getPostTitle() {
		return postTitle;
	}

	public String getPostContent() {
		return postContent;
	}

	public List<PostMetaItem> getPostMeta() {
		return postMeta;
	}

	public String getPostDate() {
		return postDate;
	}

	public String getPostType() {
		return postType;
	}

	public int getID() {
		return iD;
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

	@Override
	public String toString(){
		// The labels use the JSON key names except postMeta and iD. Every value, the numeric ID
		// included, is wrapped in single quotes, and a null field prints as null.
		return
				"MoviesItem{" +
						"post_title = '" + postTitle + '\'' +
						",post_content = '" + postContent + '\'' +
						",postMeta = '" + postMeta + '\'' +
						",post_date = '" + postDate + '\'' +
						",post_type = '" + postType + '\'' +
						",iD = '" + iD + '\'' +
						"}";
	}
}
