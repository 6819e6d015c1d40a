/*
 * Uploads the stored pictures of pending posts, then sends each post's picture list to the server
 * once every picture of that post has a remote URL. Picture rows live in an ORMLite table.
 * startSnsPictureUpload reads the unfinished rows, uploads them on a worker thread and maps each
 * upload task ID to its row. updateSnsPictureUploadState stores the URL returned for a task and
 * runs the per-post completeness check. The server's reply arrives through EventBus; it deletes
 * that post's rows and tasks and broadcasts a finished event. The DAO and task map are created by
 * startSnsPictureUpload, so the other steps do nothing before it runs.
 */
package cn.org.dalrifen.solterex.engine.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.engine.DSUrl;
import cn.org.dalrifen.solterex.engine.bean.ImgInfoBean;
import cn.org.dalrifen.solterex.engine.bean.SendTrendsImagesBean;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.net.event.BaseResultEvent;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.aes.AES;
import cn.org.dalrifen.solterex.utils.TokenUtil;
import cn.org.dalrifen.solterex.utils.BitmapUtils;

import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.gotev.uploadservice.BinaryUploadRequest;
import net.gotev.uploadservice.UploadService;

import org.json.JSONException;
import org.json.JSONObject;

public class FileUploadManager {

	/**
	 * Tag that links the picture-list request from sendTrendImgs to its reply in onNetEvent.
	 */
	private static final String TAG_SEND_TRENDS_IMGS = "SendTrends_send_trends_imgs";
	/**
	 * Created lazily without locking; the constructor also registers the instance with EventBus.
	 */
	public static FileUploadManager instance = null;
	private Dao<ImgInfoBean, Long> imgInfoBeanLongDao = null;
	/**
	 * Maps upload task IDs to the rows they upload. It is cleared on each start and pruned per
	 * post once the server's reply is handled.
	 */
	private Map<String, ImgInfoBean> snsPictureTasks = null;

	public static FileUploadManager getInstance() {
		if (instance == null) {
			instance = new FileUploadManager();
		}
		return instance;
	}

	/**
	 * Cancels all running uploads and clears the task map before queuing again, so results of
	 * older tasks no longer find their rows. A row is pending when it is not marked uploaded or
	 * has no URL. A query failure still reaches the finally block, which starts uploads only if
	 * something was collected.
	 */
	public void startSnsPictureUpload() {

		UploadService.stopAllUploads();

		if (imgInfoBeanLongDao == null) {
			imgInfoBeanLongDao = DBhelper.getHelper().getDao(ImgInfoBean.class);
		}

		if (snsPictureTasks == null) {
			snsPictureTasks = new HashMap<>();
		}

		final ArrayList<ImgInfoBean> pending = new ArrayList<>();


		try {

			snsPictureTasks.clear();

			List<ImgInfoBean> all = imgInfoBeanLongDao.queryForAll();
			for (ImgInfoBean imgInfoBean : all) {

				if (imgInfoBean == null)
					continue;

				if (!imgInfoBean.hasUpload || imgInfoBean.url == null
						|| imgInfoBean.url.isEmpty()) {
					pending.add(imgInfoBean);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally {

			if (!pending.isEmpty()) {

				new Thread(new Runnable() {
					@Override
					public void run() {
						onUploadSnsPicture(pending);
					}
				}).start();
			}
		}

	}

	/**
	 * Each picture is handled on its own: an exception skips that picture and the loop moves on.
	 */
	private void onUploadSnsPicture(ArrayList<ImgInfoBean> imgInfoBeans) {

		for (ImgInfoBean imgInfoBean : imgInfoBeans) {

			try {


				String filePath = imgInfoBean.url;

				if (filePath != null && filePath.startsWith("file:///")) {
					filePath = filePath.replace("file:///", "");
				}

				File file = new File(filePath);

				if (file == null)
					return;

				String absolutePath = file.getAbsolutePath();

				WindowManager wm = (WindowManager) AppEngine.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

				if (wm != null) {

					DisplayMetrics dm = new DisplayMetrics();

					wm.getDefaultDisplay().getMetrics(dm);

					// The upload uses the compressed path returned here, while the FileName header
					// still carries the original file's name.
					absolutePath = BitmapUtils.getInstance(dm).compressImageToFile(absolutePath);

				}

				String guid = DSApplication.getGUID();

				long timestamp=System.currentTimeMillis();

				// Session values and a token built from the GUID plus the current time are
				// AES-encrypted into the Encrypt header.
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("token", TokenUtil.generate (guid+timestamp));
				jsonObject.put("uid", DSApplication.userInfo.getUid());
				jsonObject.put("sessionKey", DSApplication.userInfo.getSessionKey() == null ? " " : DSApplication.userInfo.getSessionKey());

				String encrypt = AES.getInstance().encrypt(jsonObject.toString());
				LogUtils.log("upload before "+DSApplication.userInfo.getUid());
				// Sends the raw file body to the server URL with up to five retries. The returned
				// task ID is the key that updateSnsPictureUploadState looks up.
				String taskID = new BinaryUploadRequest(AppEngine.getInstance().getApplicationContext(), DSUrl.SERVER_URL)
						.addHeader("Guid", guid)
						.addHeader("Encrypt",encrypt)
						.addHeader("FileName",file.getName())
						.addHeader("FileCategory","user_dynamic_pic")
						.setMaxRetries(5)
						.setFileToUpload(absolutePath)
						.setUsesFixedLengthStreamingMode(true)
						.startUpload();

				LogUtils.log("upload after "+DSApplication.userInfo.getUid()
						+ "taskid: "+taskID);

				snsPictureTasks.put(taskID, imgInfoBean);
				LogUtils.log("file name: "+file.getName());
				LogUtils.log("file absolutepath: "+absolutePath);
				LogUtils.log("start upload task: "+taskID);
			} catch (FileNotFoundException | IllegalArgumentException | MalformedURLException e) {
				e.printStackTrace();
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}


	/**
	 * A null or empty URL is only logged, and the row stays pending. Otherwise the row gets the
	 * remote URL and is marked uploaded, then saved before the completeness check, because that
	 * check reads rows back from the table.
	 */
	public void updateSnsPictureUploadState(final String taskID, final String url){

		if (snsPictureTasks != null) {

			ImgInfoBean imgInfoBean = snsPictureTasks.get(taskID);

			if (imgInfoBean != null) {

				if (url == null || TextUtils.isEmpty(url)) {
					LogUtils.log("server return url error: "+url);
				}else {

					imgInfoBean.url = url;

					imgInfoBean.hasUpload = true;

					if (imgInfoBeanLongDao != null) {
						try {

							imgInfoBeanLongDao.update(imgInfoBean);

							checkThisSnsDynamicPictureAllUpload(imgInfoBean.msgID);

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}

	/**
	 * Sends a post's pictures only when all its rows are uploaded; any unfinished row with this
	 * msgID returns at once. For example, with three rows for msgID 5 and two uploaded, nothing is
	 * sent; the third upload's call sends all three URLs with their sizes.
	 */
	private void checkThisSnsDynamicPictureAllUpload(long msgID) {

		if (snsPictureTasks == null || imgInfoBeanLongDao == null)
			return;

		List<ImgInfoBean> all = new ArrayList<>();

		try {

			all = imgInfoBeanLongDao.queryForAll();

		} catch (Exception e) {
			e.printStackTrace();
		}

		if (all == null || all.isEmpty())
			return;

		ArrayList<SendTrendsImagesBean.ImgSimpleBean> imgSimpleBeans = new ArrayList<>();

		for (ImgInfoBean imgInfoBean : all) {

			if (imgInfoBean.msgID == msgID) {

				if (imgInfoBean.hasUpload) {

					SendTrendsImagesBean.ImgSimpleBean imgSimpleBean = new SendTrendsImagesBean.ImgSimpleBean();
					imgSimpleBean.url = imgInfoBean.url;
					imgSimpleBean.width=imgInfoBean.width;
					imgSimpleBean.height=imgInfoBean.height;
					imgSimpleBeans.add(imgSimpleBean);

				}else {
					// some pictures hasn't uploaded
					return;
				}

			}
		}

		// An msgID with no matching rows gives an empty list and sends no request.
		if(!imgSimpleBeans.isEmpty()){

			sendTrendImgs(msgID, imgSimpleBeans);
			
		}
	}

	/**
	 * The commentID parameter receives the msgID and is sent as comment_id. The reply's comment_id
	 * is what deleteWaitUploadImgs uses to find rows.
	 */
	private void sendTrendImgs(long commentID, ArrayList<SendTrendsImagesBean.ImgSimpleBean> imgSimpleBeans) {

		SendTrendsImagesBean sendTrendsImagesBean = new SendTrendsImagesBean();
		sendTrendsImagesBean.comment_id = commentID;
		sendTrendsImagesBean.picAry.addAll(imgSimpleBeans);

		Gson gson = new Gson();

		final String json = gson.toJson(sendTrendsImagesBean);

		LogUtils.logc("sendTrendImgs: "+json);

		// The body parses the prepared JSON string again; if parsing fails, buildBody returns
		// null.
		EncryptedCommand cmd = new EncryptedCommand("article_article", "load_dynamic") {
			@Override
			public Object buildBody() {

				JSONObject jsonObject = null;

				try {

					jsonObject= new JSONObject (json);

				} catch (JSONException e) {
					e.printStackTrace();
				}

				return jsonObject;
			}
		};

		HttpHelper helper = new HttpHelper(cmd, TAG_SEND_TRENDS_IMGS);

		helper.setShouldShowDlg(false);

		helper.fetchData();

	}

	/**
	 * 只关注发表动态
	 */
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onNetEvent(BaseNetEvent helperEvent) {

		// Every BaseNetEvent reaches this method on the main thread, so only events with this
		// class's tag are handled. Result 0 deletes the post's rows, 1 and 3 are ignored, and any
		// other code logs failedMsg.
		if (helperEvent.tag.equals(TAG_SEND_TRENDS_IMGS)){


			switch (helperEvent.result){
				case 0:
					LogUtils.log(helperEvent.obj.toString());

					deleteWaitUploadImgs(helperEvent.getObj());
					break;

				case 1:
				case 3:
					break;

				default:
					LogUtils.log(helperEvent.failedMsg);
					break;
			}
		}
	}

	private void deleteWaitUploadImgs(JSONObject response) {

		if (response==null || imgInfoBeanLongDao==null || snsPictureTasks==null)
			return;

		try {

			long comment_id = response.getLong("comment_id");

			ArrayList<ImgInfoBean> all = new ArrayList<>();

			List<ImgInfoBean> query = imgInfoBeanLongDao.queryForAll();

			for (ImgInfoBean imgInfoBean : query) {

				if (imgInfoBean==null)
					continue;

				if (imgInfoBean.msgID == comment_id){
					all.add(imgInfoBean);
				}

			}

			// The finished event carries the matched rows and is posted before they are deleted.
			// It is posted even when the list is empty.
			BaseResultEvent notfiyEvent =new BaseResultEvent();
			notfiyEvent.tag = TAG_IMG_UPLOAD_FINISHED;
			notfiyEvent.obj = all;
			EventBus.getDefault().post(notfiyEvent);

			if (!all.isEmpty()){
				imgInfoBeanLongDao.delete(all);
			}

			// Walks the map with an explicit iterator so entries can be removed during the loop;
			// every task belonging to this post is dropped.
			for (Iterator it = snsPictureTasks.values().iterator(); it.hasNext();){

				ImgInfoBean next = (ImgInfoBean) it.next();
				if (next != null && next.msgID == comment_id){
					it.remove();
				}
			}


		} catch (JSONException e) {
			e.printStackTrace();
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 通知发表动态完成的TAG
	 */
	public static final String TAG_IMG_UPLOAD_FINISHED = "Notify_trends_imgs_uploadfinished";

	public FileUploadManager(){

		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}

	}
}
