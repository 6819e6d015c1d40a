/*
 * Shows focus items in a ListView, inflating a new row on every getView call and ignoring
 * convertView. Each row shows the item's name, an add or added icon, and a tips label. Together
 * with row clickability, these depend on the item's status and flag. isFocusCategory separately
 * checks a position against the global DSApplication.FOCUS_CATS list.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.engine.bean.Focus;

import java.util.ArrayList;
import java.util.List;

public class FocusAdapter extends BaseAdapter {
	/**
	 * Starts as an empty list so getCount works before setFocuses is called. setFocuses does not
	 * notify, so callers must.
	 */
	private List<Focus> focuses = new ArrayList<>();
	
	public List<Focus> getFocuses() {
		return focuses;
	}

	public void setFocuses(List<Focus> focuses) {
		this.focuses = focuses;
	}

	@Override
	public int getCount() {
		return focuses.size();
	}
	

	@Override
	public Object getItem(int position) {
		return focuses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FrameLayout rl = null;
		// A position beyond the list returns a null view.
		if(focuses != null && focuses.size() > position){
			rl = (FrameLayout)LayoutInflater.from(AppEngine.getInstance().getApplicationContext()).inflate(R.layout.activity_profile_focus_item, null);
			TextView tv = (TextView)rl.findViewById(R.id.focus_item_text) ;
			TextView tps = (TextView)rl.findViewById(R.id.tips) ;
			ImageView im = (ImageView)rl.findViewById(R.id.checked);
			// The checked icon is stored as the row's tag so other code can reach it from the row
			// view.
			rl.setTag(im);
			Focus f = focuses.get(position);
			if(f != null){
				// A focus with no name shows as a blank row with no icon and no tips.
				if(f.getName() == null){
					im.setVisibility(View.GONE);
					tps.setVisibility(View.GONE);
					tv.setText("");
				}else{
					tv.setText(f.getName());
					if(f.isCheck()){
						im.setBackgroundResource(R.drawable.icon_added_guan);
					}else{
						im.setBackgroundResource(R.drawable.icon_add_guan);
					}
					int status = f.getStatus();
					// Status -1 shows the tips, grey text, no check icon and a clickable row.
					// Status 0 shows black text and the check icon, with a NEW badge only when
					// flag is 1. Any other status leaves the inflated layout's defaults.
					if (status == -1) {
						tps.setVisibility(View.VISIBLE);
						rl.setClickable(true);
						tv.setTextColor(Color.GRAY);
						im.setVisibility(View.GONE);
					} else if (status == 0) {
						if (f.getFlag() == 1) {//当前视角是新视角
							tps.setText("NEW");
							tps.setBackgroundResource(R.drawable.icon_new);
						}else{
							tps.setVisibility(View.INVISIBLE);
						}
						rl.setClickable(false);
						tv.setTextColor(Color.BLACK);
						im.setVisibility(View.VISIBLE);
					}
				}
			}
		
		}
		return rl;
	}

	public boolean isFocusCategory(int pos){
		// A null or empty FOCUS_CATS returns false for every position.
		if(DSApplication.FOCUS_CATS != null && DSApplication.FOCUS_CATS.size() > 0){
			return DSApplication.FOCUS_CATS.contains(pos);
		}
		return false;
	}
}
