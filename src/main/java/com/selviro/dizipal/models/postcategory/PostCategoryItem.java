/*
 * Wraps one category entry's "TermTaxonomies" array, which is the entry's only field.
 */
package com.selviro.dizipal.models.postcategory;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PostCategoryItem implements Serializable{

	/**
	 * Capitalised JSON key; the list stays null if the key is absent, while an empty array gives
	 * an empty list.
	 */
	@SerializedName("TermTaxonomies")
	private List<TermTaxonomiesItem> termTaxonomies;

	public List<TermTaxonomiesItem> getTermTaxonomies(){
		return termTaxonomies;
	}

	public void setTermTaxonomies(List<TermTaxonomiesItem> termTaxonomies){
		this.termTaxonomies = termTaxonomies;
	}

	@Override
 	public String toString(){
		return 
			"PostCategoryItem{" + 
			"termTaxonomies = '" + termTaxonomies + '\'' + 
			"}";
		}
}
