/*
 * Describes one taxonomy entry from the JSON: its ids, parent, count, description and taxonomy
 * name, plus the nested Terms list of TermsItem. Gson fills each field from the key in its
 * @SerializedName. TermsItem in turn holds its own TermMeta list, which gives a three-level
 * nesting down to TermMetaItem.
 */
package com.selviro.dizipal.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TermTaxonomiesItem implements Serializable {

	/**
	 * Read as an int, so a missing parent key leaves 0.
	 */
	@SerializedName("parent")
	private int parent;

	@SerializedName("term_taxonomy_id")
	private int termTaxonomyId;

	@SerializedName("count")
	private int count;

	/**
	 * The JSON key is the capitalised Terms, unlike the lower-case keys beside it. If the response
	 * uses a different case, the list stays null.
	 */
	@SerializedName("Terms")
	private List<TermsItem> terms;

	@SerializedName("description")
	private String description;

	@SerializedName("term_id")
	private int termId;

	@SerializedName("taxonomy")
	private String taxonomy;

	public int getCount() {
		return count;
	}

	public String getDescription() {
		return description;
	}

	public int getParent() {
		return parent;
	}

	public String getTaxonomy() {
		return taxonomy;
	}

	public int getTermId() {
		return termId;
	}

	public int getTermTaxonomyId() {
		return termTaxonomyId;
	}

	public List<TermsItem> getTerms() {
		return terms;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setParent(int parent) {
		this.parent = parent;
	}

	public void setTaxonomy(String taxonomy) {
		this.taxonomy = taxonomy;
	}

	public void setTermId(int termId) {
		this.termId = termId;
	}

	public void setTermTaxonomyId(int termTaxonomyId) {
		this.termTaxonomyId = termTaxonomyId;
	}

	public void setTerms(List<TermsItem> terms) {
		this.terms = terms;
	}

	/**
	 * Nested terms print through the list's toString, which in turn prints each TermsItem and its
	 * metadata.
	 */
	@Override
	public String toString() {
		return 
			"TermTaxonomiesItem{" + 
			"parent = '" + parent + '\'' + 
			",term_taxonomy_id = '" + termTaxonomyId + '\'' + 
			",count = '" + count + '\'' + 
			",terms = '" + terms + '\'' + 
			",description = '" + description + '\'' + 
			",term_id = '" + termId + '\'' + 
			",taxonomy = '" + taxonomy + '\'' + 
			"}";
		}
}
