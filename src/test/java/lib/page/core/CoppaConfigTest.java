package lib.page.core;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoppaConfigTest {
    /**
     * Single quotes keep the JSON readable and are swapped for double quotes here; close_delay 3
     * is checked below as 3000.
     */
    private static final String CONFIG = ("{'error_code':'0','body':{'sdk_background':1,'close_delay':3,"
            + "'monitoring_url':'http://mon','adunit':["
            + "{'adunit_id':'ban1','adformat':'banner','size':'320x50','width':320,'height':50,'fullscreen':0,'interval':30},"
            + "{'adunit_id':'vid1','adformat':'video','size':'full','width':0,'height':0,'fullscreen':1,'interval':60,"
            + "'video':{'type':'instream','placement':'pre'}}]}}").replace('\'', '"');

    private final Context context = RuntimeEnvironment.getApplication();
    private LocalServer server;
    private CoppaConfig config;
    private int notified;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        // Each test points both endpoints at its own local server.
        AppConfig.baseUrl = server.url("/config");
        AppConfig.packageUrl = server.url("/package");
        // The reload checks below idle 2000 + 58000 ms, which adds up to this 60000 ms interval.
        AppConfig.configReloadInterval = 60000;
        config = new CoppaConfig();
        config.context = context;
        config.appKey = "KEY";
        config.configListeners.put("l", () -> notified++);
    }

    @After
    public void tearDown() {
        server.close();
    }

    private static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs main-looper work until the config reply, answered on a background thread, is handled. */
    private void awaitReply() throws InterruptedException {
        // This polls at most 1000 × 10 ms, about 10 s, before the assertion below fails.
        for (int i = 0; i < 1000 && config.isConfigInProgress(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertFalse(config.isConfigInProgress());
    }

    @Test
    public void configIsAppliedThenReloadedAndAnEmptyReplyRetriesFast() throws Exception {
        server.replies.add(CONFIG);
        // The empty second reply drives the reload into the fast-retry path.
        server.replies.add("");
        config.requestConfig(0);
        // The first request carries an empty adunit_id because no ad units are known yet.
        assertTrue(server.next().startsWith("/config?media_key=KEY&adunit_id=&platform=android&os=android"));
        awaitReply();

        assertEquals(1, notified);
        // close_delay arrives in seconds and is kept in milliseconds: 3 becomes 3000.
        assertEquals(3000, config.closeDelay);
        assertEquals(1, PrefsHelper.getInt(context, "sdkBg", 0));
        // CONFIG has no monitoring_type, yet 0 is stored rather than leaving the default of -1.
        assertEquals(0, PrefsHelper.getInt(context, "monitoring_type", -1));
        assertEquals("http://mon", PrefsHelper.getString("monitoring_url", null));
        AdUnitConfig banner = config.adUnits.get("ban1");
        assertEquals("320x50", banner.size);
        assertEquals(50, banner.height);
        assertEquals(30L, banner.interval);
        AdUnitConfig video = config.adUnits.get("vid1");
        assertEquals("instream", video.videoType);
        assertEquals("pre", video.videoPlacement);
        assertEquals(1, video.fullscreen);

        // The next reload waits the normal interval, then asks again with the known ad units.
        idle(2000);
        // After a successful reply, the 2000 ms fast-retry delay does not apply.
        assertFalse(config.isConfigInProgress());
        idle(58000);
        String reload = server.next();
        assertTrue(reload, reload.contains("ban1") && reload.contains("vid1"));
        awaitReply();
        // An empty reply sets fastRetry and does not notify the listeners again.
        assertTrue(config.fastRetry);
        assertEquals(1, notified);

        // With fastRetry set, the next request follows after only 2000 ms.
        idle(2000);
        server.next();
        awaitReply();
    }

    @Test
    public void unreachableServerStillReportsAndRetriesFast() throws Exception {
        // The port comes from a socket that closes right after this block, so the request is
        // refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            AppConfig.baseUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/config";
        }
        config.requestConfig(0);
        awaitReply();
        assertTrue(config.fastRetry);
        // A failed request never notifies the listeners.
        assertEquals(0, notified);
    }

    @Test
    public void offlineGoesThroughFallbackAndRecovers() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the config request take the fallback path.
        shadowOf(cm).setActiveNetworkInfo(null);
        server.replies.add(CONFIG);
        config.requestConfig(0);
        FallbackConfigRequest first = config.fallbackRequest;
        assertNotNull(first);

        // Each time the delay passes while still offline, the pending fallback is replaced by a
        // new one, and the config stays in progress.
        idle(FallbackConfigRequest.DELAY_MS);
        assertNotNull("still offline: a new fallback waits", config.fallbackRequest);
        assertNotSame(first, config.fallbackRequest);
        assertTrue(config.isConfigInProgress());

        shadowOf(cm).setActiveNetworkInfo(online);
        idle(FallbackConfigRequest.DELAY_MS);
        // Once online, the next fallback sends the normal config request.
        assertTrue(server.next().startsWith("/config?media_key=KEY"));
        awaitReply();
        assertEquals(1, notified);
    }

    /**
     * This is the "yyyy-MM-dd HH:mm:ss" local-time form that LastCollectTime is compared against.
     */
    private static String minutesAgo(int minutes) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                .format(new Date(System.currentTimeMillis() - minutes * 60000L));
    }

    @Test
    public void packageCollectionFollowsSerialAndInterval() throws Exception {
        String me = context.getPackageName();
        server.replies.add("ok");
        // An error status counts as not sent: nothing is stored and the next collection sends again.
        server.status = 500;
        new PackageCollector(context, "KEY").collect();
        assertTrue(server.next().contains(me));
        assertEquals("", PrefsHelper.getString("packageList", ""));
        server.status = 200;
        // Serial 7 with interval 0 collects at once.
        config.collectPackageInfo(7, 0);
        String post = server.next();
        assertTrue(post, post.startsWith("/package?media_key=KEY ") && post.contains(me));
        // The package list is stored after the post on another thread, so this polls for up to
        // about 10 s.
        for (int i = 0; i < 1000 && PrefsHelper.getString("packageList", "").isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertTrue(PrefsHelper.getString("packageList", "").contains(me));
        // A new serial forgets what was sent and sends every package again.
        config.collectPackageInfo(8, 0);
        assertTrue(server.next().contains(me));

        SharedPreferences policy = PrefsHelper.getPreferences(context, "AdMixerPolicy");
        String thirtyAgo = minutesAgo(30);
        policy.edit().putString("LastCollectTime", thirtyAgo).commit();
        // The last collection was 30 minutes ago, inside the 60-minute interval, so nothing runs
        // and the time stays.
        config.collectPackageInfo(8, 60);
        assertEquals(thirtyAgo, policy.getString("LastCollectTime", ""));
        String ninetyAgo = minutesAgo(90);
        policy.edit().putString("LastCollectTime", ninetyAgo).commit();
        // The last collection was 90 minutes ago, past the interval, so a collection runs and
        // stamps a new time.
        config.collectPackageInfo(8, 60);
        assertFalse(ninetyAgo.equals(policy.getString("LastCollectTime", "")));
        // That collection finishes here: run later, it would post into the next test's server.
        CountDownLatch done = new CountDownLatch(1);
        // This task is queued under the same "PackageCollector" name as the collection, and the
        // wait relies on it running after that collection.
        TaskScheduler.schedule(new TaskScheduler.ScheduledTask("drain", 0L, "PackageCollector") {
            @Override
            public void execute() {
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }
}
