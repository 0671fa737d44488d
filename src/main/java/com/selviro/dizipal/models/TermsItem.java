package com.selviro.dizipal.models;

import a7.b_2;

import java.io.Serializable;
import java.util.List;

/**
 * termId and termGroup read 0 when unset, while name, slug and termMeta stay null.
 */
public class TermsItem implements Serializable {

	@b_2("TermMeta")
	private List<TermMetaItem> termMeta;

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

	/**
	 * Hands out the stored list, not a copy, and returns null when it was never set.
	 */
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

	@Override
	public String toString() {
		// Nested TermMetaItem entries print through their own toString.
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
