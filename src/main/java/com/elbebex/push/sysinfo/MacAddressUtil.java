/*
 * Finds a MAC address string for the device through a chain of fallbacks. getWifiMacAddress asks
 * WifiManager first. When that yields an empty value or the fixed placeholder address,
 * getMacFromSystem tries the wlan0 sysfs file through a shell cat, then the eth0 sysfs file, then
 * getMacFromInterfaces. Each step runs only while the result is still empty, and the result can be
 * "", the placeholder, or null when every source fails.
 */
package com.elbebex.push.sysinfo;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public final class MacAddressUtil {

	/*
	 * 先通过WifiManager获取mac地址，获取不到（null、空或02:00:00:00:00:00）时再从系统读取
	 */
	public static String getWifiMacAddress( Context c ) {
		String mac = "";
		try {
			WifiManager wifiMgr = (WifiManager)c.getSystemService(Context.WIFI_SERVICE);
			if (wifiMgr == null) {
				return "";
			}
			WifiInfo info = wifiMgr.getConnectionInfo();
			if (info == null) {
				return "";
			}
			mac = info.getMacAddress();
			if( mac == null ) {
				mac = "";
			}
			if( !mac.equals("02:00:00:00:00:00") && !mac.equals("") ) {
				return mac;
			}
		} catch( Exception e ) {
			// An exception before any address is read returns "" and skips the system fallbacks.
			return mac;
		}
		try {
			// If this fails, mac keeps the value from WifiManager, which may be the placeholder.
			mac = MacAddressUtil.getMacFromSystem();
		} catch( Exception e ) {
			// ignore
		}
		return mac;
	}
	
	/*
	 * 遍历网络接口，返回wlan0或eth0的硬件地址（后遍历到的优先）
	 */
	private static String getMacFromInterfaces() throws SocketException {//得到本机mac地址的方法
		String mac = null;
		for( Enumeration<NetworkInterface> en = NetworkInterface
				.getNetworkInterfaces(); en.hasMoreElements();) {
			NetworkInterface intf = en.nextElement();

			byte[] bts = intf.getHardwareAddress();
			// Interfaces without a hardware address, such as loopback, are skipped.
			if( bts == null || bts.length == 0 ) {
				continue;
			}
			StringBuilder macEn = new StringBuilder();
			for( byte theBt : bts ) {
				// Each byte becomes two uppercase hex digits plus a colon, e.g. bytes 0A,1B give
				// "0A:1B:" before the trailing colon is removed.
				macEn.append( String.format( "%02X:", theBt ) );
			}		
			if(macEn.length()>0) {
				macEn.deleteCharAt(macEn.length()-1);//将char串最后的":"去掉
			}
			// Every interface is formatted but only wlan0 or eth0 is kept; if both exist,
			// whichever the enumeration returns last wins, and null is returned when neither
			// appears.
			if (intf.getName().equals("wlan0")) {
				mac =macEn.toString();
			}
			if (intf.getName().equals("eth0")) {
				mac =macEn.toString();
			}
		}
		return mac;
	}
	
	/*
	 * 依次从wlan0、eth0的系统文件以及网络接口中读取mac地址
	 */
	private static String getMacFromSystem() {
		String line = "";
		String macSerial = "";
		    //取wifi信息
		try {
			Process pp = Runtime.getRuntime().exec(
            "cat /sys/class/net/wlan0/address ");

			InputStreamReader ir = new InputStreamReader(pp.getInputStream());
			LineNumberReader input = new LineNumberReader(ir);
			// Only the first output line is used; line starts as "" so the loop runs, and a null
			// first line ends it with macSerial still empty.
			for (; null != line;) {
				line = input.readLine();
				if (line != null) {
					macSerial = line.trim();// 去空格
					break;
				}
			}
		} 
		catch (Exception ex) {
			ex.printStackTrace();
		}
		    
		//wifi获取不到，读取eth信息
		if((macSerial == null)|| ("".equals(macSerial))){
			try {
				FileReader reader = new FileReader("/sys/class/net/eth0/address");
				String content = readAll(reader);
				reader.close();
				// Seventeen characters fit six two-digit groups with five colons; shorter content
				// makes substring throw, which leaves macSerial empty for the next fallback.
				// Unlike the wlan0 value, this one is upper-cased.
				macSerial = content.toUpperCase().substring(0, 17);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
			
		//wifi和eth网卡均获取不到，mac仍为空
		if((macSerial == null)|| ("".equals(macSerial))){
			try {
				macSerial = getMacFromInterfaces(); 
			} catch (Exception e) {
				// ignore
			}
		}
			
		return macSerial;
	}
	
    //Reads all of the complete stream into a string and returns that string.
	private static String readAll(Reader input) throws IOException {
		StringBuilder sb = new StringBuilder();
		char[] buffer = new char[0x1000];

		int len = 0;
		len = input.read(buffer);

		// read returns -1 at end of stream; a read of 0 appends nothing and the loop continues.
		while (len >= 0) {
			sb.append(buffer, 0, len);
			len = input.read(buffer);
		}

		return sb.toString();
	}
}
