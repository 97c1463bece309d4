/*
 * Shared constants for monitoring VPN tunnels on four vendors' devices: SNMP tunnel-table columns
 * for three vendors, performance-data and graph names grouped by metric, threshold messages,
 * localized status labels, lookup maps for status up-values and encryption and hash codes, and XML
 * API requests and field names for Palo Alto. The four graph-name lists keep one vendor order:
 * Cisco, Fortinet, WatchGuard, Palo Alto. The status up-value map is keyed by the same status
 * graph names. The localized labels are resolved through NmsUtil once, when the class initializes.
 */
package test;

import com.adventnet.nms.util.NmsUtil;
import com.adventnet.snmp.snmp2.SnmpOID;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VPNConstants {

    // vendors
    public static final String CISCO = "Cisco";
    public static final String FORTINET = "Fortinet";
    public static final String WATCHGUARD = "WatchGuard";
    /**
     * Palo Alto has no SNMP OID array here; its data is read through the XML API requests and
     * field names further down.
     */
    public static final String PALOALTO = "Palo Alto Networks";

    public static final String VPN_SUBCATEGORY = "VPN Monitors";
    public static final String VPN_FEATURE = "VPN Monitoring";

    public static final int VPN_LIMIT_PER_DEVICE = 100;

    // SNMP tunnel table columns polled per vendor
    public static final SnmpOID[] CISCO_VPN = {
            new SnmpOID(".1.3.6.1.4.1.9.9.171.1.3.2.1.5"),
            new SnmpOID(".1.3.6.1.4.1.9.9.171.1.3.2.1.22"),
            new SnmpOID(".1.3.6.1.4.1.9.9.171.1.3.2.1.24")
    };

    /**
     * Fortinet polls two columns, Cisco three and WatchGuard four. The trailing comma after the
     * last element is legal Java and adds no entry.
     */
    public static final SnmpOID[] FORTINET_VPN = {
            new SnmpOID(".1.3.6.1.4.1.12356.101.12.2.2.1.4"),
            new SnmpOID(".1.3.6.1.4.1.12356.101.12.2.2.1.3"),
    };

    public static final SnmpOID[] WATCHGUARD_VPN = {
            new SnmpOID(".1.3.6.1.4.1.3097.6.5.1.2.1.3"),
            new SnmpOID(".1.3.6.1.4.1.3097.6.5.1.2.1.8"),
            new SnmpOID(".1.3.6.1.4.1.3097.6.5.1.2.1.9"),
            new SnmpOID(".1.3.6.1.4.1.3097.6.5.1.2.1.10")
    };

    // pdnames

    public static final String CISCO_TUNNEL_STATUS_PDNAME = "CiscoVPNTunnelStatus";
    /**
     * Each Cisco PD name below also appears as the first element of the matching graph-name list.
     */
    public static final String CISCO_TUNNEL_UPTIME_PDNAME = "CiscoVPNTunnel-UpTime";
    public static final String CISCO_TUNNEL_TXBYTES_PDNAME = "CiscoVPNTunnel-TxBytes";
    public static final String CISCO_TUNNEL_RXBYTES_PDNAME = "CiscoVPNTunnel-RxBytes";
    public static final String FORTINET_TUNNEL_STATUS_PDNAME = "FortinetVPNTunnelStatus";
    public static final String WATCHGUARD_TUNNEL_STATUS_PDNAME = "WatchguardVPNTunnelStatus";
    public static final String FORTINET_TUNNEL_UPTIME_PDNAME = "FortinetVPNTunnel-UpTime";
    public static final String WATCHGUARD_TUNNEL_UPTIME_PDNAME = "WatchguardVPNTunnel-UpTime";

    // graph names, including Palo Alto

    public static final List<String> TUNNEL_STATUS_GRAPHNAMES = new ArrayList<>(Arrays.asList(
            CISCO_TUNNEL_STATUS_PDNAME, FORTINET_TUNNEL_STATUS_PDNAME,
            WATCHGUARD_TUNNEL_STATUS_PDNAME, "paloalto-vpntunnelstatus"));

    /**
     * Each graph-name list wraps Arrays.asList in a new ArrayList and holds four entries in the
     * same vendor order. Index 3 is always Palo Alto, and its literal matches the entry at the
     * same position in PALOALTO_GRAPHNAMES.
     */
    public static final List<String> TUNNEL_UPTIME_GRAPHNAMES = new ArrayList<>(Arrays.asList(
            CISCO_TUNNEL_UPTIME_PDNAME, FORTINET_TUNNEL_UPTIME_PDNAME,
            WATCHGUARD_TUNNEL_UPTIME_PDNAME, "paloalto-vpntunneluptime"));

    /**
     * Fortinet and WatchGuard have no Tx or Rx PD name constants in this class, so their names are
     * written here as literals.
     */
    public static final List<String> TUNNEL_TXBYTES_GRAPHNAMES = new ArrayList<>(Arrays.asList(
            CISCO_TUNNEL_TXBYTES_PDNAME, "FortinetVPNTunnel-TxBytes",
            "WatchguardVPNTunnel-TxBytes", "paloalto-vpntunneltxtraffic")
    );

    public static final List<String> TUNNEL_RXBYTES_GRAPHNAMES = new ArrayList<>(Arrays.asList(
            CISCO_TUNNEL_RXBYTES_PDNAME, "FortinetVPNTunnel-RxBytes",
            "WatchguardVPNTunnel-RxBytes", "paloalto-vpntunnelrxtraffic")
    );


    /**
     * The $MONITOR and $INSTANCE tokens stay literal in these strings.
     */
    public static final String THRESHOLD_ALERT_MSG = "$MONITOR for $INSTANCE is down";
    public static final String THRESHOLD_CLEAR_MSG = "$MONITOR for $INSTANCE is now back to normal";
    public static final String THRESHOLD_CATEGORY = "VPNStatus_Threshold";

    public static String thresholdSeverity = "1";

    // tunnel status values

    public static final String TUNNEL_UP = NmsUtil.GetString("webclient.widget.up");
    /**
     * Each label is a static final result of NmsUtil.GetString, so its text is fixed once the
     * class has loaded.
     */
    public static final String TUNNEL_DOWN = NmsUtil.GetString("webclient.widget.down");
    public static final String TUNNEL_IDLE = NmsUtil.GetString("webclient.devices.intftypes.disabled");
    public static final String TUNNEL_UNKNOWN = NmsUtil.GetString("Unknown");

    // status value that counts as "up" for each status graph
    public static final Map<String, String> TUNNEL_STATUS_UP_VALUE;

    static {
        // The up value differs by vendor: Fortinet counts "2" as up, while the others count "1". A
        // caller must look the value up by status graph name instead of assuming one value for all
        // vendors.
        Map<String, String> rearmVal = new HashMap<>(3);
        rearmVal.put(CISCO_TUNNEL_STATUS_PDNAME, "1");
        rearmVal.put(FORTINET_TUNNEL_STATUS_PDNAME, "2");
        rearmVal.put(WATCHGUARD_TUNNEL_STATUS_PDNAME, "1");
        rearmVal.put("paloalto-vpntunnelstatus", "1");
        // The only reference to the map is this unmodifiable wrapper, so its four entries cannot
        // change after class initialization.
        TUNNEL_STATUS_UP_VALUE = Collections.unmodifiableMap(rearmVal);
    }

    /**
     * Set to 4, the same as the number of entries in each graph-name list and in
     * PALOALTO_GRAPHNAMES.
     */
    public static final int MAX_VPN_MONITORS_SIZE = 4;

    /**
     * Keys are the decimal strings "1" to "17". For example, get("6") returns "AES128", while an
     * integer key or an unmapped code returns null.
     */
    public static final Map<String, String> ENCRYPT_PROTOCOL;

    static {
        Map<String, String> encrypt = new HashMap<>(17);
        encrypt.put("1", "NONE");
        encrypt.put("2", "DES");
        encrypt.put("3", "DES3");
        encrypt.put("4", "A256");
        encrypt.put("5", "AES256");
        encrypt.put("6", "AES128");
        encrypt.put("7", "AES192");
        encrypt.put("8", "Blowfish");
        encrypt.put("9", "CAST");
        encrypt.put("10", "IDEA");
        encrypt.put("11", "RC4");
        encrypt.put("12", "RC5");
        encrypt.put("13", "Camellia");
        encrypt.put("14", "ChaCha20-Poly1305");
        encrypt.put("15", "AES-GCM");
        encrypt.put("16", "AES128-GCM16");
        encrypt.put("17", "AES256-GCM16");
        ENCRYPT_PROTOCOL = Collections.unmodifiableMap(encrypt);
    }

    /**
     * Keys are the decimal strings "1" to "12". For example, get("5") returns "SHA256".
     */
    public static final Map<String, String> HASH_PROTOCOL;

    static {
        Map<String, String> hash = new HashMap<>(12);
        hash.put("1", "NONE");
        hash.put("2", "MD5");
        hash.put("3", "SHA");
        hash.put("4", "SHA1");
        hash.put("5", "SHA256");
        hash.put("6", "SHA512");
        hash.put("7", "SHA384");
        hash.put("8", "HMAC-MD5");
        hash.put("9", "HMAC-SHA1");
        hash.put("10", "HMAC-SHA256");
        hash.put("11", "HMAC-SHA384");
        hash.put("12", "HMAC-SHA512");
        HASH_PROTOCOL = Collections.unmodifiableMap(hash);
    }

    // api commands

    public static final String PALOALTO_DISCOVER_VPN_CMD = "<show><vpn><flow/></vpn></show>";
    /**
     * The polling request has the same text as the discovery request.
     */
    public static final String PALOALTO_POLLING_VPN_CMD = "<show><vpn><flow/></vpn></show>";
    /**
     * The %s is filled with a tunnel id. For example, String.format(PALOALTO_POLLING_TRAFFIC_CMD,
     * "5") gives <show><vpn><flow><tunnel-id>5</tunnel-id></flow></vpn></show>.
     */
    public static final String PALOALTO_POLLING_TRAFFIC_CMD = "<show><vpn><flow><tunnel-id>%s</tunnel-id></flow></vpn></show>";
    public static final String PALOALTO_HASHING = "<show><vpn><tunnel></tunnel></vpn></show>";

    /**
     * The entries are ordered status, uptime, tx traffic, rx traffic.
     */
    public static final String[] PALOALTO_GRAPHNAMES = {"paloalto-vpntunnelstatus", "paloalto-vpntunneluptime",
            "paloalto-vpntunneltxtraffic", "paloalto-vpntunnelrxtraffic"};
    /**
     * byte-encap holds transmitted bytes and byte-decap holds received bytes.
     */
    public static final String PALOALTO_TX_TRAFFIC_FIELD = "byte-encap";
    public static final String PALOALTO_RX_TRAFFIC_FIELD = "byte-decap";
    public static final String PALOALTO_UPTIME_FIELD = "uptime";
    /**
     * The hardtime and remaintime fields pair with UPTIME_METHOD_HARDTIME_REMAIN. The timestamp
     * and start fields pair with UPTIME_METHOD_TIMESTAMP_START.
     */
    public static final String PALOALTO_HARDTIME_FIELD = "hardtime";
    public static final String PALOALTO_REMAINTIME_FIELD = "remaintime";
    public static final String PALOALTO_TIMESTAMP_FIELD = "timestamp";
    public static final String PALOALTO_START_FIELD = "start";

    // instance prefix

    public static final String NGFW_TX_INSTANCE_PREFIX = "NGFW_Tx_";
    public static final String NGFW_RX_INSTANCE_PREFIX = "NGFW_Rx_";
    public static final String NGFW_UPTIME_INSTANCE_PREFIX = "NGFW_UpTime_";

    public static final String NGFW_VPN_POLL_NAME = "IPSecVPNTunnels";

    public static final String NGFW_VPN_EVENT_TYPE = "Threshold Down";
    /**
     * The alarm code prefixes end in an underscore, so any suffix appended to them stays separated
     * from the prefix.
     */
    public static final String NGFW_VPN_DOWN_ALARMCODE_PREFIX = "NGFWVPNTunnelStatus_DOWN_";
    public static final String NGFW_VPN_UP_ALARMCODE_PREFIX = "NGFWVPNTunnelStatus_UP_";
    public static final String NGFW_VPN_DOWN_MSG_KEY = "webclient.ngfw.vpn.tunnel.down";
    public static final String NGFW_VPN_UP_MSG_KEY = "webclient.ngfw.vpn.tunnel.up";
    /**
     * {0} is a java.text.MessageFormat placeholder. MessageFormat.format(NGFW_VPN_DOWN_MSG, "t1")
     * gives "VPN tunnel t1 is down".
     */
    public static final String NGFW_VPN_DOWN_MSG = "VPN tunnel {0} is down";
    public static final String NGFW_VPN_UP_MSG = "VPN tunnel {0} is up";

    /**
     * Three uptime methods, named after the fields they use. DIRECT uses the uptime field,
     * HARDTIME_REMAIN uses hardtime and remaintime, and TIMESTAMP_START uses timestamp and start.
     */
    public static final int UPTIME_METHOD_DIRECT = 1;
    public static final int UPTIME_METHOD_HARDTIME_REMAIN = 2;
    public static final int UPTIME_METHOD_TIMESTAMP_START = 3;
}
