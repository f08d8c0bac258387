/*
 * Maps four area levels, nationwide to district, to string codes "0" to "3".
 */
package com.pelmenia.app.model.org;

public enum EnumAreaLevel {

	Nationwide("0")
	,Province("1")
	,City("2")
	,District("3")
	;
	
	private EnumAreaLevel(String level){
		this.level = level;
	}
	
	private String level;

	public String getLevel() {
		return level;
	}
	
	
}
