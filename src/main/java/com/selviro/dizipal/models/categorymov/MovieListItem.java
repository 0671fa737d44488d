/*
 * One movie entry as sent by the server, with its post fields kept as raw strings and extra
 * attributes carried as a list of PostMetaItem rows.
 */
package com.selviro.dizipal.models.categorymov;

import com.google.gson.annotations.SerializedName;

import com.selviro.dizipal.models.PostMetaItem;

import java.io.Serializable;
import java.util.List;

public class MovieListItem implements Serializable{

	@SerializedName("post_title")
	private String postTitle;

	@SerializedName("post_content")
	private String postContent;

	/**
	 * The JSON key is "PostMeta" with a capital P, unlike the snake_case keys around it, and the
	 * list stays null if that key is absent.
	 */
	@SerializedName("PostMeta")
	private List<PostMetaItem> postMeta;

	/**
	 * Kept as the unparsed string from the JSON, so any date handling has to parse it outside this
	 * class.
	 */
	@SerializedName("post_date")
	private String postDate;

	@SerializedName("post_type")
	private String postType;

	/**
	 * The uppercase key "ID" maps to the field iD, which reads 0 if the key is absent.
	 */
	@SerializedName("ID")
	private int iD;

	public String getPostTitle(){
		return postTitle;
	}

	public String getPostContent(){
		return postContent;
	}

	public List<PostMetaItem> getPostMeta(){
		return postMeta;
	}

	public String getPostDate(){
		return postDate;
	}

	public String getPostType(){
		return postType;
	}

	public int getID(){
		return iD;
	}

	public void setPostTitle(String postTitle){
		this.postTitle = postTitle;
	}

	public void setPostContent(String postContent){
		this.postContent = postContent;
	}

	public void setPostMeta(List<PostMetaItem> postMeta){
		this.postMeta = postMeta;
	}

	public void setPostDate(String postDate){
		this.postDate = postDate;
	}

	public void setPostType(String postType){
		this.postType = postType;
	}

	public void setID(int iD){
		this.iD = iD;
	}

	/**
	 * Labels use the JSON keys except for postMeta and iD, which print under their Java names.
	 */
	@Override
 	public String toString(){
		return 
			"MovieListItem{" + 
			"post_title = '" + postTitle + '\'' + 
			",post_content = '" + postContent + '\'' + 
			",postMeta = '" + postMeta + '\'' + 
			",post_date = '" + postDate + '\'' + 
			",post_type = '" + postType + '\'' + 
			",iD = '" + iD + '\'' + 
			"}";
		}
}
