/*
 * Gson model of the category reply: list.category holds the top-level categories, each with a
 * child list whose entries hold their own child list of ChildBeans, so the tree is at most three
 * levels deep. Every node carries cid and name as strings, and fields missing from the JSON stay
 * null.
 */
package com.entity;

import java.util.List;

public class AddProductEntity {
	private ListBean list;

	public ListBean getList() {
		return list;
	}

	public static class ListBean {
		private List<CategoryBean> category;

		public List<CategoryBean> getCategory() {
			return category;
		}

		public static class CategoryBean {
			private String cid;
			private String name;
			private List<ChildBean> child;

			public String getCid() {
				return cid;
			}

			public String getName() {
				return name;
			}

			public List<ChildBean> getChild() {
				return child;
			}

			public static class ChildBean {
				private String cid;
				private String name;
				private List<ChildBeans> child;

				public String getCid() {
					return cid;
				}

				public String getName() {
					return name;
				}

				public List<ChildBeans> getChild() {
					return child;
				}

				public static class ChildBeans {
					private String cid;
					private String name;

					public String getCid() {
						return cid;
					}

					public String getName() {
						return name;
					}
				}
			}
		}
	}
}
