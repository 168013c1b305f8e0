/* Stand-in for the MSA OAID SDK (com.bun.miitmdid), not served by any registry: the device-identity service
   OaidHelper calls. With a certificate it answers that it supports the device and gives an id derived
   from the device; without one it refuses as the real service does (1008616). */
package com.bun.miitmdid.pojo;

import com.bun.miitmdid.interfaces.IdSupplier;

public class IdSupplierImpl implements IdSupplier {
    private final String oaid;

    public IdSupplierImpl() {
        this(null);
    }

    public IdSupplierImpl(String oaid) {
        this.oaid = oaid;
    }

    @Override public boolean isSupported() { return oaid != null; }
    /**
     * Always false; no limit-tracking setting is read.
     */
    @Override public boolean isLimited() { return false; }
    @Override public String getOAID() { return oaid; }
}
