/*
 * Enumerates connection kinds, each with the fixed int code getValue returns.
 */
package org.GarreRen;

// 网络类型，getValue 为传给 Lua 的连接状态码
public enum NetworkType {
	Unknown(0), WiFi(1), WWAN4G(2);

	private final int value;

	NetworkType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
