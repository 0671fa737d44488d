/*
 * Gson-mapped taxonomy entry: numeric ids (term_id, term_taxonomy_id, parent), a count, a
 * description, a taxonomy label string and a nested Terms list. RandomEpisodes carries a list of
 * these, and the accessors are direct field reads and writes.
 */
package com.selviro.dizipal.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings({"MismatchedQueryAndUpdateOfCollection", "unused"})
public class RandomEpisodesItem implements Serializable{

	// All int fields read 0 when their key is absent, so a parent of 0 cannot tell a missing key
	// from a stored 0.
	@SerializedName("count")
	private int count;

	@SerializedName("description")
	private String description;

	@SerializedName("parent")
	private int parent;

	@SerializedName("term_taxonomy_id")
	private int termTaxonomyId;

	// The JSON key is capitalized as Terms. Gson matches keys case-sensitively, so a lowercase
	// terms key would leave this null.
	@SerializedName("Terms")
	private List<TermsItem> terms;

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

	public int getTermTaxonomyId() {
		return termTaxonomyId;
	}

	public List<TermsItem> getTerms() {
		return terms;
	}

	public int getTermId() {
		return termId;
	}

	public String getTaxonomy() {
		return taxonomy;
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

	public void setTermTaxonomyId(int termTaxonomyId) {
		this.termTaxonomyId = termTaxonomyId;
	}

	public void setTerms(List<TermsItem> terms) {
		this.terms = terms;
	}

	public void setTermId(int termId) {
		this.termId = termId;
	}

	public void setTaxonomy(String taxonomy) {
		this.taxonomy = taxonomy;
	}

	@Override
 	public String toString(){
		// The fields print in a different order from their declaration.
		return 
			"RandomEpisodesItem{" + 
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
