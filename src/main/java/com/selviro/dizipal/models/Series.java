/*
 * Gson-mapped response pairing a success flag with the last25Series list of Last25SeriesItem
 * entries.
 */
package com.selviro.dizipal.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings({"MismatchedQueryAndUpdateOfCollection", "unused"})
public class Series implements Serializable{

	// No size limit is enforced here, so the list holds however many elements the JSON array has.
	@SerializedName("last25Series")
	private List<Last25SeriesItem> last25Series;

	@SerializedName("success")
	private boolean success;

	public List<Last25SeriesItem> getLast25Series() {
		return last25Series;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setLast25Series(List<Last25SeriesItem> last25Series) {
		this.last25Series = last25Series;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	@Override
 	public String toString(){
		return 
			"Series{" + 
			"last25Series = '" + last25Series + '\'' + 
			",success = '" + success + '\'' +
			"}";
		}
}
