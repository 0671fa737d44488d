/*
 * Gson-mapped response holding a success flag and two independent lists: randomEpisodes, made of
 * RandomEpisodesItem taxonomy entries, and postDetails, made of PostDetailsItem posts. The
 * accessors are direct field reads and writes.
 */
package com.selviro.dizipal.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings({"MismatchedQueryAndUpdateOfCollection", "unused"})
public class RandomEpisodes implements Serializable{

	@SerializedName("randomEpisodes")
	private List<RandomEpisodesItem> randomEpisodes;

	@SerializedName("success")
	private boolean success;

	// The JSON key is singular but the field is a list, so the key's value must be a JSON array. A
	// single object there makes Gson fail with a JsonSyntaxException.
	@SerializedName("postDetails")
	private List<PostDetailsItem> postDetails;

	public List<PostDetailsItem> getPostDetails() {
		return postDetails;
	}

	public List<RandomEpisodesItem> getRandomEpisodes() {
		return randomEpisodes;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setPostDetails(List<PostDetailsItem> postDetails) {
		this.postDetails = postDetails;
	}

	public void setRandomEpisodes(List<RandomEpisodesItem> randomEpisodes) {
		this.randomEpisodes = randomEpisodes;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	@Override
 	public String toString(){
		return 
			"RandomEpisodes{" + 
			"randomEpisodes = '" + randomEpisodes + '\'' + 
			",success = '" + success + '\'' + 
			",postDetails = '" + postDetails + '\'' + 
			"}";
		}
}
