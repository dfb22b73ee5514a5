package app.settings;

import app.settings.fa2;
import app.settings.mb2;
import app.settings.na2;
import app.settings.vb2;
import app.settings.wb2;

@Deprecated
public final class SettingsMessage extends fa2 implements mb2 {
    public static final int defaultValue = 0;
    private static final SettingsMessage defaultInstance = new SettingsMessage();
    private String value = "";
    private na2 items = vb2.l;

    static {
        fa2.o(SettingsMessage.class, defaultInstance);
    }

    public static SettingsMessage getDefaultInstance() {
        return defaultInstance;
    }

    // Dispatches on the operation ordinal (offset by one): initialization state,
    // message info, new instance, builder and default instance.
    @Override
    public final Object u(int i, Object obj) {
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        return i2 != 5 ? null : defaultInstance;
                    }
                    return new MessageBuilder(null);
                }
                return new SettingsMessage();
            }
            Object[] objArr = {"", "", ItemMessage.class};
            SettingsMessage settingsMessage = defaultInstance;
            return new wb2(settingsMessage, "", objArr);
        }
        return Byte.valueOf((byte) 1);
    }
}
