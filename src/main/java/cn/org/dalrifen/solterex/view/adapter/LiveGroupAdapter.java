/*
 * Feeds an expandable list of live classes. Group headers are the title strings, and each group's
 * children come from the video list at the same index. A header shows its title and an arrow that
 * follows the expansion state; the "正在直播" title is drawn in navigate_color. Each child uses one of
 * two layouts, picked by getChildType from the item's playing flag. Playing items show a cover and
 * a title. Other items show lecturer details, either a countdown to the start or a start–end time
 * range, and a sign-up icon whose tap posts a BaseListClickEvent on the default EventBus. The
 * NewLiveListBean passed in is stored by reference.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.LiveVideoListItemBean;
import cn.org.dalrifen.solterex.engine.bean.NewLiveListBean;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LiveGroupAdapter extends BaseExpandableListAdapter {
    /**
     * Subscribers to the default EventBus recognise sign-up taps by this tag.
     */
    public static final String TAG_CLICK_SIGN_UP = "LiveGroupAdapter_click_sign_up";
    private NewLiveListBean liveList;
    private LayoutInflater inflater;
    /**
     * The type values must stay within 0 to getChildTypeCount() minus 1, because the list uses
     * them to index its pools of recycled views.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_PLAYING = 1;
    /**
     * liveList and its titles and videos lists must be non-null, and videos needs at least as many
     * entries as titles, or the group calls throw.
     */
    public LiveGroupAdapter(Context context,NewLiveListBean liveList){
        this.liveList = liveList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return liveList.titles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // videos is indexed in parallel with titles: group 2's children are videos.get(2).
        return liveList.videos.get(groupPosition).size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return liveList.titles.get(groupPosition);
    }

    @Override
    public LiveVideoListItemBean getChild(int groupPosition, int childPosition) {
        return liveList.videos.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups (the first child of every group has id 0), which is
        // consistent with hasStableIds returning false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A ViewHolder is created only when a row is inflated; a recycled row gets its holder back
        // from the tag.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.frag_live_class_item_parent,parent,false);
            GroupHolder holder = new GroupHolder();
            holder.tvTime = (DSTextView) convertView.findViewById(R.id.tv_class_Time);
            holder.imgArrow = (ImageView) convertView.findViewById(R.id.img_arrow);
            convertView.setTag(holder);
        }
        GroupHolder holder = (GroupHolder) convertView.getTag();
        String time = liveList.titles.get(groupPosition);
        holder.tvTime.setText(time);
        //正在直播是特殊颜色
        if(time.equals("正在直播")){
            holder.tvTime.setTextColor(convertView.getContext().getResources().getColor(R.color.navigate_color));
        }else {
            holder.tvTime.setTextColor(convertView.getContext().getResources().getColor(R.color.black));
        }
        // The arrow is set on every bind, so a recycled header never keeps the icon of another
        // group's expansion state.
        holder.imgArrow.setImageResource(isExpanded ? R.drawable.icon_expand:R.drawable.icon_collapse);
        return convertView;
    }

    /**
     * Takes epoch milliseconds and compares year, month and day in the default time zone. The
     * current date is read before setTime reuses the same Calendar. For example, 23:59 today and
     * 00:01 tomorrow differ in DAY_OF_MONTH, so the result is false.
     */
    boolean isSameDay(long millWhen) {
        int yWhen;
        int mWhen;
        int dWhen;

        int yNow;
        int mNow;
        int dNow;

        Calendar calendar = Calendar.getInstance();
        yNow = calendar.get(Calendar.YEAR);
        mNow = calendar.get(Calendar.MONTH);
        dNow = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.setTime(new Date(millWhen));
        yWhen = calendar.get(Calendar.YEAR);
        mWhen = calendar.get(Calendar.MONTH);
        dWhen = calendar.get(Calendar.DAY_OF_MONTH);

        return dNow == dWhen && mNow == mWhen && yNow == yWhen;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The same item decides the layout type (through getChildType) and supplies the data that
        // is bound.
        final LiveVideoListItemBean item = liveList.videos.get(groupPosition).get(childPosition);
        switch (getChildType(groupPosition, childPosition)) {
            case TYPE_NORMAL:
                final ChildNormalHolder holderNormal;
                // A recycled convertView always has the matching layout and holder here, because
                // getChildType and getChildTypeCount let the list keep a separate pool for each
                // type.
                if(convertView == null){
                    convertView = inflater.inflate(R.layout.frag_live_class_item_child_normal, parent ,false);
                    holderNormal = new ChildNormalHolder();
                    holderNormal.sdv_pic = (SimpleDraweeView) convertView.findViewById(R.id.sdv_pic);
                    holderNormal.tv_title = (DSTextView) convertView.findViewById(R.id.tv_title);
                    holderNormal.tv_desc = (DSTextView)convertView.findViewById(R.id.tv_desc);
                    holderNormal.tv_hospital = (DSTextView)convertView.findViewById(R.id.tv_hospital);
                    holderNormal.tv_time = (DSTextView)convertView.findViewById(R.id.tv_time);
                    holderNormal.img_sign_up = (ImageView)convertView.findViewById(R.id.img_sign_up);
                    holderNormal.v_divider = convertView.findViewById(R.id.v_divider);
                    convertView.setTag(holderNormal);
                }else {
                    holderNormal = (ChildNormalHolder) convertView.getTag();
                }

                holderNormal.sdv_pic.setImageURI(Uri.parse(item.proHeadurl));
                holderNormal.tv_title.setText(item.title);
                holderNormal.tv_hospital.setText(item.proOrg);
                // The lecturer's name and professional title are joined with two spaces.
                holderNormal.tv_desc.setText(item.proName + "  " + item.proTitle);

                //时间显示
                if(isSameDay(item.startTime*1000L)){
                    //显示：离开课还有xxx time
                    long time = 0;
                    // startTime holds seconds; multiplying by 1000L converts it to milliseconds in
                    // long arithmetic.
                    long current = System.currentTimeMillis();

                    // Only a start still in the future yields a positive gap; a class already
                    // started keeps time at 0, so the text below becomes empty.
                    if(item.startTime*1000L > current){
                        time = item.startTime*1000L - current;
                    }

                    // Example: a start at 14:30 with the current time 12:10 gives 8,400,000 ms, so
                    // hour = 2 and the text reads "距开课2小时". With 45 minutes left, hour = 0 and
                    // minute = 45. With under a minute left, both are 0 and the text is empty.
                    long hour = time/3600000;
                    long minute = time%3600000/60000;

                    if(hour > 0){
                        holderNormal.tv_time.setText("距开课" +hour+"小时");
                    }else if(minute > 0){
                        holderNormal.tv_time.setText("距开课" +minute+"分钟");
                    }else {
                        holderNormal.tv_time.setText("");
                    }

                }else {
                    //显示： time-time
                    SimpleDateFormat startFormat = new SimpleDateFormat("HH:mm");
                    // Both ends use HH:mm in the default time zone, so only clock times appear and
                    // the date is not shown.
                    SimpleDateFormat endFormat = new SimpleDateFormat("HH:mm");
                    holderNormal.tv_time.setText(startFormat.format(new Date(item.startTime*1000L)) + "~" + endFormat.format(new Date(item.endTime*1000L)));
                }

                //是否是报名图标显示
                if(item.signup){
                    holderNormal.img_sign_up.setImageResource(R.drawable.icon_ybm);
                }else {
                    holderNormal.img_sign_up.setImageResource(R.drawable.icon_bm);
                }

                // The listener is replaced on every bind, so the positions it captures belong to
                // the row as currently bound. position carries the child index and data carries
                // the group index.
                holderNormal.img_sign_up.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseListClickEvent clickEvent = new BaseListClickEvent();
                        clickEvent.tag = TAG_CLICK_SIGN_UP;
                        clickEvent.position = childPosition;
                        clickEvent.data = groupPosition;
                        clickEvent.view = v;
                        EventBus.getDefault().post(clickEvent);
                    }
                });

                // The divider is hidden under the last child so no line trails the end of a group.
                if(isLastChild){
                    holderNormal.v_divider.setVisibility(View.GONE);
                }else {
                    holderNormal.v_divider.setVisibility(View.VISIBLE);
                }
                break;

            case TYPE_PLAYING:
                final ChildPlayingHolder holderPlaying ;
                if(convertView == null){

                    holderPlaying = new ChildPlayingHolder();
                    convertView = inflater.inflate(R.layout.frag_live_class_item_child_playing, parent ,false);
                    holderPlaying.sdv_pic = (SimpleDraweeView)convertView.findViewById(R.id.sdv_pic);
                    holderPlaying.tv_title = (DSTextView) convertView.findViewById(R.id.tv_title);
                    holderPlaying.v_divider = convertView.findViewById(R.id.v_divider);

                    convertView.setTag(holderPlaying);
                }else {
                    holderPlaying = (ChildPlayingHolder) convertView.getTag();
                }
                // Playing items load coverpicUrl, not the lecturer portrait used by the normal
                // layout.
                holderPlaying.sdv_pic.setImageURI(Uri.parse(item.coverpicUrl));
                holderPlaying.tv_title.setText(item.title);
                if(isLastChild){
                    holderPlaying.v_divider.setVisibility(View.GONE);
                }else {
                    holderPlaying.v_divider.setVisibility(View.VISIBLE);
                }
                break;
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // The type is recomputed from the item on every call, so toggling playing switches that
        // row's layout on its next bind.
        LiveVideoListItemBean item = liveList.videos.get(groupPosition).get(childPosition);
        return item.playing ? TYPE_PLAYING : TYPE_NORMAL;
    }

    @Override
    public int getChildTypeCount() {
        // Must equal the number of distinct TYPE_ values returned by getChildType.
        return 2;
    }

    public static class GroupHolder{
        public DSTextView tvTime;
        public ImageView imgArrow;
    }
    public static class ChildNormalHolder{
        public SimpleDraweeView sdv_pic;
        public DSTextView tv_title;
        public DSTextView tv_hospital;
        public DSTextView tv_desc;
        public DSTextView tv_time;
        public ImageView img_sign_up;
        public View v_divider;
    }
    public static class ChildPlayingHolder{
        public SimpleDraweeView sdv_pic;
        public DSTextView tv_title;
        public View v_divider;
    }
}
