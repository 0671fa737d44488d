/*
 * Maps a JSON response holding a success flag and one nested page of movie results.
 */
package com.selviro.dizipal.models.categorymov;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CategoryMovie implements Serializable{

	/**
	 * An object, not the array: the array itself sits under a second "movieList" key inside it.
	 */
	@SerializedName("movieList")
	private MovieList movieList;

	@SerializedName("success")
	private boolean success;

	public MovieList getMovieList(){
		return movieList;
	}

	public boolean isSuccess(){
		return success;
	}

	public void setMovieList(MovieList movieList){
		this.movieList = movieList;
	}

	public void setSuccess(boolean success){
		this.success = success;
	}

	@Override
 	public String toString(){
		return 
			"CategoryMovie{" + 
			"success = '" + success + '\'' + 
			",movieList = '" + movieList + '\'' +
			"}";
		}
}
