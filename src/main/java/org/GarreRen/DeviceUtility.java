/*
 * Collects hardware, network and display facts from an Android Activity through one lazily created
 * shared instance. setActivity must run before the other methods, because activity and
 * mTelephonyMgr start null and most reads go through them. Values come straight from system
 * services, Build and the resource configuration, except the resolution, which is measured once
 * and cached.
 */
package org.GarreRen;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

// 游戏设备信息类，主要获取硬件信息，单例模式
public class DeviceUtility {
	// Activity对象
	private Activity activity = null;
	// 电话管理器
	private TelephonyManager mTelephonyMgr = null;
	// 分辨率
	private int resolutionSize[] = null;
	// 平台用户ID
	private String strPUID = null;
	// 蓝牙接口MAC
	private String strBTMAC = null;
	// 无线接口MAC
	private String strWLANMAC = null;
	
	// 单例模式
	public static DeviceUtility getInstance() {
		// The holder class loads only on the first call, so the instance is created lazily, and
		// class initialization guarantees it is created once even across threads.
		return GameDeviceInfoSingleton.INSTANCE;
	}

	private static class GameDeviceInfoSingleton {
		private static final DeviceUtility INSTANCE = new DeviceUtility();
	}
	
	// 构造函数
	private DeviceUtility() {
	}
	
	// 设置Acitivity
	public void setActivity(Activity _activity) {
		this.activity = _activity;
		// The telephony manager is fetched once here, so getIMSI requires setActivity to have run
		// first.
		mTelephonyMgr = (TelephonyManager) this.activity.getSystemService(Context.TELEPHONY_SERVICE);
	}
	
	// 获取当前网络类型
	public NetworkType getNetworkStatus() {
		ConnectivityManager connectivity =
				 (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network gives null here, which maps to Unknown.
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		if (info == null) {
			return NetworkType.Unknown;
		}		
		// Every TYPE_MOBILE connection is reported as WWAN4G whatever its generation; other types,
		// such as Ethernet, fall through to Unknown.
		if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
			return NetworkType.WWAN4G; // 无线4G
		} else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return NetworkType.WiFi;// 无线以太网
		}
		
		return NetworkType.Unknown; // 其他网络类型
	}	
	
	// 判断字符串是否为空或者长度为空
	public boolean isNullOrEmpty(String strValue){	
		// trim makes whitespace-only text count as empty, so "  " returns true.
		if (strValue == null || strValue.trim().length() == 0) {			
			return true;
		}else {
			return false;
		}		
	}
	
	// 获取IMSI
	public String getIMSI() {
		return mTelephonyMgr.getSubscriberId();
	}
	
	// 获取MCC
	public int getMCC() {
		// The configuration's MCC is 0 when it is undefined, for example without a SIM.
		return this.activity.getResources().getConfiguration().mcc;
	}
	
	// 获取MNC
	public int getMNC() {
		return this.activity.getResources().getConfiguration().mnc;
	}
	
	// 获取硬件型号
	public String getModel() {
		return android.os.Build.MODEL;
	}
	
	// 获取系统版本，含有Android版本前缀
	public String getSystemName() {
		StringBuilder sb = new StringBuilder();
		sb.append("Android ");
		sb.append(android.os.Build.VERSION.RELEASE);
		return sb.toString();
	}
	
	// 获取分辨率
	public final int[] getResolution() {
		// Measured on the first call only, so later display changes such as rotation are not
		// reflected, and every caller receives the same array.
		if (resolutionSize == null) {
			resolutionSize = new int[2];
			DisplayMetrics dm = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			resolutionSize[0] = dm.widthPixels;
			resolutionSize[1] = dm.heightPixels;		
		}		
		return resolutionSize;
	}	
}
