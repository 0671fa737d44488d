package com.selviro.dizipal.models.postcategory;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * termId here and in each TermsItem are separate fields, and nothing checks that they agree.
 */
public class TermTaxonomiesItem implements Serializable{

	@SerializedName("Terms")
	private List<TermsItem> terms;

	@SerializedName("term_id")
	private int termId;

	public List<TermsItem> getTerms(){
		return terms;
	}

	public int getTermId(){
		return termId;
	}

	public void setTerms(List<TermsItem> terms){
		this.terms = terms;
	}

	public void setTermId(int termId){
		this.termId = termId;
	}

	@Override
 	public String toString(){
		return 
			"TermTaxonomiesItem{" + 
			"terms = '" + terms + '\'' + 
			",term_id = '" + termId + '\'' + 
			"}";
		}
}
