/*
 * Result envelope whose payload is a list of Address. Its accessors are named for an address list,
 * not ReturnObject, and the setter returns this.
 */
package com.pelmenia.app.model.address;

import com.pelmenia.app.model.BizMessage;

import java.util.List;

public class AddressList extends BizMessage {

	private List<Address> ReturnObject;


	public List<Address> getAddressList() {
		return ReturnObject;
	}


	public AddressList setAddressList(List<Address> addressList) {
		this.ReturnObject = addressList;
		return this;
	}

}
