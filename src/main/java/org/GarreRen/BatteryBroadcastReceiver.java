/*
 * Receives battery broadcasts and keeps the last level, as a percentage, in a static field that
 * getBatteryLevel reads without needing a receiver instance.
 */
package org.GarreRen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

// 电量广播接收器，保存最近一次 ACTION_BATTERY_CHANGED 的电量百分比
public class BatteryBroadcastReceiver extends BroadcastReceiver {
	private static int batteryLevel = 0;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
			int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
			int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
			if (scale > 0) {
				// Example: level 45 on scale 50 gives 45*100/50 = 90; a zero or negative scale
				// leaves the previous value unchanged.
				batteryLevel = level * 100 / scale;
			}
		}
	}

	public static int getBatteryLevel() {
		return batteryLevel;
	}
}
