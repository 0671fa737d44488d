/*
 * One key/value meta row for a user, with its own row id and the owning user's id, as nested under
 * User's "UserMeta" array.
 */
package com.selviro.dizipal.models.userregister;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserMetaItem implements Serializable{

	/**
	 * Values of any kind are held as strings, and any conversion based on metaKey happens outside
	 * this class.
	 */
	@SerializedName("meta_value")
	private String metaValue;

	@SerializedName("umeta_id")
	private int umetaId;

	@SerializedName("user_id")
	private int userId;

	@SerializedName("meta_key")
	private String metaKey;

	public String getMetaValue(){
		return metaValue;
	}

	public int getUmetaId(){
		return umetaId;
	}

	public int getUserId(){
		return userId;
	}

	public String getMetaKey(){
		return metaKey;
	}

	public void setMetaValue(String metaValue){
		this.metaValue = metaValue;
	}

	public void setUmetaId(int umetaId){
		this.umetaId = umetaId;
	}

	public void setUserId(int userId){
		this.userId = userId;
	}

	public void setMetaKey(String metaKey){
		this.metaKey = metaKey;
	}

	/**
	 * Prints user_id first rather than in declaration order, and null fields appear as the text
	 * null.
	 */
	@Override
 	public String toString(){
		return 
			"UserMetaItem{" + 
			"user_id = '" + userId + '\'' + 
			",meta_value = '" + metaValue + '\'' + 
			",umeta_id = '" + umetaId + '\'' + 
			",meta_key = '" + metaKey + '\'' + 
			"}";
		}
}
