/*
 * Gson-mapped post returned by a search; SearchResult holds a list of these under search_key. Its
 * six keys (post_title, post_content, PostMeta, post_date, post_type, ID) match the other post
 * classes.
 */
package com.selviro.dizipal.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings({"MismatchedQueryAndUpdateOfCollection", "unused"})
public class SearchKeyItem implements Serializable{

	@SerializedName("post_title")
	private String postTitle;

	@SerializedName("post_content")
	private String postContent;

	@SerializedName("PostMeta")
	private List<PostMetaItem> postMeta;

	// This is kept as the raw JSON string with no date parsing, so sorting or formatting by date
	// needs a conversion by the reader.
	@SerializedName("post_date")
	private String postDate;

	@SerializedName("post_type")
	private String postType;

	// An ID key missing from the JSON leaves this at 0.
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
			"SearchKeyItem{" + 
			"post_title = '" + postTitle + '\'' + 
			",post_content = '" + postContent + '\'' + 
			",postMeta = '" + postMeta + '\'' + 
			",post_date = '" + postDate + '\'' + 
			",post_type = '" + postType + '\'' + 
			",iD = '" + iD + '\'' + 
			"}";
		}
}
