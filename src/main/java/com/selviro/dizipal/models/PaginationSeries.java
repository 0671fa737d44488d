/*
 * Gson-mapped page of series results, built like PaginationMovies: the series list holds the
 * SeriesItem entries for one page, and currentPage, totalPages and totalItems place that page in
 * the full set. The paginationSeries key fills a nested instance of this same class. When a
 * response wraps the page under that key, the list and counters sit on getPaginationSeries(),
 * while the outer object holds success.
 */
package com.selviro.dizipal.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings({"MismatchedQueryAndUpdateOfCollection", "unused"})
public class PaginationSeries implements Serializable{

	@SerializedName("currentPage")
	private int currentPage;

	@SerializedName("paginationSeries")
	private PaginationSeries paginationSeries;

	@SerializedName("success")
	private boolean success;

	@SerializedName("totalItems")
	private int totalItems;

	// This stays null, not empty, when the JSON has no series key, so code iterating getSeries()
	// needs a null check first.
	@SerializedName("series")
	private List<SeriesItem> series;

	@SerializedName("totalPages")
	private int totalPages;

	public int getCurrentPage() {
		return currentPage;
	}

	public PaginationSeries getPaginationSeries() {
		return paginationSeries;
	}

	public boolean isSuccess() {
		return success;
	}

	public int getTotalItems() {
		return totalItems;
	}

	public List<SeriesItem> getSeries() {
		return series;
	}

	public int getTotalPages() {
		return totalPages;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public void setPaginationSeries(PaginationSeries paginationSeries) {
		this.paginationSeries = paginationSeries;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public void setTotalItems(int totalItems) {
		this.totalItems = totalItems;
	}

	public void setSeries(List<SeriesItem> series) {
		this.series = series;
	}

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}

	@Override
 	public String toString(){
		return 
			"PaginationSeries{" + 
			"success = '" + success + '\'' + 
			",paginationSeries = '" + paginationSeries + '\'' + 
			",totalItems = '" + totalItems + '\'' + 
			",series = '" + series + '\'' + 
			",totalPages = '" + totalPages + '\'' + 
			",currentPage = '" + currentPage + '\'' + 
			"}";
		}
}
