/*
 * Shows a read-only profile page built from a HomePageBean passed in by the caller. It then asks
 * the server for the summary and medal list of the user given by userId, and redraws those
 * sections from the reply. populateViews fills the header, identity lines, declaration, expertise
 * tags and medals from the bean, registers with EventBus and starts fetchSummary. The reply comes
 * back through onFetchEvent, which picks it out by the tag it shares with fetchSummary. The
 * allEmpty flag is shared by both steps so the empty view appears only when no section had
 * content, and the error view retries by calling fetchSummary again.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.HomePageBean;
import cn.org.dalrifen.solterex.engine.bean.MedalSimpleBean;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.utils.DimenUtils;
import cn.org.dalrifen.solterex.view.adapter.MedalGridAdapter;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.FlowTabLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人主页详情
 */
@EActivity(R.layout.act_profile_detail)
public class ProfileDetailActivity extends BaseActivity {
    /**
     * Indexed directly by homePage.authFlag, so only flags 0 to 3 are valid; any other value
     * throws ArrayIndexOutOfBoundsException in populateViews.
     */
    private static final int[] authIcons = {
            R.drawable.rz_no,
            R.drawable.rz_yes,
            R.drawable.renzhenbg_f,
            R.drawable.renzhenbg_z};
    @ViewById
    ImageView authFlagImage;
    @ViewById
    ImageView vFlagImage;
    @ViewById
    DSTextView hospitalText;
    @ViewById
    DSTextView departmentText;
    @ViewById
    DSTextView enounceTitle;
    @ViewById
    DSTextView enounceText;
    @ViewById
    DSTextView goodAtTitle;
    @ViewById
    FlowTabLayout goodAtTabs;
    @ViewById
    DSTextView briefTitle;
    @ViewById
    DSTextView briefText;
    @ViewById
    DSTextView medalTitle;
    @ViewById
    RecyclerView medalGrid;
    /**
     * Must be set before populateViews runs, since every header field is read from it without a
     * null check.
     */
    @Extra
    HomePageBean homePage;
    /**
     * Sent as tempUid in the summary request.
     */
    @Extra
    long userId;
    @ViewById
    DSTextView titleText;
    @ViewById
    LinearLayout successLayout;
    @ViewById
    SimpleDraweeView avatar;
    @ViewById
    DSTextView nameText;
    @ViewById
    DSTextView menTitle;

    /**
     * Starts true and is only ever cleared, by a non-empty declaration, expertise string or medal
     * list, either from the bean or from the fetched reply; onFetchEvent reads it to choose
     * between the empty view and the content when the summary is blank.
     */
    private boolean allEmpty = true;

    @AfterViews
    void populateViews() {
        // Registered before fetchSummary at the end of this method sends its request, so the reply
        // has a subscriber; onDestroy undoes it.
        EventBus.getDefault().register(this);
        titleText.setText("资料");
        avatar.setImageURI(Uri.parse(homePage.headUrl));
        nameText.setText(homePage.name);
        // For the two badge icons a vFlag of 1 takes precedence over type 9; only when neither
        // applies is the auth icon taken from authIcons and the second badge hidden.
        if (homePage.vFlag == 1) {
            vFlagImage.setImageResource(R.drawable.icon_expert);
            authFlagImage.setImageResource(R.drawable.icon_zhuanjia);
        } else {
            if (homePage.type == 9) {
                vFlagImage.setImageResource(R.drawable.icon_institution);
                authFlagImage.setImageResource(R.drawable.icon_jigou);
            } else {
                authFlagImage.setImageResource(authIcons[homePage.authFlag]);
                vFlagImage.setVisibility(View.GONE);
            }
        }
        // For the text lines the order is reversed: type 9 is checked first, so a bean with both
        // type 9 and vFlag 1 shows organization and title rather than hospital and department.
        if ((homePage.type == 9) || (homePage.vFlag == 1)) {
            if (homePage.type == 9) {
                hospitalText.setText(homePage.organization);
                departmentText.setText(homePage.title);
            } else {
                hospitalText.setText(homePage.hospital);
                departmentText.setText(homePage.department);
            }
        } else {
            //身份
            if (homePage.type == 1) {
                // Type 1 puts the title in menTitle and the department in hospitalText; a type not
                // listed in this chain leaves both lines as laid out.
                menTitle.setText(homePage.title);
                hospitalText.setText(homePage.department);
            } else if (homePage.type == 4) {
                hospitalText.setText(homePage.title);
            } else if (homePage.type == 5) {
                hospitalText.setText("医学生");
                departmentText.setText(homePage.major);
            } else if (homePage.type == 2) {
                hospitalText.setText("医院管理者");
            } else if (homePage.type == 6) {
                hospitalText.setText("其他");
            } else if (homePage.type == 3) {
                hospitalText.setText("药师");
            }
        }
        //宣言
        if (TextUtils.isEmpty(homePage.enounce)) {
            enounceTitle.setVisibility(View.GONE);
            enounceText.setVisibility(View.GONE);
        } else {
            allEmpty = false;
            enounceText.setText(homePage.enounce);
        }
        //擅长
        if (TextUtils.isEmpty(homePage.expert)) {
            goodAtTitle.setVisibility(View.GONE);
            goodAtTabs.setVisibility(View.GONE);
        } else {
            allEmpty = false;
            addGoodAtTags(homePage.expert);
        }
        //勋章
        if (homePage.medalList.isEmpty()) {
            medalTitle.setVisibility(View.GONE);
            medalGrid.setVisibility(View.GONE);
        } else {
            allEmpty = false;
            // Three columns; onFetchEvent later replaces this adapter if the reply has medals, or
            // hides the section if it has none.
            medalGrid.setLayoutManager(new GridLayoutManager(ProfileDetailActivity.this, 3));
            medalGrid.setAdapter(new MedalGridAdapter(homePage.medalList));
        }
        // Set up before the first fetchSummary, which shows the loading view.
        setSuccessViewWithParent(successLayout);
        // A tap on the error view repeats the whole request, showing the loading view again;
        // sections already filled from the bean are kept.
        setOnErrorViewClickListener(new OnErrorViewClickListener() {
            @Override
            public void onViewClick(ViewType viewType) {
                fetchSummary();
            }
        });
        //获取简介，勋章信息
        fetchSummary();
    }

    @Click(R.id.bt_back)
    void onBackClick(View view) {
        // The switch only matches bt_back, the one id bound to this handler, so every call
        // finishes the activity.
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
        }
    }

    //网络请求，获取简介和勋章信息
    private void fetchSummary() {
        showLoadingView();
        // The body is built in buildBody with userId as tempUid; a JSONException from put is only
        // printed and the body is sent as it stands.
        EncryptedCommand command = new EncryptedCommand("user_user", "get_user_summary") {
            @Override
            public Object buildBody() {
                JSONObject object = new JSONObject();
                try {
                    object.put("tempUid", userId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return object;
            }
        };
        // This tag must match the one onFetchEvent compares against; changing one without the
        // other makes the reply be ignored.
        HttpHelper helper = new HttpHelper(command, "fetch_summary_str");
        helper.fetchData();
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFetchEvent(BaseNetEvent event) {
        // BaseNetEvents from any request reach this method on the main thread, so the tag check
        // filters out replies meant for other screens.
        if (event.tag.equals("fetch_summary_str")) {
            // Result 0 is success; 10 shows error view 10, 1 or 3 show the login error dialog, and
            // any other code shows error view 20.
            switch (event.result) {
                case 0:
                    //处理勋章信息
                    try {
                        ArrayList<MedalSimpleBean> medalList = new ArrayList<>();
                        // optJSONArray tolerates a missing medalList and leaves the list empty,
                        // but each entry needs both name and pic, since getString throws on either
                        // and the catch below then skips everything after it, the summary
                        // included.
                        JSONArray array = event.obj.optJSONArray("medalList");
                        if (array != null) {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject dataObject = array.getJSONObject(i);
                                String name = dataObject.getString("name");
                                String pic = dataObject.getString("pic");
                                MedalSimpleBean medalSimpleBean = new MedalSimpleBean();
                                medalSimpleBean.setName(name);
                                medalSimpleBean.setPic(pic);
                                medalList.add(medalSimpleBean);
                            }
                        }
                        // The fetched list replaces what the bean showed: an empty reply hides the
                        // medal section even if the bean had medals, while allEmpty keeps whatever
                        // value the earlier steps gave it.
                        if (medalList.isEmpty()) {
                            medalTitle.setVisibility(View.GONE);
                            medalGrid.setVisibility(View.GONE);
                        } else {
                            allEmpty = false;
                            medalTitle.setVisibility(View.VISIBLE);
                            medalGrid.setVisibility(View.VISIBLE);
                            medalGrid.setLayoutManager(new GridLayoutManager(ProfileDetailActivity.this, 3));
                            medalGrid.setAdapter(new MedalGridAdapter(medalList));
                        }
                        //处理简介
                        String brief = event.obj.getString("summary");
                        // Unlike medalList, summary is read with getString, so a reply without it
                        // throws into the catch. Example: a blank summary with no declaration,
                        // tags or medals shows the empty view; a blank summary with medals hides
                        // only the brief section and shows the content.
                        if (TextUtils.isEmpty(brief)) {
                            if (allEmpty) {
                                showEmptyView();
                            } else {
                                briefTitle.setVisibility(View.GONE);
                                briefText.setVisibility(View.GONE);
                                showContent();
                            }
                        } else {
                            briefText.setText(brief);
                            showContent();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 10:
                    showErrorView(10);
                    break;
                case 1:
                case 3:
                    showLoginErrorDlg();
                    break;
                default:
                    showErrorView(20);
                    break;
            }
        }
    }

    //为擅长的tab设置数据
    private void addGoodAtTags(String src) {
        if (!TextUtils.isEmpty(src)) {
            // split drops trailing empty strings, so "A,B" gives two tags, "A,,B" gives three with
            // an empty middle one, and ",," gives an empty array, which the length check turns
            // into no tags.
            String[] res = src.split(",");
            if (res.length > 0) {
                // Sizes are converted from dp once: 4 dp top and bottom padding, 8 dp left and
                // right padding, and a 5 dp margin on every side; the same params object is passed
                // for every tag.
                int paddingV = DimenUtils.dpToPx(4);
                int paddingH = DimenUtils.dpToPx(8);
                int margin = DimenUtils.dpToPx(5);
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(margin, margin, margin, margin);
                for (int i = 0; i < res.length; i++) {
                    TextView tv = new TextView(this);
                    tv.setText(res[i]);
                    tv.setPadding(paddingH, paddingV, paddingH, paddingV);
                    tv.setTextColor(getResources().getColor(R.color.text_color));
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    tv.setBackground(getResources().getDrawable(R.drawable.bg_good_at_tab));
                    goodAtTabs.addView(tv, params);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in populateViews.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
