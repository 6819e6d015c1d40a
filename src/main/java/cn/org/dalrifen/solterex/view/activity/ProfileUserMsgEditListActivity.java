/*
 * Screen that lets the user pick one profile value (sex, title, education, department or hospital)
 * from a list, then saves it or returns it to the caller. initView reads the intent extras,
 * preselects the row matching the current value passed as hint, and for hospitals requests the
 * province list; each AreaListCallback method funnels into onGetDatas, which caches that level's
 * list and shows it. Item clicks either save through UserServerManager.setUserInfo, return the
 * choice when fromCreateMaster is set, or drill down province → city → district → hospital, and
 * onBackPressed walks back up using the cached lists. Results also come from an EventBus close
 * event and from the manual-entry screen.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.ServiceLocator;
import cn.org.dalrifen.solterex.engine.bean.UserMsgEditListBean;
import cn.org.dalrifen.solterex.engine.data.AreaListCallback;
import cn.org.dalrifen.solterex.engine.data.HostProvider;
import cn.org.dalrifen.solterex.engine.manager.UserServerManager;
import cn.org.dalrifen.solterex.net.event.BaseCloseEvent;
import cn.org.dalrifen.solterex.utils.DimenUtils;
import cn.org.dalrifen.solterex.view.adapter.UserMsgEditListAdapter;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:修改个人信息内容
 */
public class ProfileUserMsgEditListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AreaListCallback, HostProvider {

    /**
     * Intent extra key; when its value is true, choices are handed back in the result instead of
     * being saved to the server.
     */
    public static final String EXTRAL="fromCreateMaster";
    private ListView listView;
    private String selectedName;
    private String type;
    /**
     * Current list level: "" for plain types, "department1" for departments, and "province",
     * "city", "district" or "hospital" during hospital selection; onBackPressed treats anything
     * else as a plain finish.
     */
    private String currentLevel = "";
    private int selectedIndex;
    /**
     * Kind flag of the chosen province (its getId): 0 goes through cities, 1 jumps to districts, 2
     * jumps to hospitals; back navigation uses it to skip the levels that were never shown.
     */
    private int selectedLevel;
    private UserServerManager userServerManager;
    private ArrayList<UserMsgEditListBean> provinceItems;
    private ArrayList<UserMsgEditListBean> cityItems;
    private ArrayList<UserMsgEditListBean> districtItems;
    private ArrayList<UserMsgEditListBean> hospitalItems;
    /**
     * Reused builders, cleared with setLength(0) before each new name so only the latest choice
     * per level remains.
     */
    private StringBuilder hospitalName = new StringBuilder();
    private StringBuilder provinceName = new StringBuilder();
    private StringBuilder cityName = new StringBuilder();
    private StringBuilder districtName = new StringBuilder();
    private String title;
    private String hint;
    private ImageButton backButton;
    private ImageView emptyView;
    private TextView titleView;
    private UserMsgEditListAdapter adapter;
    private DSTextView tipsView;
    private LinearLayout searchHospitalLayout;
    private TextView rightButton;
    private List<UserMsgEditListBean> currentItems;
    /**
     * Area id of the chosen province, needed later when requesting districts from the city level.
     */
    private int provinceItemId=0;
    private boolean fromCreateMaster;
    private static final String TYPE_SEX = "sex";
    private static final String TYPE_TITLE = "title";
    private static final String TYPE_EDUCATION = "education";

    protected void setLayout() {
        setContentView(R.layout.activity_profile_usermsg_edit_list);
    }

    @Override
    protected void initView() {
        setLayout();
        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        rightButton = (TextView) findViewById(R.id.tv_right_btn);
        rightButton.setTextColor(Color.WHITE);
        titleView = (TextView) findViewById(R.id.tv_title);
        backButton = (ImageButton) findViewById(R.id.bt_back);
        listView = (ListView) findViewById(R.id.lv_select_list);
        emptyView= (ImageView) findViewById(R.id.iv_default);
        searchHospitalLayout = (LinearLayout) findViewById(R.id.ll_search_hospital);
        tipsView = (DSTextView) findViewById(R.id.tv_tips);
        // The extra keys are literal strings, so the launching screen must use exactly the same
        // ones.
        title = getIntent().getStringExtra("修改个人资料");
        type = getIntent().getStringExtra("修改属性");
        hint = getIntent().getStringExtra("请填写个人信息");
        // Defaults to row 0 when the caller passes no index.
        selectedIndex = getIntent().getIntExtra("修改列表ID",0);
        fromCreateMaster = getIntent().getBooleanExtra(EXTRAL,false);

        //首次载入listView时，如果是医院，将currentLEvel 赋值"province"
        if (type.equals("hospital")) {
            currentLevel = "province";
            searchHospitalLayout.setVisibility(View.VISIBLE);
            searchHospitalLayout.setOnClickListener(this);
            tipsView.setVisibility(View.VISIBLE);
        } else if (type.equals("department")) {
            currentLevel = "department1";

        }


//判断自己身份，如果是医生为：主任医师,副主任医师,主治医师,住院医师;如果是护士则为：护士长,护士
        if (type.equals("title")) {
            // For user type 1 the doctor titles map to rows 0–4, for type 4 the nurse titles to
            // rows 0–1; e.g. hint "主治医师" with type 1 gives row 2, an unknown hint gives -1 (no row
            // marked), and other user types keep the index from the intent.
            if (DSApplication.userInfo.type == 1) {
                if (hint.equals("主任医师")) {
                    selectedIndex = 0;
                } else if (hint.equals("副主任医师")) {
                    selectedIndex = 1;
                } else if (hint.equals("主治医师")) {
                    selectedIndex = 2;
                } else if (hint.equals("住院医师")) {
                    selectedIndex = 3;
                } else if (hint.equals("其他")) {
                    selectedIndex = 4;
                } else {
                    selectedIndex = -1;
                }
            } else if (DSApplication.userInfo.type == 4) {
                if (hint.equals("护士长")) {
                    selectedIndex = 0;
                } else if (hint.equals("护士")) {
                    selectedIndex = 1;
                } else {
                    selectedIndex = -1;
                }
            }
        } else if (type.equals("hospital")) {
            // Hospital selection opens at the province level; the list appears only when
            // onGetProvinces delivers the data.
            loadOptions("hospital");

        } else if (type.equals("education")) {
            // The row numbers must follow the adapter's education order; "其他" is row 5 here but
            // row 4 in the doctor title list.
            switch (hint) {
                //学历修改如果是高中\中专,大专,本科,硕士,博士
                case "高中\\中专":
                    selectedIndex = 0;
                    break;
                case "大专":
                    selectedIndex = 1;
                    break;
                case "本科":
                    selectedIndex = 2;
                    break;
                case "硕士":
                    selectedIndex = 3;
                    break;
                case "博士":
                    selectedIndex = 4;
                    break;
                case "其他":
                    selectedIndex = 5;
                    break;
                default:
                    selectedIndex = -1;
                    break;
            }
        } else if (type.equals("sex")) {
            // Sex hint "0" marks row 0 and "1" row 1; any other hint keeps the index from the
            // intent. onItemClick maps "男" to "0" and "女" to "1" when saving.
            switch (hint) {
                case "1":
                    selectedIndex = 1;
                    break;
                case "0":
                    selectedIndex = 0;
                    break;
                default:
                    break;
            }
        }

        // selectedIndex tells the adapter which row to mark as current; -1 marks none.
        adapter = new UserMsgEditListAdapter(this,type,selectedIndex);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(this);
        //设置Title
        titleView.setText(title);
        backButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseCloseEvent event) {
        // Sent once a hospital change made elsewhere succeeds; the result carries the new name and
        // whether the user's authFlag equals 1.
        if (event.tag.equals("change_hospital_success")) {
            Intent intent = new Intent();
            intent.putExtra ("newValue", (String)event.data);
            intent.putExtra("isChangeAuth", DSApplication.userInfo.authFlag == 1);
            setResult(RESULT_OK, intent);
            finish();

        }
    }

    @Override
    public void onClick(View v) {
        // isFastClick debounces taps; a tap it reports as too fast is ignored.
        if (!DimenUtils.isFastClick()) {
            switch (v.getId()) {
                case R.id.ll_search_hospital:
                    startActivity(new Intent(this, SearchHospitalActivity_.class));
                    break;
                case R.id.bt_back:
                    onBackPressed();
                    break;
                case R.id.tv_right_btn:
                    Intent intent = new Intent();
                    // Manual hospital entry receives the chosen province, city and district names;
                    // its answer comes back as request code 1 in onActivityResult.
                    intent.setClass(this, ChangeOtherDepartmentAct.class);
                    intent.putExtra("pvcName", provinceName.toString());
                    intent.putExtra("ctyName", cityName.toString());
                    intent.putExtra("dstName", districtName.toString());
                    intent.putExtra("type", "hospital");
                    intent.putExtra("fromCreateMaster",fromCreateMaster);
                    startActivityForResult(intent, 1);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!DimenUtils.isFastClick()) {
            // Hospital lists are replaced by the next level on each tap, so only the other types
            // mark the tapped row.
            if (!type.equals("hospital")) {
                adapter.setListId(position);
                adapter.notifyDataSetChanged();
            }
            selectedName = adapter.getListName(position);

            userServerManager = ServiceLocator.getManager(UserServerManager.class);

            //开始确定选择的区域号码或医院ID，并判断是否有第二层级，如果有，则联网获取。
            if (type.equals("sex")) {
                if (selectedName.equals("男")) {
                    userServerManager.setUserInfo(type, "0",null,this);
                } else if (selectedName.equals("女")) {
                    userServerManager.setUserInfo(type, "1",null,this);
                }
            } else if (type.equals("hospital")) {
                // getItemId is the area or hospital id sent to the server, while getId is read at
                // province level as the kind flag.
                int selectedId = currentItems.get(position).getItemId();
                String areaName = currentItems.get(position).getItem();

                if (currentLevel.equals("province")) {
                    provinceName.setLength(0);
                    provinceName.append(areaName);
                    int id_temp = currentItems.get(position).getId();
                    selectedLevel = id_temp;
                    provinceItemId = selectedId;
                    // Example: a province whose getId is 1 requests districts directly, passing 0
                    // as the city id and the province id.
                    if (id_temp == 1) {
                        userServerManager.getDistrictList(this,areaName,0,selectedId);
                    } else if (id_temp == 0) {
                        userServerManager.getCityList(this,areaName,selectedId);
                    } else if (id_temp == 2) {
                        userServerManager.getHospitalList(this,areaName,selectedId);
                    }
                    tipsView.setVisibility(View.GONE);
                } else if (currentLevel.equals("city")) {
                    cityName.setLength(0);
                    cityName.append(areaName);
                    userServerManager.getDistrictList(this,areaName,selectedId,provinceItemId);

                } else if (currentLevel.equals("district")) {
                    districtName.setLength(0);
                    districtName.append(areaName);
                    userServerManager.getHospitalList(this,areaName,selectedId);
                    // Manual entry becomes available once a district is chosen, so it can forward
                    // the full province, city and district path.
                    rightButton.setText("手动输入");
                    rightButton.setOnClickListener(this);
                    rightButton.setVisibility(View.VISIBLE);

                } else if (currentLevel.equals("hospital")) {
                    hospitalName.setLength(0);
                    hospitalName.append(areaName);
                    int hospitalId = currentItems.get(position).getItemId();
                    // From the creation flow only the hospital name is returned; otherwise the
                    // name is saved together with its hospital id.
                    if(fromCreateMaster){
                        Intent intent = new Intent();
                        intent.putExtra("newValue",hospitalName.toString());
                        setResult(RESULT_OK,intent);
                        finish();
                    }else {
                        userServerManager.setUserInfo(type, hospitalName.toString(),null,this,hospitalId,null );
                    }
                }
            } else {
                // Title, education and department choices are saved by name, or returned to the
                // caller when fromCreateMaster is set.
                if (fromCreateMaster) {
                    Intent intent = new Intent();
                    intent.putExtra("newValue", selectedName);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    userServerManager.setUserInfo(type, selectedName, null, this);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 (manual entry) is handled; RESULT_OK with null data leaves this
        // screen open.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data != null){
                    String newValue = data.getStringExtra("newValue");

                    Intent intent = new Intent();
                    intent.putExtra("newValue", newValue);

                    intent.putExtra("isChangeAuth", DSApplication.userInfo.authFlag == 1);

                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving from the top level returns the original value in hint with RESULT_CANCELED.
        if (currentLevel.equals("province")) {
            Intent intent = new Intent();
            intent.putExtra("newValue", hint);
            setResult(RESULT_CANCELED, intent);
            finish();
        } else if (currentLevel.equals("city")) {
            adapter.setUserMsgEditListItems(provinceItems);
            currentItems = provinceItems;
            adapter.notifyDataSetChanged();
            currentLevel = "province";
            tipsView.setVisibility(View.VISIBLE);

        } else if (currentLevel.equals("district")) {
            rightButton.setVisibility(View.GONE);
            // A province reached through cities (level 0) returns to the city list; one that
            // jumped straight to districts (level 1) returns to provinces.
            if (selectedLevel == 0) {
                currentLevel = "city";
                adapter.setUserMsgEditListItems(cityItems);
                currentItems = cityItems;
                adapter.notifyDataSetChanged();

            } else if (selectedLevel == 1) {
                currentLevel = "province";
                tipsView.setVisibility(View.VISIBLE);
                adapter.setUserMsgEditListItems(provinceItems);
                currentItems = provinceItems;
                adapter.notifyDataSetChanged();

            }
        } else if (currentLevel.equals("hospital")) {
            rightButton.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            searchHospitalLayout.setVisibility(View.VISIBLE);

            // Hospitals reached through districts return there; a province that jumped straight to
            // hospitals (level 2) returns to provinces.
            if (selectedLevel == 0 || selectedLevel == 1) {
                currentLevel = "district";
                adapter.setUserMsgEditListItems(districtItems);
                currentItems = districtItems;
                adapter.notifyDataSetChanged();

            } else if (selectedLevel == 2) {
                currentLevel = "province";
                tipsView.setVisibility(View.VISIBLE);
                adapter.setUserMsgEditListItems(provinceItems);
                currentItems = provinceItems;
                adapter.notifyDataSetChanged();
            }
        } else
            finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 选择医院时，先获取省份列表
     *
     */
    private void loadOptions(String loadType) {
        // Fetched lazily because initView can request provinces before any item click has set the
        // manager.
        if(userServerManager==null) {
            userServerManager = ServiceLocator.getManager(UserServerManager.class);
        }
        if (loadType.equals("hospital")) {
            userServerManager.getProvinceList(this);
        } 
   }

    @Override
    public Activity getHost() {
        return this;
    }

    @Override
    public void onGetProvinces(ArrayList<UserMsgEditListBean> list) {
        onGetDatas(list, "province");
    }

    @Override
    public void onGetCitys(ArrayList<UserMsgEditListBean> list) {
        onGetDatas(list, "city");
    }

    @Override
    public void onGetDistricts(ArrayList<UserMsgEditListBean> list) {
        onGetDatas(list, "district");
    }

    @Override
    public void onGetHospitals(ArrayList<UserMsgEditListBean> list) {
        onGetDatas(list, "hospital");

    }

    public void onGetDatas(ArrayList<UserMsgEditListBean> list, String typeName) {
        // currentLevel changes only when data arrives, so a tap made before a response is still
        // handled at the previous level.
        currentLevel = typeName;
        currentItems = list;
        // Each level's list is cached so onBackPressed can show it again without a new request.
        if (typeName.equals("province")) provinceItems = list;
        else if ( typeName.equals("city")) cityItems = list;
        else if (typeName.equals("district")) districtItems = list;
        else if ( typeName.equals("hospital")) hospitalItems = list;

        adapter.setUserMsgEditListItems(currentItems);
        adapter.notifyDataSetChanged();
        if (currentItems.size() > 0) {
            // Scrolls back to the top of the new list; skipped for an empty list.
            listView.setSelection(0);
        }
        // An empty hospital list shows the empty image and hides the hospital search entry until
        // back is pressed.
        if ( currentItems.size() == 0 && typeName.equals("hospital")) {
            emptyView.setVisibility(View.VISIBLE);
            searchHospitalLayout.setVisibility(View.GONE);

        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering balances the register in initView so the bus stops delivering events to a
        // finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
