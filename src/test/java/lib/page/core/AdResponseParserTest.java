package lib.page.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdResponseParserTest {
    private static String json(String s) {
        return s.replace('\'', '"');
    }

    @Test
    public void apiReplyGivesCodeMessageAndBodyOr3002() {
        ApiResponse ok = AdResponseParser.parseApiResponse(json("{'error_code':'0','error_msg':'fine','body':{'a':1}}"), true);
        assertEquals(0, ok.getErrorCode());
        assertEquals("fine", ok.errorMsg);
        assertEquals(1, ok.getBody().optInt("a"));

        ApiResponse noCode = AdResponseParser.parseApiResponse("{}", false);
        assertEquals(200, noCode.getErrorCode());
        assertNull(noCode.getBody());

        for (String bad : new String[] {"{'error_code':'x'}", "{'error_code':0,'body':[1]}", "oops"}) {
            ApiResponse r = AdResponseParser.parseApiResponse(json(bad), false);
            assertEquals(bad, 3002, r.getErrorCode());
            assertEquals("Invalid JSON Format", r.errorMsg);
        }
    }

    @Test
    public void nativeAdReadsEveryAssetLinkTrackersAndPrivacy() {
        NativeAd ad = AdResponseParser.parseNativeAd(json("{'native':{'assets':["
                + "{'id':1,'title':{'text':'Title'}},{'id':2,'data':{'value':'Adv'}},{'id':3,'data':{'value':'Go'}},"
                + "{'id':4,'data':{'value':'Desc'}},{'id':5,'img':{'url':'main.png'}},{'id':6,'img':{'url':'icon.png'}},"
                + "{'id':7,'video':{'vasttag':'<VAST/>'}}],"
                + "'link':{'url':'http://land','clicktrackers':['c0','c1']},"
                + "'eventtrackers':[{'event':1,'url':'e0'},{'event':2,'url':'e1'},{'event':1,'url':'e2'}],"
                + "'ext':{'privacy':{'imageurl':'p.png','clickurl':'http://privacy'}}}}"));
        assertEquals(Arrays.asList("Title", "Adv", "Go", "Desc", "main.png", "icon.png", "<VAST/>"),
                Arrays.asList(ad.title, ad.advertiser, ad.cta, ad.description, ad.mainImageUrl,
                        ad.iconImageUrl, ad.mainVideoVastTag));
        assertEquals("{url=http://land}", ad.link.toString());
        assertEquals("{0=c0, 1=c1}", ad.clickTrackers.toString());
        assertEquals("{0=e0, 2=e2}", ad.eventTrackers.toString());
        assertEquals("{imageurl=p.png, clickurl=http://privacy}", ad.privacy.toString());

        assertNull(AdResponseParser.parseNativeAd(json("{'native':{'assets':[{'id':1,'data':{'value':'x'}}]}}")));
    }

    private static final String INLINE = "<VAST version=\"3.0\"><Ad id=\"1\"><InLine>"
            + "<Description>An ad</Description><Error><![CDATA[http://err]]></Error>"
            + "<Impression id=\"i\"><![CDATA[http://imp]]></Impression><Creatives>"
            + "<Creative><Linear skipoffset=\"00:00:05\"><TrackingEvents>"
            + "<Tracking event=\"start\">http://start</Tracking>"
            + "<Tracking event=\"progress\" offset=\"00:00:10.500\">http://p1</Tracking>"
            + "<Tracking event=\"progress\" offset=\"00:00:10.5\">http://p2</Tracking>"
            + "<VideoStartCallBack>http://cb</VideoStartCallBack></TrackingEvents>"
            + "<VideoClicks><ClickThrough id=\"c\">http://ct</ClickThrough>"
            + "<ClickTracking id=\"1\">http://ck1</ClickTracking><ClickTracking id=\"2\">http://ck2</ClickTracking></VideoClicks>"
            + "<MediaFiles><MediaFile type=\"video/mp4\">\n  http://m.mp4\n</MediaFile></MediaFiles>"
            + "</Linear></Creative><Creative><CompanionAds>"
            + "<Companion id=\"a\"><StaticResource creativeType=\"image/png\">http://s1</StaticResource>"
            + "<CompanionClickThrough>http://cct</CompanionClickThrough></Companion>"
            + "<Companion id=\"b\"><StaticResource creativeType=\"image/png\">http://s2</StaticResource>"
            + "<CompanionClickTracking>http://cck</CompanionClickTracking></Companion>"
            + "</CompanionAds></Creative></Creatives></InLine></Ad></VAST>";

    private static final String WRAPPER = "<VAST version=\"2.0\"><Ad><Wrapper>"
            + "<VASTAdTagURI><![CDATA[http://next]]></VASTAdTagURI><Impression>http://wimp</Impression><Creatives>"
            + "<Creative><Linear><VideoClicks><ClickTracking>http://wck</ClickTracking></VideoClicks></Linear></Creative>"
            + "<Creative><Linear><TrackingEvents><Tracking event=\"complete\">http://done</Tracking></TrackingEvents>"
            + "</Linear></Creative></Creatives></Wrapper></Ad></VAST>";

    @Test
    public void vastTagFromServerGivesInLineAndWrapperAds() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.replies.add(INLINE);
            server.replies.add(WRAPPER);
            VastAd ad = AdResponseParser.parseVastAd(server.url("/vast"));
            assertEquals("3.0", ad.version);
            assertEquals("An ad", ad.description);
            assertEquals(Collections.singletonList("http://err"), ad.errors);
            assertEquals(Collections.singletonList("http://imp"), ad.impressions);
            assertEquals(Arrays.asList("http://s1", "http://s2"), ad.staticResources);
            assertEquals(Collections.singletonList("http://cct"), ad.companionClickThroughs);
            assertEquals(Collections.singletonList("http://cck"), ad.companionClickTrackings);
            assertEquals("00:00:05", ad.skipOffset);
            assertEquals(Collections.singletonList("http://start"), ad.trackingEvents.get("start"));
            assertEquals(Arrays.asList("http://p1", "http://p2"), ad.trackingEvents.get("progress"));
            assertEquals("{10500=[http://p1, http://p2]}", ad.progressTrackingEvents.toString());
            assertEquals(Collections.singletonList("http://cb"), ad.videoStartCallbacks);
            assertEquals(Collections.singletonList("http://ct"), ad.clickThroughs);
            assertEquals(Arrays.asList("http://ck1", "http://ck2"), ad.clickTrackings);
            assertEquals(Collections.singletonList("http://m.mp4"), ad.mediaFiles);

            VastAd wrapper = AdResponseParser.parseVastAd(server.url("/wrapper"));
            assertEquals("2.0", wrapper.version);
            assertEquals("http://next", wrapper.adTagUri);
            assertEquals(Collections.singletonList("http://wimp"), wrapper.impressions);
            assertEquals(Collections.singletonList("http://wck"), wrapper.clickTrackings);
            assertEquals("{complete=[http://done]}", wrapper.trackingEvents.toString());
            assertNull(wrapper.mediaFiles);

            // Repeated elements without attributes are plain strings in the array.
            server.replies.clear();
            server.replies.add("<VAST><Ad><InLine><Impression><![CDATA[http://127.0.0.1/imp-a]]></Impression>"
                    + "<Impression><![CDATA[http://127.0.0.1/imp-b]]></Impression><Creatives><Creative/></Creatives></InLine></Ad></VAST>");
            assertEquals(Arrays.asList("http://127.0.0.1/imp-a", "http://127.0.0.1/imp-b"),
                    AdResponseParser.parseVastAd(server.url("/plain")).impressions);

            // A Wrapper may come without Creatives.
            server.replies.clear();
            server.replies.add("<VAST><Ad><Wrapper><VASTAdTagURI>http://next2</VASTAdTagURI></Wrapper></Ad></VAST>");
            assertEquals("http://next2", AdResponseParser.parseVastAd(server.url("/bare")).adTagUri);

            assertNull(AdResponseParser.parseVastAd(server.url("/not-vast").replace("http", "nope")));
        }
    }
}
