/*
 * Gson-mapped site settings, used at two levels. The outer object carries the success flag and an
 * options key whose nested object fills a second Options with footerImage, referer, siteUrl,
 * customUlr, headerImage, host, comment and email. On a response shaped that way, the settings sit
 * on getOptions(), and the outer instance's string fields stay null. The accessors are plain field
 * reads and writes.
 */
package com.selviro.dizipal.models;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Options{

	/**
	 * This is a primitive boolean, so a missing success key reads as false, the same as an
	 * explicit failure.
	 */
	@SerializedName("success")
	private boolean success;

	@SerializedName("options")
	private Options options;

	@SerializedName("footerImage")
	private String footerImage;

	@SerializedName("referer")
	private String referer;

	@SerializedName("siteUrl")
	private String siteUrl;

	/**
	 * The JSON key and the field share the spelling customUlr. Gson maps by the annotation value,
	 * so renaming only the field keeps the mapping, but changing the annotation string breaks it.
	 */
	@SerializedName("customUlr")
	private String customUlr;

	@SerializedName("headerImage")
	private String headerImage;

	@SerializedName("host")
	private String host;

	@SerializedName("comment")
	private String comment;

	@SerializedName("email")
	private String email;


	public boolean isSuccess() {
		return success;
	}

	public Options getOptions() {
		return options;
	}

	public String getFooterImage() {
		return footerImage;
	}

	public String getReferer() {
		return referer;
	}

	public String getSiteUrl() {
		return siteUrl;
	}

	public String getCustomUlr() {
		return customUlr;
	}

	public String getHeaderImage() {
		return headerImage;
	}

	public String getHost() {
		return host;
	}

	public String getComment() {
		return comment;
	}

	public String getEmail() {
		return email;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public void setOptions(Options options) {
		this.options = options;
	}

	public void setFooterImage(String footerImage) {
		this.footerImage = footerImage;
	}

	public void setReferer(String referer) {
		this.referer = referer;
	}

	public void setSiteUrl(String siteUrl) {
		this.siteUrl = siteUrl;
	}

	public void setCustomUlr(String customUlr) {
		this.customUlr = customUlr;
	}

	public void setHeaderImage(String headerImage) {
		this.headerImage = headerImage;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	@Override
 	public String toString(){
		return 
			"Options{" + 
			"success = '" + success + '\'' + 
			",options = '" + options + '\'' + 
			",footerImage = '" + footerImage + '\'' + 
			",referer = '" + referer + '\'' + 
			",siteUrl = '" + siteUrl + '\'' + 
			",customUlr = '" + customUlr + '\'' + 
			",headerImage = '" + headerImage + '\'' + 
			",host = '" + host + '\'' + 
			",comment = '" + comment + '\'' + 
			",email = '" + email + '\'' + 
			"}";
		}
}
