/*
 * Keeps a shared multi-selection of product categories for the add-product category screen. Each
 * method toggles one category item from one level of the category tree in or out of two static
 * lists, one of ids and one of names. It then rewrites the activity's summary label from the name
 * list and recolours the tapped TextView. The lists are static, so a selection outlives any single
 * screen, and the activity's static binding must already be set before any toggle runs.
 */
package com.custom;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.activity.ActivityAddProduCtselectCategory;
import com.entity.AddProductEntity;

import java.util.ArrayList;
import java.util.List;

import org.unionapp.bmsc.R;

/**
 * 发布商品 选择类别
 */
public class AddProduCtselectCategorymip {
	/**
	 * Ids of the selected categories. Each toggle adds or removes one id here and one name in
	 * mListName together.
	 */
	public static List<String> mListId = new ArrayList<>();
	public static List<String> mListName = new ArrayList<>();
	
	/**
	 * Static and unused by the three toggles below.
	 */
	public static String mNames = "";

	// 切换选中状态:已选则移除,未选则加入
	public static void initData(Context mContext,final AddProductEntity.ListBean.CategoryBean item,TextView mTextView) {
		
		// mNamesId stays empty unless the item's cid is already in mListId, so the comparison
		// below chooses between removing and adding.
		String	mNamesId = "";
		for(int i=0;i<mListId.size();i++){   // 查找是否已选中该 cid
			if(TextUtils.equals(mListId.get(i), item.getCid())){
				mNamesId = mListId.get(i);
			}
			}
		
		if(TextUtils.equals(mNamesId, item.getCid())){
			mListName.remove(item.getName()); 
			mListId.remove(item.getCid()); 
	
			// The list's toString gives "[A, B]". Cutting the first and last character leaves "A,
			// B", and an empty list "[]" leaves an empty label.
			ActivityAddProduCtselectCategory.mBinding.tvName.setText(mListName.toString().substring(1, mListName.toString().length()-1));
			// Dark text marks the item as not selected. The adding branch uses the app's home
			// colour instead.
			mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.app_text_dark));
				
		}else{
			mListName.add(item.getName());
			mListId.add(item.getCid());
			ActivityAddProduCtselectCategory.mBinding.tvName.setText(mListName.toString().substring(1, mListName.toString().length()-1));
			mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.app_home_color));
		}
	}
	
	
    /**
     * Same toggle for a second-level child. All levels share one id list, so a cid picked at any
     * level counts as selected at every level.
     */
    public static void initDataTwo(Context mContext,final AddProductEntity.ListBean.CategoryBean.ChildBean item,TextView mTextView) {
    	
		String	mNamesId = "";
		for(int i=0;i<mListId.size();i++){   // 查找是否已选中该 cid
			if(TextUtils.equals(mListId.get(i), item.getCid())){
				mNamesId = mListId.get(i);
			}
			}
		
		if(TextUtils.equals(mNamesId, item.getCid())){
			mListName.remove(item.getName());
			mListId.remove(item.getCid());
			ActivityAddProduCtselectCategory.mBinding.tvName.setText(mListName.toString().substring(1, mListName.toString().length()-1));
			mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.app_text_dark));
		}else{
			mListName.add(item.getName());
			mListId.add(item.getCid());
			ActivityAddProduCtselectCategory.mBinding.tvName.setText(mListName.toString().substring(1, mListName.toString().length()-1));
			mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.app_home_color));
		}
	}
	
    /**
     * Third-level variant of the same toggle, writing into the same shared lists and the same
     * label.
     */
    public static void initDataThree(Context mContext,final AddProductEntity.ListBean.CategoryBean.ChildBean.ChildBeans item,TextView mTextView) {
    	
		String	mNamesId = "";
		for(int i=0;i<mListId.size();i++){   // 查找是否已选中该 cid
			if(TextUtils.equals(mListId.get(i), item.getCid())){
				mNamesId = mListId.get(i);
			}
			}
		
		if(TextUtils.equals(mNamesId, item.getCid())){
			mListName.remove(item.getName());
			mListId.remove(item.getCid());
			ActivityAddProduCtselectCategory.mBinding.tvName.setText(mListName.toString().substring(1, mListName.toString().length()-1));
			mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.app_text_dark));
		}else{
			mListName.add(item.getName());
			mListId.add(item.getCid());
			ActivityAddProduCtselectCategory.mBinding.tvName.setText(mListName.toString().substring(1, mListName.toString().length()-1));
			mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.app_home_color));
		}
	}
}
