/*
 * Innermost category node: a term's display name and numeric id, read from "name" and "term_id".
 */
package com.selviro.dizipal.models.postcategory;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * termId reads 0 until set.
 */
public class TermsItem implements Serializable{

	/**
	 * Null when the key is absent.
	 */
	@SerializedName("name")
	private String name;

	/**
	 * The enclosing TermTaxonomiesItem carries its own field under this same "term_id" key.
	 */
	@SerializedName("term_id")
	private int termId;

	public String getName(){
		return name;
	}

	public int getTermId(){
		return termId;
	}

	public void setName(String name){
		this.name = name;
	}

	public void setTermId(int termId){
		this.termId = termId;
	}

	@Override
 	public String toString(){
		return 
			"TermsItem{" + 
			"name = '" + name + '\'' + 
			",term_id = '" + termId + '\'' + 
			"}";
		}
}
