/*
 * Payload for an update notice: content text plus whether the notification clears when tapped. The
 * constructor always overwrites the default true, so passing null leaves autoCancel null.
 */
package com.pelmenia.app.message.handler;

import com.pelmenia.app.message.Payload;

public class UpdateMessage extends Payload{

	private String content;
	private Boolean autoCancel = true;
	public String getContent() {
		return content;
	}
	public Boolean getAutoCancel(){
		return autoCancel;
	}
	public UpdateMessage(String content, Boolean autoCancel,String text) {
		super(text);
		this.content = content;
		this.autoCancel = autoCancel;
	}
}
