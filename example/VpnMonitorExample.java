/*
 * Walks four vendors in a fixed order and prints, for each, the SNMP columns it polls or, for the
 * fourth, the XML commands it sends. It then prints the vendor's four graph names and whether a
 * polled status of "1" reads as up for its status graph. The vendor array and the graph-name lists
 * are matched by index. After the loop it prints a few one-off lookups: protocol names, a filled
 * traffic query, a threshold alert and a down alarm.
 */
import com.adventnet.nms.util.NmsUtil;
import test.VPNConstants;

import java.text.MessageFormat;
import java.util.Arrays;

/** Uses VPNConstants the way a monitoring server would, for one polled status per vendor. */
public class VpnMonitorExample {

    public static void main(String[] args) {
        String[] vendors = {VPNConstants.CISCO, VPNConstants.FORTINET, VPNConstants.WATCHGUARD, VPNConstants.PALOALTO};
        Object[][] columns = {VPNConstants.CISCO_VPN, VPNConstants.FORTINET_VPN, VPNConstants.WATCHGUARD_VPN};
        String polledStatus = "1";
        for (int i = 0; i < vendors.length; i++) {
            System.out.println(vendors[i] + ":");
            // columns has three rows, so i = 3 (Palo Alto) takes the else branch and prints its
            // XML commands instead of OID columns.
            if (i < columns.length) {
                System.out.println("  polls " + Arrays.toString(columns[i]));
            } else {
                System.out.println("  sends " + VPNConstants.PALOALTO_DISCOVER_VPN_CMD + " and " + VPNConstants.PALOALTO_HASHING);
            }
            String statusGraph = VPNConstants.TUNNEL_STATUS_GRAPHNAMES.get(i);
            System.out.println("  graphs " + statusGraph + ", " + VPNConstants.TUNNEL_UPTIME_GRAPHNAMES.get(i) + ", "
                    + VPNConstants.TUNNEL_TXBYTES_GRAPHNAMES.get(i) + ", " + VPNConstants.TUNNEL_RXBYTES_GRAPHNAMES.get(i));
            // Fortinet's up value is "2", so with polled "1" it prints Down while the other three
            // vendors print Up.
            String upValue = VPNConstants.TUNNEL_STATUS_UP_VALUE.get(statusGraph);
            System.out.println("  up value " + upValue + "; polled " + polledStatus + " shows "
                    + (upValue.equals(polledStatus) ? VPNConstants.TUNNEL_UP : VPNConstants.TUNNEL_DOWN));
        }
        // Both maps are keyed by strings, so the codes are passed as "5" and "10" rather than as
        // integers.
        System.out.println("encryption 5 is " + VPNConstants.ENCRYPT_PROTOCOL.get("5")
                + ", hash 10 is " + VPNConstants.HASH_PROTOCOL.get("10"));
        System.out.println("traffic of tunnel 5: " + String.format(VPNConstants.PALOALTO_POLLING_TRAFFIC_CMD, 5));
        System.out.println("alert: " + VPNConstants.THRESHOLD_ALERT_MSG.replace("$MONITOR", "Tunnel Status")
                .replace("$INSTANCE", "tun1") + " (severity " + VPNConstants.thresholdSeverity + ")");
        System.out.println("alarm " + VPNConstants.NGFW_VPN_DOWN_ALARMCODE_PREFIX + "7: "
                + MessageFormat.format(NmsUtil.GetString(VPNConstants.NGFW_VPN_DOWN_MSG_KEY), "tun1"));
    }
}
