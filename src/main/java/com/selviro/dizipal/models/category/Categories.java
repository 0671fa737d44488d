package com.selviro.dizipal.models.category;

import a7.b_2;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable wrapper. success reads false and category null until set.
 */
public class Categories implements Serializable {

	@b_2("success")
	private boolean success;

	@b_2("category")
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
