/* Stand-in: a declaration of the analytics SDK's type that app.tracker names (the SDK is not served). */
package com.bytedance.applog.store.kv;

public class KVStoreConfig {
    public static final KVStoreConfig DEFAULT_CONFIG = new KVStoreConfig();
}
