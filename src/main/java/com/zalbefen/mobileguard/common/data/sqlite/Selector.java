package com.zalbefen.mobileguard.common.data.sqlite;

/**
 * A query of one entity class: optional WHERE terms and ORDER BY columns.
 */
public class Selector {
	private final Class<?> entityType;
	private WhereBuilder where;
	private final StringBuilder orderBy = new StringBuilder();

	private Selector(Class<?> entityType) {
		this.entityType = entityType;
	}

	public static Selector from(Class<?> entityType) {
		return new Selector(entityType);
	}

	public Selector where(String column, String op, Object value) {
		where = WhereBuilder.of(column, op, value);
		return this;
	}

	public Selector orderBy(String column, boolean desc) {
		if (orderBy.length() > 0) {
			orderBy.append(", ");
		}
		orderBy.append('"').append(column).append('"').append(desc ? " DESC" : " ASC");
		return this;
	}

	public Class<?> getEntityType() {
		return entityType;
	}

	public WhereBuilder getWhere() {
		return where;
	}

	public String getOrderBy() {
		return orderBy.length() == 0 ? null : orderBy.toString();
	}
}
