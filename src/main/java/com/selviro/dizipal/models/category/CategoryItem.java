/*
 * Describes one category by name, slug, term_id and term_group. These are the same keys TermsItem
 * reads, but without the TermMeta list.
 */
package com.selviro.dizipal.models.category;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CategoryItem implements Serializable {

	@SerializedName("name")
	private String name;

	/**
	 * The ints default to 0 when their keys are absent.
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

	/**
	 * Values are wrapped in single quotes, ints included, so a term_id of 5 prints as term_id =
	 * '5'.
	 */
	@Override
 	public String toString(){
		return 
			"CategoryItem{" +
			"name = '" + name + '\'' + 
			",term_id = '" + termId + '\'' + 
			",term_group = '" + termGroup + '\'' + 
			",slug = '" + slug + '\'' + 
			"}";
		}
}
