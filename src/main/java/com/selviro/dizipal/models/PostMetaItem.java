/*
 * Gson-mapped key/value pair of post metadata, held in the PostMeta lists of the post classes.
 * Both parts are plain strings, so a numeric meta value arrives as text and has to be parsed by
 * whoever reads it.
 */
package com.selviro.dizipal.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class PostMetaItem implements Serializable{

	@SerializedName("meta_value")
	private String metaValue;

	@SerializedName("meta_key")
	private String metaKey;

	public String getMetaValue() {
		return metaValue;
	}

	public String getMetaKey() {
		return metaKey;
	}

	public void setMetaValue(String metaValue) {
		this.metaValue = metaValue;
	}

	public void setMetaKey(String metaKey) {
		this.metaKey = metaKey;
	}

	@Override
 	public String toString(){
		return 
			"PostMetaItem{" + 
			"meta_value = '" + metaValue + '\'' + 
			",meta_key = '" + metaKey + '\'' + 
			"}";
		}
}
