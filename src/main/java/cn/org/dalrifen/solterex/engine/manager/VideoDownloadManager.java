/*
 * Keeps one process-wide handle to the download service. Construction starts and binds the
 * service, and until the connection arrives the binder is null, so the count and status queries
 * report 0 and false and stop-all does nothing. On the first connection it registers a
 * connectivity receiver. It then reads the "net_switcher" preference and the network type to
 * decide whether to restart the current user's unfinished downloads or mark them as state 1. Each
 * start or stop writes the bean to the database first and then hands it to the service.
 */
package cn.org.dalrifen.solterex.engine.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.engine.bean.ClassifyBean;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.receiver.ConnectionChangeReceiver;
import cn.org.dalrifen.solterex.service.DownloadService;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class VideoDownloadManager {

	/**
	 * 单例对象
	 */
	private static VideoDownloadManager instance = null;

	/**
	 * 下载管理器
	 */
	private static DownloadService.DownloadBinder downloadBinder;

	/**
	 * 网络状态改变广播
	 */
	private ConnectionChangeReceiver connectionReceiver;

	private static Context appContext;

	/**
	 * 首次初始化成功未完成标志
	 */
	private boolean initPending = true;

	/**
	 * The serviceConnection field initializer has already run when this body runs, so it is
	 * non-null when binding. dao and serviceIntent must be assigned before bindDownloadService,
	 * because binding uses serviceIntent and onServiceConnected queries through dao.
	 */
	private VideoDownloadManager(Context context) {
		appContext = context;
		dao = DBhelper.getHelper().getDao(ClassifyBean.class);
		serviceIntent = new Intent(context, DownloadService.class);
		bindDownloadService();
	}

	/**
	 * 获取单例对象
	 */
	public static VideoDownloadManager getInstance(Context context) {
		// The outer check avoids locking once the manager exists; the inner check stops two
		// threads that both saw null from building two managers.
		if (instance == null) {
			synchronized (VideoDownloadManager.class) {
				if (instance == null) {
					instance = new VideoDownloadManager(context);
				}
			}
		}
		return instance;
	}

	/**
	 * 获取正在下载的个数
	 */
	public int downloadingNum() {
		// Reports 0 while the service is not connected.
		return downloadBinder == null ? 0 : downloadBinder.getDownloadingCount();
	}

	/**
	 * 停止所有的下载过程
	 * 
	 * @param cancel
	 */
	public void stopAllDownload(boolean cancel) {
		if (null != downloadBinder) {
			downloadBinder.stopAll(cancel);
		}
	}

	/**
	 * 停止单个下载保存状态
	 */
	public void stopDownload(ClassifyBean bean) {
		// saveBean catches its own SQLException, so this catch only sees failures from the binder
		// call, such as the service not being connected; those are printed and swallowed.
		try {
			saveBean(bean);
			downloadBinder.stopDownload(bean);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 加入下载队列
	 * 
	 */
	public void startDownload(ClassifyBean bean) {
		try {
			saveBean(bean);
			downloadBinder.startDownload(bean);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Beans are saved and queued in list order; because the single-bean overload catches its own
	 * exceptions, one failing bean does not stop the rest.
	 */
	public void startDownload(List<ClassifyBean> beanList) {
		for(ClassifyBean bean : beanList){
			startDownload(bean);
		}
	}

	private Dao<ClassifyBean, Long> dao;
	private Intent serviceIntent;

	private void bindDownloadService() {
		// Starting the service as well as binding keeps it running apart from this binding, which
		// is why stopDownloadService both stops and unbinds it.
		appContext.startService(serviceIntent);
		appContext.bindService(serviceIntent, serviceConnection,
				Context.BIND_AUTO_CREATE);
	}
	
	private ServiceConnection serviceConnection = new ServiceConnection() {

		@Override
		public void onServiceDisconnected(ComponentName name) {
			// After this, downloadingNum reports 0 and isDownloading reports false until the
			// service reconnects.
			downloadBinder = null;
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			downloadBinder = (DownloadService.DownloadBinder) service;
			// initPending limits receiver registration and download restoration to the first
			// connection, even if the service disconnects and connects again.
			if (initPending) {
				registerConnectionReceiver();
				initPending = false;
				try {
					// Selects the current user's rows whose downLoadState is below 3, with the
					// limit passed as the string "3".
					List<ClassifyBean> beanList = dao.queryBuilder().where()
							.eq("uid", DSApplication.userInfo.uid).and()
							.lt("downLoadState", String.valueOf(3)).query();
					// Restoration happens only if at least one row is in state 2. For example,
					// states {1, 2} start every row in the list, including the state-1 row, while
					// states {0, 1} leave all rows untouched.
					boolean hasState2 = false;
					for (ClassifyBean bean : beanList) {
						if (bean.downLoadState == 2) {
							hasState2 = true;
							break;
						}
					}
					if (hasState2) {
						SharedPreferences preference = appContext
								.getSharedPreferences("config", Context.MODE_PRIVATE);
						ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);  
						//获取当前的网络状况  
						NetworkInfo info = manager.getActiveNetworkInfo();
						
						if (info!=null&&info.isConnected()) {
							//区分当前的连接方式  
							if(info.getType() == (ConnectivityManager.TYPE_WIFI) || info.getType() == (ConnectivityManager.TYPE_ETHERNET)){  
								startDownload(beanList);
							} else if (info.getType() == (ConnectivityManager.TYPE_MOBILE)
									&& preference.getBoolean("net_switcher", false)) {
								startDownload(beanList);
							} else {
								// Any other connection type, like having no connection, stores
								// every selected row with state 1 instead of starting it.
								for (ClassifyBean bean : beanList) {
									bean.downLoadState=1;
									dao.update(bean);
								}
							} 
						}else{
							for (ClassifyBean bean : beanList) {
								bean.downLoadState=1;
								dao.update(bean);
							}
						}
					}
				} catch (SQLException e) {
					e.printStackTrace();
				}
				
			}
		}
	};

	/**
	 * 绑定广播监听
	 */
	private void registerConnectionReceiver() {
		// Registered on the stored context; stopDownloadService unregisters it only when it
		// exists.
		connectionReceiver = new ConnectionChangeReceiver();
		IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		appContext.registerReceiver(connectionReceiver, filter);
	}

	/**
	 * 停止下载的Service
	 */
	public void stopDownloadService() {
		appContext.stopService(serviceIntent);
		appContext.unbindService(serviceConnection);
		if (null != connectionReceiver)
			appContext.unregisterReceiver(connectionReceiver);
	}

	/**
	 * 是否正在下载任务
	 */
	public boolean isDownloading() {
		return downloadBinder==null?false:downloadBinder.isDownloading();
	}

	/**
	 * 保存真实状态
	 */
	private void saveBean(ClassifyBean bean) {
		try {
			// createOrUpdate inserts a new row or updates the existing one. A failure is only
			// printed, so callers still go on to the binder call.
			dao.createOrUpdate(bean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

}
