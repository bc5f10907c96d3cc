package com.zalbefen.mobileguard.common.data.sqlite;

/**
 * A WHERE clause "column op ?", the value passed as an argument.
 */
public class WhereBuilder {
	private final String clause;
	private final String[] args;

	private WhereBuilder(String clause, String[] args) {
		this.clause = clause;
		this.args = args;
	}

	public static WhereBuilder of(String column, String op, Object value) {
		return new WhereBuilder("\"" + column + "\" " + op + " ?", new String[] { SqlValue.toArg(value) });
	}

	public String getClause() {
		return clause;
	}

	public String[] getArgs() {
		return args;
	}
}
