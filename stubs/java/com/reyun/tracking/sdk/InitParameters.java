/* Stand-in for the ReYun TrackingIO attribution SDK (com.reyun.tracking), not served by any registry. Once
   initialised it answers the attribution query through the registered listener: organic unless a test
   has set a media source with setMediaSource. */
package com.reyun.tracking.sdk;

public class InitParameters {
    public String appKey;
    public String channelId;
    public String oid;
    public String oaid;
}
