package com.selviro.dizipal.models;

import a7.b_2;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable. The nested TermsItem and TermMetaItem types must keep that property, or writing an
 * instance throws.
 */
public class TermTaxonomiesItem implements Serializable {

	/**
	 * parent, termTaxonomyId, count and termId are primitives. Unset values read 0 and cannot be
	 * told apart from a real 0.
	 */
	@b_2("parent")
	private int parent;

	@b_2("term_taxonomy_id")
	private int termTaxonomyId;

	@b_2("count")
	private int count;

	@b_2("Terms")
	private List<TermsItem> terms;

	@b_2("description")
	private String description;

	@b_2("term_id")
	private int termId;

	@b_2("taxonomy")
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

	/**
	 * Returns the stored list itself, so changes made through it change this object.
	 */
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
