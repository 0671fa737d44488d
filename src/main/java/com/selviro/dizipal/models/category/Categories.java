/*
 * Wraps a category listing: a success flag and a list of CategoryItem, which Gson reads from the
 * keys success and category.
 */
package com.selviro.dizipal.models.category;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Categories implements Serializable {

	@SerializedName("success")
	private boolean success;

	/**
	 * Null rather than empty when the key is missing, so check for null before iterating.
	 */
	@SerializedName("category")
	private List<CategoryItem> category;

	public List<CategoryItem> getCategory() {
		return category;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setCategory(List<CategoryItem> category) {
		this.category = category;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	@Override
 	public String toString(){
		return 
			"Categories{" +
			"success = '" + success + '\'' + 
			",category = '" + category + '\'' + 
			"}";
		}
}
