package com.pelmenia.app.model.user;

/**
 * A tag the user can pick.
 */
public class UserTagList {

	private int tagId;
	private String tagName;

	public int getTagId() {
		return tagId;
	}

	public String getTagName() {
		return tagName;
	}
}
