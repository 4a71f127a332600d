/*
 * Lists the product category tree as flat, indented text rows. onCreate binds the layout into
 * mBinding and posts to apps/product/category. responseSucceed parses the reply into
 * AddProductEntity and adds a row per node through addItem. Each row's click passes its bean and
 * TextView to AddProduCtselectCategorymip's initData, initDataTwo or initDataThree, according to
 * depth.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.custom.AddProduCtselectCategorymip;
import com.entity.AddProductEntity.ListBean.CategoryBean;
import com.entity.AddProductEntity.ListBean.CategoryBean.ChildBean;
import com.entity.AddProductEntity.ListBean.CategoryBean.ChildBean.ChildBeans;
import com.entity.AddProductEntity;
import com.google.gson.Gson;
import com.squareup.okhttp.FormEncodingBuilder;

import org.unionapp.bmsc.R;
import org.unionapp.bmsc.databinding.ActivityAddProduCtselectCategoryBinding;

/**
 * 发布商品 选择类别
 */
public class ActivityAddProduCtselectCategory extends BaseActivity implements IHttpRequest {
	/**
	 * Public and static so it can be read without the activity; each onCreate replaces it with the
	 * newest instance's binding.
	 */
	public static ActivityAddProduCtselectCategoryBinding mBinding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_produ_ctselect_category);
		// Only one request is sent, so responseSucceed ignores what.
		httpPostRequset(this, "apps/product/category", new FormEncodingBuilder(), null, null, 0);
	}

	@Override
	public void responseSucceed(int what, String result, Object tag) {
		// Requires list.category and every child list to be present in the reply, since none of
		// them is null-checked.
		for (final CategoryBean category : new Gson().fromJson(result, AddProductEntity.class).getList().getCategory()) {
			addItem(category.getName(), 0).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AddProduCtselectCategorymip.initData(ActivityAddProduCtselectCategory.this, category, (TextView) v);
				}
			});
			// Rows are added depth first: a category, then each child immediately followed by that
			// child's own children, before the next category starts.
			for (final ChildBean child : category.getChild()) {
				addItem(child.getName(), 1).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						AddProduCtselectCategorymip.initDataTwo(ActivityAddProduCtselectCategory.this, child, (TextView) v);
					}
				});
				for (final ChildBeans childs : child.getChild()) {
					addItem(childs.getName(), 2).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							AddProduCtselectCategorymip.initDataThree(ActivityAddProduCtselectCategory.this, childs, (TextView) v);
						}
					});
				}
			}
		}
	}

	// 按级别缩进的类别文本
	private TextView addItem(String name, int level) {
		TextView mTextView = new TextView(this);
		mTextView.setText(name);
		// Left padding grows by 40 per level: 20 for a category, 60 for a child, 100 for a
		// grandchild.
		mTextView.setPadding(20 + 40 * level, 20, 20, 20);
		mBinding.list.addView(mTextView);
		return mTextView;
	}
}
