/* Stand-in for the MSA OAID SDK (com.bun.miitmdid), not served by any registry: the device-identity service
   OaidHelper calls. With a certificate it answers that it supports the device and gives an id derived
   from the device; without one it refuses as the real service does (1008616). */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
