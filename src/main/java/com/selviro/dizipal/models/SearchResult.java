/*
 * Gson-mapped search response: the search_key array becomes a list of SearchKeyItem posts, and
 * success carries the server flag.
 */
package com.selviro.dizipal.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings({"MismatchedQueryAndUpdateOfCollection", "unused"})
public class SearchResult implements Serializable{

	// This is null when search_key is absent, while an empty JSON array gives an empty list
	// instead.
	@SerializedName("search_key")
	private List<SearchKeyItem> searchKey;

	@SerializedName("success")
	private boolean success;


	public List<SearchKeyItem> getSearchKey() {
		return searchKey;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSearchKey(List<SearchKeyItem> searchKey) {
		this.searchKey = searchKey;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	@Override
 	public String toString(){
		return 
			"SearchResult{" + 
			"search_key = '" + searchKey + '\'' + 
			",success = '" + success + '\'' +
			"}";
		}
}
