/*
 * Holds the views of one coupon row. The constructor looks each one up once, and the public fields
 * let the adapter set text, the expired image and the use button directly, with no lookups while
 * binding.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;

public class CouponVH extends RecyclerView.ViewHolder {
    public TextView tvRmb;
    public TextView tvNum;
    public TextView tvDiscount;
    public TextView tvDes;
    public TextView tvTitle;
    public TextView tvTime;
    public TextView tvUse;
    public ImageView ivExpired;
    public Button btnUse;
    /**
     * Each field is looked up by its id in itemView; if the layout lacks an id, that field stays
     * null.
     */
    public CouponVH(View itemView) {
        super(itemView);
        tvRmb = itemView.findViewById(R.id.tv_rmb);
        tvNum = itemView.findViewById(R.id.tv_num);
        tvDiscount = itemView.findViewById(R.id.tv_discount);
        tvDes = itemView.findViewById(R.id.tv_des);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvTime = itemView.findViewById(R.id.tv_time);
        tvUse = itemView.findViewById(R.id.tv_use);
        ivExpired = itemView.findViewById(R.id.iv_expired);
        btnUse = itemView.findViewById(R.id.btn_use);
    }
}
