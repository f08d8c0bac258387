/*
 * Groups tags under one tag type id; with no setter or initializer, getTagList returns null unless
 * the field gets a value some other way.
 */
package com.pelmenia.app.model.user;

import java.util.List;

/**
 * A type of tags with its tags.
 */
public class UserTagTypeList {

	private int tagTypeId;
	private List<UserTagList> tagList;

	public int getTagTypeId() {
		return tagTypeId;
	}

	public List<UserTagList> getTagList() {
		return tagList;
	}
}
