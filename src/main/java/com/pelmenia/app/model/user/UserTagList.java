package com.pelmenia.app.model.user;

/**
 * A tag the user can pick, and whether it is picked.
 */
public class UserTagList {

	private int tagId;
	private String tagName;
	/** Whether the user has picked this tag. */
	private boolean selected;

	public int getTagId() {
		return tagId;
	}

	public String getTagName() {
		return tagName;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
