/*
 * Gson model of a headline reply: list.top holds entries with a title and a news_id, both strings;
 * HomeShopEntity reuses it unchanged.
 */
package com.entity;

import java.util.List;

public class HomeOneEntitly {
	private ListBean list;

	public ListBean getList() {
		return list;
	}

	public static class ListBean {
		private List<TopBean> top;

		public List<TopBean> getTop() {
			return top;
		}

		public static class TopBean {
			private String title;
			private String news_id;

			public String getTitle() {
				return title;
			}

			public String getNews_id() {
				return news_id;
			}
		}
	}
}
