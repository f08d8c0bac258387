// Stand-in for the query builder of the shrunk DbUtils-style library that database/StepDao uses
// (not served): a(Class) picks the entity, a(column, op, value) adds a condition.
package com.b.a.a.c;

import java.util.ArrayList;
import java.util.List;

public class g {

	final Class<?> entityType;
	final StringBuilder where = new StringBuilder();
	final List<String> args = new ArrayList<String>();

	private g(Class<?> entityType) {
		this.entityType = entityType;
	}

	public static g a(Class<?> entityType) {
		return new g(entityType);
	}

	public g a(String column, String op, Object value) {
		where.append(where.length() == 0 ? "" : " AND ").append(column).append(' ').append(op).append(" ?");
		args.add(String.valueOf(value));
		return this;
	}

	public Class<?> getEntityType() {
		return entityType;
	}

	public String getWhere() {
		return where.toString();
	}

	public String[] getArgs() {
		return args.toArray(new String[0]);
	}
}
