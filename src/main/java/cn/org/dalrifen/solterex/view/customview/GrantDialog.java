/*
 * A tip dialog that shows the recipient's avatar, nickname and an intro line above a three-column
 * grid of preset amounts, plus a close button and an entry for a custom amount. Callers construct
 * it, then chain the setters, which write straight into the views inflated by the constructor.
 * Tapping a preset reports that value through OnGrantClickListener with isCustomAmount false.
 * Choosing a custom amount dismisses this dialog and opens a second one with a number field, whose
 * input is validated and reported in cents with isCustomAmount true.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.view.itemdecoration.MyGridOffestDecoration;

import com.facebook.drawee.view.SimpleDraweeView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GrantDialog extends AlertDialog implements View.OnClickListener {
    private DSTextView nicknameView;
    private DSTextView introView;
    private MyAdapter adapter;
    private OnGrantClickListener clickListener;
    private long targetId;
    private String nickname, avatarUrl, intro;
    /**
     * The same list object the adapter holds, so changes made here are what the grid shows after
     * notifyDataSetChanged.
     */
    private List<Integer> amounts;
    private SimpleDraweeView avatarView;
    /**
     * Debounce for the custom-amount confirm button; presses within 1000 ms of the last accepted
     * one are ignored.
     */
    private long lastClickTime;

    public GrantDialog(@NonNull Context context) {
        super(context, R.style.AlertDialogCustom);
        // initData must run first because initView hands amounts and intro to the adapter and the
        // intro view.
        initData();
        initView();
    }

    private void initData() {
        intro = "如果内容对您有用，欢迎打赏支持一下~";
        amounts = new ArrayList<>();
        amounts.add(2);
        amounts.add(5);
        amounts.add(10);
        amounts.add(50);
        amounts.add(100);
        amounts.add(200);
    }

    private void initView() {
        View picker = LayoutInflater.from(getContext()).inflate(R.layout.dlg_grant, null);
        picker.findViewById(R.id.img_close).setOnClickListener(this);
        picker.findViewById(R.id.tv_other_money).setOnClickListener(this);
        avatarView = (SimpleDraweeView) picker.findViewById(R.id.sdv_avatar);
        nicknameView = (DSTextView) picker.findViewById(R.id.tv_nickname);
        introView = (DSTextView) picker.findViewById(R.id.tv_grant_intro);
        introView.setText(intro);
        RecyclerView gridView = (RecyclerView) picker.findViewById(R.id.gv_grant_list);
        adapter = new MyAdapter(amounts);
        gridView.setAdapter(adapter);
        gridView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        gridView.addItemDecoration(new MyGridOffestDecoration(15, 0, 10, getContext()));
        setView(picker);
    }

    public void setOnGrantClickListener(OnGrantClickListener listener) {
        this.clickListener = listener;
    }

    public GrantDialog setTargetId(long targetId) {
        this.targetId = targetId;
        return this;
    }

    public GrantDialog setNickname(String nickname) {
        this.nickname = nickname;
        nicknameView.setText(nickname);
        return this;
    }

    public GrantDialog setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        avatarView.setImageURI(Uri.parse(avatarUrl));
        return this;
    }

    public GrantDialog setIntro(String intro) {
        // A null or empty intro falls back to the default text that initData sets.
        if (StringUtil.isEmpty(intro)) {
            this.intro = "如果内容对您有用，欢迎打赏支持一下~";
        } else {
            this.intro = intro;
        }
        introView.setText(this.intro);
        return this;
    }

    public GrantDialog setAmounts(List<Integer> amounts) {
        // Copies into the existing list rather than replacing it, so the adapter's reference stays
        // the one being updated.
        this.amounts.clear();
        this.amounts.addAll(amounts);
        adapter.notifyDataSetChanged();
        return this;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_close) {
            dismiss();
        } else if (view.getId() == R.id.tv_other_money) {
            // This dialog closes before the custom-amount dialog opens, so only one is on screen.
            dismiss();
            showOtherMoneyDialog();
        }
    }

    private void showOtherMoneyDialog() {
        // A new dialog for each call; its confirm and close handlers capture it so they can
        // dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.AlertDialogCustom).create();
        View picker = LayoutInflater.from(getContext()).inflate(R.layout.dlg_request_withdraw, null);
        final EditText editText = (EditText) picker.findViewById(R.id.et_request_withdraw);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setHint("可填写2-200");
        DSTextView titleView = (DSTextView) picker.findViewById(R.id.tv_dlg_title);
        titleView.setText("其他金额");
        DSButton confirmButton = (DSButton) picker.findViewById(R.id.btn_confirm);
        confirmButton.setText("打赏");
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentClickTime = SystemClock.elapsedRealtime();
                if (currentClickTime - lastClickTime > 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    // The dialog stays open on invalid input; checkAndSubmit dismisses it only
                    // after a successful report.
                    checkAndSubmit(dialog, editText.getText().toString());
                }
            }
        });
        picker.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setView(picker);
        dialog.show();
    }

    private void checkAndSubmit(AlertDialog dialog, String value) {
        if (TextUtils.isEmpty(value)) {
            showToast("输入不可为空");
        } else {
            // Scales the entered yuan value by 100 into cents with BigDecimal, so the decimal text
            // converts exactly before becoming a double; e.g. "12.5" gives 1250.0.
            double money = new BigDecimal(value).multiply(new BigDecimal("100")).doubleValue();
            LogUtils.log("checkValue: " + money);
            // The accepted range is 200 to 20000 cents, i.e. 2 to 200 yuan inclusive; "1.99" gives
            // 199 and is rejected.
            if (money < 200) {
                showToast("请输入2-200内的数字");
            } else if (money > 20000) {
                showToast("请输入2-200内的数字");
            } else if (Math.round(money) != money) {
                showToast("请输入正确金额");
            } else {
                if (clickListener != null) {
                    // Custom amounts are passed in cents, e.g. 1250 for "12.5", while preset items
                    // pass their listed value unchanged.
                    clickListener.onItemClick(targetId, nickname, (int) money, true);
                }
                dialog.dismiss();
            }
        }
    }

    private void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public interface OnGrantClickListener {
        void onItemClick(long targetId, String nickname, int amount, boolean isCustomAmount);
    }

    /**
     * Grid adapter over the dialog's amounts list, holding the same reference rather than a copy.
     */
    private class MyAdapter extends RecyclerView.Adapter<GrantVH> {

        List<Integer> amounts;

        MyAdapter(List<Integer> amounts) {
            this.amounts = amounts;
        }

        @Override
        public GrantVH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new GrantVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grant, parent, false));
        }

        @Override
        public void onBindViewHolder(GrantVH holder, int position) {
            holder.bind(amounts.get(position));
        }

        @Override
        public int getItemCount() {
            return amounts != null ? amounts.size() : 0;
        }
    }

    /**
     * Each holder remembers the amount it last bound, so after recycling a click reports the value
     * for its current position.
     */
    private class GrantVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        private int amount;
        private DSTextView moneyView;

        GrantVH(View itemView) {
            super(itemView);
            moneyView = (DSTextView) itemView.findViewById(R.id.tv_item_money);
            itemView.setOnClickListener(this);
        }

        public void bind(int amount) {
            moneyView.setText(String.valueOf(amount) + "元");
            this.amount = amount;
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                clickListener.onItemClick(targetId, nickname, amount, false);
            }
        }
    }
}
