package lib.page.core;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdRequestUrlTest {
    private final String common = "?media_key=K&adunit_id=U&platform=android&os=android&os_ver="
            + Build.VERSION.RELEASE + "&sdk_ver=3.0.9&model=" + Build.MODEL + "&lang="
            + Locale.getDefault().getLanguage() + "&network=wifi";

    @After
    public void tearDown() {
        DeviceInfo.advertisingId = null;
        CoppaConfig.coppa = -1;
    }

    private static AdRequestUrl.Builder builder(String base) {
        AdRequestUrl.Builder b = new AdRequestUrl.Builder(base, "K", "U");
        b.network = "wifi";
        return b;
    }

    @Test
    public void adRequestCarriesAdIdFullscreenTypeVideoAndCoppa() {
        DeviceInfo.advertisingId = "AID";
        AdRequestUrl.Builder b = builder("http://h/ad_req");
        b.adFormat = "banner";
        b.fullscreen = 1;
        b.fullscreenType = AdOptions.FullscreenType.Basic;
        b.width = 320;
        b.height = 50;
        b.carrier = "C";
        b.pkgName = "p.k";
        b.videoType = "instream";
        b.videoPosition = "pre";
        assertEquals("http://h/ad_req" + common + "&adid=AID&adformat=banner&fullscreen=1"
                + "&fullscreen_type=basic&width=320&height=50&adid_use=0&carrier=C&pkg_name=p.k&coppa="
                + "&video_type=instream&video_position=pre", b.build().buildUrl());

        // No ad id: adid is left out and adid_use says it cannot be used; a set coppa flag is sent.
        DeviceInfo.advertisingId = null;
        CoppaConfig.coppa = 1;
        b.fullscreenType = AdOptions.FullscreenType.Popup;
        b.videoType = null;
        b.videoPosition = null;
        assertEquals("http://h/ad_req" + common + "&adformat=banner&fullscreen=1"
                + "&fullscreen_type=popup&width=320&height=50&adid_use=1&carrier=C&pkg_name=p.k&coppa=1",
                b.build().buildUrl());
    }

    @Test
    public void logGaAndConfigBasesAddTheirOwnParameters() {
        AdRequestUrl.Builder log = builder("http://h/log");
        log.actionType = "imp";
        log.impResult = "ok";
        log.dspName = "dsp";
        assertEquals("http://h/log" + common + "&action_type=imp&imp_result=ok&dsp_name=dsp",
                log.build().buildUrl());
        log.actionType = "click";
        log.dspName = null;
        assertEquals("http://h/log" + common + "&action_type=click", log.build().buildUrl());

        assertEquals("http://h/ga" + common + "&flag=F&package=p.k",
                builder("http://h/ga").setFlag("F").setPackage("p.k").build().buildUrl());
        assertEquals("http://h/config" + common, builder("http://h/config").build().buildUrl());
    }
}
