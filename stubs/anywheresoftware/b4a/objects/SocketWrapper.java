// Stand-in for B4A's Network library: the addresses of this device.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class SocketWrapper {
	public static class ServerSocketWrapper {
		/**
		 * Empty here: no socket is opened, unlike B4A's ServerSocket, which listens on port.
		 */
		public void Initialize(BA ba, int port, String eventName) {
		}

		private static String address(boolean wifiOnly) throws Exception {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				if (!ni.isUp() || ni.isLoopback() || (wifiOnly && !ni.getName().startsWith("wlan")))
					continue;
				for (InetAddress a : Collections.list(ni.getInetAddresses()))
					if (a instanceof Inet4Address)
						return a.getHostAddress();
			}
			return "127.0.0.1";
		}

		public String GetMyIP() throws Exception {
			return address(false);
		}

		public String GetMyWifiIP() throws Exception {
			return address(true);
		}
	}
}
