/*
 * Gson-mapped entry pairing object_id with term_taxonomy_id and a term_order, plus a nested
 * TermTaxonomies list of TermTaxonomiesItem. The getters and setters read and write the fields
 * directly.
 */
package com.selviro.dizipal.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings({"MismatchedQueryAndUpdateOfCollection", "unused"})
public class SeriesAllListItem implements Serializable{

	@SerializedName("term_taxonomy_id")
	private int termTaxonomyId;

	@SerializedName("TermTaxonomies")
	private List<TermTaxonomiesItem> termTaxonomies;

	// An absent object_id reads as 0.
	@SerializedName("object_id")
	private int objectId;

	// Nothing here sorts by this value. A list of these keeps the JSON array order, so ordering by
	// term_order needs an explicit sort.
	@SerializedName("term_order")
	private int termOrder;

	public int getTermTaxonomyId() {
		return termTaxonomyId;
	}

	public List<TermTaxonomiesItem> getTermTaxonomies() {
		return termTaxonomies;
	}

	public int getObjectId() {
		return objectId;
	}

	public int getTermOrder() {
		return termOrder;
	}

	public void setTermTaxonomyId(int termTaxonomyId) {
		this.termTaxonomyId = termTaxonomyId;
	}

	public void setTermTaxonomies(List<TermTaxonomiesItem> termTaxonomies) {
		this.termTaxonomies = termTaxonomies;
	}

	public void setObjectId(int objectId) {
		this.objectId = objectId;
	}

	public void setTermOrder(int termOrder) {
		this.termOrder = termOrder;
	}

	@Override
 	public String toString(){
		return 
			"SeriesAllListItem{" + 
			"termTaxonomies = '" + termTaxonomies + '\'' + 
			",term_taxonomy_id = '" + termTaxonomyId + '\'' + 
			",term_order = '" + termOrder + '\'' + 
			",object_id = '" + objectId + '\'' + 
			"}";
		}
}
