/*
 * Gson-mapped post entry used as an element of the postDetails list in RandomEpisodes. It has the
 * same six JSON keys as MoviesItem and SearchKeyItem, so one JSON post object can map onto any of
 * them. The classes share no common type, though, so one cannot be assigned to another.
 */
package com.selviro.dizipal.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings({"MismatchedQueryAndUpdateOfCollection", "unused"})
public class PostDetailsItem implements Serializable{

	@SerializedName("post_title")
	private String postTitle;

	@SerializedName("post_content")
	private String postContent;

	// The meta entries keep the order of the JSON array, and a post without a PostMeta key leaves
	// this null.
	@SerializedName("PostMeta")
	private List<PostMetaItem> postMeta;

	@SerializedName("post_date")
	private String postDate;

	@SerializedName("post_type")
	private String postType;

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

	public void setPostTitle(String postTitle) {
		this.postTitle = postTitle;
	}

	public void setPostContent(String postContent) {
		this.postContent = postContent;
	}

	public void setPostMeta(List<PostMetaItem> postMeta) {
		this.postMeta = postMeta;
	}

	public void setPostDate(String postDate) {
		this.postDate = postDate;
	}

	public void setPostType(String postType) {
		this.postType = postType;
	}

	public void setID(int iD) {
		this.iD = iD;
	}

	@Override
 	public String toString(){
		return 
			"PostDetailsItem{" + 
			"post_title = '" + postTitle + '\'' + 
			",post_content = '" + postContent + '\'' + 
			",postMeta = '" + postMeta + '\'' + 
			",post_date = '" + postDate + '\'' + 
			",post_type = '" + postType + '\'' + 
			",iD = '" + iD + '\'' + 
			"}";
		}
}
