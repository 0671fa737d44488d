/*
 * Gson-mapped page of movie results: the movies list holds the MoviesItem entries for one page,
 * and currentPage, totalPages and totalItems place that page in the whole set. A nested
 * paginationMovies key fills a second instance of this same class. When a response wraps the page
 * under that key, the list and counters sit on getPaginationMovies(), while the outer object
 * carries success.
 */
package com.selviro.dizipal.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings({"MismatchedQueryAndUpdateOfCollection", "unused"})
public class PaginationMovies implements Serializable{

	@SerializedName("currentPage")
	private int currentPage;

	@SerializedName("movies")
	private List<MoviesItem> movies;

	@SerializedName("paginationMovies")
	private PaginationMovies paginationMovies;

	@SerializedName("success")
	private boolean success;

	// All three counters are primitive ints, so an absent key reads as 0, and a response with
	// totalPages 0 cannot be told apart from one that omitted it.
	@SerializedName("totalItems")
	private int totalItems;

	@SerializedName("totalPages")
	private int totalPages;

	public int getCurrentPage() {
		return currentPage;
	}

	public List<MoviesItem> getMovies() {
		return movies;
	}

	public PaginationMovies getPaginationMovies() {
		return paginationMovies;
	}

	public boolean isSuccess() {
		return success;
	}

	public int getTotalItems() {
		return totalItems;
	}

	public int getTotalPages() {
		return totalPages;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public void setMovies(List<MoviesItem> movies) {
		this.movies = movies;
	}

	public void setPaginationMovies(PaginationMovies paginationMovies) {
		this.paginationMovies = paginationMovies;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public void setTotalItems(int totalItems) {
		this.totalItems = totalItems;
	}

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}

	@Override
 	public String toString(){
		return 
			"PaginationMovies{" + 
			"paginationMovies = '" + paginationMovies + '\'' + 
			",success = '" + success + '\'' +
			",movies = '" + movies + '\'' +
			",totalItems = '" + totalItems + '\'' +
			",totalPages = '" + totalPages + '\'' +
			",currentPage = '" + currentPage + '\'' +
			"}";
		}
}
