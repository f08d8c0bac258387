/*
 * Wraps one ReturnObject in a BizResult subtype. Inside this class, the name ReturnObject in an
 * expression means the field, since Java prefers a variable over a same-named type.
 */
package com.pelmenia.app.model.order;

import com.pelmenia.app.model.BizResult;

@SuppressWarnings("serial")
public class OrderReturnObject extends BizResult
{
    private ReturnObject ReturnObject;
    
    public ReturnObject getReturnObject(){
    	return ReturnObject;
    }
    
    public void setReturnObject(ReturnObject ReturnObject){
    	this.ReturnObject=ReturnObject;
    }
       @Override
	public String toString() {
		return "OrderReturnObject{ReturnObject=" + ReturnObject + "}";
	}
}
