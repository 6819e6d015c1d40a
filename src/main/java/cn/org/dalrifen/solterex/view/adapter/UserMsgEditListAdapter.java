/*
 * Supplies rows for a single-choice list of profile options, where each row shows an option label
 * and a check icon that marks the current choice. The int constructor fills the list from the
 * fixed array picked by type, and the department constructor always fills it from departmentNames.
 * Each bean's itemId is its index in the source array. getView reuses rows through a
 * UserMsgEditListHolder kept in the view tag. It checks a row by index (selectedId), then for the
 * department type re-decides the check by matching the row text against selectedDepartment.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.UserMsgEditListBean;
import cn.org.dalrifen.solterex.engine.holder.UserMsgEditListHolder;

import java.util.ArrayList;
import java.util.List;

public class UserMsgEditListAdapter extends BaseAdapter {
	private static final String KEY_TITLE = "title";
	private static final String KEY_EDUCATION = "education";
	private static final String KEY_SEX = "sex";
	/**
	 * Holds the bean of the row bound most recently; each getView call overwrites it.
	 */
	UserMsgEditListBean currentItem;
	private String[] sexNames = { "男", "女" };
	private String[] doctorTitleNames = { "主任医师", "副主任医师", "主治医师", "住院医师", "其他" };
	private String[] nurseTitleNames = { "护士长", "护士" };
	private String[] departmentNames = { "内科", "外科", "妇产科", "儿科", "骨科",
			"肿瘤科", "血液科", "中西医结合科", "中医科", "眼科", "口腔科", "耳鼻咽喉科", "皮肤性病科",
			"结核病科", "传染病科", "精神心理科", "其他科室", "其他" };
	private String[] educationNames = { "高中\\中专", "大专",
			"本科", "硕士", "博士", "其他" };

	public Context context;
	private String type;
	/**
	 * Index of the checked row, compared with the row position in getView; the department
	 * constructor never sets it, so it stays 0 there.
	 */
	private int selectedId;
	private String selectedDepartment;

	private List<UserMsgEditListBean> items = new ArrayList<>();

	/**
	 * 构造方法
	 * 
	 * @param context
	 *            上下文环境
	 * @param type
	 *            区别用户信息修改类型：sex性别，title职称，education学历
	 * @param seletedId
	 *            已选中信息
	 */
	public UserMsgEditListAdapter(Context context, String type, int seletedId) {
		super();
		this.context = context;
		this.type = type;
		this.selectedId = seletedId;
		items = new ArrayList<>();
		// type is dereferenced, so a null type throws NullPointerException; a type matching none
		// of the keys leaves items empty and getCount returns 0.
		if (type.equals(KEY_SEX)) {
			for (int i = 0; i < sexNames.length; i++) {
				UserMsgEditListBean bean = new UserMsgEditListBean();
				bean.setItemId(i);
				bean.setItem(sexNames[i]);
				items.add(bean);
			}
		} else if (type.equals(KEY_TITLE)) {
			// userInfo.type 1 selects doctorTitleNames and 4 selects nurseTitleNames; any other
			// value leaves the title list empty.
			if (DSApplication.userInfo.type == 1) {
				for (int i = 0; i < doctorTitleNames.length; i++) {
					UserMsgEditListBean bean = new UserMsgEditListBean();
					bean.setItemId(i);
					bean.setItem(doctorTitleNames[i]);
					items.add(bean);
				}
			} else if (DSApplication.userInfo.type == 4) {
				for (int i = 0; i < nurseTitleNames.length; i++) {
					UserMsgEditListBean bean = new UserMsgEditListBean();
					bean.setItemId(i);
					bean.setItem(nurseTitleNames[i]);
					items.add(bean);
				}
			}
		} else if (type.equals(KEY_EDUCATION)) {
			for (int i = 0; i < educationNames.length; i++) {
				UserMsgEditListBean bean = new UserMsgEditListBean();
				bean.setItemId(i);
				bean.setItem(educationNames[i]);
				items.add(bean);
			}
		}

	}

	/**
	 * 构造方法
	 * 
	 * @param context
	 *            上下文环境
	 * @param type
	 *            区别用户信息修改类型：department科室
	 * @param selectedDepartmentName
	 *            已选中科室信息,和本list进行比较
	 */
	public UserMsgEditListAdapter(Context context, String type,
			String selectedDepartmentName) {
		super();
		this.context = context;
		this.type = type;
		this.selectedDepartment = selectedDepartmentName;
		items = new ArrayList<>();
		{
			// Fills from departmentNames whatever type was passed; getView only compares names
			// when type equals "department".
			for (int i = 0; i < departmentNames.length; i++) {
				UserMsgEditListBean bean = new UserMsgEditListBean();
				bean.setItemId(i);
				bean.setItem(departmentNames[i]);
				items.add(bean);
			}
		}
	}
	
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public List<UserMsgEditListBean> getUserMsgEditListItems() {
		return items;
	}

	public void setUserMsgEditListItems(
			List<UserMsgEditListBean> userMsgEditListItems) {
		// Replaces the list by reference; rows already drawn change only after
		// notifyDataSetChanged is called.
		this.items = userMsgEditListItems;
	}

	/**
	 * 根据位置获取其code
	 * 
	 * @param i
	 *            位置
	 * @return 该位置的code
	 */
	public int getListId(int i) {
		// An index outside 0..getCount()-1 throws IndexOutOfBoundsException from the list.
		return items.get(i).getItemId();
	}

	public String getListName(int i) {
		return items.get(i).getItem();
	}

	public void setListId(int i) {
		// Changes only the stored index; visible check icons update on the next getView, so the
		// list must be refreshed.
		selectedId = i;
	}

	public List<UserMsgEditListBean> getBeans() {
		return items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public UserMsgEditListBean getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// For lists built by the constructors this equals the position, because ids are array
		// indices.
		return items.get(position).getItemId();
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		UserMsgEditListHolder holder = null;
		// Inflation and the findViewById lookups run only for a fresh row; recycled rows reuse the
		// holder stored by setTag.
		if (view == null) {
			holder = new UserMsgEditListHolder();
			view = View.inflate(context, R.layout.usermsg_edit_list_item, null);
			holder.tvListViewItemTitle = (TextView) view
					.findViewById(R.id.tv_usermsg_select_list);
			holder.ivListViewItemCheck = (ImageView) view
					.findViewById(R.id.iv_usermsg_edit_selected);
			view.setTag(holder);
		} else {
			holder = (UserMsgEditListHolder) view.getTag();
		}
		currentItem = items.get(position);
		holder.tvListViewItemTitle.setText(currentItem.getItem());

		// 如果位置为选中位置，则显示对勾图标
		if (position == selectedId) {
			holder.ivListViewItemCheck.setVisibility(View.VISIBLE);
		} else {
			holder.ivListViewItemCheck.setVisibility(View.GONE);
		}
		// For departments the name match replaces the index result, so a null or unmatched
		// selectedDepartment leaves every row unchecked.
		if (type.equals("department")) {
			if (currentItem.getItem().equals(selectedDepartment)) {
				holder.ivListViewItemCheck.setVisibility(View.VISIBLE);
			} else {
				holder.ivListViewItemCheck.setVisibility(View.GONE);
			}

		} else if (type.equals("hospital")) {
			// The hospital type never shows a check icon.
			holder.ivListViewItemCheck.setVisibility(View.GONE);
		}
		return view;
	}

}
