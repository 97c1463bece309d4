/*
 * Pins the values of VPNConstants, one test per job: vendor names and polled OID columns, graph
 * names in vendor order, the up value of each status graph, status labels, threshold messages,
 * protocol names, Palo Alto XML queries and NGFW alarm codes and messages. Two tests change shared
 * static state, a graph-name list and thresholdSeverity, and undo it in finally, so the other
 * tests see the original values whatever order they run in.
 */
package test;

import com.adventnet.nms.util.NmsUtil;
import org.junit.jupiter.api.Test;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;
import static test.VPNConstants.*;

class VPNConstantsTest {

    @Test
    void job1PollsEachVendorsTunnelColumns() {
        assertEquals(List.of("Cisco", "Fortinet", "WatchGuard", "Palo Alto Networks"),
                List.of(CISCO, FORTINET, WATCHGUARD, PALOALTO));
        assertEquals("VPN Monitors", VPN_SUBCATEGORY);
        assertEquals("VPN Monitoring", VPN_FEATURE);
        // The column arrays are Object[], so they are compared through oids, which turns each
        // entry into its dotted string.
        assertEquals(List.of(".1.3.6.1.4.1.9.9.171.1.3.2.1.5", ".1.3.6.1.4.1.9.9.171.1.3.2.1.22",
                ".1.3.6.1.4.1.9.9.171.1.3.2.1.24"), oids(CISCO_VPN));
        assertEquals(List.of(".1.3.6.1.4.1.12356.101.12.2.2.1.4", ".1.3.6.1.4.1.12356.101.12.2.2.1.3"),
                oids(FORTINET_VPN));
        assertEquals(List.of(".1.3.6.1.4.1.3097.6.5.1.2.1.3", ".1.3.6.1.4.1.3097.6.5.1.2.1.8",
                ".1.3.6.1.4.1.3097.6.5.1.2.1.9", ".1.3.6.1.4.1.3097.6.5.1.2.1.10"), oids(WATCHGUARD_VPN));
        assertEquals(100, VPN_LIMIT_PER_DEVICE);
        assertEquals(4, MAX_VPN_MONITORS_SIZE);
    }

    /**
     * Relies on each entry's toString giving the dotted OID, as the SnmpOID stub does;
     * assertEquals then compares the resulting list with the expected one by content.
     */
    private static List<String> oids(Object[] columns) {
        return Arrays.stream(columns).map(Object::toString).toList();
    }

    @Test
    void job2NamesGraphsInVendorOrder() {
        List<List<String>> lists = List.of(TUNNEL_STATUS_GRAPHNAMES, TUNNEL_UPTIME_GRAPHNAMES,
                TUNNEL_TXBYTES_GRAPHNAMES, TUNNEL_RXBYTES_GRAPHNAMES);
        // Index i of every graph-name list belongs to the vendor at index i of CISCO, FORTINET,
        // WATCHGUARD, PALOALTO, with Palo Alto last.
        assertEquals(List.of(CISCO_TUNNEL_STATUS_PDNAME, FORTINET_TUNNEL_STATUS_PDNAME,
                WATCHGUARD_TUNNEL_STATUS_PDNAME, "paloalto-vpntunnelstatus"), lists.get(0));
        assertEquals(List.of("CiscoVPNTunnel-UpTime", "FortinetVPNTunnel-UpTime", "WatchguardVPNTunnel-UpTime",
                "paloalto-vpntunneluptime"), lists.get(1));
        assertEquals(List.of("CiscoVPNTunnel-TxBytes", "FortinetVPNTunnel-TxBytes", "WatchguardVPNTunnel-TxBytes",
                "paloalto-vpntunneltxtraffic"), lists.get(2));
        assertEquals(List.of("CiscoVPNTunnel-RxBytes", "FortinetVPNTunnel-RxBytes", "WatchguardVPNTunnel-RxBytes",
                "paloalto-vpntunnelrxtraffic"), lists.get(3));
        // Taking index 3 from each of the four lists gives the Palo Alto names in status, uptime,
        // tx, rx order, which must equal PALOALTO_GRAPHNAMES.
        assertEquals(List.of(PALOALTO_GRAPHNAMES), lists.stream().map(l -> l.get(3)).toList());

        // The list accepts add, so it is a shared mutable static; the finally block removes the
        // entry again so the other tests still see four names.
        TUNNEL_UPTIME_GRAPHNAMES.add("extra-uptime");
        try {
            assertEquals("extra-uptime", TUNNEL_UPTIME_GRAPHNAMES.get(4));
        } finally {
            TUNNEL_UPTIME_GRAPHNAMES.remove("extra-uptime");
        }
    }

    @Test
    void job3TellsTheUpValueOfEachStatusGraph() {
        // Equal sizes plus the loop below mean every status graph has an up value and the map
        // holds no key that is not a status graph.
        assertEquals(TUNNEL_STATUS_GRAPHNAMES.size(), TUNNEL_STATUS_UP_VALUE.size());
        for (String graph : TUNNEL_STATUS_GRAPHNAMES) {
            // Fortinet's status graph counts "2" as up; every other vendor's counts "1".
            String up = graph.equals(FORTINET_TUNNEL_STATUS_PDNAME) ? "2" : "1";
            assertEquals(up, TUNNEL_STATUS_UP_VALUE.get(graph), graph);
        }
        // Unlike the graph-name lists, this map rejects writes.
        assertThrows(UnsupportedOperationException.class,
                () -> TUNNEL_STATUS_UP_VALUE.put(CISCO_TUNNEL_STATUS_PDNAME, "2"));
    }

    @Test
    void job4ShowsStatusLabelsFromTheBundle() {
        assertEquals("Up", TUNNEL_UP);
        assertEquals("Down", TUNNEL_DOWN);
        assertEquals("Disabled", TUNNEL_IDLE);
        assertEquals("Unknown", TUNNEL_UNKNOWN);
    }

    @Test
    void job5FillsThresholdAlertsAndSharesTheSeverity() {
        // String.replace swaps the literal $MONITOR and $INSTANCE tokens, so the dollar sign needs
        // no regex escaping.
        assertEquals("Tunnel Status for tun1 is down", THRESHOLD_ALERT_MSG
                .replace("$MONITOR", "Tunnel Status").replace("$INSTANCE", "tun1"));
        assertEquals("Tunnel Status for tun1 is now back to normal", THRESHOLD_CLEAR_MSG
                .replace("$MONITOR", "Tunnel Status").replace("$INSTANCE", "tun1"));
        assertEquals("VPNStatus_Threshold", THRESHOLD_CATEGORY);
        assertEquals("1", thresholdSeverity);
        // thresholdSeverity is a non-final static shared with every caller; the finally block puts
        // "1" back for the other tests.
        thresholdSeverity = "3";
        try {
            assertEquals("3", thresholdSeverity);
        } finally {
            thresholdSeverity = "1";
        }
    }

    @Test
    void job6NamesProtocolsByStringCode() {
        assertEquals(17, ENCRYPT_PROTOCOL.size());
        assertEquals("NONE", ENCRYPT_PROTOCOL.get("1"));
        assertEquals("AES256-GCM16", ENCRYPT_PROTOCOL.get("17"));
        assertEquals(12, HASH_PROTOCOL.size());
        assertEquals("SHA256", HASH_PROTOCOL.get("5"));
        assertEquals("HMAC-SHA512", HASH_PROTOCOL.get("12"));
        // Keys are strings, so the Integer 5 finds nothing and gives null rather than the name
        // stored under "5".
        assertNull(ENCRYPT_PROTOCOL.get(5));
        assertThrows(UnsupportedOperationException.class, () -> HASH_PROTOCOL.put("13", "X"));
    }

    @Test
    void job7BuildsPaloAltoQueries() {
        assertEquals("<show><vpn><flow/></vpn></show>", PALOALTO_DISCOVER_VPN_CMD);
        // Discovery and polling send the same flow query.
        assertEquals(PALOALTO_DISCOVER_VPN_CMD, PALOALTO_POLLING_VPN_CMD);
        assertEquals("<show><vpn><tunnel></tunnel></vpn></show>", PALOALTO_HASHING);
        // The traffic command is a format template whose argument fills the tunnel-id element,
        // here 5.
        assertEquals("<show><vpn><flow><tunnel-id>5</tunnel-id></flow></vpn></show>",
                String.format(PALOALTO_POLLING_TRAFFIC_CMD, 5));
        assertEquals(List.of("byte-encap", "byte-decap", "uptime", "hardtime", "remaintime", "timestamp", "start"),
                List.of(PALOALTO_TX_TRAFFIC_FIELD, PALOALTO_RX_TRAFFIC_FIELD, PALOALTO_UPTIME_FIELD,
                        PALOALTO_HARDTIME_FIELD, PALOALTO_REMAINTIME_FIELD, PALOALTO_TIMESTAMP_FIELD, PALOALTO_START_FIELD));
        assertEquals(List.of(1, 2, 3),
                List.of(UPTIME_METHOD_DIRECT, UPTIME_METHOD_HARDTIME_REMAIN, UPTIME_METHOD_TIMESTAMP_START));
    }

    @Test
    void job8RaisesAndClearsNgfwAlarms() {
        assertEquals(List.of("NGFW_Tx_", "NGFW_Rx_", "NGFW_UpTime_"), List.of(NGFW_TX_INSTANCE_PREFIX,
                NGFW_RX_INSTANCE_PREFIX, NGFW_UPTIME_INSTANCE_PREFIX));
        assertEquals("IPSecVPNTunnels", NGFW_VPN_POLL_NAME);
        assertEquals("Threshold Down", NGFW_VPN_EVENT_TYPE);
        // Alarm codes are the prefix with the tunnel id appended, so tunnel 7 gives
        // NGFWVPNTunnelStatus_DOWN_7.
        assertEquals("NGFWVPNTunnelStatus_DOWN_7", NGFW_VPN_DOWN_ALARMCODE_PREFIX + "7");
        assertEquals("NGFWVPNTunnelStatus_UP_7", NGFW_VPN_UP_ALARMCODE_PREFIX + "7");
        // The message key is looked up through NmsUtil.GetString and its {0} is filled with the
        // tunnel name; the NGFW_VPN_DOWN_MSG and NGFW_VPN_UP_MSG constants below hold the same
        // patterns directly.
        assertEquals("VPN tunnel tun1 is down",
                MessageFormat.format(NmsUtil.GetString(NGFW_VPN_DOWN_MSG_KEY), "tun1"));
        assertEquals("VPN tunnel tun1 is up",
                MessageFormat.format(NmsUtil.GetString(NGFW_VPN_UP_MSG_KEY), "tun1"));
        assertEquals("VPN tunnel tun1 is down", MessageFormat.format(NGFW_VPN_DOWN_MSG, "tun1"));
        assertEquals("VPN tunnel tun1 is up", MessageFormat.format(NGFW_VPN_UP_MSG, "tun1"));
    }
}
