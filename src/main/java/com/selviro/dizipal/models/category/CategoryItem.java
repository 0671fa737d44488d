package com.selviro.dizipal.models.category;

import a7.b_2;

import java.io.Serializable;

/**
 * Carries the same name, term_id, term_group and slug keys as TermsItem, without term metadata.
 * termId and termGroup read 0 when unset.
 */
public class CategoryItem implements Serializable {

	@b_2("name")
	private String name;

	@b_2("term_id")
	private int termId;

	@b_2("term_group")
	private int termGroup;

	@b_2("slug")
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
