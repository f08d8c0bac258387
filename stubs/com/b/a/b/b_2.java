// Stand-in for the store's error type of the shrunk DbUtils-style library that database/StepDao
// uses (not served): thrown when a statement fails.
package com.b.a.b;

public class b_2 extends Exception {

	public b_2(Throwable cause) {
		super(cause);
	}
}
