/*
 * Response holder with a success flag and a list of category entries, each of which nests taxonomy
 * rows that in turn nest named terms.
 */
package com.selviro.dizipal.models.postcategory;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PostCategory implements Serializable{

	/**
	 * Null when the key is absent, and success reads false when its own key is absent.
	 */
	@SerializedName("postCategory")
	private List<PostCategoryItem> postCategory;

	@SerializedName("success")
	private boolean success;

	public List<PostCategoryItem> getPostCategory(){
		return postCategory;
	}

	public boolean isSuccess(){
		return success;
	}

	public void setPostCategory(List<PostCategoryItem> postCategory){
		this.postCategory = postCategory;
	}

	public void setSuccess(boolean success){
		this.success = success;
	}

	@Override
 	public String toString(){
		return 
			"PostCategory{" + 
			"postCategory = '" + postCategory + '\'' + 
			",success = '" + success + '\'' + 
			"}";
		}
}
