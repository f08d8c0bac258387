/*
 * Plain, non-Serializable holder for one entry of the list in BizResultofProducte: a group, an id
 * and a tag value, all strings. toString quotes each field, so nulls show as 'null'.
 */
package com.pelmenia.app.model.card;

public class ProducteVersion {


	private String Group;

	private String Id;

	private String TagValue;


	public String getGroup() {
		return Group;
	}


	public void setGroup(String group) {
		Group = group;
	}


	public String getId() {
		return Id;
	}


	public void setId(String id) {
		Id = id;
	}


	public String getTagValue() {
		return TagValue;
	}


	public void setTagValue(String tagValue) {
		TagValue = tagValue;
	}


	@Override
	public String toString() {
		return "ProducteVersion{" +
			"Group='" + Group + '\'' +
			", Id='" + Id + '\'' +
			", TagValue='" + TagValue + '\'' +
			'}';
	}

}
