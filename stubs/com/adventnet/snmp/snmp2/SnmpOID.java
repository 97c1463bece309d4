/*
 * Stand-in for the SNMP library's SnmpOID, which the monitoring server ships and which can't be
 * had here. It holds an OID in dotted form and gives it back; only the members VPNConstants calls.
 */
package com.adventnet.snmp.snmp2;

public class SnmpOID {

    private final String oid;

    public SnmpOID(String oid) {
        this.oid = oid;
    }

    @Override
    public String toString() {
        return oid;
    }
}
