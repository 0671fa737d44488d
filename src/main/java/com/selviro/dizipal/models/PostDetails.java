/*
 * Gson-mapped detail record for a single post. Its fields mirror MoviesItem and PostDetailsItem
 * (title, content, date, type, ID and PostMeta pairs), plus a success flag and a nested
 * postDetails key that fills another PostDetails. A response whose post sits under that key leaves
 * the outer post fields null or 0 and puts them on getPostDetails(). The setters overwrite fields
 * with no validation.
 */
package com.selviro.dizipal.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings({"MismatchedQueryAndUpdateOfCollection", "unused"})
public class PostDetails implements Serializable{

	@SerializedName("success")
	private boolean success;

	// This is the same class as the outer object, so toString prints the nested instance in full
	// inside the outer one's text.
	@SerializedName("postDetails")
	private PostDetails postDetails;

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

	// This defaults to 0 when the ID key is absent.
	@SerializedName("ID")
	private int iD;


	public boolean isSuccess() {
		return success;
	}

	public PostDetails getPostDetails() {
		return postDetails;
	}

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

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public void setPostDetails(PostDetails postDetails) {
		this.postDetails = postDetails;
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
		// The field labels follow the JSON keys except postMeta and iD, which use the Java field
		// names.
		return 
			"PostDetails{" + 
			"success = '" + success + '\'' + 
			",postDetails = '" + postDetails + '\'' + 
			",post_title = '" + postTitle + '\'' + 
			",post_content = '" + postContent + '\'' + 
			",postMeta = '" + postMeta + '\'' + 
			",post_date = '" + postDate + '\'' + 
			",post_type = '" + postType + '\'' + 
			",iD = '" + iD + '\'' + 
			"}";
		}
}
