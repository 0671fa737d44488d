/*
 * Account record read from JSON, with login, contact and status values under snake_case keys, an
 * int ID, and a nested list of per-user meta rows.
 */
package com.selviro.dizipal.models.userregister;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class User implements Serializable{

	/**
	 * Held as an int, so a missing key reads 0 and a non-numeric value makes Gson fail the parse.
	 */
	@SerializedName("user_status")
	private int userStatus;

	@SerializedName("user_email")
	private String userEmail;

	/**
	 * Capitalised key "UserMeta"; each row repeats this user's id in its own userId field, and
	 * nothing here checks that they match.
	 */
	@SerializedName("UserMeta")
	private List<UserMetaItem> userMeta;

	@SerializedName("user_login")
	private String userLogin;

	@SerializedName("user_url")
	private String userUrl;

	@SerializedName("user_nicename")
	private String userNicename;

	/**
	 * Kept as the raw string that was sent; it is not parsed into a date type.
	 */
	@SerializedName("user_registered")
	private String userRegistered;

	/**
	 * The uppercase key "ID" maps to iD, which reads 0 if the key is absent, so 0 cannot be told
	 * apart from a missing id.
	 */
	@SerializedName("ID")
	private int iD;

	@SerializedName("user_activation_key")
	private String userActivationKey;

	@SerializedName("display_name")
	private String displayName;

	@SerializedName("user_pass")
	private String userPass;

	public int getUserStatus(){
		return userStatus;
	}

	public String getUserEmail(){
		return userEmail;
	}

	public List<UserMetaItem> getUserMeta(){
		return userMeta;
	}

	public String getUserLogin(){
		return userLogin;
	}

	public String getUserUrl(){
		return userUrl;
	}

	public String getUserNicename(){
		return userNicename;
	}

	public String getUserRegistered(){
		return userRegistered;
	}

	public int getID(){
		return iD;
	}

	public String getUserActivationKey(){
		return userActivationKey;
	}

	public String getDisplayName(){
		return displayName;
	}

	public String getUserPass(){
		return userPass;
	}

	/**
	 * Setters only assign; nothing validates the email, login or status values passed in.
	 */
	public void setUserStatus(int userStatus){
		this.userStatus = userStatus;
	}

	public void setUserEmail(String userEmail){
		this.userEmail = userEmail;
	}

	public void setUserMeta(List<UserMetaItem> userMeta){
		this.userMeta = userMeta;
	}

	public void setUserLogin(String userLogin){
		this.userLogin = userLogin;
	}

	public void setUserUrl(String userUrl){
		this.userUrl = userUrl;
	}

	public void setUserNicename(String userNicename){
		this.userNicename = userNicename;
	}

	public void setUserRegistered(String userRegistered){
		this.userRegistered = userRegistered;
	}

	public void setID(int iD){
		this.iD = iD;
	}

	public void setUserActivationKey(String userActivationKey){
		this.userActivationKey = userActivationKey;
	}

	public void setDisplayName(String displayName){
		this.displayName = displayName;
	}

	public void setUserPass(String userPass){
		this.userPass = userPass;
	}

	/**
	 * Labels use the JSON keys for every field except userMeta and iD, which print under their
	 * Java names, and null fields print as the text null.
	 */
	@Override
 	public String toString(){
		return 
			"User{" + 
			"user_status = '" + userStatus + '\'' + 
			",user_email = '" + userEmail + '\'' + 
			",userMeta = '" + userMeta + '\'' + 
			",user_login = '" + userLogin + '\'' + 
			",user_url = '" + userUrl + '\'' + 
			",user_nicename = '" + userNicename + '\'' + 
			",user_registered = '" + userRegistered + '\'' + 
			",iD = '" + iD + '\'' + 
			",user_activation_key = '" + userActivationKey + '\'' + 
			",display_name = '" + displayName + '\'' + 
			",user_pass = '" + userPass + '\'' + 
			"}";
		}
}
