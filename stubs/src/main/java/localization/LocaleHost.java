// Stand-in for Flutter's LocalizationPlugin: constructing it attaches PluginHandler(18, this) as the
// flutter/localization PlatformBridge's handler (its secondary); sendLocales tells Flutter the device locales.
package localization;

import android.content.Context;
import android.os.LocaleList;
import app.platform.PlatformBridge;
import app.plugin.PluginHandler;
import channels.MethodChannel;
import java.util.ArrayList;
import java.util.Locale;

public final class LocaleHost {
    public final Context context;
    public final PlatformBridge channel;

    public LocaleHost(Context context, PlatformBridge localizationChannel) {
        this.context = context;
        this.channel = localizationChannel;
        localizationChannel.secondary = new PluginHandler(18, this);
    }

    /** "en_US", "zh-Hant-TW", ...: language, optional script and country. */
    public static Locale localeFromString(String tag) {
        return Locale.forLanguageTag(tag.replace('_', '-'));
    }

    /** LocalizationChannel.sendLocales: "setLocale" with language, country, script, variant per locale. */
    public void sendLocales() {
        LocaleList locales = context.getResources().getConfiguration().getLocales();
        ArrayList<String> data = new ArrayList<>();
        for (int i = 0; i < locales.size(); i++) {
            Locale locale = locales.get(i);
            data.add(locale.getLanguage());
            data.add(locale.getCountry());
            data.add(locale.getScript());
            data.add(locale.getVariant());
        }
        ((MethodChannel) channel.primary).invokeMethod("setLocale", data);
    }
}
