/*
 * Shows a feedback conversation in a ListView using two bubble layouts picked by each bean's
 * contType. Type 1 uses the left layout with a grey bubble. Type 0 uses the right layout with a
 * blue bubble and the user's avatar, or a placeholder when not logged in. Row views are reused
 * through a FeedBackHolder kept in the view tag. Tapping a bubble scans its text for web links and
 * opens each match in WebViewActivity.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.FeedBackBean;
import cn.org.dalrifen.solterex.engine.holder.FeedBackHolder;
import cn.org.dalrifen.solterex.utils.TimeHelper;
import cn.org.dalrifen.solterex.view.activity.WebViewActivity;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedBackAdapter extends BaseAdapter implements View.OnClickListener{

    private ArrayList<FeedBackBean> feedBacks;
    /**
     * The login state is read once here, so later login changes do not reach this adapter.
     */
    private boolean loggedIn;
    private Context context;

    public FeedBackAdapter(ArrayList<FeedBackBean> feedBacks, Context context) {
        this.feedBacks = feedBacks;
        this.context = context;
        loggedIn = DSApplication.userInfo.getLogin();
    }

    @Override
    public int getViewTypeCount() {
        // ListView requires every getItemViewType result to lie between 0 and 1, so contType must
        // be 0 or 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        FeedBackBean feedBack = feedBacks.get(position);
        // Because the view type is contType, ListView only passes back a convertView of the same
        // type. This keeps the layout and the holder fields in step.
        return feedBack.contType;
    }

    @Override
    public int getCount() {
        return feedBacks.size();
    }

    public FeedBackBean getFeedBack(int position) {
        return feedBacks.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getFeedBack(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        int type = getItemViewType(position);
        FeedBackBean feedBack = getFeedBack(position);
        FeedBackHolder holder = null;
        // A new view is built only when none is recycled. The holder caches the three child views
        // so later binds skip the findViewById lookups.
        if(null == convertView) {
            holder = new FeedBackHolder();
            if(type == 1) {
                convertView = inflater.inflate(R.layout.act_feedback_left_item, parent, false);

            } else if(type == 0){
                convertView = inflater.inflate(R.layout.act_feedback_right_item, parent, false);

            }
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.icon = (SimpleDraweeView) convertView.findViewById(R.id.icon);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            convertView.setTag(holder);
        } else {
            holder = (FeedBackHolder) convertView.getTag();
        }
        if(type == 1) {
            holder.content.setBackgroundResource(R.drawable.grey_q);
        } else if (type == 0){
            if (loggedIn) {
                holder.icon.setImageURI(Uri.parse(DSApplication.userInfo.getHeadUrl()));
            } else {
                holder.icon.getHierarchy().setPlaceholderImage(R.drawable.d_pic);
            }
            holder.content.setBackgroundResource(R.drawable.blue_q);
        }
        holder.content.setText(feedBack.content);
        // createTime must be a number string. A non-numeric value makes Long.parseLong throw while
        // the row is drawn.
        holder.time.setText(TimeHelper.friendly_time(TimeHelper.getLongtoString(Long.parseLong(feedBack.createTime))));
        // The adapter is the click listener for every bubble. onClick reads the text from the
        // tapped view, not from the bean.
        holder.content.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        String regex = "(http://|https://){1}[\\w\\.\\-/:]+";
        String input = ((TextView)v.findViewById(R.id.content)).getText().toString().trim(); //获取要分析的文本
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(input);
        StringBuffer sb = new StringBuffer();
        // Each match starts one activity. The URL extra is the text gathered in sb up to and
        // including that match.
        while (m.find()) {
            sb.append(m.group());
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("taget_url", sb.toString());
            intent.putExtra("title", "意见反馈");
            context.startActivity(intent);
        }
    }
}
