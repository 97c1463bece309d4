package test;

import com.adventnet.nms.util.NmsUtil;
import org.junit.jupiter.api.Test;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class VPNConstantsTest {

    @Test
    void job1PollsEachVendorsTunnelColumns() {
        assertEquals(List.of("Cisco", "Fortinet", "WatchGuard", "Palo Alto Networks"),
                List.of(VPNConstants.CISCO, VPNConstants.FORTINET, VPNConstants.WATCHGUARD, VPNConstants.PALOALTO));
        assertEquals("VPN Monitors", VPNConstants.VPN_SUBCATEGORY);
        assertEquals("VPN Monitoring", VPNConstants.VPN_FEATURE);
        assertEquals(List.of(".1.3.6.1.4.1.9.9.171.1.3.2.1.5", ".1.3.6.1.4.1.9.9.171.1.3.2.1.22",
                ".1.3.6.1.4.1.9.9.171.1.3.2.1.24"), oids(VPNConstants.CISCO_VPN));
        assertEquals(List.of(".1.3.6.1.4.1.12356.101.12.2.2.1.4", ".1.3.6.1.4.1.12356.101.12.2.2.1.3"),
                oids(VPNConstants.FORTINET_VPN));
        assertEquals(List.of(".1.3.6.1.4.1.3097.6.5.1.2.1.3", ".1.3.6.1.4.1.3097.6.5.1.2.1.8",
                ".1.3.6.1.4.1.3097.6.5.1.2.1.9", ".1.3.6.1.4.1.3097.6.5.1.2.1.10"), oids(VPNConstants.WATCHGUARD_VPN));
        assertEquals(100, VPNConstants.VPN_LIMIT_PER_DEVICE);
        assertEquals(4, VPNConstants.MAX_VPN_MONITORS_SIZE);
    }

    private static List<String> oids(Object[] columns) {
        return Arrays.stream(columns).map(Object::toString).toList();
    }

    @Test
    void job2NamesGraphsInVendorOrder() {
        List<List<String>> lists = List.of(VPNConstants.TUNNEL_STATUS_GRAPHNAMES, VPNConstants.TUNNEL_UPTIME_GRAPHNAMES,
                VPNConstants.TUNNEL_TXBYTES_GRAPHNAMES, VPNConstants.TUNNEL_RXBYTES_GRAPHNAMES);
        assertEquals(List.of(VPNConstants.CISCO_TUNNEL_STATUS_PDNAME, VPNConstants.FORTINET_TUNNEL_STATUS_PDNAME,
                VPNConstants.WATCHGUARD_TUNNEL_STATUS_PDNAME, "paloalto-vpntunnelstatus"), lists.get(0));
        assertEquals(List.of("CiscoVPNTunnel-UpTime", "FortinetVPNTunnel-UpTime", "WatchguardVPNTunnel-UpTime",
                "paloalto-vpntunneluptime"), lists.get(1));
        assertEquals(List.of("CiscoVPNTunnel-TxBytes", "FortinetVPNTunnel-TxBytes", "WatchguardVPNTunnel-TxBytes",
                "paloalto-vpntunneltxtraffic"), lists.get(2));
        assertEquals(List.of("CiscoVPNTunnel-RxBytes", "FortinetVPNTunnel-RxBytes", "WatchguardVPNTunnel-RxBytes",
                "paloalto-vpntunnelrxtraffic"), lists.get(3));
        assertEquals(List.of(VPNConstants.PALOALTO_GRAPHNAMES), lists.stream().map(l -> l.get(3)).toList());

        VPNConstants.TUNNEL_UPTIME_GRAPHNAMES.add("extra-uptime");
        try {
            assertEquals("extra-uptime", VPNConstants.TUNNEL_UPTIME_GRAPHNAMES.get(4));
        } finally {
            VPNConstants.TUNNEL_UPTIME_GRAPHNAMES.remove("extra-uptime");
        }
    }

    @Test
    void job3TellsTheUpValueOfEachStatusGraph() {
        assertEquals(VPNConstants.TUNNEL_STATUS_GRAPHNAMES.size(), VPNConstants.TUNNEL_STATUS_UP_VALUE.size());
        for (String graph : VPNConstants.TUNNEL_STATUS_GRAPHNAMES) {
            String up = graph.equals(VPNConstants.FORTINET_TUNNEL_STATUS_PDNAME) ? "2" : "1";
            assertEquals(up, VPNConstants.TUNNEL_STATUS_UP_VALUE.get(graph), graph);
        }
        assertThrows(UnsupportedOperationException.class,
                () -> VPNConstants.TUNNEL_STATUS_UP_VALUE.put(VPNConstants.CISCO_TUNNEL_STATUS_PDNAME, "2"));
    }

    @Test
    void job4ShowsStatusLabelsFromTheBundle() {
        assertEquals("Up", VPNConstants.TUNNEL_UP);
        assertEquals("Down", VPNConstants.TUNNEL_DOWN);
        assertEquals("Disabled", VPNConstants.TUNNEL_IDLE);
        assertEquals("Unknown", VPNConstants.TUNNEL_UNKNOWN);
    }

    @Test
    void job5FillsThresholdAlertsAndSharesTheSeverity() {
        assertEquals("Tunnel Status for tun1 is down", VPNConstants.THRESHOLD_ALERT_MSG
                .replace("$MONITOR", "Tunnel Status").replace("$INSTANCE", "tun1"));
        assertEquals("Tunnel Status for tun1 is now back to normal", VPNConstants.THRESHOLD_CLEAR_MSG
                .replace("$MONITOR", "Tunnel Status").replace("$INSTANCE", "tun1"));
        assertEquals("VPNStatus_Threshold", VPNConstants.THRESHOLD_CATEGORY);
        assertEquals("1", VPNConstants.thresholdSeverity);
        VPNConstants.thresholdSeverity = "3";
        try {
            assertEquals("3", VPNConstants.thresholdSeverity);
        } finally {
            VPNConstants.thresholdSeverity = "1";
        }
    }

    @Test
    void job6NamesProtocolsByStringCode() {
        assertEquals(17, VPNConstants.ENCRYPT_PROTOCOL.size());
        assertEquals("NONE", VPNConstants.ENCRYPT_PROTOCOL.get("1"));
        assertEquals("AES256", VPNConstants.ENCRYPT_PROTOCOL.get("5"));
        assertEquals("AES256-GCM16", VPNConstants.ENCRYPT_PROTOCOL.get("17"));
        assertEquals(12, VPNConstants.HASH_PROTOCOL.size());
        assertEquals("SHA256", VPNConstants.HASH_PROTOCOL.get("5"));
        assertEquals("HMAC-SHA512", VPNConstants.HASH_PROTOCOL.get("12"));
        assertNull(VPNConstants.ENCRYPT_PROTOCOL.get(5));
        assertThrows(UnsupportedOperationException.class, () -> VPNConstants.HASH_PROTOCOL.put("13", "X"));
    }

    @Test
    void job7BuildsPaloAltoQueries() {
        assertEquals("<show><vpn><flow/></vpn></show>", VPNConstants.PALOALTO_DISCOVER_VPN_CMD);
        assertEquals(VPNConstants.PALOALTO_DISCOVER_VPN_CMD, VPNConstants.PALOALTO_POLLING_VPN_CMD);
        assertEquals("<show><vpn><tunnel></tunnel></vpn></show>", VPNConstants.PALOALTO_HASHING);
        assertEquals("<show><vpn><flow><tunnel-id>5</tunnel-id></flow></vpn></show>",
                String.format(VPNConstants.PALOALTO_POLLING_TRAFFIC_CMD, 5));
        assertEquals(List.of("byte-encap", "byte-decap", "uptime", "hardtime", "remaintime", "timestamp", "start"),
                List.of(VPNConstants.PALOALTO_TX_TRAFFIC_FIELD, VPNConstants.PALOALTO_RX_TRAFFIC_FIELD,
                        VPNConstants.PALOALTO_UPTIME_FIELD, VPNConstants.PALOALTO_HARDTIME_FIELD,
                        VPNConstants.PALOALTO_REMAINTIME_FIELD, VPNConstants.PALOALTO_TIMESTAMP_FIELD,
                        VPNConstants.PALOALTO_START_FIELD));
        assertEquals(List.of(1, 2, 3), List.of(VPNConstants.UPTIME_METHOD_DIRECT,
                VPNConstants.UPTIME_METHOD_HARDTIME_REMAIN, VPNConstants.UPTIME_METHOD_TIMESTAMP_START));
    }

    @Test
    void job8RaisesAndClearsNgfwAlarms() {
        assertEquals(List.of("NGFW_Tx_", "NGFW_Rx_", "NGFW_UpTime_"), List.of(VPNConstants.NGFW_TX_INSTANCE_PREFIX,
                VPNConstants.NGFW_RX_INSTANCE_PREFIX, VPNConstants.NGFW_UPTIME_INSTANCE_PREFIX));
        assertEquals("IPSecVPNTunnels", VPNConstants.NGFW_VPN_POLL_NAME);
        assertEquals("Threshold Down", VPNConstants.NGFW_VPN_EVENT_TYPE);
        assertEquals("NGFWVPNTunnelStatus_DOWN_7", VPNConstants.NGFW_VPN_DOWN_ALARMCODE_PREFIX + "7");
        assertEquals("NGFWVPNTunnelStatus_UP_7", VPNConstants.NGFW_VPN_UP_ALARMCODE_PREFIX + "7");
        assertEquals("VPN tunnel tun1 is down",
                MessageFormat.format(NmsUtil.GetString(VPNConstants.NGFW_VPN_DOWN_MSG_KEY), "tun1"));
        assertEquals("VPN tunnel tun1 is up",
                MessageFormat.format(NmsUtil.GetString(VPNConstants.NGFW_VPN_UP_MSG_KEY), "tun1"));
        assertEquals("VPN tunnel tun1 is down", MessageFormat.format(VPNConstants.NGFW_VPN_DOWN_MSG, "tun1"));
        assertEquals("VPN tunnel tun1 is up", MessageFormat.format(VPNConstants.NGFW_VPN_UP_MSG, "tun1"));
    }
}
