/*
 * One page of movie results with its paging counters, filled by Gson from the object under the
 * outer "movieList" key.
 */
package com.selviro.dizipal.models.categorymov;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MovieList implements Serializable{

	/**
	 * All three counters read 0 when their key is absent, and nothing checks them against each
	 * other or against the list size.
	 */
	@SerializedName("currentPage")
	private int currentPage;

	/**
	 * Null if the key is missing, while an empty JSON array gives an empty list instead.
	 */
	@SerializedName("movieList")
	private List<MovieListItem> movieList;

	@SerializedName("totalItems")
	private int totalItems;

	@SerializedName("totalPages")
	private int totalPages;

	public int getCurrentPage(){
		return currentPage;
	}

	public List<MovieListItem> getMovieList(){
		return movieList;
	}

	public int getTotalItems(){
		return totalItems;
	}

	public int getTotalPages(){
		return totalPages;
	}

	public void setCurrentPage(int currentPage){
		this.currentPage = currentPage;
	}

	public void setMovieList(List<MovieListItem> movieList){
		this.movieList = movieList;
	}

	public void setTotalItems(int totalItems){
		this.totalItems = totalItems;
	}

	public void setTotalPages(int totalPages){
		this.totalPages = totalPages;
	}

	@Override
 	public String toString(){
		return 
			"MovieList{" + 
			"totalItems = '" + totalItems + '\'' + 
			",totalPages = '" + totalPages + '\'' + 
			",movieList = '" + movieList + '\'' + 
			",currentPage = '" + currentPage + '\'' + 
			"}";
		}
}
