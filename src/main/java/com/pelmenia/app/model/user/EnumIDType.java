/*
 * Lists identity document kinds: unknown, identification card and passport.
 */
package com.pelmenia.app.model.user;

/**
 * 证件类型
 * 
 */
public enum EnumIDType {
	
	Unknown,
	IdentificationCard,
	Passport;
}
