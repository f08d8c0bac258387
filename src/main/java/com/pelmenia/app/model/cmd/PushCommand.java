/*
 * Getter-only holder, so type, content and id are filled by deserialization.
 */
package com.pelmenia.app.model.cmd;

/**
 * A command pushed to the app; type is the name of a CmdType.
 */
public class PushCommand {

	private String type;

	private String content;

	private String id;

	public String getType() {
		return type;
	}

	public String getContent() {
		return content;
	}

	public String getId() {
		return id;
	}

	/**
	 * CmdType.valueOf(type) is case-sensitive and throws IllegalArgumentException for any other
	 * name.
	 */
	public enum CmdType {
		Message, Logout, Upgrade
	}
}
