// Stand-in for the ads SDK's client settings: reads a flag's value.
package adsclient;

import adsinternal.InitFlags;

public final class ClientSettings {
    public static final ClientSettings instance = new ClientSettings();
    public final FlagReader flagReader = new FlagReader();

    public static final class FlagReader {
        public Object read(InitFlags flag) {
            return flag.value();
        }
    }
}
