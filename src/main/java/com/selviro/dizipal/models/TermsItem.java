/*
 * Models a single term with its name, slug, ids and the TermMeta list of TermMetaItem pairs. Gson
 * decodes it, and it appears nested in the terms list of TermTaxonomiesItem.
 */
package com.selviro.dizipal.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TermsItem implements Serializable {

	/**
	 * Bound to the capitalised TermMeta key, and left null when the response omits it.
	 */
	@SerializedName("TermMeta")
	private List<TermMetaItem> termMeta;

	@SerializedName("name")
	private String name;

	/**
	 * term_id and term_group are read as ints, so a missing key yields 0.
	 */
	@SerializedName("term_id")
	private int termId;

	@SerializedName("term_group")
	private int termGroup;

	@SerializedName("slug")
	private String slug;

	public String getName() {
		return name;
	}

	public String getSlug() {
		return slug;
	}

	public int getTermGroup() {
		return termGroup;
	}

	public int getTermId() {
		return termId;
	}

	public List<TermMetaItem> getTermMeta() {
		return termMeta;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSlug(String slug) {
		this.slug = slug;
	}

	public void setTermGroup(int termGroup) {
		this.termGroup = termGroup;
	}

	public void setTermId(int termId) {
		this.termId = termId;
	}

	public void setTermMeta(List<TermMetaItem> termMeta) {
		this.termMeta = termMeta;
	}

	/**
	 * Labels termMeta by its field name, while the other labels use the JSON keys.
	 */
	@Override
	public String toString() {
		return 
			"TermsItem{" + 
			"termMeta = '" + termMeta + '\'' + 
			",name = '" + name + '\'' + 
			",term_id = '" + termId + '\'' + 
			",term_group = '" + termGroup + '\'' + 
			",slug = '" + slug + '\'' + 
			"}";
		}
}
