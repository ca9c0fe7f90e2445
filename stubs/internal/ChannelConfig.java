/* Stand-in: a declaration of the analytics SDK's type that app.tracker names (the SDK is not served). */
package internal;

import transport.NetConfig;

public class ChannelConfig implements NetConfig {
    public final NetConfig config;
    public final String name;

    public ChannelConfig(NetConfig config, String name) {
        this.config = config;
        this.name = name;
    }
}
